package app.xtream.sync;

import app.store.IndexedLambda;

import k6.i_2;

import v9.n_2;
import v9.p_2;
import v9.x_2;

public abstract class HtmlText {

    /**
     * LINE_BREAK_TAGS matches <br> and the closing tags of paragraphs, divs, list items and
     * headings.
     */
    public static final n_2 LINE_BREAK_TAGS;

    public static final n_2 LIST_ITEM_TAGS;

    public static final n_2 TAGS;
    public static final n_2 BLANK_LINES;
    public static final n_2 SPACES;
    public static final Object ENTITIES;
    public static final n_2 ENTITY;

    static {
        i_2[] entities = {new i_2("nbsp", " "), new i_2("auml", "ä"), new i_2("ouml", "ö"), new i_2("uuml", "ü"), new i_2("Auml", "Ä"), new i_2("Ouml", "Ö"), new i_2("Uuml", "Ü"), new i_2("szlig", "ß"), new i_2("hellip", "…"), new i_2("ndash", "–"), new i_2("mdash", "—"), new i_2("bdquo", "„"), new i_2("ldquo", "“"), new i_2("rdquo", "”"), new i_2("lsquo", "‘"), new i_2("rsquo", "’"), new i_2("sbquo", "‚"), new i_2("laquo", "«"), new i_2("raquo", "»"), new i_2("euro", "€"), new i_2("copy", "©"), new i_2("reg", "®"), new i_2("eacute", "é"), new i_2("egrave", "è"), new i_2("aacute", "á"), new i_2("agrave", "à"), new i_2("ccedil", "ç"), new i_2("middot", "·"), new i_2("bull", "•")};
        LINE_BREAK_TAGS = new n_2("(?i)<\\s*(br|/p|/div|/li|/h[1-6])\\b[^>]*>");
        LIST_ITEM_TAGS = new n_2("(?i)<\\s*li\\b[^>]*>");
        TAGS = new n_2("<[^>]*>");
        // Three or more newlines, with only spaces or tabs between them, become one blank line.
        BLANK_LINES = new n_2("\\n[ \\t]*\\n(?:[ \\t]*\\n)+");
        // Also matches the no-break space U+00A0.
        SPACES = new n_2("[ \\t\u00a0]+");
        ENTITIES = l6.a0_2.T(entities);
        // Only named entities made of letters match. Numeric ones such as &#39; stay as they are.
        ENTITY = new n_2("&([A-Za-z]+);");
    }

    /** Turns an HTML snippet into plain text, keeping line breaks and list bullets. */
    public static String toPlainText(String str) {
        // Text without '<' or '&' is only trimmed.
        if (!p_2.d0(str, '<') && !p_2.d0(str, '&')) {
            return p_2.N0(str).toString();
        }
        // Carriage returns go first, so CRLF input does not leave stray returns around the
        // inserted breaks.
        String withoutReturns = x_2.Y(str, "\r", "");
        String withBreaks = LINE_BREAK_TAGS.e(withoutReturns, "\n");
        String withBullets = LIST_ITEM_TAGS.e(withBreaks, "\n• ");
        // Breaks and bullets must be inserted before this step, because it removes every remaining
        // tag.
        String withoutTags = TAGS.e(withBullets, "");
        IndexedLambda entityReplacement = new IndexedLambda(12);
        String joined = l6.n_2.K0(p_2.s0(o5.a_2.F(ENTITY.f(withoutTags, entityReplacement))), "\n", null, null, new IndexedLambda(13), 30);
        return p_2.N0(BLANK_LINES.e(joined, "\n\n")).toString();
    }
}
