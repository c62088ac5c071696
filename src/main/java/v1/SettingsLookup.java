/*
 * Both maps are kept by reference, so later changes to them show through. resolve goes local to
 * portable; localKey, settingKey and visibilityKey go back, visibilityKey reusing localKey, and
 * the resolve-prefixed methods only delegate.
 */
package v1;

import java.util.Map;

/**
 * Maps the local source ids inside keys to portable source keys and back: "&lt;id&gt;:rest" is
 * "@&lt;sourceKey&gt;:rest", "lang.&lt;id&gt;.rest" is "lang.@&lt;sourceKey&gt;.rest", visibility keys
 * "m:", "s:", "g:" carry a content key. A key of an unknown source gives null; keys without a
 * source id stay as they are.
 */
public final class SettingsLookup {
    /** Source id → portable source key. */
    public final Map<Long, String> map;
    /** Portable source key → source id. */
    public final Map<String, Long> sourceIds;

    public SettingsLookup(Map<Long, String> keyById, Map<String, Long> idByKey) {
        this.map = keyById;
        this.sourceIds = idByKey;
    }

    /** Local content key → portable key. */
    public final String resolve(String key) {
        int colon = key.indexOf(':');
        // No colon, or one at position 0, leaves no id to convert, so the key returns unchanged.
        if (colon <= 0) {
            return key;
        }
        Long id = parseId(key.substring(0, colon));
        // A non-numeric or out-of-range prefix, such as "ab:x", is not a source id.
        if (id == null) {
            return key;
        }
        String sourceKey = map.get(id);
        // The colon is kept: with 12 mapped to "news", "12:x" becomes "@news:x".
        return sourceKey == null ? null : "@" + sourceKey + key.substring(colon);
    }

    /** Portable content key → local key. */
    public final String localKey(String key) {
        if (!key.startsWith("@")) {
            return key;
        }
        int colon = key.indexOf(':');
        if (colon < 0) {
            return null;
        }
        Long id = sourceIds.get(key.substring(1, colon));
        return id == null ? null : id + key.substring(colon);
    }

    /** Portable setting key → local setting key. */
    public final String settingKey(String key) {
        if (!key.startsWith("lang.@")) {
            return key;
        }
        String rest = key.substring("lang.@".length());
        int dot = rest.indexOf('.');
        if (dot < 0) {
            return null;
        }
        Long id = sourceIds.get(rest.substring(0, dot));
        return id == null ? null : "lang." + id + rest.substring(dot);
    }

    /** Portable visibility key → local visibility key. */
    public final String visibilityKey(String key) {
        int colon = key.indexOf(':');
        String prefix = colon < 0 ? "" : key.substring(0, colon);
        // No colon yields an empty prefix, so such keys pass through like any other prefix.
        if (!prefix.equals("m") && !prefix.equals("s") && !prefix.equals("g")) {
            return key;
        }
        // "m:@news:x" becomes "m:12:x"; "m:plain" is kept, since localKey leaves keys without @
        // alone.
        String local = localKey(key.substring(colon + 1));
        return local == null ? null : prefix + ":" + local;
    }

    public final String resolveKey(String key) {
        return localKey(key);
    }

    public final String resolveSetting(String key) {
        return settingKey(key);
    }

    public final String resolveVisibility(String key) {
        return visibilityKey(key);
    }

    /**
     * Long.valueOf accepts a sign, so "-5:x" is read as id -5.
     */
    private static Long parseId(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
