/*
 * f0 gives a Data whose public m field stays null until assigned.
 */
package i7;

/** KClassImpl, which kotlin-reflect keeps internal. */
public interface t1_2 {
    Data f0();

    /** The class data; m is its simple name. */
    final class Data {
        public String m;
    }
}
