/*
 * Abstract query base that passes its row mapper straight to the superclass constructor.
 */
package app.db;

public abstract class BaseQuery extends q2.a_2 {
  public BaseQuery(kotlin.jvm.functions.Function1 mapper) {
    super(mapper);
  }
}
