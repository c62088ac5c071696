/*
 * Checked exception for an unreachable device; the single-string constructor substitutes a fixed
 * German message for null, and the other constructors pass their message or cause straight
 * through.
 */
package app.license;

public class DeviceUnreachableException extends Exception {
    public DeviceUnreachableException(String str) {
        super(str == null ? "Gerät nicht erreichbar" : str);
    }

    public DeviceUnreachableException(String str, int i) {
        super(str);
    }

    public DeviceUnreachableException(String str, Throwable th) {
        super(str, th);
    }

    public DeviceUnreachableException(Throwable th) {
        super(th);
    }
}
