package a8;

/** Stand-in for kotlin-metadata-jvm (not served): KotlinClassMetadata.MultiFileClassFacade (a: part names). */
public class h_2 extends g7.d_2 {
    public java.util.List<String> a;
}
