/*
 * Holds a single shared FACTORY instance and declares nothing else.
 */
package app.store;

/** The constructor reference of Profile; only its instance is read. */
public final class StoredEntryConstructor {
    public static final StoredEntryConstructor FACTORY = new StoredEntryConstructor();
}
