package z8;

/** Stand-in for a kotlin-reflect internal (JvmPrimitiveType). */
public enum c_2 {
    BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE
}
