package v5;

/** Stand-in for an unidentified library object made by a lazy (no caller reads it). */
public final class d_2 {
}
