/*
 * Implements SQLDelight's driver on Android SQLite. Every statement goes through runStatement,
 * which takes it out of an LRU cache by identifier or creates it, applies the binders, runs it,
 * then returns it to the cache or closes it. Writes use a compiled SQLiteStatement, and queries
 * replay their binds onto a SQLiteQuery inside a cursor factory. Transactions form a chain per
 * thread, and only the outermost link touches the database.
 */
package app.sqlite

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteStatement
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema
import app.sql.StatementRunner

/**
 * The app's SqlDriver over android.database.sqlite: statements are cached by their identifier
 * (never for a null one), values are bound with their SQL type, transactions nest per thread, and
 * listeners hear about changed tables.
 */
class AndroidSqliteDriver private constructor(
    private val openHelper: SQLiteOpenHelper?,
    database: SQLiteDatabase?,
    private val cacheSize: Int,
) : s2.g_2, sqldb.SqlDriver, sql.Driver, StatementRunner, DbDriver {

    /**
     * Wraps a database that is already open. Without a helper, close closes this database itself.
     */
    constructor(database: SQLiteDatabase, cacheSize: Int = DEFAULT_CACHE_SIZE) : this(null, database, cacheSize)

    constructor(
        schema: SqlSchema<QueryResult.Value<Unit>>,
        context: Context,
        name: String?,
        cacheSize: Int = DEFAULT_CACHE_SIZE,
    ) : this(OpenHelper(schema, context, name), null, cacheSize)

    /**
     * The database is opened on first use rather than at construction, so creation or migration
     * runs when the first statement or transaction needs it.
     */
    private val database: SQLiteDatabase by lazy { openHelper?.writableDatabase ?: database!! }

    /**
     * Each thread sees only its own chain of open transactions, so a transaction begun on one
     * thread is never current on another.
     */
    private val transactions = ThreadLocal<Transaction?>()

    /**
     * Access order turns this map into an LRU cache. After each put, removeEldestEntry closes and
     * drops the least recently used statement once the map holds more than cacheSize. With 20,
     * storing a 21st identifier evicts the one left untouched longest.
     */
    private val statements = object : LinkedHashMap<Int, AndroidStatement>(cacheSize, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, AndroidStatement>): Boolean {
            if (size <= cacheSize) return false
            eldest.value.close()
            return true
        }
    }

    /**
     * Maps each query key to its listeners. The linked set ignores the same listener added twice
     * under one key.
     */
    private val listeners = linkedMapOf<String, MutableSet<Query.Listener>>()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            queryKeys.forEach { listeners.getOrPut(it) { linkedSetOf() }.add(listener) }
        }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            queryKeys.forEach { listeners[it]?.remove(listener) }
        }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        // Listeners are gathered under the lock but called after it is released, so a listener may
        // add or remove listeners without deadlock. A listener registered under two of the keys is
        // called once.
        val toNotify = linkedSetOf<Query.Listener>()
        synchronized(listeners) {
            queryKeys.forEach { listeners[it]?.let(toNotify::addAll) }
        }
        toNotify.forEach(Query.Listener::queryResultsChanged)
    }

    /**
     * Every call pushes a new Transaction onto this thread's chain. Only the outermost one begins
     * a database transaction; nested ones just link to their enclosing one.
     */
    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        val transaction = Transaction(enclosing)
        transactions.set(transaction)
        if (enclosing == null) {
            database.beginTransactionNonExclusive()
        }
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    inner class Transaction(
        override val enclosingTransaction: Transaction?,
    ) : Transacter.Transaction() {
        // Only the outermost transaction marks success and ends the database transaction, so an
        // inner one's flag never reaches SQLite here. Either way the chain pops back to the
        // enclosing transaction, so transactions must end innermost first.
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (enclosingTransaction == null) {
                if (successful) {
                    database.setTransactionSuccessful()
                }
                database.endTransaction()
            }
            transactions.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    /**
     * Shared by execute and executeQuery. createStatement builds a statement on a cache miss,
     * binders fill its parameters, and result runs it.
     */
    private fun <T> runStatement(
        identifier: Int?,
        createStatement: () -> AndroidStatement,
        binders: (SqlPreparedStatement.() -> Unit)?,
        result: AndroidStatement.() -> T,
    ): QueryResult.Value<T> {
        // A cached statement is taken out while it runs, so another thread compiles its own.
        var statement: AndroidStatement? = null
        if (identifier != null) {
            statement = synchronized(statements) { statements.remove(identifier) }
        }
        // A null identifier always reaches this line, as do a cache miss and a statement currently
        // checked out by another thread.
        if (statement == null) {
            statement = createStatement()
        }
        try {
            if (binders != null) {
                statement.binders()
            }
            return QueryResult.Value(statement.result())
        } finally {
            // The finally block returns the statement to the cache even when binding or running
            // throws. If another thread stored a statement under the same identifier meanwhile,
            // the displaced one is closed.
            if (identifier != null) {
                val old = synchronized(statements) { statements.put(identifier, statement) }
                old?.close()
            } else {
                statement.close()
            }
        }
    }

    /**
     * Returns the number of rows changed, as reported by executeUpdateDelete.
     */
    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> =
        runStatement(identifier, { AndroidWriteStatement(database.compileStatement(sql)) }, binders) { execute() }

    /**
     * parameters sizes AndroidQuery's bind map. The mapper reads rows while the cursor is still
     * open.
     */
    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> =
        runStatement(identifier, { AndroidQuery(sql, database, parameters) }, binders) { executeQuery(mapper) }

    override fun close() {
        synchronized(statements) {
            statements.values.forEach { it.close() }
            statements.clear()
        }
        if (openHelper != null) openHelper.close() else database.close()
    }

    /**
     * Takes its version from the schema. Raising the schema version therefore makes
     * SQLiteOpenHelper call onUpgrade with the old and new numbers.
     */
    private class OpenHelper(
        private val schema: SqlSchema<QueryResult.Value<Unit>>,
        context: Context,
        name: String?,
    ) : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        /**
         * Wraps the db handed in rather than reopening it through the helper, which is still
         * opening it. These runs use a one-statement cache.
         */
        override fun onCreate(db: SQLiteDatabase) {
            schema.create(AndroidSqliteDriver(db, cacheSize = 1))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(AndroidSqliteDriver(db, cacheSize = 1), oldVersion.toLong(), newVersion.toLong())
        }
    }

    companion object {
        const val DEFAULT_CACHE_SIZE = 20
    }
}

