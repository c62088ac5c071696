package w5;

/** Stand-in for RoutingResolveResult.Success. */
public final class l0_2 extends m0_2 {
}
