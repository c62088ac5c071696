package app.db;

/**
 * Shared base for queries; the row mapper goes straight to the superclass.
 */
public abstract class BaseQuery extends c9.a_2 {
  public BaseQuery(z6.e_2 mapper) {
    super(mapper);
  }
}
