/*
 * Holds a raw title next to the base title that TitleParser derives from it as a matching key.
 */
package app.parse;

/** A title split into its base title (the match key part) and the rest. */
public final class ParsedTitle {
    public final String baseTitle;
    public final String title;

    public ParsedTitle(String baseTitle, String title) {
        this.baseTitle = baseTitle;
        this.title = title;
    }
}
