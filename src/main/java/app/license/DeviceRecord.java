/*
 * Immutable holder for a host, a path, an optional query and an optional fragment, built either
 * directly or by the serializer through the bitmask constructor.
 */
package app.license;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DeviceRecord {
    public static final DeviceRecordCompanion Companion;
    public final String fragment;
    public final String host;
    public final String path;
    public final String query;

    static {
        Companion = new DeviceRecordCompanion();
    }

    public DeviceRecord(String host, String path, String query, String fragment) {
        // Rejects a null host or path with NullPointerException; query and fragment may be null.
        host.getClass();
        path.getClass();
        this.host = host;
        this.path = path;
        this.query = query;
        this.fragment = fragment;
    }

    // Used by the serializer; seen0 flags which fields were present.
    public DeviceRecord(int seen0, String host, String path, String query, String fragment) {
        // Mask 3 (bits 1 and 2) marks host and path as required. For example, seen0 = 5 gives 5 &
        // 3 = 1, which is not 3, so it throws.
        if ((seen0 & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, DeviceRecordSerializer.INSTANCE.d());
            throw null;
        }
        this.host = host;
        this.path = path;
        // Bits 4 and 8 flag query and fragment; when a bit is clear the field stores null,
        // whatever argument was passed.
        if ((seen0 & 4) == 0) {
            this.query = null;
        } else {
            this.query = query;
        }
        if ((seen0 & 8) == 0) {
            this.fragment = null;
        } else {
            this.fragment = fragment;
        }
    }
}
