/*
 * add raises j by one and addAll by the given collection's size. Both count before handing on to
 * ArrayList.
 */
package q9;

/** SmartList, which kotlin-reflect keeps internal; j is its size. */
public class f_2<T> extends java.util.ArrayList<T> {
    public int j;

    @Override
    public boolean add(T element) {
        this.j++;
        return super.add(element);
    }

    @Override
    public boolean addAll(java.util.Collection<? extends T> elements) {
        this.j += elements.size();
        return super.addAll(elements);
    }
}
