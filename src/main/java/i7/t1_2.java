package i7;

/** Stand-in for a kotlin-reflect internal (KClassImpl). */
public interface t1_2 {
    Data f0();

    /** The class data; m is its simple name. */
    final class Data {
        public String m;
    }
}
