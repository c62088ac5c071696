package o7;

/** Stand-in for a kotlin-reflect internal (a descriptor with an owner). */
public interface h0_2 {
    Object c();
}
