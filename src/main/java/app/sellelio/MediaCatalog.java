package app.sellelio;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l6.a0_2;
import l6.b0_2;
import l6.i_2;
import l6.o_2;
import l6.p_2;

import v9.l_2;
import v9.n_2;

/**
 * Mediatheken, Sendernamen und Muster zur Titel-Auswertung.
 */
public abstract class MediaCatalog {
    /**
     * List order is ard, zdf, arte, 3sat, kika, phoenix, funk, orf, srf, dw, so dw comes last.
     * Code that walks this list, including both indexes below, sees that order.
     */
    public static final List<ChannelInfo> channels;

    /** Abweichende / regionale Mediathekskennungen. */
    public static final Object parsedTitles;

    /**
     * Keyed by display label in list order. If two channels shared a label, the later one would
     * replace the earlier.
     */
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
        channels = o_2.m0(new ChannelInfo[]{ard, zdf, arte, threeSat, kika, phoenix, funk, orf, srf, dw});

        // Many broadcaster names point to one channel, e.g. BR, WDR and ONE all give ard. The
        // values are the same instances held in channels.
        parsedTitles = a0_2.T(new k6.i_2[]{
                new k6.i_2("ARD", ard), new k6.i_2("ONE", ard),
                new k6.i_2("ARD-alpha", ard), new k6.i_2("tagesschau24", ard),
                new k6.i_2("BR", ard), new k6.i_2("HR", ard),
                new k6.i_2("MDR", ard), new k6.i_2("NDR", ard),
                new k6.i_2("RBB", ard), new k6.i_2("SR", ard),
                new k6.i_2("SWR", ard), new k6.i_2("WDR", ard),
                new k6.i_2("rbtv", ard), new k6.i_2("Radio Bremen TV", ard),
                new k6.i_2("ZDF", zdf), new k6.i_2("ZDFneo", zdf),
                new k6.i_2("ZDFinfo", zdf), new k6.i_2("ZDF-tivi", zdf),
                new k6.i_2("ARTE.DE", arte), new k6.i_2("3Sat", threeSat),
                new k6.i_2("KiKA", kika), new k6.i_2("PHOENIX", phoenix),
                new k6.i_2("Funk.net", funk), new k6.i_2("DW", dw),
                new k6.i_2("ORF", orf), new k6.i_2("SRF", srf)});

        int labelCapacity = b0_2.R(p_2.s0(channels, 10));
        // Initial capacity is never below 16.
        LinkedHashMap<String, ChannelInfo> byLabel = new LinkedHashMap<>(labelCapacity < 16 ? 16 : labelCapacity);
        Iterator<ChannelInfo> iterator = channels.iterator();
        while (iterator.hasNext()) {
            ChannelInfo channel = iterator.next();
            byLabel.put(channel.label, channel);
        }
        channelsByLabel = byLabel;

