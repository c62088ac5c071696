/*
 * Holds one serialised record: path, kind, an optional value, a timestamp and an origin.
 * WireItemSerializer builds it through the mask constructor, which rejects a record missing a
 * required field. The other constructor takes every value directly.
 */
package app.sync;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WireItem {
    public static final WireItemSerializers Companion;
    public final String kind;
    public final String origin;
    public final String path;
    public final long timestamp;
    public final String value;

    static {
        WireItemSerializers wireItemSerializers = new WireItemSerializers();
        Companion = wireItemSerializers;
    }

    public WireItem(int mask, String path, String kind, String value, long timestamp, String origin) {
        // Fields 0, 1, 3 and 4 are required
        if (27 != (mask & 27)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 27, WireItemSerializer.INSTANCE.d());
            throw null;
        }
        this.path = path;
        this.kind = kind;
        // value stays null unless bit 4 is set, even when a non-null value is passed in.
        if ((mask & 4) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
        this.timestamp = timestamp;
        this.origin = origin;
    }

    public WireItem(long timestamp, String path, String kind, String value, String origin) {
        this.path = path;
        this.kind = kind;
        this.value = value;
        this.timestamp = timestamp;
        this.origin = origin;
    }
}
