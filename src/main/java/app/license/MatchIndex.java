/*
 * Keeps one map that is filled in one of three ways: parsed titles grouped by base title, an empty
 * map, or TmdbMatchRow entries keyed by their key field. find builds a key string from a content
 * type plus either a numeric external id or a cleaned title and year, and returns the row stored
 * under that key, or null if there is none. register adds an IdSet under its first id.
 */
package app.license;

import app.media.IdSet;
import app.parse.ParsedTitle;
import app.parse.TitleParser;
import app.store.Outlines;
import app.store.TmdbMatchRow;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class MatchIndex {
    public final java.util.LinkedHashMap index;

    /**
     * Names that TitleParser.parse returns null for are dropped; the rest are grouped by baseTitle
     * in first-seen order, each group a list of (ParsedTitle, value) pairs.
     */
    public MatchIndex(ArrayList pairs) {
        ArrayList parsed = new ArrayList<>();
        for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) pairs) {
            String name = (String) pair.getFirst();
            Object value = pair.getSecond();
            ParsedTitle title = TitleParser.parse(name);
            kotlin.Pair entry;
            if (title != null) {
                entry = new kotlin.Pair(title, value);
            } else {
                entry = null;
            }
            if (entry != null) {
                parsed.add(entry);
            }
        }
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object entry : parsed) {
            String key = ((ParsedTitle) ((kotlin.Pair) entry).getFirst()).baseTitle;
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            ((List) group).add(entry);
        }
        this.index = groups;
    }

    public void register(IdSet set) {
        long[] ids = set.ids;
        if (ids.length > 0) {
            // Sets with no ids are ignored, and an existing entry is never replaced, so the first
            // set registered for an id wins.
            Long id = ids[0];
            Map map = this.index;
            if (!map.containsKey(id)) {
                map.put(set.ids[0], set);
            }
        }
    }

    public TmdbMatchRow find(ContentType type, String title, String year, String externalId) {
        String id = null;
        if (externalId != null) {
            String trimmed = v9.p_2.N0(externalId).toString();
            if (trimmed != null && trimmed.length() > 0) {
                // Keeps the id only if it is non-empty and every character passes
                // Character.isDigit, which also accepts non-ASCII digits.
                int i = 0;
                while (true) {
                    if (i >= trimmed.length()) {
                        // Only a numeric id other than "0" counts.
                        if (!trimmed.equals("0")) {
                            id = trimmed;
                        }
                        break;
                    }
                    if (!Character.isDigit(trimmed.charAt(i))) {
                        break;
                    }
                    i++;
                }
            }
        }
        String prefix = type.value;
        String key;
        if (id != null) {
            key = Outlines.concat(prefix, "|id:", id);
        } else {
            String cleaned = TitleCleaner.cleanTitle(title);
            kotlin.text.Regex suffixPattern = GenreMappings.languageSuffixPattern;
            String withoutSuffix = suffixPattern.replace(cleaned, "");
            // Years 1900 to 2099 in parentheses become one space, so "A (1999) B" turns into "A
            // B".
            Pattern yearPattern = Pattern.compile("\\s*\\((19|20)\\d\\d\\)\\s*");
            String withoutYear = yearPattern.matcher(withoutSuffix).replaceAll(" ");
            // Removes only a single bracketed group at the very end, such as " [HD]" or " (US)".
            Pattern bracketPattern = Pattern.compile("\\s*[\\[(][^\\])]*[\\])]\\s*$");
            String withoutBrackets = bracketPattern.matcher(withoutYear).replaceAll("");
            // Runs again because removing a trailing bracket can expose a tag: "Title GER [HD]"
            // loses " [HD]" above and " GER" here.
            String withoutSecondSuffix = suffixPattern.replace(withoutBrackets, "");
            Pattern spacePattern = Pattern.compile("\\s{2,}");
            String collapsed = spacePattern.matcher(withoutSecondSuffix).replaceAll(" ");
            // A missing year leaves the key ending in "|", so such a lookup only finds keys stored
            // with an empty year.
            key = prefix + "|" + TitleCleaner.normalizeKey(v9.p_2.N0(collapsed).toString()) + "|" + (year == null ? "" : year);
        }
        return (TmdbMatchRow) this.index.get(key);
    }

    public MatchIndex(int kind) {
        // All three branches create the same empty map, so kind does not change the result.
        switch (kind) {
            case 2:
                this.index = new LinkedHashMap<>();
                return;
            case 3:
                this.index = new LinkedHashMap<>();
                return;
            default:
                this.index = new LinkedHashMap<>();
                return;
        }
    }

    public MatchIndex(java.util.List<TmdbMatchRow> rows) {
        int capacity = kotlin.collections.MapsKt.mapCapacity(l6.p_2.s0(rows, 10));
        // The initial capacity is at least 16; rows with equal keys overwrite each other, so the
        // last one is kept.
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (TmdbMatchRow row : rows) {
            map.put(row.key, row);
        }
        this.index = map;
    }
}
