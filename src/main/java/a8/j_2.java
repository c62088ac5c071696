package a8;

/** The synthetic class and unknown kinds of kotlin-metadata-jvm's KotlinClassMetadata. */
public class j_2 extends g7.d_2 {
    public j_2(kotlin.Metadata metadata) {
    }

    public j_2() {
    }
}
