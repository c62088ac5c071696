package app.client;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the server config builder's module list. */
public final class ModuleConfig {
    public final Collection modules = new ArrayList();
}
