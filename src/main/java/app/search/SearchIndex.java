package app.search;

/** Settings of the programme search words; reading flags loads the class. */
public final class SearchIndex {
    /**
     * A mutable static that starts at 0 and that any code may read or set.
     */
    public static int flags = 0;

    private SearchIndex() {
    }
}