        // Nach Kennung indiziert, wird aber nicht weiter verwendet.
        int idCapacity = b0_2.R(p_2.s0(channels, 10));
        Map<String, ChannelInfo> byId = new LinkedHashMap<>(idCapacity >= 16 ? idCapacity : 16);
        for (ChannelInfo channel : channels) {
            byId.put(channel.id, channel);
        }
    }

    /**
     * Entfernt Kennzeichnungen wie Audiodeskription oder Untertitel und liefert
     * den bereinigten Titel sowie, ob etwas entfernt wurde.
     */
    public static k6.i_2 parseTitle(String title) {
        String cleaned = v9.p_2.N0(title).toString();
        boolean stripped = false;
        // A leading flag such as "hörfassung: " is removed at most once. The rest is taken from
        // just past the end of the match and trimmed.
        l_2 leading = n_2.a(leadingFlagPattern, cleaned);
        if (leading != null) {
            cleaned = v9.p_2.N0(cleaned.substring(leading.b().k + 1)).toString();
            stripped = true;
        }
        // Trailing flags are removed one per pass until none is left, so stacked flags all go.
        // Example: "Tatort - ov (ad)" becomes "Tatort - ov", then "Tatort", with stripped true.
        while (true) {
            l_2 trailing = n_2.a(trailingFlagPattern, cleaned);
            if (trailing == null) {
                // If stripping consumed the whole title, the trimmed original is returned, and
                // stripped stays true.
                if (cleaned.length() == 0) {
                    cleaned = v9.p_2.N0(title).toString();
                }
                return new k6.i_2(cleaned, stripped);
            }
            // The cut is at the start of the match, so the separator and the whitespace before it
            // are dropped as well.
            cleaned = v9.p_2.P0(cleaned.substring(0, trailing.b().j)).toString();
            stripped = true;
        }
    }

    /** Trennt „… Staffel N“ in Titel und Staffelnummer. */
    public static k6.i_2 parseSeason(String title) {
        // Example: "Krimi Staffel 3" gives ("Krimi", 3). Without a match the season is null.
        l_2 match = n_2.a(seasonPattern, title);
        if (match == null) {
            return new k6.i_2(v9.p_2.N0(title).toString(), null);
        }
        // The number has at most three digits, so parseInt cannot overflow.
        return new k6.i_2(v9.p_2.N0((String) ((v9.j_2) match.a()).get(1)).toString(), Integer.valueOf(Integer.parseInt((String) ((v9.j_2) match.a()).get(2))));
    }

    /**
     * A flag only counts after an opening bracket, or after a dash or pipe followed by whitespace.
     * "Tatort-ad" is left unchanged.
     */
    public static final n_2 trailingFlagPattern = new n_2("\\s*(?:[(\\[]\\s*|[-–|]\\s+)(?:mit\\s+|in\\s+)?(audiodeskription|gebärdensprache|ögs|ad|originalversion(?:\\s+mit\\s+untertiteln?)?|ov|omu|untertiteln?|klare sprache|hörfassung)\\s*[)\\]]?\\s*$", 0);

    public static final n_2 leadingFlagPattern = new n_2("^\\s*(hörfassung|audiodeskription|gebärdensprache)\\s*:\\s*", 0);

    public static final n_2 languagePattern = new n_2("\\s*(?:[(\\[]\\s*|[-–|]\\s+)(?:auf\\s+|in\\s+)?(englisch|english|französisch|italienisch|spanisch|türkisch|polnisch|russisch|arabisch)(?:e?\\s+(?:fassung|version|originalfassung))?\\s*[)\\]]?\\s*$", 0);

    /**
     * Example: "Der Fall - Fernsehfilm Deutschland, 2019" gives "Der Fall" and 2019. Only years
     * 1900 to 2099 match.
     */
    public static final n_2 yearPattern = new n_2("^(.*?)\\s+-\\s+[^,-]*?(?:film|spiel|komödie|drama|thriller|krimi)[^,]*,\\s*[^,]*?((?:19|20)\\d\\d)\\s*$", 0);

    /**
     * Matches markers such as " (S2/E15)": group 1 is the season, group 2 the episode.
     */
    public static final n_2 episodePattern = new n_2("\\s*\\(S(\\d{1,3})/E(\\d{1,4})\\)", 0);

    /**
     * Both orders ("Folge … Staffel" and "Staffel … Folge") exist, and the group order differs
     * between them.
     */
    public static final n_2 folgeStaffelPattern = new n_2("\\bFolge\\s+(\\d{1,4})\\s*[·,|:–-]?\\s*Staffel\\s+(\\d{1,3})\\b", 0);

    public static final n_2 staffelFolgePattern = new n_2("\\bStaffel\\s+(\\d{1,3})\\s*[·,|:–-]?\\s*Folge\\s+(\\d{1,4})\\b", 0);

    public static final n_2 seasonPattern = new n_2("^(.*?)\\s+Staffel\\s+(\\d{1,3})\\s*$", 0);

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
