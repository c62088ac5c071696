/*
 * Runs as a transaction body. It deletes every row of profile id from the p_* tables and then the
 * profile row itself. After that it notifies listeners of all seven tables. The transaction
 * argument is not read.
 */
package app.license

import app.profiles.ProfileStore

/** Transaction body, kind 2: deletes profile [id] with everything stashed for it in the p_* tables. */
class DeleteProfileAction(private val target: Any?, private val id: Long, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(transaction: Any?) {
        // target must be a ProfileStore, otherwise the cast throws before anything is deleted.
        val queries = (target as ProfileStore).database.queries
        for (sql in STATEMENTS) {
            // Each statement has one parameter, bound at index 0 to id. The profile row goes last,
            // after every row that refers to it by profile_id.
            queries.driver.execute(null, sql, 1) { bindLong(0, id) }
        }
        // Notifies once, after all deletes, so listeners re-query a state in which the profile and
        // its rows are already gone.
        queries.notifyQueries(NOTIFY_ID) { emit -> TABLES.forEach { emit(it) } }
    }

    private companion object {
        const val NOTIFY_ID = -1_207_345_870
        val TABLES = listOf("p_favorite", "p_watch_progress", "p_recent_channel", "p_rating_view", "p_rating_mine",
            "p_setting", "profile")
        val STATEMENTS = listOf(
            "DELETE FROM p_favorite WHERE profile_id = ?",
            "DELETE FROM p_watch_progress WHERE profile_id = ?",
            "DELETE FROM p_recent_channel WHERE profile_id = ?",
            "DELETE FROM p_rating_view WHERE profile_id = ?",
            "DELETE FROM p_rating_mine WHERE profile_id = ?",
            "DELETE FROM p_setting WHERE profile_id = ?",
            "DELETE FROM profile WHERE id = ?",
        )
    }
}
