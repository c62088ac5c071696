package a8;

/** Stand-in for kotlin-metadata-jvm (not served): KotlinClassMetadata.SyntheticClass / Unknown. */
public class j_2 extends g7.d_2 {
    public j_2(kotlin.Metadata metadata) {
    }

    public j_2() {
    }
}
