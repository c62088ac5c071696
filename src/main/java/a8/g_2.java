package a8;

/** Stand-in for kotlin-metadata-jvm (not served): KotlinClassMetadata.FileFacade. */
public class g_2 extends g7.d_2 {
    public g_2(kotlin.Metadata metadata) {
    }
}
