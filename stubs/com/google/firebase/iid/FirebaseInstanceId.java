package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId (Firebase is served only for AndroidX and needs
 * Google's servers): the push token is made once per install and kept in the app's preferences.
 * When it is made, the app's services for the token and messaging events are started, as Firebase
 * does, so their onTokenRefresh and onNewToken run.
 */
public class FirebaseInstanceId {
    private final Context mContext;

    private FirebaseInstanceId(Context context) {
        mContext = context;
    }

    public static FirebaseInstanceId getInstance() {
        try {
            return new FirebaseInstanceId((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the token in", e);
        }
    }

    public String getToken() {
        SharedPreferences prefs = mContext.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
            startServices(new Intent(FirebaseInstanceIdService.ACTION_TOKEN_REFRESH));
            startServices(new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .putExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN, token));
        }
        return token;
    }

    /** Starts each of the app's services that takes this intent's action. */
    private void startServices(Intent intent) {
        intent.setPackage(mContext.getPackageName());
        for (ResolveInfo info : mContext.getPackageManager().queryIntentServices(intent, 0))
            mContext.startService(new Intent(intent).setClassName(info.serviceInfo.packageName, info.serviceInfo.name));
    }
}
