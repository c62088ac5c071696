/*
 * Holds the state of one playlist build: collected entries, results, a map kept in insertion
 * order, per-name counters and a progress callback. entryCollector is wired by name to this
 * builder's entry method.
 */
package app.xtream.sync;

import app.parser.ParseState;

import app.iptv.PlaylistProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.text.Regex;

import kotlin.jvm.functions.Function1;

public final class PlaylistBuilder {

    /**
     * Captures two lowercase letters after a dot that either ends the name or is followed by @.
     * For example, "news.uk@hd" yields "uk".
     */
    public static final Regex COUNTRY_SUFFIX = new Regex("\\.([a-z]{2})(?:@|$)");

    public long sequence;
    public final Function1 progress;
    public final ArrayList entries;
    public final ArrayList results;
    public final LinkedHashMap byKey;
    public final ParseState entryCollector;
    public final HashMap nameCounts;

    public PlaylistBuilder(Function1 progress) {
        this.progress = progress;
        this.entries = new ArrayList();
        this.results = new ArrayList();
        this.byKey = new LinkedHashMap();
        this.entryCollector = new ParseState(new PlaylistProcessor(1, this, PlaylistBuilder.class, "entry", "entry(Lcom/junqee/media/zap/core/m3u/M3uEntry;)V", 0, 0, 8));
        this.nameCounts = new HashMap();
    }

    /** Returns the name itself on first use, later uses get a "#n" suffix. */
    public final String uniqueName(String name) {
        HashMap map = this.nameCounts;
        Integer count = (Integer) map.get(name);
        // Counting is per exact, case-sensitive name. For example, three calls with "News" return
        // "News", "News#2" and "News#3".
        int uses = (count != null ? count.intValue() : 0) + 1;
        map.put(name, Integer.valueOf(uses));
        if (uses == 1) {
            return name;
        }
        return name + "#" + uses;
    }
}
