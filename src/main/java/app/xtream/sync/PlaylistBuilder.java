package app.xtream.sync;

import c4.EntryCollector;

import app.iptv.PlaylistProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import v9.n_2;

import z6.e_2;

public final class PlaylistBuilder {

    /**
     * Captures a two-letter lowercase code after a dot, at the end or before '@'. For example,
     * "news.de@hd" gives "de".
     */
    public static final n_2 LANGUAGE_SUFFIX = new n_2("\\.([a-z]{2})(?:@|$)");

    public long sequence;
    public final e_2 source;
    public final ArrayList entries;
    public final ArrayList results;
    public final LinkedHashMap byKey;
    public final EntryCollector entryCollector;
    public final HashMap nameCounts;

    public PlaylistBuilder(e_2 source) {
        this.source = source;
        this.entries = new ArrayList();
        this.results = new ArrayList();
        this.byKey = new LinkedHashMap();
        this.entryCollector = new EntryCollector(new PlaylistProcessor(1, this, PlaylistBuilder.class, "entry", "entry(Lcom/junqee/media/zap/core/m3u/M3uEntry;)V", 0, 0, 8));
        this.nameCounts = new HashMap();
    }

    /** Returns the name itself on first use, later uses get a "#n" suffix. */
    public final String uniqueName(String name) {
        HashMap map = this.nameCounts;
        Integer count = (Integer) map.get(name);
        // Counts are kept per exact, case-sensitive name. "News" used three times gives "News",
        // "News#2", "News#3".
        int uses = (count != null ? count.intValue() : 0) + 1;
        map.put(name, Integer.valueOf(uses));
        if (uses == 1) {
            return name;
        }
        return name + "#" + uses;
    }
}
