/*
 * Rebuilds and then refines the channel table through the storage queries of one ApiClient, and
 * the mode field picks which job runs. Mode 0 first moves stream and channel_slot rows from old
 * channel keys to new ones. It then empties channel and channel_group, inserts one channel row per
 * ChannelInput with a derived kind, live_categories and nonstop_genres, and refills channel_group
 * from enabled sources. Mode 1 revisits nonstop channels stored with sorted = 0, derives genres
 * from their cleaned names and a lookup of known categories, and rewrites live_categories and
 * nonstop_genres. Each statement is run through the driver's b and then through C0 with the same
 * integer id.
 */
package app.license;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Each instance does one job, chosen at construction. Neither branch of a reads its argument, and
 * both end by returning the same k6.x_2.a value.
 */
public final class ChannelRefresher implements z6.e_2 {
    /**
     * Sets mode 0, the full rebuild. The two maps must have the shapes described at their fields.
     */
    public ChannelRefresher(LinkedHashMap keyRemap, ApiClient database, LinkedHashMap channels) {
        this.mode = 0;
        this.keyRemap = keyRemap;
        this.database = database;
        this.channels = channels;
    }

    /**
     * Sets mode 1, the nonstop refinement. This constructor differs from the other only in
     * parameter order, and that order is what picks the mode.
     */
    public ChannelRefresher(ApiClient database, LinkedHashMap keyRemap, LinkedHashMap channels) {
        this.mode = 1;
        this.database = database;
        this.keyRemap = keyRemap;
        this.channels = channels;
    }

