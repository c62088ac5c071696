/*
 * Holds an immutable titled span with two long bounds, from and to. EasyLogSerializer builds it
 * through the bitmask constructor, which requires all three elements, while the three-argument
 * constructor sets the fields directly without any check; equals, hashCode and toString cover the
 * same three fields.
 */
package app.easy;

import app.discovery.DataClassUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class EasyLog {
    public static final EasyLogCompanion Companion;
    public final long from;
    public final String title;
    public final long to;

    // Bit i of seen is set when element i was present in the input.
    public EasyLog(int seen, long from, long to, String title) {
        // Mask 7 is bits 0-2, so title, from and to are all required; seen = 5, for example, lacks
        // from and fails. The parameter order (from, to, title) differs from the element order
        // (title, from, to).
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, EasyLogSerializer.INSTANCE.d());
            throw null;
        }
        this.title = title;
        this.from = from;
        this.to = to;
    }

    public EasyLog(String title, long from, long to) {
        this.title = title;
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EasyLog)) {
            return false;
        }
        EasyLog easyLog = (EasyLog) obj;
        return a7.k_2.b(this.title, easyLog.title) && this.from == easyLog.from && this.to == easyLog.to;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.to) + DataClassUtils.mixLongHash(this.from, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "EasyLog(title=" + this.title + ", from=" + this.from + ", to=" + this.to + ")";
    }

    static {
        EasyLogCompanion easyLogCompanion = new EasyLogCompanion();
        Companion = easyLogCompanion;
    }
}
