package v5;

/** An empty object made by a lazy; no caller reads it. */
public final class d_2 {
}
