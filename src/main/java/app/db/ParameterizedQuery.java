package app.db;

import s2.g_2;

public final class ParameterizedQuery extends BaseQuery {
  public final g_2 driver;

  public final String sql;

  public final String queryName;

  public final int queryHash;

  public final String sourceName;

  public ParameterizedQuery(int identifier, String[] affectedTables, g_2 driver, String queryName, String sql,
      z6.e_2 mapper) {
    super(mapper);
    // The caller's identifier is passed to the driver with the SQL on every execution.
    this.queryHash = identifier;
    this.driver = driver;
    this.sourceName = "Tv.sq";
    this.queryName = queryName;
    this.sql = sql;
  }

  @Override
  public String toString() {
    // Reads as source and query name, e.g. "Tv.sq:" plus the given query name.
    return this.sourceName + ':' + this.queryName;
  }

  @Override
  public r2.c_2 w0(z6.e_2 statement) {
    return this.driver.d(Integer.valueOf(this.queryHash), this.sql, statement, 0, null);
  }
}
