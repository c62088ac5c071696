package g8;

/** A container descriptor kind, which kotlin-reflect keeps internal. */
public class h_2 {
}
