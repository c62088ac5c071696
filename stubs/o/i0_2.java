// Stand-in for Media3's PlaybackParameters (player engine not served here), under the name the code uses.
package o;

public final class i0_2 {
    /** Speed. */
    public final float a;
    /** Pitch. */
    public final float b;

    /**
     * Takes any value; Media3 throws unless speed and pitch exceed zero.
     */
    public i0_2(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i0_2 && ((i0_2) other).a == a && ((i0_2) other).b == b;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(a) + Float.floatToIntBits(b);
    }
}
