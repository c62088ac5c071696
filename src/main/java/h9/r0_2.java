package h9;

/** Stand-in for a kotlin-reflect internal (TypeProjection: kind, type, star). */
public interface r0_2 {
    c1_2 a();

    z_2 b();

    boolean c();
}
