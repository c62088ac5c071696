/*
 * a receives a builder and an indent but appends nothing.
 */
package w5;

/** An entry of RoutingResolveTrace (internal in Ktor). */
public final class o0_2 {
    public final void a(StringBuilder builder, int indent) {
    }
}
