/*
 * Holds the known media libraries with their country codes, a lookup from broadcaster and
 * sub-channel names to them, a label-keyed index, and regexes and word lists for reading programme
 * titles. splitVariant and parseSeason are the only methods; they use leadingFlagPattern,
 * trailingFlagPattern and seasonPattern, while the other patterns and sets are only declared here.
 */
package app.sellelio;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l6.a0_2;

import l6.i_2;
import l6.o_2;
import l6.p_2;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Mediatheken, Sendernamen und Muster zur Titel-Auswertung.
 */
public abstract class MediaCatalog {
    public static final List<ChannelInfo> channels;

    /** Abweichende / regionale Mediathekskennungen. */
    public static final Object channelsByBroadcaster;

    public static final LinkedHashMap<String, ChannelInfo> channelsByLabel;

    static {
        ChannelInfo ard = new ChannelInfo("ard", "ARD Sellelio", "DE");
        ChannelInfo zdf = new ChannelInfo("zdf", "ZDF Sellelio", "DE");
        ChannelInfo arte = new ChannelInfo("arte", "arte", "DE");
        ChannelInfo threeSat = new ChannelInfo("3sat", "3sat", "DE");
        ChannelInfo kika = new ChannelInfo("kika", "KiKA", "DE");
        ChannelInfo phoenix = new ChannelInfo("phoenix", "phoenix", "DE");
        ChannelInfo funk = new ChannelInfo("funk", "funk", "DE");
        ChannelInfo dw = new ChannelInfo("dw", "DW", "DE");
        ChannelInfo orf = new ChannelInfo("orf", "ORF ON", "AT");
        ChannelInfo srf = new ChannelInfo("srf", "Play SRF", "CH");
        // List order differs from declaration order because srf comes before dw, and
        // channelsByLabel later iterates in this same order.
        channels = o_2.m0(new ChannelInfo[]{ard, zdf, arte, threeSat, kika, phoenix, funk, orf, srf, dw});

        // Many keys share one value: the regional ARD stations and channels such as ONE or
        // tagesschau24 all give ard, and ZDFneo, ZDFinfo and ZDF-tivi give zdf.
        channelsByBroadcaster = a0_2.T(new kotlin.Pair[]{
                new kotlin.Pair("ARD", ard), new kotlin.Pair("ONE", ard),
                new kotlin.Pair("ARD-alpha", ard), new kotlin.Pair("tagesschau24", ard),
                new kotlin.Pair("BR", ard), new kotlin.Pair("HR", ard),
                new kotlin.Pair("MDR", ard), new kotlin.Pair("NDR", ard),
                new kotlin.Pair("RBB", ard), new kotlin.Pair("SR", ard),
                new kotlin.Pair("SWR", ard), new kotlin.Pair("WDR", ard),
                new kotlin.Pair("rbtv", ard), new kotlin.Pair("Radio Bremen TV", ard),
                new kotlin.Pair("ZDF", zdf), new kotlin.Pair("ZDFneo", zdf),
                new kotlin.Pair("ZDFinfo", zdf), new kotlin.Pair("ZDF-tivi", zdf),
                new kotlin.Pair("ARTE.DE", arte), new kotlin.Pair("3Sat", threeSat),
                new kotlin.Pair("KiKA", kika), new kotlin.Pair("PHOENIX", phoenix),
                new kotlin.Pair("Funk.net", funk), new kotlin.Pair("DW", dw),
                new kotlin.Pair("ORF", orf), new kotlin.Pair("SRF", srf)});

        // The initial capacity comes from MapsKt.mapCapacity and is raised to at least 16; it only
        // sizes the table and does not limit how many entries it holds.
        int labelCapacity = kotlin.collections.MapsKt.mapCapacity(p_2.s0(channels, 10));
        LinkedHashMap<String, ChannelInfo> byLabel = new LinkedHashMap<>(labelCapacity < 16 ? 16 : labelCapacity);
        Iterator<ChannelInfo> iterator = channels.iterator();
        while (iterator.hasNext()) {
            ChannelInfo channel = iterator.next();
            // All labels here are distinct, so each channel gets its own key; a duplicate label
            // would keep only the later channel.
            byLabel.put(channel.label, channel);
        }
        channelsByLabel = byLabel;

        // Nach Kennung indiziert, wird aber nicht weiter verwendet.
        int idCapacity = kotlin.collections.MapsKt.mapCapacity(p_2.s0(channels, 10));
        Map<String, ChannelInfo> byId = new LinkedHashMap<>(idCapacity >= 16 ? idCapacity : 16);
        for (ChannelInfo channel : channels) {
            byId.put(channel.id, channel);
        }
    }

    /**
     * Entfernt Kennzeichnungen wie Audiodeskription oder Untertitel und liefert
     * den bereinigten Titel sowie, ob etwas entfernt wurde.
     */
    public static kotlin.Pair splitVariant(String title) {
        String cleaned = v9.p_2.N0(title).toString();
        boolean stripped = false;
        // At most one leading flag such as "Hörfassung:" is removed, and the text is kept from
        // just past the match end, getLast() + 1.
        MatchResult leading = leadingFlagPattern.find(cleaned, 0);
        if (leading != null) {
            cleaned = v9.p_2.N0(cleaned.substring(leading.getRange().getLast() + 1)).toString();
            stripped = true;
        }
        // Each pass removes one trailing flag from the end, so "Tatort (AD) (OV)" loses "(OV)"
        // first, then "(AD)", leaving "Tatort" with stripped set to true.
        while (true) {
            MatchResult trailing = trailingFlagPattern.find(cleaned, 0);
            if (trailing == null) {
                // A title that is only a flag, such as "(OV)", would end up empty, so the original
                // title is used instead while stripped stays true.
                if (cleaned.length() == 0) {
                    cleaned = v9.p_2.N0(title).toString();
                }
                return new kotlin.Pair(cleaned, stripped);
            }
            cleaned = v9.p_2.P0(cleaned.substring(0, trailing.getRange().getFirst())).toString();
            stripped = true;
        }
    }

