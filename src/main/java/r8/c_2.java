/*
 * Stores a name inside an Unsafe wrapper. The shared instance c is the one Unsafe.c reports as
 * root.
 */
package r8;

/** FqName, which kotlin-reflect keeps internal. */
public final class c_2 {
    public static final c_2 c = new c_2("");

    public final Unsafe a;

    public c_2(String name) {
        this.a = new Unsafe(name);
    }

    /** The unchecked name: its text (a) and whether it is the root (c). */
    public static final class Unsafe {
        public final String a;

        public Unsafe(String name) {
            this.a = name;
        }

        /**
         * True exactly when the stored text has no characters; a null name throws
         * NullPointerException here.
         */
        public boolean c() { return this.a.isEmpty(); }
    }
}
