package o7;

/** Stand-in for a kotlin-reflect internal (ClassKind). */
public enum e_2 {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT
}
