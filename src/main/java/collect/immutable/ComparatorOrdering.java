/*
 * Adapts a single Comparator to a Guava Ordering. compare, equals, hashCode and toString all
 * delegate to the wrapped comparator.
 */
package collect.immutable;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends Ordering implements Serializable {
    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator) {
        this.comparator = comparator;
    }

    public final int compare(Object a, Object b) {
        return this.comparator.compare(a, b);
    }

    /**
     * Two wrappers are equal exactly when their comparators are equal. This matches hashCode,
     * which also comes from the comparator.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ComparatorOrdering)) {
            return false;
        }
        return this.comparator.equals(((ComparatorOrdering) object).comparator);
    }

    public final int hashCode() {
        return this.comparator.hashCode();
    }

    public final String toString() {
        return this.comparator.toString();
    }
}
