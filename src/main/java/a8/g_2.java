/*
 * A g7.d_2 subtype for file facades, with no fields.
 */
package a8;

/** Placeholder for the file facade kind of kotlin-metadata-jvm's KotlinClassMetadata; it keeps nothing of the Metadata. */
public class g_2 extends g7.d_2 {
    public g_2(kotlin.Metadata metadata) {
    }
}
