package z7;

/** A metadata extension type of kotlin-metadata-jvm. */
public class b_2 {
}
