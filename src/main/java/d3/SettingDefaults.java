/*
 * Holds static key lists for the settings sync. uiKeys comes from Arrays.asList, so its size is
 * fixed: set works, but add or remove throws UnsupportedOperationException.
 */
package d3;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Setting keys by role, for the settings sync. */
public final class SettingDefaults {
    /** Further device settings of the display group (none besides those SettingsSync adds). */
    public static final Collection<String> localKeys = Collections.emptyList();

    /** The setting keys the UI writes. */
    public static final List<String> uiKeys = Arrays.asList("ui.scale", "ui.settleMs", "ui.language",
            "subtitles.language", "stream.quality", "downloads.wifiOnly");

    /**
     * Only static members; no instances can be made.
     */
    private SettingDefaults() {
    }
}
