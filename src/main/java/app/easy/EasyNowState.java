/*
 * Immutable now-playing record whose JSON form comes from EasyNowStateSerializer through
 * Companion. All fields are public finals set once by the constructors. positionMs is the only
 * nullable number, and history is a raw List whose elements the serializer reads as EasyLog.
 */
package app.easy;

import java.util.Collections;
import java.util.List;

/**
 * The "now playing" state of one box: the item, its texts, when it started, its length and
 * position, when the state was written and today's log of earlier items.
 */
public final class EasyNowState {
    public static final EasyNowStateCompanion Companion = new EasyNowStateCompanion();
    public final String itemId;
    public final String kind;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String image;
    public final long startedAt;
    public final long durationMs;
    public final Long positionMs;
    public final long updatedAt;
    public final List history;

    public EasyNowState(String itemId, String kind, String title, String subtitle, String detail, String image, long startedAt, long durationMs, Long positionMs, long updatedAt, List history) {
        this.itemId = itemId;
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.image = image;
        this.startedAt = startedAt;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.updatedAt = updatedAt;
        this.history = history;
    }

    /** Bit n of mask takes the default of value n; updatedAt is 0 and the history empty. */
    public EasyNowState(String itemId, String kind, String title, String subtitle, String detail, String image, long startedAt, long durationMs, Long positionMs, int mask) {
        // Only mask bit 2 (value 4) is tested, and only for title: mask 4 with a null title gives
        // "", while every other bit leaves its argument as passed.
        this(itemId, kind, (mask & 4) != 0 && title == null ? "" : title, subtitle, detail, image, startedAt, durationMs, positionMs, 0L, Collections.emptyList());
    }
}
