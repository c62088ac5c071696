package r8;

/** Stand-in for a kotlin-reflect internal (Name). */
public final class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }

    public String b() { return this.name; }
}
