/*
 * Wraps one Ktor StringValuesBuilderImpl per instance, built with case-insensitive names and an
 * initial size of 8, so "Accept" and "accept" collect into the same entry.
 */
package e5;

import io.ktor.util.StringValuesBuilderImpl;

import java.util.List;

/** A builder holding a StringValuesBuilder (i); Y is appendAll. */
public final class i0_2 {
    public final Values i = new Values();

    /** The held values. */
    public static final class Values {
        public final StringValuesBuilderImpl builder = new StringValuesBuilderImpl(true, 8);

        public final void Y(String name, List values) {
            this.builder.appendAll(name, values);
        }
    }
}
