/*
 * Views array j from index k up to, but not including, l as a read-only List of boxed Integers,
 * holding the array itself so later changes to j show through.
 */
package y2;

/** Guava's Ints.IntArrayAsList (package-private in Guava). */
public class b_2 extends java.util.AbstractList<Integer> {
    public final int[] j;
    public final int k;
    public final int l;

    public b_2(int[] array, int start, int end) {
        this.j = array;
        this.k = start;
        this.l = end;
    }

    @Override
    public Integer get(int index) {
        // Index 0 maps to j[k]; with k = 2, get(1) reads j[3].
        return this.j[this.k + index];
    }

    @Override
    public int size() {
        return this.l - this.k;
    }
}
