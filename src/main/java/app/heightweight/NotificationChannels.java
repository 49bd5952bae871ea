/*
 * Returns the notification channels registered with the given NotificationManager, as a raw List.
 */
package app.heightweight;

import android.app.NotificationManager;

import java.util.List;

public final class NotificationChannels {
    public static List getChannels(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannels();
    }
}