    /** Trennt „… Staffel N“ in Titel und Staffelnummer. */
    public static kotlin.Pair parseSeason(String title) {
        // The season must come last as "Staffel" plus one to three digits, so "Tatort Staffel 12"
        // splits into ("Tatort", 12); without a match the season is null.
        MatchResult match = seasonPattern.find(title, 0);
        if (match == null) {
            return new kotlin.Pair(v9.p_2.N0(title).toString(), null);
        }
        return new kotlin.Pair(v9.p_2.N0((String) match.getGroupValues().get(1)).toString(), Integer.valueOf(Integer.parseInt((String) match.getGroupValues().get(2))));
    }

    /**
     * Matches a flag in parentheses or brackets, or one after a dash, en dash or pipe followed by
     * a space, optionally preceded by "mit" or "in"; it is anchored to the end of the text and
     * ignores case.
     */
    public static final Regex trailingFlagPattern = new Regex("\\s*(?:[(\\[]\\s*|[-–|]\\s+)(?:mit\\s+|in\\s+)?(audiodeskription|gebärdensprache|ögs|ad|originalversion(?:\\s+mit\\s+untertiteln?)?|ov|omu|untertiteln?|klare sprache|hörfassung)\\s*[)\\]]?\\s*$", kotlin.text.RegexOption.IGNORE_CASE);

    public static final Regex leadingFlagPattern = new Regex("^\\s*(hörfassung|audiodeskription|gebärdensprache)\\s*:\\s*", kotlin.text.RegexOption.IGNORE_CASE);

    public static final Regex languagePattern = new Regex("\\s*(?:[(\\[]\\s*|[-–|]\\s+)(?:auf\\s+|in\\s+)?(englisch|english|französisch|italienisch|spanisch|türkisch|polnisch|russisch|arabisch)(?:e?\\s+(?:fassung|version|originalfassung))?\\s*[)\\]]?\\s*$", kotlin.text.RegexOption.IGNORE_CASE);

    /**
     * Group 1 takes the title before " - " and group 2 a year from 1900 to 2099 after the last
     * comma, as in "Name - Fernsehfilm, Deutschland 2019", which gives "Name" and 2019.
     */
    public static final Regex yearPattern = new Regex("^(.*?)\\s+-\\s+[^,-]*?(?:film|spiel|komödie|drama|thriller|krimi)[^,]*,\\s*[^,]*?((?:19|20)\\d\\d)\\s*$", kotlin.text.RegexOption.IGNORE_CASE);

    /**
     * Reads markers like "(S2/E15)": group 1 is the season with up to three digits, group 2 the
     * episode with up to four.
     */
    public static final Regex episodePattern = new Regex("\\s*\\(S(\\d{1,3})/E(\\d{1,4})\\)", kotlin.text.RegexOption.IGNORE_CASE);

    /**
     * This pattern and staffelFolgePattern accept the same pair in either order, with an optional
     * separator such as a comma or middle dot; group 1 is the episode here but the season in the
     * next pattern.
     */
    public static final Regex folgeStaffelPattern = new Regex("\\bFolge\\s+(\\d{1,4})\\s*[·,|:–-]?\\s*Staffel\\s+(\\d{1,3})\\b", kotlin.text.RegexOption.IGNORE_CASE);

    public static final Regex staffelFolgePattern = new Regex("\\bStaffel\\s+(\\d{1,3})\\s*[·,|:–-]?\\s*Folge\\s+(\\d{1,4})\\b", kotlin.text.RegexOption.IGNORE_CASE);

    public static final Regex seasonPattern = new Regex("^(.*?)\\s+Staffel\\s+(\\d{1,3})\\s*$", kotlin.text.RegexOption.IGNORE_CASE);

    /** Film-Stichwörter. */
    public static final Set<String> filmKeywords = i_2.v0(new String[]{"film", "filme", "films", "spielfilm", "spielfilme", "fernsehfilm", "fernsehfilme", "fernsehspiel", "filmmittwoch", "stummfilme"});

    /** Titel-Bausteine. */
    public static final List<String> filmTitleSuffixes = o_2.m0(new String[]{" podcast", " strikes back", " rund um", " filmszene",
            " film ab ", " dokus", " kabarett", " news", " filmgrossen", " dokumentarfilm", " kurzfilm",
            " filmquiz", " making of", " filmpreis", " filmemacher", " filmnacht"});

    /** Bekannte Genre-/Sendungstitel. */
    public static final Set<String> genreWords = i_2.v0(new String[]{"doku", "dokus", "dokumentation", "dokumentationen", "dokumentarfilm",
            "reportage", "reportagen", "unterhaltung", "musik", "reise", "sport", "nachrichten", "kultur",
            "wissen", "comedy", "serien", "serie", "kinder", "magazin", "magazine", "show", "shows", "talk",
            "gesellschaft", "politik", "geschichte", "natur", "tiere", "ratgeber", "sendungen", "sonstige",
            "videos", "clips", "livestream", "extra", "spezial", "specials", "film", "filme"});
}
