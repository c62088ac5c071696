package s9;

/** Stand-in for a kotlin-reflect internal (KTypeImpl with its computed Java type j). */
public abstract class a_2 {
    public Computed j;

    /** The lazily computed Java type (d). */
    public interface Computed {
        Object d();
    }
}
