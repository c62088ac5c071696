package a8;

/** Stand-in for kotlin-metadata-jvm (not served): KotlinClassMetadata.MultiFileClassPart. */
public class i_2 extends g7.d_2 {
    public i_2(kotlin.Metadata metadata) {
    }
}
