/*
 * A projection holding a type and a variance kind; the shorter constructors default the kind to
 * INVARIANT, and c always answers false.
 */
package h9;

/** TypeProjectionImpl, which kotlin-reflect keeps internal. */
public class i0_2 implements r0_2 {
    public final z_2 type;
    public final c1_2 kind;

    /**
     * Gives a null type and the INVARIANT kind, whatever parameter is passed.
     */
    public i0_2(o7.m0_2 parameter) {
        this(null, c1_2.INVARIANT);
    }

    public i0_2(z_2 type) {
        this(type, c1_2.INVARIANT);
    }

    public i0_2(z_2 type, c1_2 kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public c1_2 a() { return this.kind; }

    @Override
    public z_2 b() { return this.type; }

    @Override
    public boolean c() { return false; }
}
