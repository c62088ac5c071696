/*
 * A g7.d_2 subtype with two empty constructors, with and without a Metadata.
 */
package a8;

/** Placeholder for the synthetic class and unknown kinds of kotlin-metadata-jvm's KotlinClassMetadata; it keeps nothing. */
public class j_2 extends g7.d_2 {
    public j_2(kotlin.Metadata metadata) {
    }

    public j_2() {
    }
}
