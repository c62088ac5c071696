/*
 * put stores a copy of the rows under "kind:id" and posts one inbox-style notification for them.
 * The notification tag is the kind and its id is the group id. The channel is created from the
 * kind on each post. The first row supplies the title and text, and every row adds a line. y only
 * forwards to put.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Posts one grouped notification per kind ("recording", "download") and group id, and keeps the
 * rows it last posted.
 */
public final class RowCache {
    public final Context context;
    public final LinkedHashMap<String, List> rows = new LinkedHashMap<>();

    public RowCache(Context context) {
        this.context = context;
    }

    public final void put(String kind, List items, long id) {
        // The copy is stored before any check, so rows are cached even when nothing is posted, and
        // later changes to the caller's list do not reach it.
        rows.put(kind + ":" + id, new ArrayList(items));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty list replaces the cached rows but posts nothing, so a notification already
        // shown for that id stays as it was.
        if (manager == null || items.isEmpty()) {
            return;
        }
        // Any kind other than "recording" gets the "Downloads" channel name.
        String name = kind.equals("recording") ? "Aufnahmen" : "Downloads";
        manager.createNotificationChannel(new NotificationChannel(kind, name, NotificationManager.IMPORTANCE_LOW));
        Notification.InboxStyle style = new Notification.InboxStyle();
        boolean allDone = true;
        for (Object item : items) {
            NotificationItem row = (NotificationItem) item;
            style.addLine(row.title + " \u00b7 " + row.detail);
            // One row with done false is enough for the error icon.
            allDone &= row.done;
        }
        NotificationItem first = (NotificationItem) items.get(0);
        Notification notification = new Notification.Builder(context, kind)
                .setSmallIcon(allDone ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                .setContentTitle(first.title)
                .setContentText(first.detail)
                .setStyle(style)
                .setGroup(kind)
                .setAutoCancel(true)
                .build();
        // The id is cast to int, so only its low 32 bits tell notifications of the same kind
        // apart.
        manager.notify(kind, (int) id, notification);
    }

    /** Same as put. */
    public final void y(String kind, List items, long id) {
        put(kind, items, id);
    }
}
