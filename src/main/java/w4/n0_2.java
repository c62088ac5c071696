package w4;

/** Stand-in for the request context that a client plugin's delay block receives. */
public final class n0_2 {
}