    @Override
    public final Object a(Object arg) {
        // The constructors only ever set 0 or 1, and any value other than 0 runs the default
        // branch.
        switch (this.mode) {
            case 0: {
                ChannelKind tv = ChannelKind.TV;
                ChannelKind nonstop = ChannelKind.NONSTOP;
                ChannelKind radio = ChannelKind.RADIO;
                // Move streams and slots from old channel keys to their new keys.
                for (Map.Entry entry : (Set<Map.Entry>) this.keyRemap.entrySet()) {
                    String oldKey = (String) entry.getKey();
                    String newKey = (String) entry.getValue();
                    // The remap runs before the channel table is emptied and refilled. This way
                    // streams and slots already carry the new keys that the inserted rows use, and
                    // the channel_group rebuild at the end joins on those updated stream keys.
                    app.store.AppQueries streamQueries = this.database.storage.channelQueries;
                    ((s2.g_2) streamQueries.j)
                            .b(1722478137, "UPDATE stream SET channel_key = ? WHERE channel_key = ?",
                                    new app.queries.KeyRemapBinder(0, newKey, oldKey));
                    streamQueries.C0(1722478137, new app.store.QueryCallbacks(6));
                    // The slot update has three placeholders, filled by KeyRemapBinder in variant
                    // 1. A row moves only when the NOT EXISTS clause finds no slot holding the key
                    // bound there. OR IGNORE skips a row whose move would break a table constraint
                    // instead of failing the statement.
                    app.store.AppQueries slotQueries = this.database.storage.channelQueries;
                    ((s2.g_2) slotQueries.j)
                            .b(-1131601298,
                                    "UPDATE OR IGNORE channel_slot SET channel_key = ? WHERE channel_key = ?\n    AND NOT EXISTS (SELECT 1 FROM channel_slot WHERE channel_key = ?)",
                                    new app.queries.KeyRemapBinder(1, newKey, oldKey));
                    slotQueries.C0(-1131601298, new app.store.QueryCallbacks(10));
                }
                // Every channel and channel_group row is removed here, so afterwards the table
                // holds only entries from this.channels. A channel missing from the map loses its
                // row.
                app.store.AppQueries channelQueries = this.database.storage.channelQueries;
                ((s2.g_2) channelQueries.j).b(2085064606, "DELETE FROM channel", null);
                channelQueries.C0(2085064606, new app.store.QueryCallbacks(16));
                app.store.AppQueries groupQueries = this.database.storage.channelQueries;
                ((s2.g_2) groupQueries.j).b(-434308695, "DELETE FROM channel_group", null);
                groupQueries.C0(-434308695, new app.store.QueryCallbacks(19));
                for (Object value : this.channels.values()) {
                    ChannelInput input = (ChannelInput) value;
                    app.channels.ChannelClassification classification = input.classification;
                    // When a classification exists, kind comes from classification.kind: "radio"
                    // gives RADIO, "nonstop" gives NONSTOP and anything else gives TV. Without a
                    // classification, isRadio wins over isNonstop. Example: no classification,
                    // isRadio false and isNonstop true gives NONSTOP.
                    ChannelKind kind;
                    if (classification != null) {
                        String kindName = classification.kind;
                        if (!a7.k_2.b(kindName, "radio")) {
                            if (a7.k_2.b(kindName, "nonstop")) {
                                kind = nonstop;
                            } else {
                                kind = tv;
                            }
                        } else {
                            kind = radio;
                        }
                    } else if (!input.isRadio) {
                        if (input.isNonstop) {
                            kind = nonstop;
                        } else {
                            kind = tv;
                        }
                    } else {
                        kind = radio;
                    }
                    // There are three sources for live_categories. Classification genres come
                    // first; otherwise radio channels use genre matching, and TV and nonstop
                    // channels use their reference plus group-name matching.
                    String liveCategories;
                    if (classification != null) {
                        // Classification genres are joined as given, without matching against any
                        // table, and an empty join is replaced by "other".
                        liveCategories = l6.n_2.K0(classification.genres, ",", null, null, null, 62);
                        if (liveCategories.length() == 0) {
                            liveCategories = "other";
                        }
                    } else if (kind == radio) {
                        LinkedHashSet tags = input.tags;
                        Iterable groups = input.groups;
                        ArrayList list = new ArrayList<>();
                        // Group names equal to "Radio" are left out before matching, while the TV
                        // and nonstop path below keeps all group names.
                        for (Object group : groups) {
                            if (!a7.k_2.b((String) group, "Radio")) {
                                list.add(group);
                            }
                        }
                        // The two copies leave the contents unchanged and only produce the
                        // String[] passed to l6.i_2.h0.
                        String[] groupArray = (String[]) list.toArray(new String[0]);
                        String[] groupCopy = Arrays.copyOf(groupArray, groupArray.length);
                        String[] groupWords = Arrays.copyOf(groupCopy, groupCopy.length);
                        List radioGenres = app.channels.CategoryMatcher.TABLES.radioGenres;
                        // At most three radio genres, matched from tags and group names.
                        Set genres = l6.n_2.j1(l6.n_2.b1(3,
                                app.channels.CategoryMatcher.match(app.channels.CategoryMatcher.normalize(
                                        l6.n_2.K0(l6.n_2.S0(tags, l6.i_2.h0(groupWords)), " ", null, null, null, 62)),
                                        radioGenres)));
                        // An empty match falls back to the single genre "other" before ordering.
                        if (genres.isEmpty()) {
                            genres = CoreUtils.setOfOne("other");
                        }
                        liveCategories = l6.n_2.K0(
                                app.channels.CategoryMatcher.order(app.channels.CategoryMatcher.TABLES.radioGenres, genres),
                                ",", null, null, null, 62);
                    } else {
                        // Category text is read from reference.url. It is split on ',' and ';', each
                        // part is trimmed and lowercased, and parts with no entry in aliases are
                        // dropped.
                        ChannelReference reference = input.reference;
                        String categoryText;
                        // A missing reference and a reference whose url is null both end with an
                        // empty categorySet.
                        if (reference != null) {
                            categoryText = reference.url;
                        } else {
                            categoryText = null;
                        }
                        Set categorySet;
                        if (categoryText != null) {
                            Iterable parts = v9.p_2.A0(categoryText, new char[]{',', ';'}, 6);
                            ArrayList list = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                Map aliases = app.channels.CategoryMatcher.TABLES.aliases;
                                String normalized = v9.p_2.N0(part).toString().toLowerCase(Locale.ROOT);
                                String alias = (String) aliases.get(normalized);
                                if (alias != null) {
                                    list.add(alias);
                                }
                            }
                            categorySet = l6.n_2.j1(list);
                        } else {
                            categorySet = null;
                        }
                        if (categorySet == null) {
                            categorySet = kotlin.collections.SetsKt.emptySet();
                        }
                        // Unlike the radio path, group names here are not filtered, so a "Radio"
                        // group takes part in the match.
                        String[] groupArray = (String[]) input.groups.toArray(new String[0]);
                        String[] groupCopy = Arrays.copyOf(groupArray, groupArray.length);
                        String[] groupWords = Arrays.copyOf(groupCopy, groupCopy.length);
                        List liveCategoryList = app.channels.CategoryMatcher.TABLES.liveCategories;
                        // Reference categories are merged with the categories matched from the group
                        // names.
                        Set merged = kotlin.collections.SetsKt.plus(categorySet,
                                l6.n_2.j1(app.channels.CategoryMatcher.match(app.channels.CategoryMatcher.normalize(
                                        l6.n_2.K0(l6.i_2.h0(groupWords), " ", null, null, null, 62)),
                                        liveCategoryList)));
                        // When nothing matched, the fallback is "general" or "other", depending on
                        // the reference id and GeneralCategory.refIds. A missing reference passes a
                        // null id.
                        if (merged.isEmpty()) {
                            Set generalIds = (Set) app.channels.GeneralCategory.refIds.getValue();
                            ChannelReference fallbackReference = input.reference;
                            if (l6.n_2.A0(generalIds, fallbackReference != null ? fallbackReference.id : null)) {
                                merged = CoreUtils.setOfOne("general");
                            } else {
                                merged = CoreUtils.setOfOne("other");
                            }
                        }
                        liveCategories = l6.n_2.K0(
                                app.channels.CategoryMatcher.order(app.channels.CategoryMatcher.TABLES.liveCategories, merged),
                                ",", null, null, null, 62);
                    }
                    // Most columns are copied straight from the input. adult and sorted become 1
                    // or 0, and ref_id and categories come from the reference and are null without
                    // one.
                    app.store.AppQueries insertQueries = this.database.storage.channelQueries;
                    String key = input.key;
                    long number = input.number;
                    String name;
                    // For radio, RadioNames.noisePattern is stripped from the name. If that leaves
                    // nothing, the original name is kept, so the cleanup never stores an empty
                    // name.
                    if (kind == radio) {
                        name = input.name;
                        String cleaned = v9.p_2.N0(RadioNames.noisePattern.replace(name, "")).toString();
                        if (cleaned.length() != 0) {
                            name = cleaned;
                        }
                    } else {
                        name = input.name;
                    }
                    String logo = input.logo;
                    String country = input.country;
                    long streamCount = input.streamCount;
                    Long epgSourceId = input.epgSourceId;
                    String epgId = input.epgId;
                    long adult = input.isAdult ? 1L : 0L;
                    ChannelReference reference = input.reference;
                    String refId = reference != null ? reference.id : null;
                    // The categories column stores reference.url unchanged, while live_categories
                    // holds the derived list.
                    String categories = reference != null ? reference.url : null;
                    // The nonstop column holds kind.code for every kind rather than a yes/no flag,
                    // and the mode 1 query selects rows whose value there is 1.
                    long kindCode = kind.code;
                    String lang = input.lang;
                    String tag = input.tag;
                    String nonstopGenres;
                    // nonstop_genres is filled only for NONSTOP channels whose classification has
                    // nonstopGenres. Every other row stores the empty string, not null.
                    if (kind == nonstop) {
                        List genreList;
                        if (classification != null && (genreList = classification.nonstopGenres) != null) {
                            nonstopGenres = l6.n_2.K0(genreList, ",", null, null, null, 62);
                        } else {
                            nonstopGenres = null;
                        }
                        if (nonstopGenres == null) {
                            nonstopGenres = "";
                        }
                    } else {
                        nonstopGenres = "";
                    }
                    // sorted is 1 exactly when a classification was present. Mode 1 only revisits
                    // rows with sorted = 0, so classified nonstop channels keep the genres written
                    // here.
                    long sorted = classification != null ? 1L : 0L;
                    ((s2.g_2) insertQueries.j)
                            .b(1618112107,
                                    "INSERT INTO channel (key, number, name, logo, country, stream_count, epg_source_id, epg_id, adult, ref_id, categories, live_categories, nonstop, lang, tag, nonstop_genres, sorted)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                                    new app.store.RowBinder(key, number, name, logo, country, streamCount,
                                            epgSourceId, epgId, adult, refId, categories, liveCategories, kindCode, lang,
                                            tag, nonstopGenres, sorted));
                    insertQueries.C0(1618112107, new app.store.RowMapper(2));
                }
                // Groups are rebuilt from stream_group only after all channel inserts, and only
                // for streams whose source has enabled = 1. OR IGNORE lets a pair that would break
                // a table constraint be skipped.
                app.store.AppQueries groupInsertQueries = this.database.storage.channelQueries;
                ((s2.g_2) groupInsertQueries.j)
                        .b(-1813605931,
                                "INSERT OR IGNORE INTO channel_group (channel_key, name)\nSELECT s.channel_key, g.name\nFROM stream_group g JOIN stream s ON s.id = g.stream_id JOIN source src ON src.id = s.source_id\nWHERE src.enabled = 1",
                                null);
                groupInsertQueries.C0(-1813605931, new app.store.RowMapper(1));
                return k6.x_2.a;
            }
            default: {
                // Reads key, name and live_categories of each row with nonstop = 1 and sorted = 0
                // through a ParameterizedQuery over the channel table. The loop walks the
                // NonstopChannel list that x0 returns.
                app.store.AppQueries nonstopDao = this.database.storage.channelQueries;
                app.queries.ChannelMapperLambda mapperInstance = app.queries.ChannelMapperLambda.INSTANCE;
                String[] queryTables = {"channel"};
                s2.g_2 driver = (s2.g_2) nonstopDao.j;
                app.store.RowMapper mapper = new app.store.RowMapper(11);
                for (app.store.NonstopChannel channel : (List<app.store.NonstopChannel>) new app.db.ParameterizedQuery(1087776608,
                        queryTables, driver, "nonstopChannels",
                        "SELECT key, name, live_categories FROM channel WHERE nonstop = 1 AND sorted = 0", mapper)
                        .x0()) {
                    String channelName = channel.name;
                    // The cleanup strips, in order: a two- or three-letter uppercase prefix ending
                    // in ':' or '|', quality and marker words, dash-number and lone-digit
                    // suffixes, trailing separators, and repeated spaces. Example: "DE: Krimi 24/7
                    // HD - 3" becomes "Krimi".
                    Pattern pattern = Pattern.compile("^[A-Z]{2,3}\\s*[:|]\\s*");
                    String element = pattern.matcher(channelName).replaceAll("");
                    Pattern pattern1 = Pattern.compile("(?i)\\b(24/7|7/24|premium|fhd|uhd|hd|pluto tv|kultkrimi)\\b:?");
                    element = pattern1.matcher(element).replaceAll(" ");
                    Pattern pattern2 = Pattern.compile("\\s[-\u2013]\\s*\\d+\\b");
                    element = pattern2.matcher(element).replaceAll(" ");
                    Pattern pattern3 = Pattern.compile("\\s\\d\\s*(?:[-\u2013]|$)");
                    element = pattern3.matcher(element).replaceAll(" ");
                    Pattern pattern4 = Pattern.compile("[\\s\\-\u2013:|]+$");
                    element = pattern4.matcher(element).replaceAll("");
                    Pattern pattern5 = Pattern.compile("\\s+");
                    element = pattern5.matcher(element).replaceAll(" ");
                    String ok = v9.p_2.N0(element).toString();
                    // A cleaned name shorter than three characters counts as empty, and an empty
                    // name skips the known-category lookup below.
                    if (ok.length() < 3) {
                        ok = null;
                    }
                    if (ok == null) {
                        ok = "";
                    }
                    String liveCats = channel.liveCategories;
                    // The text used for genre matching covers the raw channel name plus any extra
                    // names keyRemap holds for this key. A key without an entry adds l6.v_2.j
                    // instead.
                    List names = u9.a_2.S(channel.name);
                    List next = (List) this.keyRemap.get(channel.key);
                    if (next == null) {
                        next = l6.v_2.j;
                    }
                    ArrayList allNames = l6.n_2.S0(names, next);
                    String knownCategories;
                    if (ok.length() == 0) {
                        knownCategories = null;
                    } else {
                        // Fold accented letters to plain ASCII before building the lookup key.
                        StringBuilder builder = new StringBuilder();
                        String lower = ok.toLowerCase(Locale.ROOT);
                        int length = lower.length();
                        for (int i = 0; i < length; i++) {
                            char c = lower.charAt(i);
                            String replacement;
                            // The '&' case turns it into " and ". Example: "Café & Bar" folds to
                            // "cafe  and  bar", and if NonstopNames.noisePattern removes nothing,
                            // the later steps give the lookup key "ns|cafeandbar".
                            switch (c) {
                                case '&':
                                    replacement = " and ";
                                    break;
                                case '\u00df':
                                    replacement = "ss";
                                    break;
                                case '\u00e0':
                                case '\u00e1':
                                case '\u00e2':
                                case '\u00e3':
                                case '\u00e4':
                                case '\u00e5':
                                    replacement = "a";
                                    break;
                                case '\u00e7':
                                    replacement = "c";
                                    break;
                                case '\u00e8':
                                case '\u00e9':
                                case '\u00ea':
                                case '\u00eb':
                                    replacement = "e";
                                    break;
                                case '\u00ec':
                                case '\u00ed':
                                case '\u00ee':
                                case '\u00ef':
                                    replacement = "i";
                                    break;
                                case '\u00f1':
                                    replacement = "n";
                                    break;
                                case '\u00f2':
                                case '\u00f3':
                                case '\u00f4':
                                case '\u00f5':
                                case '\u00f6':
                                case '\u00f8':
                                    replacement = "o";
                                    break;
                                case '\u00f9':
                                case '\u00fa':
                                case '\u00fb':
                                case '\u00fc':
                                    replacement = "u";
                                    break;
                                default:
                                    replacement = String.valueOf(c);
                                    break;
                            }
                            builder.append(replacement);
                        }
                        String folded = builder.toString();
                        // Runs of anything other than letters and digits become one space, so the
                        // noise pattern sees space-separated words. After stripping, the loop
                        // below drops the spaces as well.
                        Pattern nonWord = Pattern.compile("[^\\p{L}\\p{N}]+");
                        String spaced = nonWord.matcher(folded).replaceAll(" ");
                        String trimmed = v9.p_2.N0(spaced).toString();
                        String stripped = NonstopNames.noisePattern.replace(trimmed, "");
                        StringBuilder keyBuilder = new StringBuilder();
                        int keyLength = stripped.length();
                        for (int i = 0; i < keyLength; i++) {
                            char c = stripped.charAt(i);
                            if (Character.isLetterOrDigit(c)) {
                                keyBuilder.append(c);
                            }
                        }
                        // A name with no entry under its "ns|" key leaves knownCategories null,
                        // which turns off the fallback below.
                        knownCategories = (String) this.channels.get("ns|".concat(keyBuilder.toString()));
                    }
                    // The stored live_categories are split on commas and empty parts are dropped.
                    // categoryList is a mutable copy because the fallback may swap entries in
                    // place.
                    Iterable parts = v9.p_2.A0(liveCats, new char[]{','}, 6);
                    ArrayList nonEmptyParts = new ArrayList<>();
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            nonEmptyParts.add(part);
                        }
                    }
                    ArrayList categoryList = new ArrayList<>(nonEmptyParts);
                    String[] nameArray = (String[]) allNames.toArray(new String[0]);
                    String[] nameCopy = Arrays.copyOf(nameArray, nameArray.length);
                    // All names are joined with spaces, with TextLambda(12) supplied to the join.
                    // The text is then normalized and collapsed to single spaces before matching
                    // against the nonstopGenres table.
                    String normalizedNames = app.channels.CategoryMatcher.normalize(l6.n_2.K0(
                            l6.i_2.h0((String[]) Arrays.copyOf(nameCopy, nameCopy.length)), " ",
                            null, null, new app.common.TextLambda(12), 30));
                    Pattern spaces = Pattern.compile(" +");
                    String singleSpaced = spaces.matcher(normalizedNames).replaceAll(" ");
                    Set genres = l6.n_2.i1(app.channels.CategoryMatcher.match(singleSpaced,
                            app.channels.CategoryMatcher.TABLES.nonstopGenres));
                    // "mixed" survives only when it is the only match, and anime or preschool
                    // override every other genre. Example: {anime, comedy, mixed} becomes {anime,
                    // comedy} and then {anime}.
                    if (genres.size() > 1) {
                        genres.remove("mixed");
                    }
                    if (genres.contains("anime") || genres.contains("preschool")) {
                        genres.retainAll(l6.i_2.v0(new String[]{"anime", "preschool"}));
                    }
                    // Fall back to the known categories when the name gives no clear genre.
                    if (knownCategories != null && (genres.isEmpty() || genres.equals(CoreUtils.setOfOne("mixed")))) {
                        Iterable knownParts = v9.p_2.A0(knownCategories, new char[]{','}, 6);
                        ArrayList knownList = new ArrayList<>();
                        for (Object part : knownParts) {
                            if (((String) part).length() > 0) {
                                knownList.add(part);
                            }
                        }
                        // Only the first known entry decides the type: "tv" marks a series,
                        // "movie" a film, and anything else leaves isSeries null.
                        String first = (String) l6.n_2.G0(knownList);
                        Boolean isSeries;
                        if (a7.k_2.b(first, "tv")) {
                            isSeries = Boolean.TRUE;
                        } else if (a7.k_2.b(first, "movie")) {
                            isSeries = Boolean.FALSE;
                        } else {
                            isSeries = null;
                        }
                        // B0 gets a count of 1 when the first entry was the "tv" or "movie"
                        // marker, otherwise 0. A non-empty result replaces the name-matched
                        // genres, and an empty one keeps them.
                        Set knownGenres = l6.n_2.j1(l6.n_2.B0(isSeries != null ? 1 : 0, knownList));
                        if (!knownGenres.isEmpty()) {
                            genres = knownGenres;
                        }
                        boolean series = a7.k_2.b(isSeries, Boolean.TRUE);
                        String replacement = "series";
                        // A known type also corrects the stored categories. A series swaps
                        // "movies" for "series" and a film does the reverse, but only when the
                        // target is not already present, so no duplicate is created.
                        if (series && categoryList.contains("movies") && !categoryList.contains("series")) {
                            categoryList.set(categoryList.indexOf("movies"), "series");
                        }
                        if (a7.k_2.b(isSeries, Boolean.FALSE) && categoryList.contains("series")
                                && !categoryList.contains("movies")) {
                            categoryList.set(categoryList.indexOf("series"), "movies");
                        }
                        // A list equal to the one built from "other" is replaced by "series" or
                        // "movies". Example: known categories "tv,drama" with stored "other" give
                        // the category "series".
                        if (isSeries != null && categoryList.equals(u9.a_2.S("other"))) {
                            if (!isSeries) {
                                replacement = "movies";
                            }
                            categoryList.set(0, replacement);
                        }
                    }
                    // The final categories are ordered by the liveCategories table. When that
                    // gives an empty string, the stored live_categories value is written back
                    // unchanged.
                    Set categorySet = l6.n_2.j1(categoryList);
                    String orderedCategories = l6.n_2.K0(app.channels.CategoryMatcher.order(
                            app.channels.CategoryMatcher.TABLES.liveCategories, categorySet), ",", null, null, null, 62);
                    if (orderedCategories.length() != 0) {
                        liveCats = orderedCategories;
                    }
                    // nonstop_genres can end up empty when no genre matched and the fallback
                    // changed nothing.
                    String nonstopGenres = l6.n_2.K0(app.channels.CategoryMatcher.order(
                            app.channels.CategoryMatcher.TABLES.nonstopGenres, genres), ",", null, null, null, 62);
                    // Only the two category columns change and sorted stays 0, so a later run of
                    // this mode selects the same rows again.
                    app.store.AppQueries updateQueries = this.database.storage.channelQueries;
                    String key = channel.key;
                    ((s2.g_2) updateQueries.j)
                            .b(-1045467844,
                                    "UPDATE channel SET live_categories = ?, nonstop_genres = ? WHERE key = ?",
                                    new app.queries.ChannelUpdateBinder(liveCats, nonstopGenres, key, 0));
                    updateQueries.C0(-1045467844, new app.store.RowMapper(17));
                }
                return k6.x_2.a;
            }
        }
    }

    /**
     * In mode 0 the values are ChannelInput. In mode 1 the map goes from "ns|" plus a folded name
     * key to a comma-separated category string.
     */
    public final LinkedHashMap channels;
    public final ApiClient database;
    /**
     * In mode 0 this maps old channel key strings to new ones. In mode 1 it maps a channel key to
     * a list of extra names.
     */
    public final LinkedHashMap keyRemap;
    public final int mode;
}
