package b4;

/** Stand-in for the client or response held by DispatchHolder's download frames (unidentified). */
public final class k0_2 {
}
