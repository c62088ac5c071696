package a8;

/** Stand-in for kotlin-metadata-jvm (not served): the metadata version of a read header. */
public class d_2 {
    public d_2(int[] version) {
    }
}
