/*
 * Wraps one caller-supplied SQL statement with its numeric identifier, query name and the tables
 * it touches. Adding or removing a listener forwards it to the driver together with those table
 * names. w0 passes the identifier, SQL and callback to the driver with 0 and null, and toString
 * gives "Tv.sq:" followed by the query name.
 */
package app.db;

import s2.g_2;

public final class ParameterizedQuery extends BaseQuery {
  public final g_2 driver;

  public final String sql;

  public final String queryName;

  public final int queryHash;

  public final String sourceName;

  /**
   * The same array goes to the driver on both add and remove, so a removal is keyed exactly like
   * the matching registration.
   */
  public final String[] affectedTables;

  public ParameterizedQuery(int identifier, String[] affectedTables, g_2 driver, String queryName, String sql,
      kotlin.jvm.functions.Function1 mapper) {
    super(mapper);
    this.queryHash = identifier;
    this.affectedTables = affectedTables;
    this.driver = driver;
    this.sourceName = "Tv.sq";
    this.queryName = queryName;
    this.sql = sql;
  }

  @Override
  public void addListener(app.cash.sqldelight.Query.Listener listener) {
    this.driver.addListener(this.affectedTables, listener);
  }

  @Override
  public void removeListener(app.cash.sqldelight.Query.Listener listener) {
    this.driver.removeListener(this.affectedTables, listener);
  }

  @Override
  public String toString() {
    return this.sourceName + ':' + this.queryName;
  }

  @Override
  public app.cash.sqldelight.db.QueryResult w0(kotlin.jvm.functions.Function1 statement) {
    return this.driver.d(Integer.valueOf(this.queryHash), this.sql, statement, 0, null);
  }
}
