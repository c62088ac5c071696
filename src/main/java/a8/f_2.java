package a8;

/** The class kind of kotlin-metadata-jvm's KotlinClassMetadata, made from a Metadata by readMetadata. */
public class f_2 extends g7.d_2 {
    public f_2(kotlin.Metadata metadata) {
    }
}
