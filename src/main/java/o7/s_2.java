package o7;

/** Stand-in for a kotlin-reflect internal (FunctionDescriptor: value parameters, original, container). */
public interface s_2 extends b_2 {
    java.util.List n0();

    s_2 a_4();

    Object t_4();
}
