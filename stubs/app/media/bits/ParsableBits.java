// Stand-in for Media3's ParsableBitArray (player engine not served here), under the name the code uses (compile only).
package app.media.bits;

public class ParsableBits {
    private final byte[] data;
    private final int byteLimit;
    private int bitPosition;

    public ParsableBits(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    public int getBytePosition() {
        return bitPosition >> 3;
    }

    /**
     * skipBytes and readBytes round up to a byte boundary; Media3's ParsableBitArray throws unless
     * already aligned.
     */
    public void skipBytes(int count) {
        bitPosition = ((bitPosition + 7) >> 3 << 3) + count * 8;
    }

    public void readBytes(byte[] buffer, int length) {
        int start = (bitPosition + 7) >> 3;
        System.arraycopy(data, start, buffer, 0, length);
        bitPosition = (start + length) * 8;
    }

    public void setPosition(int position) {
        bitPosition = position;
    }
}
