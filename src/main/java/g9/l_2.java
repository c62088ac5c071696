/*
 * Has no members; e is one shared instance created when the class loads.
 */
package g9;

/** StorageManager, which kotlin-reflect keeps internal; e is the no-locks one. */
public class l_2 {
    public static final l_2 e = new l_2();
}
