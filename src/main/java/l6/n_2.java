/*
 * Static Java access to Kotlin collection functions, each handing on to CollectionsKt. K0 also
 * resolves default arguments from a bit mask, and S0 and T0 return the library's result as an
 * ArrayList. Most of them take the count or index before the collection.
 */
package l6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collection functions, handing on to CollectionsKt. */
public final class n_2 {
    private n_2() {
    }

    /**
     * joinToString. A set mask bit (1 separator, 2 prefix, 4 postfix, 32 transform) or a null
     * argument takes the default.
     */
    public static String K0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // For example, a list of "a" and "b" with mask 0, separator "-", prefix "[" and postfix
        // "]" gives "[a-b]"; the same call with mask 3 gives "a, b]". The limit is fixed at -1, so
        // the "..." truncation never applies, and a null transform prints each element's toString.
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 || separator == null ? ", " : separator, (mask & 2) != 0 || prefix == null ? "" : prefix, (mask & 4) != 0 || postfix == null ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /**
     * A negative n throws IllegalArgumentException; an n past the end returns all elements.
     */
    public static List b1(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }

    /**
     * Takes the last n elements in their original order; a negative n throws
     * IllegalArgumentException.
     */
    public static List c1(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    /**
     * Skips the first n elements; an n past the end gives an empty list, and a negative n throws.
     */
    public static List B0(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    /**
     * Copies the elements into a new list in iteration order.
     */
    public static List g1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /**
     * Duplicates are dropped and the first-seen order is kept.
     */
    public static Set j1(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /**
     * Like j1, but the caller may add to or remove from the result.
     */
    public static Set i1(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /** plus; the library builds an ArrayList. */
    public static ArrayList S0(Collection collection, Iterable elements) {
        // The input collection is left unchanged; the result is a new list with the elements
        // appended in order.
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    /** plus; the library builds an ArrayList. */
    public static ArrayList T0(Collection collection, Object element) {
        // Adds the element at the end of a new list, even when it is null.
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static boolean A0(Iterable iterable, Object element) {
        // Compares with equals, so a null element matches a null entry.
        return CollectionsKt.contains(iterable, element);
    }

    /**
     * An empty list and a null first element both give null; G0 does the same.
     */
    public static Object E0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object G0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * An empty list and a null last element both give null.
     */
    public static Object N0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /**
     * An index outside the list, negative included, gives null instead of throwing.
     */
    public static Object H0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * Throws NoSuchElementException on an empty list and IllegalArgumentException on more than one
     * element; W0 behaves the same.
     */
    public static Object V0(List list) {
        return CollectionsKt.single(list);
    }

    public static Object W0(List list) {
        return CollectionsKt.single(list);
    }

    /**
     * Returns a new list in reverse order and leaves the input unchanged.
     */
    public static List U0(Iterable iterable) {
        return CollectionsKt.reversed(iterable);
    }

    /**
     * The sort is stable, so elements the comparator finds equal keep their input order.
     */
    public static List a1(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
