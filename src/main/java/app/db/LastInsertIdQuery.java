/*
 * Holds a fixed statement selecting SQLite's last_insert_rowid(), tagged with a constant hash and
 * a label that toString renders as "Tv.sq:lastInsertId". It registers no table listeners, and w0
 * forwards the hash, SQL and caller's callback to the driver.
 */
package app.db;

import app.store.StatementBinder;

import s2.g_2;

public final class LastInsertIdQuery extends q2.a_2 {
  public final g_2 driver;

  public final String sql;

  public final String queryName;

  public final int queryHash;

  public final String sourceName;

  public LastInsertIdQuery(g_2 driver, StatementBinder mapper) {
    super(mapper);
    this.driver = driver;
    this.queryHash = -1687993367;
    this.sourceName = "Tv.sq";
    this.queryName = "lastInsertId";
    this.sql = "SELECT last_insert_rowid()";
  }

  @Override
  public String toString() {
    return this.sourceName + ':' + this.queryName;
  }

  @Override
  public app.cash.sqldelight.db.QueryResult w0(kotlin.jvm.functions.Function1 statement) {
    // The trailing 0 and null are always the same here, whatever callback is supplied.
    return this.driver.d(Integer.valueOf(this.queryHash), this.sql, statement, 0, null);
  }
}
