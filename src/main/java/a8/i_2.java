/*
 * A g7.d_2 subtype for multi-file parts, with no fields.
 */
package a8;

/** Placeholder for the multi-file class part kind of kotlin-metadata-jvm's KotlinClassMetadata; it keeps nothing of the Metadata. */
public class i_2 extends g7.d_2 {
    public i_2(kotlin.Metadata metadata) {
    }
}
