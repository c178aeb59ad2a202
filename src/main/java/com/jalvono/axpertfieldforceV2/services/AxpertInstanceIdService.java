package com.jalvono.axpertfieldforceV2.services;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Keeps this install's push token in the "ah_firebase" prefs (regId) and tells an open screen
 * with the local "registrationComplete" broadcast. The token reaches the notify server with
 * setMobileUser at the next login.
 */
public class AxpertInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        getSharedPreferences("ah_firebase", MODE_PRIVATE).edit().putString("regId", token).commit();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
