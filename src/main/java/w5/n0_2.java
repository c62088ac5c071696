/*
 * c and d start null; e is a raw ArrayList, empty for each new instance.
 */
package w5;

import java.util.ArrayList;

/** RoutingResolveTrace (internal in Ktor): root entry, final result, matched routes. */
public final class n0_2 {
    public o0_2 c;
    public m0_2 d;
    public final ArrayList e = new ArrayList();
}
