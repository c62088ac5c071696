/*
 * Guava Ordering that chains two comparators, so the second one only decides pairs the first one
 * considers equal.
 */
package collect.immutable;

import flutter.engine.s_2;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends Ordering implements Serializable {
    public final Comparator[] comparators;

    public CompoundOrdering(Comparator comparator, Comparator comparator2) {
        this.comparators = new Comparator[]{comparator, comparator2};
    }

    /**
     * Returns the first non-zero result. For example, if the first comparator gives 0 and the
     * second gives -1, the result is -1; if both give 0, the result is 0.
     */
    public final int compare(Object a, Object b) {
        for (int i = 0; i < this.comparators.length; i++) {
            int compare = this.comparators[i].compare(a, b);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CompoundOrdering)) {
            return false;
        }
        // Arrays.equals compares the comparators in order, so the same two comparators in swapped
        // order make an unequal ordering.
        return Arrays.equals(this.comparators, ((CompoundOrdering) object).comparators);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    public final String toString() {
        return s_2.j(new StringBuilder("Ordering.compound("), Arrays.toString(this.comparators), ")");
    }
}
