/*
 * Immutable row data for RowCache.put: title and detail form one inbox line, and done, together
 * with the other rows, decides the small icon.
 */
package app.notify;

/** One row of a grouped notification: its title, its detail line and whether it finished well. */
public final class NotificationItem {
    public final String title;
    public final String detail;
    public final boolean done;

    public NotificationItem(String title, String detail, boolean done) {
        this.title = title;
        this.detail = detail;
        this.done = done;
    }
}
