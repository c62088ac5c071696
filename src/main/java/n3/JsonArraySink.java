/*
 * Scans bytes with a small state machine instead of a full parser. depth counts open brackets and
 * braces, and inString with escaped stops quoted brackets and commas from counting. Bytes of the
 * current element collect in element until a comma, the array's ']', or the element's own closing
 * byte at depth 1. At that point parse decodes them and emit passes only JsonObject results to
 * callback. Once a leading '{' is seen, every later byte is buffered and close decodes the whole
 * object.
 */
package n3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Streaming reader of a JSON array: each object element is parsed as soon as it is complete and
 * handed to the callback, so large lists are never held whole. Elements that are not objects are
 * skipped. A top-level object is read whole at the end, and its object values count as elements.
 */
public final class JsonArraySink implements ByteSink {
    public final Function1 callback;
    private final ByteArrayOutputStream element = new ByteArrayOutputStream();
    /**
     * 0 before the array opens and after it closes, 1 between top-level elements, and higher
     * inside a nested value.
     */
    private int depth;
    private boolean inString;
    private boolean escaped;
    /**
     * Set when the first significant byte is '{'. It is never cleared, so all later input is
     * buffered for close.
     */
    private boolean topObject;

    public JsonArraySink(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            byte b = data[i];
            // After a top-level '{' nothing is scanned; the bytes are only kept for close.
            if (topObject) {
                element.write(b);
                continue;
            }
            // At depth 0 every byte other than '[' or '{', such as whitespace, is dropped. A later
            // '[' reopens scanning.
            if (depth == 0) {
                if (b == '[') {
                    depth = 1;
                } else if (b == '{') {
                    topObject = true;
                    element.write(b);
                }
                continue;
            }
            // Inside a string every byte is kept. A backslash marks the next byte as escaped, so
            // an escaped quote does not end the string, and brackets or commas inside quotes never
            // change depth.
            if (inString) {
                element.write(b);
                if (escaped) {
                    escaped = false;
                } else if (b == '\\') {
                    escaped = true;
                } else if (b == '"') {
                    inString = false;
                }
                continue;
            }
            // A comma or ']' at depth 1 ends the current element. The comma after an object that
            // was already emitted finds only whitespace, parse returns null, and nothing is sent
            // twice.
            if (depth == 1 && (b == ',' || b == ']')) {
                emit();
                if (b == ']') {
                    depth = 0;
                }
                continue;
            }
            // Depth changes before the byte is stored, so a nested value's opening and closing
            // bytes both stay part of the element text.
            if (b == '"') {
                inString = true;
            } else if (b == '{' || b == '[') {
                depth++;
            } else if (b == '}' || b == ']') {
                depth--;
            }
            element.write(b);
            // An object or array element is emitted as soon as its closing byte brings depth back
            // to 1, not at the next comma. For example, [{"a":1},{"b":2}] sends {"a":1} when its
            // '}' arrives, while a scalar such as 5 waits for the comma.
            if (depth == 1 && (b == '}' || b == ']')) {
                emit();
            }
        }
    }

    @Override
    public void close() {
        // A top-level object counts only its values that are themselves objects. Other values, and
        // a root that fails to parse or is not an object, pass nothing to callback.
        if (topObject) {
            JsonElement root = parse();
            if (root instanceof JsonObject) {
                for (JsonElement value : ((JsonObject) root).values()) {
                    if (value instanceof JsonObject) {
                        callback.invoke(value);
                    }
                }
            }
            return;
        }
        // Flushes an element left unterminated, for example input cut off before ']'. If the array
        // closed normally the buffer is empty and nothing is sent.
        emit();
    }

    /**
     * Decodes and clears the buffer. Empty text, broken text, scalars and arrays all come back as
     * non-objects and are dropped.
     */
    private void emit() {
        JsonElement value = parse();
        if (value instanceof JsonObject) {
            callback.invoke(value);
        }
    }

    private JsonElement parse() {
        // Decoding the element as a whole keeps multi-byte UTF-8 characters intact even when a
        // chunk boundary split them. trim makes a whitespace-only buffer count as empty.
        String text = new String(element.toByteArray(), StandardCharsets.UTF_8).trim();
        // The reset comes before parsing, so a parse failure still leaves the buffer empty for the
        // next element.
        element.reset();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return Json.Default.parseToJsonElement(text);
        } catch (RuntimeException malformed) {
            // A broken element is skipped; the rest of the list still counts.
            return null;
        }
    }
}
