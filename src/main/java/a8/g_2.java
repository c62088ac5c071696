package a8;

/** The file facade kind of kotlin-metadata-jvm's KotlinClassMetadata, made from a Metadata by readMetadata. */
public class g_2 extends g7.d_2 {
    public g_2(kotlin.Metadata metadata) {
    }
}
