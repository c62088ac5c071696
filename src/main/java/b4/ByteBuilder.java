/*
 * Collects bytes by copying each appended range into an array that grows when needed; readers take
 * the first size bytes.
 */
package b4;

/** Growable byte array; bytes holds the data (typed Object for its readers), size the used part. */
public final class ByteBuilder {
    public Object bytes;
    public int size;

    public ByteBuilder(int capacity, int unused) {
        this.bytes = new byte[Math.max(capacity, 16)];
    }

    public final void append(byte[] data, int offset, int length) {
        byte[] current = (byte[]) this.bytes;
        if (this.size + length > current.length) {
            // The array grows to double its length or to the exact need, whichever is larger: 16
            // bytes holding 10, plus 30 more, become 40.
            byte[] grown = new byte[Math.max(current.length * 2, this.size + length)];
            System.arraycopy(current, 0, grown, 0, this.size);
            current = grown;
            this.bytes = grown;
        }
        System.arraycopy(data, offset, current, this.size, length);
        this.size += length;
    }
}
