/*
 * Lets generated query code reach SQLDelight's protected transacter helpers. The constructor
 * stores one driver object under three field names and wraps it in a private TransacterImpl
 * subclass. All three notify methods go to that subclass, and the three placeholder methods share
 * one builder.
 */
package c9;

import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the queries class: holds the driver and notifies listeners of changed tables. SQLDelight's
 * TransacterImpl keeps notifyQueries and createArguments protected, so a private subclass over the
 * same driver hands them out here under the names the callers use.
 */
public class a_2 {
    public final s2.g_2 j;
    public final s2.g_2 driver;
    public final s2.g_2 delegate;
    private final Notifier notifier;

    public a_2(Object driver) {
        // j, driver and delegate are the same object, so code reading any of them sees one driver.
        this.j = (s2.g_2) driver;
        this.driver = this.j;
        this.delegate = this.j;
        this.notifier = new Notifier(this.j);
    }

    public final void C0(int identifier, Function1<? super Function1<? super String, Unit>, Unit> tableProvider) {
        this.notifier.notify(identifier, tableProvider);
    }

    public final void notifyQueries(int identifier, Function1<? super Function1<? super String, Unit>, Unit> tableProvider) {
        this.notifier.notify(identifier, tableProvider);
    }

    public final void notifyChanged(int identifier, Function1<? super Function1<? super String, Unit>, Unit> tableProvider) {
        this.notifier.notify(identifier, tableProvider);
    }

    /** "(?,?,?)" for three values, as SQLDelight's createArguments builds it. */
    public static String u0(int count) {
        // Zero values give an empty list, ().
        if (count == 0) {
            return "()";
        }
        // The capacity is exact: three values need 2*3+1 = 7 characters, and one value gives (?).
        StringBuilder builder = new StringBuilder(count * 2 + 1).append("(?");
        for (int i = 1; i < count; i++) {
            builder.append(",?");
        }
        return builder.append(')').toString();
    }

    public static String createArguments(int count) {
        return u0(count);
    }

    public static String placeholders(int count) {
        return u0(count);
    }

    private static final class Notifier extends TransacterImpl {
        Notifier(SqlDriver driver) {
            super(driver);
        }

        /**
         * Passes the identifier and a table callback to TransacterImpl.notifyQueries, which tells
         * listeners about the tables that the callback emits.
         */
        void notify(int identifier, Function1<? super Function1<? super String, Unit>, Unit> tableProvider) {
            // The code's table callbacks take the emit function as a function.Consumer.
            notifyQueries(identifier, emit -> (Unit) ((Function1) tableProvider).invoke((function.Consumer) table -> ((Function1) emit).invoke(table)));
        }
    }
}
