package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseMessagingService (Firebase is served only for AndroidX): the base
 * of the app's push service. Started with ACTION_MESSAGING_EVENT it hands a new token
 * (EXTRA_NEW_TOKEN) to onNewToken, or else the intent's extras, as the push's data, to
 * onMessageReceived.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            if (extras.containsKey(EXTRA_NEW_TOKEN)) {
                onNewToken(extras.getString(EXTRA_NEW_TOKEN));
            } else {
                Map<String, String> data = new HashMap<>();
                for (String key : extras.keySet())
                    data.put(key, String.valueOf(extras.get(key)));
                onMessageReceived(new RemoteMessage(data));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
