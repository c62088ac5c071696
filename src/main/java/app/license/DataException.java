/*
 * Carries a message and cause, but drops the cause when mask includes the value 2.
 */
package app.license;

public final class DataException extends Exception {
    public DataException(int mask, String message, Throwable cause) {
        super(message, (mask & 2) != 0 ? null : cause);
    }
}
