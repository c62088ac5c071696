package w5;

/** Stand-in for an entry of the internal RoutingResolveTrace. */
public final class o0_2 {
    public final void a(StringBuilder builder, int indent) {
    }
}
