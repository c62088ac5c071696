/*
 * Holds up to eight values for one statement. When a is called with an h_2, it passes them to that
 * object by zero-based index 0 to 7 and then returns x_2.a. The first constructor takes seven
 * strings, a long and a caller-chosen variant; the second fixes variant 2 and takes three Long
 * values. valueOne to valueThree are typed Object so they can hold either the String trio or the
 * Long trio.
 */
package app.store;

import k6.x_2;
import s2.h_2;
import z6.e_2;

public final class StatementBinder2 implements e_2 {
    // Selects the parameter layout used when binding: 0 and 1 bind strings, anything else binds longs
    public final int variant;
    public final String textOne;
    public final String textTwo;
    public final String textThree;
    public final long number;
    public final String textFour;
    public final Object valueOne;
    public final Object valueTwo;
    public final Object valueThree;

    public StatementBinder2(
            String textOne,
            String textTwo,
            String textThree,
            String textFour,
            String textFive,
            String textSix,
            String textSeven,
            long number,
            int variant) {
        this.variant = variant;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        // textFive, textSix and textSeven are stored in the Object slots valueOne to valueThree,
        // which a later casts back to String.
        this.valueOne = textFive;
        this.valueTwo = textSix;
        this.valueThree = textSeven;
        this.number = number;
    }

    /**
     * In this constructor number is the fourth argument and the three trailing values are Long,
     * which matches the default branch of a.
     */
    public StatementBinder2(
            String textOne,
            String textTwo,
            String textThree,
            long number,
            String textFour,
            Long valueOne,
            Long valueTwo,
            Long valueThree) {
        this.variant = 2;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.number = number;
        this.textFour = textFour;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @Override
    public final Object a(Object param) {
        // variant must agree with the constructor used: the first constructor needs 0 or 1,
        // because any other value reaches the Long casts in the default branch and throws
        // ClassCastException on the String values.
        switch (this.variant) {
            // Cases 0 and 1 run identical code: four texts at indexes 0 to 3, the three String
            // values at 4 to 6, and number at 7 through b.
            case 0:
                {
                    String val1 = (String) this.valueOne;
                    String val2 = (String) this.valueTwo;
                    String val3 = (String) this.valueThree;
                    h_2 binder = (h_2) param;
                    binder.d(this.textOne, 0);
                    binder.d(this.textTwo, 1);
                    binder.d(this.textThree, 2);
                    binder.d(this.textFour, 3);
                    binder.d(val1, 4);
                    binder.d(val2, 5);
                    binder.d(val3, 6);
                    binder.b(7, this.number);
                    break;
                }
            case 1:
                {
                    String val1 = (String) this.valueOne;
                    String val2 = (String) this.valueTwo;
                    String val3 = (String) this.valueThree;
                    h_2 binder = (h_2) param;
                    binder.d(this.textOne, 0);
                    binder.d(this.textTwo, 1);
                    binder.d(this.textThree, 2);
                    binder.d(this.textFour, 3);
                    binder.d(val1, 4);
                    binder.d(val2, 5);
                    binder.d(val3, 6);
                    binder.b(7, this.number);
                    break;
                }
            default:
                {
                    // Here number moves to index 3 and textFour to index 4, with the three Long
                    // values at 5 to 7; d is called with the strings and b with the longs.
                    Long val1 = (Long) this.valueOne;
                    Long val2 = (Long) this.valueTwo;
                    Long val3 = (Long) this.valueThree;
                    h_2 binder = (h_2) param;
                    binder.d(this.textOne, 0);
                    binder.d(this.textTwo, 1);
                    binder.d(this.textThree, 2);
                    binder.b(3, this.number);
                    binder.d(this.textFour, 4);
                    binder.b(5, val1);
                    binder.b(6, val2);
                    binder.b(7, val3);
                    break;
                }
        }
        return x_2.a;
    }
}
