package com.jalvono.axpertfieldforceV2.services;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalvono.axpertfieldforceV2.dal.TrnNotification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Receives a push from the notify server: stores it in trn_notification as unseen and pending,
 * has NotifyIntentService post it in the tray, and tells an open screen with the local
 * "pushNotification" broadcast. The data keys are notify_id, user_id, project_id, title, message,
 * icon, timestamp (yyyy-MM-dd HH:mm:ss), image and actions (a JSON array of
 * {"action_name","action_url"}).
 */
public class AxpertMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String timeStamp = data.get("timestamp");
        if (timeStamp == null)
            timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        TrnNotification notifications = new TrnNotification(getApplicationContext());
        notifications.open();
        Cursor rows = notifications.fetchSno();
        String sno = String.valueOf(rows.getCount() + 1);
        rows.close();
        notifications.insert_notification_data(sno, data.get("notify_id"), data.get("user_id"), data.get("project_id"),
                data.get("title"), data.get("message"), data.get("icon"), timeStamp, data.get("image"), data.get("actions"), "0", "0");

        startService(new Intent(this, NotifyIntentService.class));
        Intent pushNotification = new Intent("pushNotification");
        pushNotification.putExtra("message", data.get("message"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
    }
}
