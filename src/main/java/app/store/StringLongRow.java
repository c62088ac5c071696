/*
 * An immutable row whose constructor takes the show value first and the key second.
 */
package app.store;

/** A visibility row: the filter key and whether it is shown. */
public final class StringLongRow {
    public final String key;
    public final long show;

    public StringLongRow(long show, String key) {
        this.key = key;
        this.show = show;
    }
}
