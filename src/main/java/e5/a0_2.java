/*
 * An unchecked exception carrying a message and the cause that triggered it.
 */
package e5;

/** The exception for metadata that cannot be read, as kotlin-metadata-jvm throws it. */
public class a0_2 extends IllegalArgumentException {
    public a0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
