/*
 * Adds execute to the parent binding interface. execute takes a mapper function and returns
 * whatever running with it yields.
 */
package app.sql;

import kotlin.jvm.functions.Function1;

/** Another name of the statement the driver hands to binders; a query statement also runs itself. */
public interface StatementBinder extends s2.h_2 {
    Object execute(Function1 mapper);
}
