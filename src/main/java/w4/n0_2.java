package w4;

/** The request context that a client plugin's delay block receives. */
public final class n0_2 {
}