/** A statement of the driver; binding indexes are 0-based as the binders give them. */
interface AndroidStatement : s2.h_2, s2.StatementBinder, sql.StatementBinder, db.StatementBinder,
    sqldb.StatementBinder, app.sql.StatementBinder {
    fun execute(): Long
    fun <R> executeQuery(mapper: (SqlCursor) -> QueryResult<R>): R
    fun close()

    /** Runs a query statement and hands back what the mapper makes of its rows. */
    override fun execute(mapper: ((Any?) -> Any?)?): Any? {
        // The mapper is cast without a check. A mapper that does not return a QueryResult fails
        // inside executeQuery, and on a write statement the call throws
        // UnsupportedOperationException.
        @Suppress("UNCHECKED_CAST")
        return executeQuery(mapper as (SqlCursor) -> QueryResult<Any?>)
    }
}

private class AndroidWriteStatement(private val statement: SQLiteStatement) : AndroidStatement {
    override fun bindBytes(index: Int, bytes: ByteArray?) {
        // SQLite placeholders count from 1, so binder index 0 fills ?1. A null value binds SQL
        // NULL.
        if (bytes == null) statement.bindNull(index + 1) else statement.bindBlob(index + 1, bytes)
    }

    override fun bindLong(index: Int, long: Long?) {
        if (long == null) statement.bindNull(index + 1) else statement.bindLong(index + 1, long)
    }

    override fun bindDouble(index: Int, double: Double?) {
        if (double == null) statement.bindNull(index + 1) else statement.bindDouble(index + 1, double)
    }

    override fun bindString(index: Int, string: String?) {
        if (string == null) statement.bindNull(index + 1) else statement.bindString(index + 1, string)
    }

    override fun bindBoolean(index: Int, boolean: Boolean?) {
        bindLong(index, boolean?.let { if (it) 1L else 0L })
    }

    override fun execute(): Long {
        try {
            return statement.executeUpdateDelete().toLong()
        } finally {
            // Bindings are cleared even after a failure, so a cached statement starts its next run
            // without the old values.
            statement.clearBindings()
        }
    }

    override fun <R> executeQuery(mapper: (SqlCursor) -> QueryResult<R>): R = throw UnsupportedOperationException()

    override fun close() = statement.close()
}

/**
 * Nothing is compiled up front. Binds are stored per index and replayed onto a fresh SQLiteQuery
 * each time a cursor is opened.
 */
private class AndroidQuery(
    private val sql: String,
    private val database: SQLiteDatabase,
    argCount: Int,
) : AndroidStatement {
    // Each bind is kept and applied to the SQLiteQuery when the cursor is opened.
    private val binds = LinkedHashMap<Int, (SQLiteProgram) -> Unit>(argCount)

    override fun bindBytes(index: Int, bytes: ByteArray?) {
        // Binding an index again replaces its earlier bind. Binds stay in the map across runs of a
        // cached query.
        binds[index] = { if (bytes == null) it.bindNull(index + 1) else it.bindBlob(index + 1, bytes) }
    }

    override fun bindLong(index: Int, long: Long?) {
        binds[index] = { if (long == null) it.bindNull(index + 1) else it.bindLong(index + 1, long) }
    }

    override fun bindDouble(index: Int, double: Double?) {
        binds[index] = { if (double == null) it.bindNull(index + 1) else it.bindDouble(index + 1, double) }
    }

    override fun bindString(index: Int, string: String?) {
        binds[index] = { if (string == null) it.bindNull(index + 1) else it.bindString(index + 1, string) }
    }

    override fun bindBoolean(index: Int, boolean: Boolean?) {
        bindLong(index, boolean?.let { if (it) 1L else 0L })
    }

    override fun execute(): Long = throw UnsupportedOperationException()

    override fun <R> executeQuery(mapper: (SqlCursor) -> QueryResult<R>): R {
        // SQLite calls the factory once it has built the query object, so every stored bind is
        // applied before the cursor reads any row.
        val cursor = database.rawQueryWithFactory(
            { _, masterQuery, editTable, query ->
                binds.values.forEach { it(query) }
                SQLiteCursor(masterQuery, editTable, query)
            },
            sql,
            null,
            "",
        )
        // use closes the cursor after the mapper returns, so the mapper must read everything it
        // needs before then. Its QueryResult is unwrapped with value.
        return cursor.use { mapper(AndroidCursor(it)).value }
    }

    override fun close() {}
}

/** The driver's cursor; SQL NULL reads as null. */
class AndroidCursor(@JvmField val cursor: Cursor) : s2.a_2, s2.Row, sql.Row, db.Row {
    /**
     * next moves forward one row and returns false once it passes the last row. Column indexes go
     * to the Android cursor unchanged, counting from 0.
     */
    override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
    override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
    override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
    override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
    override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
    /**
     * Only a stored 1 reads as true. 0, 2 or any other number reads as false.
     */
    override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
}
