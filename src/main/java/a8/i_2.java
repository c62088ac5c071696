package a8;

/** The multi-file class part kind of kotlin-metadata-jvm's KotlinClassMetadata, made from a Metadata by readMetadata. */
public class i_2 extends g7.d_2 {
    public i_2(kotlin.Metadata metadata) {
    }
}
