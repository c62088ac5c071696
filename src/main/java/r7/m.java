package r7;

/** Stand-in for a kotlin-reflect internal (FunctionDescriptorImpl). */
public abstract class m implements o7.s_2 {
    public abstract r8.e_2 getName();
}
