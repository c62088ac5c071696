/*
 * Static helpers for the sync codec: the Json instance it uses, and the sync key derived from a
 * podcast's feed URL.
 */
package p;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** Builds the sync codec's Json instance. */
public final class CodecFactory {
    private CodecFactory() {
    }

    /** The portable sync key of a podcast: its key in the podcast table (the normalized feed URL). */
    public static String podcastKey(String feedUrl) {
        // Feed URLs that normalize to the same text get the same key, so they count as one
        // podcast.
        return app.keys.KeyUtils.normalize(feedUrl);
    }

    /** Json { … } with the given configuration. */
    public static Json createJson(Function1 configure) {
        // Starts from Json.Default's settings, so only what configure changes differs from the
        // defaults.
        return JsonKt.Json(Json.Default, configure);
    }
}
