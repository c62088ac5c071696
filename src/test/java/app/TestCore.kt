/*
 * Provides test helpers built on the Robolectric application. testCore optionally stores a server
 * URL setting and then builds an ApiClient. rows runs raw SQL through the client's database driver
 * and flattens each row into text. waitFor polls a condition until it holds or the time limit
 * passes.
 */
package app

import app.cash.sqldelight.db.QueryResult
import app.data.AppDatabase
import app.license.ApiClient
import org.robolectric.RuntimeEnvironment

/** The core object on the real database (Robolectric), with setting "server.url" set first when given. */
fun testCore(serverUrl: String? = null): ApiClient {
    val context = RuntimeEnvironment.getApplication()
    if (serverUrl != null) AppDatabase(context).store.put("server.url", serverUrl)
    return ApiClient(context)
}

/** The rows of [sql] as text columns joined by ";" ("-" for null). */
fun ApiClient.rows(sql: String): List<String> =
    database.queries.driver.executeQuery(null, sql, { cursor ->
        val out = ArrayList<String>()
        while (cursor.next().value) {
            // Each row becomes one string; for "SELECT a, b FROM t" with b null, the row reads
            // "x;-".
            out.add(generateSequence(0) { it + 1 }.takeWhile { it < sql.columns() }.joinToString(";") { cursor.getString(it) ?: "-" })
        }
        QueryResult.Value(out)
    }, 0).value

/**
 * Counts the columns by splitting the text between "SELECT " and " FROM " on commas, so "SELECT a,
 * b FROM t" gives 2.
 */
private fun String.columns(): Int = substringAfter("SELECT ").substringBefore(" FROM ").split(',').size

/** Waits up to [ms] for [done]. */
fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (!done()) {
        // The limit is tested only after a failed check, and a sleep follows before the next
        // check, so a condition that turns true within 20 ms after the limit still returns true.
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
    return true
}
