/*
 * Holds one mutable ArrayList, created with the object and never replaced.
 */
package app.client;

import java.util.ArrayList;
import java.util.Collection;

/** The module list of the server config builder. */
public final class ModuleConfig {
    public final Collection modules = new ArrayList();
}
