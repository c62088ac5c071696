/*
 * A stateless class exposing one shared INSTANCE and no methods of its own.
 */
package app.store;

/** The constructor reference of WatchProgressRow; only its instance is read. */
public final class WatchProgressRowMapper {
    public static final WatchProgressRowMapper INSTANCE = new WatchProgressRowMapper();
}
