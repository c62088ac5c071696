/*
 * Reads tag values from JSON metadata objects. It also holds shared settings: a Json instance
 * configured by IndexedLambda(10) and a list of MP3 format names.
 */
package app.xtream.sync;

import app.store.IndexedLambda;

import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class TrackTags {

    public static final TrackTags INSTANCE = new TrackTags();

    public static final List MP3_FORMATS = l6.o_2.m0(new String[]{"64Kbps MP3", "128Kbps MP3", "VBR MP3", "MP3"});

    public static final Json JSON = JsonKt.Json(Json.Default, new IndexedLambda(10));

    /** Returns the trimmed text of a tag; for an array the first element counts. */
    public static String tag(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null) {
            return null;
        }
        JsonArray array = element instanceof JsonArray ? (JsonArray) element : null;
        // If no first element comes back, element stays the array, which is not a JsonPrimitive,
        // so the method returns null.
        if (array != null) {
            JsonElement first = (JsonElement) l6.n_2.G0(array);
            if (first != null) {
                element = first;
            }
        }
        // Objects and other non-primitive values give null rather than text.
        JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        if (primitive == null) {
            return null;
        }
        String content;
        // A JsonNull primitive yields null, the same as a missing key.
        if (primitive instanceof JsonNull) {
            content = null;
        } else {
            content = primitive.getContent();
        }
        if (content == null) {
            return null;
        }
        String string = v9.p_2.N0(content).toString();
        // Text that is empty after p_2.N0 is reported as null, so the result is either null or
        // non-empty.
        if (string == null || string.length() == 0) {
            return null;
        }
        return string;
    }
}
