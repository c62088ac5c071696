package p7;

/** Stand-in for a kotlin-reflect internal (Annotations). */
public class h_2 {
    public boolean isEmpty() { return true; }
}
