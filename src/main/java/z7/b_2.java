package z7;

/** Stand-in for kotlin-metadata-jvm (not served): a metadata extension type. */
public class b_2 {
}
