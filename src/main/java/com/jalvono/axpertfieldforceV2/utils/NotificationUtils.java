package com.jalvono.axpertfieldforceV2.utils;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {
    /** Removes the tray notification posted under this id. */
    public static void clearNotifications(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }
}
