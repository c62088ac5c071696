package r7;

/** Stand-in for a kotlin-reflect internal (ClassDescriptor). */
public abstract class y_2 implements o7.h_2 {
    public abstract o7.e_2 x();

    public abstract Object t_4();
}
