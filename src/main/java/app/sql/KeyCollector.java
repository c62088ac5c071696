/*
 * Starts each instance with an empty raw ArrayList in keys.
 */
package app.sql;

import java.util.ArrayList;
import java.util.Collection;

/** A name-collecting lambda's target. */
public final class KeyCollector {
    public final Collection keys = new ArrayList();
}
