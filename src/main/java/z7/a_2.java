package z7;

/** Stand-in for kotlin-metadata-jvm (not served): a metadata extension (b its type). */
public interface a_2 {
    Object b();
}
