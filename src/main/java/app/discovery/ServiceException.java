/*
 * Unchecked error carrying a code, message and details. getMessage returns the stored message
 * because the superclass is built without one.
 */
package app.discovery;

public final class ServiceException extends RuntimeException {

    public final String code;
    public final Object details;
    public final String message;

    public ServiceException(String code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
