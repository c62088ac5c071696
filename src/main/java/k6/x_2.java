/*
 * a is Unit.INSTANCE itself, the same object that UnitValue.INSTANCE holds.
 */
package k6;

import kotlin.Unit;

/** Holds the Unit value, which the code reads as {@code x_2.a}. */
public final class x_2 {
    public static final Unit a = Unit.INSTANCE;

    private x_2() {
    }
}
