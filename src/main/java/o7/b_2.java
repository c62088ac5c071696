package o7;

/** Stand-in for a kotlin-reflect internal (CallableMemberDescriptor). */
public interface b_2 {
}
