package w5;

/** RoutingResolveResult.Success. */
public final class l0_2 extends m0_2 {
}
