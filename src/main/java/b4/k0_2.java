package b4;

/** The client or response held by DispatchHolder's download frames; it has no members. */
public final class k0_2 {
}
