/*
 * A g7.d_2 subtype for classes, built from a kotlin.Metadata.
 */
package a8;

/** Placeholder for the class kind of kotlin-metadata-jvm's KotlinClassMetadata; it keeps nothing of the Metadata. */
public class f_2 extends g7.d_2 {
    public f_2(kotlin.Metadata metadata) {
    }
}
