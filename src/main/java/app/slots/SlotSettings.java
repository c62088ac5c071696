/*
 * Lists the five slot setting keys in a fixed-size list from Arrays.asList, so adding or removing
 * a key throws UnsupportedOperationException.
 */
package app.slots;

import java.util.Arrays;
import java.util.Collection;

/** The setting keys of the channel-number (slot) feature. */
public final class SlotSettings {
    public static final Collection<String> slotKeys = Arrays.asList("slots.follow", "slots.radioFix", "slots.preset",
            "slots.layout", "slots.country");

    private SlotSettings() {
    }
}
