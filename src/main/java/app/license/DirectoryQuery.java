/*
 * Immutable parameters for a directory listing request: filters, free-text query, sort order,
 * paging offset and a cache lifetime in seconds. The mask constructor fills each field either from
 * its argument or from a default, and the short constructor sets only category, query, sort and
 * cacheSeconds.
 */
package app.license;

public final class DirectoryQuery {
    public static final DirectoryQueryCompanion Companion = new DirectoryQueryCompanion();
    public final String author;
    public final String category;
    public final int cacheSeconds;
    public final String language;
    public final int offset;
    public final String query;
    public final String sort;

    /**
     * Each bit of seen0 says whether the matching argument was supplied: 1 category, 2 language, 4
     * author, 8 query, 16 sort, 32 offset, 64 cacheSeconds. For example, seen0 = 9 keeps category
     * and query, leaves language and author null, and sets sort "popular", offset 0 and
     * cacheSeconds 60.
     */
    public DirectoryQuery(int seen0, String category, String language, String author, String query, String sort, int offset, int cacheSeconds) {
        if ((seen0 & 1) == 0) {
            this.category = null;
        } else {
            this.category = category;
        }
        if ((seen0 & 2) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
        if ((seen0 & 4) == 0) {
            this.author = null;
        } else {
            this.author = author;
        }
        if ((seen0 & 8) == 0) {
            this.query = "";
        } else {
            this.query = query;
        }
        if ((seen0 & 16) == 0) {
            this.sort = "popular";
        } else {
            this.sort = sort;
        }
        if ((seen0 & 32) == 0) {
            this.offset = 0;
        } else {
            this.offset = offset;
        }
        if ((seen0 & 64) == 0) {
            this.cacheSeconds = 60;
        } else {
            this.cacheSeconds = cacheSeconds;
        }
    }

    /**
     * No defaults are applied here, so a null query or sort stays null; language and author are
     * always null and offset is always 0.
     */
    public DirectoryQuery(int cacheSeconds, String category, String query, String sort) {
        this.category = category;
        this.language = null;
        this.author = null;
        this.query = query;
        this.sort = sort;
        this.offset = 0;
        this.cacheSeconds = cacheSeconds;
    }
}
