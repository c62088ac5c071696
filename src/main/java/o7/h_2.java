package o7;

/** Stand-in for a kotlin-reflect internal (ClassifierDescriptorWithTypeParameters). */
public interface h_2 {
    java.util.List o0();
}
