/*
 * Its constructor takes a version array and keeps none of it.
 */
package a8;

/** The metadata version of a header that readMetadata reads, as kotlin-metadata-jvm gives it. */
public class d_2 {
    public d_2(int[] version) {
    }
}
