package o7;

/** CallableMemberDescriptor, which kotlin-reflect keeps internal. */
public interface b_2 {
}
