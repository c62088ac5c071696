package t8;

/** A bound-reference target, which kotlin-reflect keeps internal. */
public class g_2 {
    public Object m(String value) { return null; }
}
