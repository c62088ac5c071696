package a8;

/** Stand-in for kotlin-metadata-jvm (not served): KotlinClassMetadata.Class. */
public class f_2 extends g7.d_2 {
    public f_2(kotlin.Metadata metadata) {
    }
}
