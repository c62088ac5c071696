/*
 * Implementers supply an o7.h_2, a list of o7.m0_2 and an l7.i_2.
 */
package h9;

/** TypeConstructor (classifier, parameters, built-ins), which kotlin-reflect keeps internal. */
public interface o0_2 {
    o7.h_2 p();

    java.util.List<o7.m0_2> g();

    l7.i_2 d();
}
