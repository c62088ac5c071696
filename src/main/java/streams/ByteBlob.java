/*
 * Wraps a byte array as an Okio ByteString and adds a mutable text field that starts null.
 */
package streams;

import okio.ByteString;

/** An okio.ByteString with the cached text form (internal to Okio) as a field. */
public final class ByteBlob extends ByteString {
    public String utf8;

    public ByteBlob(byte[] data) {
        super(data);
    }
}
