package h9;

/** Stand-in for a kotlin-reflect internal (LazyWrappedType). */
public class b0_2 extends z_2 {
    public b0_2(g9.l_2 storageManager, j7.d_2 computation) {
    }
}
