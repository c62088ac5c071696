/*
 * A static-only helper: encode returns CodecFactory.podcastKey for the given feed URL.
 */
package codec;

import p.CodecFactory;

/** The portable sync key of a podcast (same as CodecFactory.podcastKey). */
public final class Codec {
    private Codec() {
    }

    public static String encode(String feedUrl) {
        return CodecFactory.podcastKey(feedUrl);
    }
}
