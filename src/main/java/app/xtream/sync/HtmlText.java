/*
 * Converts HTML fragments to readable text with precompiled regular expressions. Block-ending tags
 * become line breaks, list items become bullets and other tags are dropped. Named entities from a
 * fixed table are replaced, and runs of blank lines collapse.
 */
package app.xtream.sync;

import app.store.IndexedLambda;

import kotlin.Pair;

import kotlin.text.Regex;
import v9.p_2;
import v9.x_2;

public abstract class HtmlText {

    public static final Regex LINE_BREAK_TAGS;

    public static final Regex LIST_ITEM_TAGS;

    public static final Regex TAGS;
    public static final Regex BLANK_LINES;
    public static final Regex SPACES;
    public static final Object ENTITIES;
    public static final Regex ENTITY;

    static {
        // Each pair is an entity name, as captured by ENTITY, with its replacement text. Matching
        // is case-sensitive, so Auml and auml are separate entries.
        Pair[] entities = {new Pair("nbsp", " "), new Pair("auml", "ä"), new Pair("ouml", "ö"), new Pair("uuml", "ü"), new Pair("Auml", "Ä"), new Pair("Ouml", "Ö"), new Pair("Uuml", "Ü"), new Pair("szlig", "ß"), new Pair("hellip", "…"), new Pair("ndash", "–"), new Pair("mdash", "—"), new Pair("bdquo", "„"), new Pair("ldquo", "“"), new Pair("rdquo", "”"), new Pair("lsquo", "‘"), new Pair("rsquo", "’"), new Pair("sbquo", "‚"), new Pair("laquo", "«"), new Pair("raquo", "»"), new Pair("euro", "€"), new Pair("copy", "©"), new Pair("reg", "®"), new Pair("eacute", "é"), new Pair("egrave", "è"), new Pair("aacute", "á"), new Pair("agrave", "à"), new Pair("ccedil", "ç"), new Pair("middot", "·"), new Pair("bull", "•")};
        LINE_BREAK_TAGS = new Regex("(?i)<\\s*(br|/p|/div|/li|/h[1-6])\\b[^>]*>");
        LIST_ITEM_TAGS = new Regex("(?i)<\\s*li\\b[^>]*>");
        TAGS = new Regex("<[^>]*>");
        // Three or more newlines, with only blanks or tabs between them, are replaced by two at
        // the end of toPlainText. For example, "a\n\n\nb" becomes "a\n\nb".
        BLANK_LINES = new Regex("\\n[ \\t]*\\n(?:[ \\t]*\\n)+");
        SPACES = new Regex("[ \\t\u00a0]+");
        ENTITIES = l6.a0_2.T(entities);
        // Only named entities made of letters match. Numeric ones such as &#39; stay as they are.
        ENTITY = new Regex("&([A-Za-z]+);");
    }

    /** Turns an HTML snippet into plain text, keeping line breaks and list bullets. */
    public static String toPlainText(String str) {
        if (!p_2.d0(str, '<') && !p_2.d0(str, '&')) {
            return p_2.N0(str).toString();
        }
        String withoutReturns = x_2.Y(str, "\r", "");
        // Break and list tags must be rewritten before TAGS strips every tag, or their line breaks
        // would be lost. For example, "<p>A</p><li>B</li>" becomes "A\n\n• B\n" after this and the
        // next two steps.
        String withBreaks = LINE_BREAK_TAGS.replace(withoutReturns, "\n");
        String withBullets = LIST_ITEM_TAGS.replace(withBreaks, "\n• ");
        String withoutTags = TAGS.replace(withBullets, "");
        IndexedLambda entityReplacement = new IndexedLambda(12);
        String joined = l6.n_2.K0(p_2.s0(o5.a_2.F(ENTITY.replace(withoutTags, entityReplacement))), "\n", null, null, new IndexedLambda(13), 30);
        return p_2.N0(BLANK_LINES.replace(joined, "\n\n")).toString();
    }
}
