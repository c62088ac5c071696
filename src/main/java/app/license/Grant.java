/*
 * License grant built only by its serializer: the constructor checks which fields arrived and sets
 * absent optional ones to null.
 */
package app.license;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Grant {
    public static final GrantCompanion Companion;
    public final String app;
    public final String box;
    public final String code;
    public final String contact;
    public final Long expires;
    public final String kind;
    public final long issued;
    public final long trialEnds;
    public final long until;
    public final String state;

    static {
        Companion = new GrantCompanion();
    }

    // Used by the serializer; seen0 flags which fields were present.
    public Grant(int seen0, String box, String app, String state, String kind, Long expires, long trialEnds, long until, long issued, String contact, String code) {
        // 231 sets bits 1, 2, 4, 32, 64 and 128, which makes box, app, state, trialEnds, until and
        // issued required. A mask of 227 lacks bit 4 (state), so 227 & 231 = 227 and it throws.
        if (231 != (seen0 & 231)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 231, GrantSerializer.INSTANCE.d());
            throw null;
        }
        this.box = box;
        this.app = app;
        this.state = state;
        // The optional fields kind (8), expires (16), contact (256) and code (512) become null
        // when their bit is clear, even if an argument was passed.
        if ((seen0 & 8) == 0) {
            this.kind = null;
        } else {
            this.kind = kind;
        }
        if ((seen0 & 16) == 0) {
            this.expires = null;
        } else {
            this.expires = expires;
        }
        this.trialEnds = trialEnds;
        this.until = until;
        this.issued = issued;
        if ((seen0 & 256) == 0) {
            this.contact = null;
        } else {
            this.contact = contact;
        }
        if ((seen0 & 512) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
    }
}
