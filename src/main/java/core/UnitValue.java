/*
 * Gives Java code a static field holding kotlin.Unit's single instance.
 */
package core;

import kotlin.Unit;

/** Holds the Unit value that the query callbacks return. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
