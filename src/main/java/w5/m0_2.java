/*
 * a and a.z both start null, so readers must check each.
 */
package w5;

/** RoutingResolveResult (the trace's final result); a.z is the matched route's selector. */
public class m0_2 {
    public Node a;

    /** The matched route, holding its selector. */
    public static final class Node {
        public Object z;
    }
}
