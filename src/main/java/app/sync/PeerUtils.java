package app.sync;

import a7.k_2;

import app.common.KeyedHash;
import app.peer.ValueMapper;
import app.slots.SlotSettings;

import l6.i_2;

import v9.p_2;
import v9.x_2;

public final class PeerUtils {
    // Hex form of the keyed hash over "first|second|extra", cut to 16 characters
    public static final String peerHash(String first, String second, String extra) {
        // A null extra is hashed as an empty string, so peerHash(a, b, null) equals peerHash(a, b,
        // "").
        return p_2.M0(i_2.o0(KeyedHash.digest(x_2.S("home-peer-v1"), x_2.S(new StringBuilder().append(first).append('|').append(second).append('|').append(extra == null ? "" : extra).toString())), new ValueMapper(0)), 16);
    }

    /** The portable key of a source (kind, url, user), its peerHash. */
    public static final String sourceKey(String kind, String url, String user) {
        return peerHash(kind, url, user);
    }

    /** Whether scope is always synced, that is, one of the easy commands (isEasyCommand). */
    public static final boolean isAlwaysSynced(String scope) {
        return isEasyCommand(scope);
    }

    /** The sync category of a setting key (categoryOf). */
    public static final SyncCategory categoryOfSetting(String key) {
        return categoryOf(key);
    }

    /**
     * Exact, case-sensitive match against the four names; "Easy" or "easy " returns false.
     */
    public static final boolean isEasyCommand(String command) {
        return command.equals("easy") || command.equals("easyplan") || command.equals("easycmd") || command.equals("easynow");
    }

    /**
     * Checks run in this order, so a slot key wins over an excluded key. Returns null when no rule
     * matches.
     */
    public static final SyncCategory categoryOf(String key) {
        if (SlotSettings.slotKeys.contains(key)) {
            return SyncCategory.SLOTS;
        }
        if (k_2.b(key, "adult.show")) {
            return SyncCategory.LANGUAGES;
        }
        if (k_2.b(key, "teletext.own")) {
            return SyncCategory.TELETEXT;
        }
        if (SettingsSync.excludedKeys.contains(key)) {
            return SyncCategory.DISPLAY;
        }
        return null;
    }
}
