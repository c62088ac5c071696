/*
 * An immutable pair of a long id and a text, both set once by the constructor.
 */
package app.store;

/** A row of an id and a text. */
public final class IdStringRow {
    public final long id;
    public final String text;

    public IdStringRow(long id, String text) {
        this.id = id;
        this.text = text;
    }
}
