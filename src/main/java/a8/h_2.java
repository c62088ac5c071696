/*
 * A g7.d_2 subtype whose public list a starts null until set.
 */
package a8;

/** The multi-file class facade kind of kotlin-metadata-jvm's KotlinClassMetadata (a: part names). */
public class h_2 extends g7.d_2 {
    public java.util.List<String> a;
}
