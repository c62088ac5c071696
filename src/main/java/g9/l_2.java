package g9;

/** Stand-in for a kotlin-reflect internal (StorageManager; e is the no-locks one). */
public class l_2 {
    public static final l_2 e = new l_2();
}
