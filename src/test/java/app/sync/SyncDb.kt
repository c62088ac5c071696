/*
 * Test helpers that run raw SQL through the database's SQLDelight driver with no bound parameters:
 * texts collects column 0 of every row, and exec runs a statement.
 */
package app.sync

import app.cash.sqldelight.db.QueryResult
import app.data.AppDatabase

/** Reads for the sync tests: the first column of each row, as text (null stays null). */
internal fun AppDatabase.texts(sql: String): List<String?> =
    queries.driver.executeQuery(null, sql, { cursor ->
        val out = ArrayList<String?>()
        while (cursor.next().value) out.add(cursor.getString(0))
        QueryResult.Value(out)
    }, 0, null).value

/**
 * Null both when there are no rows and when the first value is null.
 */
internal fun AppDatabase.text(sql: String): String? = texts(sql).firstOrNull()

internal fun AppDatabase.exec(sql: String) {
    queries.driver.execute(null, sql, 0, null)
}
