/*
 * The static final int constant 0 is inlined into the code that reads it.
 */
package app.store;

/** The delegated-property table read beside TmdbMatchRow; only its marker is read. */
public final class AppDaos {
    public static final int $$delegatedProperties = 0;
}
