/*
 * o0 returns a raw List; both m0_2 and r7.y_2 build on this interface.
 */
package o7;

/** ClassifierDescriptorWithTypeParameters, which kotlin-reflect keeps internal. */
public interface h_2 {
    java.util.List o0();
}
