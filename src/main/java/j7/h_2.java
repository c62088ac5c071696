package j7;

/** Caller, which kotlin-reflect keeps internal. */
public class h_2 {
}
