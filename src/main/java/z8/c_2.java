/*
 * Lists the eight JVM primitive kinds; each ordinal follows the declaration order, with BOOLEAN at
 * 0.
 */
package z8;

/** JvmPrimitiveType, which kotlin-reflect keeps internal. */
public enum c_2 {
    BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE
}
