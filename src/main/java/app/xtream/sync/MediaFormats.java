package app.xtream.sync;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * A 0 in the bitrate or sample-rate tables marks a header value that cannot be used, and the frame
 * check rejects it.
 */
public abstract class MediaFormats {

    /** MPEG-1 Layer III bitrates in kbit/s, indexed by the header's bitrate bits. */
    public static final int[] MPEG1_BITRATES = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};

    /** MPEG-2/2.5 Layer III bitrates in kbit/s, indexed by the header's bitrate bits. */
    public static final int[] MPEG2_BITRATES = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0};

    /** Sample rates in Hz, indexed by the version bits (2.5, reserved, 2, 1) and the rate bits. */
    public static final int[][] SAMPLE_RATES = {new int[]{11025, 12000, 8000, 0}, new int[]{0, 0, 0, 0}, new int[]{22050, 24000, 16000, 0}, new int[]{44100, 48000, 32000, 0}};

    /** Tells whether the first {@code length} bytes start with the given ASCII signature. */
    public static final boolean hasMagic(int length, byte[] data, String signature) {
        // Returns false when fewer than signature.length() bytes are available. An empty signature
        // always matches.
        if (length >= signature.length()) {
            Iterable indices = new kotlin.ranges.IntRange(0, signature.length() - 1);
            // Each byte is masked to 0..255 before it is compared with the signature char.
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                int index;
                do {
                    kotlin.collections.IntIterator progression = (kotlin.collections.IntIterator) iterator;
                    if (!progression.hasNext()) {
                        return true;
                    }
                    index = progression.nextInt();
                } while ((data[index] & 255) == signature.charAt(index));
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like TrackTags.tag but does not unwrap arrays: an array value yields null.
     */
    public static final String stringValue(JsonObject object, String key) {
        Object value = object.get(key);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        if (primitive == null) {
            return null;
        }
        if (primitive instanceof JsonNull) {
            return null;
        }
        String content = primitive.getContent();
        if (content == null) {
            return null;
        }
        String string = v9.p_2.N0(content).toString();
        if (string == null || string.length() <= 0) {
            return null;
        }
        return string;
    }
}
