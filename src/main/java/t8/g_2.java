package t8;

/** Stand-in for a kotlin-reflect internal (bound-reference target). */
public class g_2 {
    public Object m(String value) { return null; }
}
