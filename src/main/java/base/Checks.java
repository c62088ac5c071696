/*
 * Rejects a range unless offset and byteCount are non-negative and fit in size; comparing against
 * size minus offset avoids overflow.
 */
package base;

/** Okio's checkOffsetAndCount (internal in Okio). */
public final class Checks {
    public static void checkRange(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
