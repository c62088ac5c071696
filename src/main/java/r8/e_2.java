/*
 * Holds a name string, which b returns unchanged.
 */
package r8;

/** Name, which kotlin-reflect keeps internal. */
public final class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }

    public String b() { return this.name; }
}
