package e5;

/** Stand-in for kotlin-metadata-jvm (not served): the exception for unreadable metadata. */
public class a0_2 extends IllegalArgumentException {
    public a0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
