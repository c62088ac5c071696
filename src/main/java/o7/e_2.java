/*
 * Lists the six kinds a class descriptor reports through r7.y_2.x.
 */
package o7;

/** ClassKind, which kotlin-reflect keeps internal. */
public enum e_2 {
    CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT
}
