/*
 * Both static answers are constant: z reports false for any function, and t returns null for any
 * descriptor.
 */
package l7;

/** Placeholder for kotlin-reflect's internal KotlinBuiltIns: z answers false, t null. */
public class i_2 {
    public static boolean z(o7.s_2 function) { return false; }

    public static Object t(r7.y_2 descriptor) { return null; }
}
