/*
 * Shows a full-screen splash, checks runtime permissions 2000 ms later, then opens either the
 * welcome screen or the login screen. The delayed check is posted in onStart and removed in
 * onStop, so leaving the screen cancels it and coming back restarts the whole wait. If permissions
 * are missing, it asks through PermissionUtility, and onRequestPermissionsResult either moves on
 * or posts the check again. The server flag read in onCreate picks which screen comes next.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.utils.PermissionUtility;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.io.File;

public class SplashActivity extends AppCompatActivity {
    /**
     * Read once in onCreate. False leads to WelcomeScreenActivity and true leads to LoginActivity.
     */
    boolean hasServer;
    private final Handler splashHandler = new Handler();
    private Runnable splashRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the content view is attached, so the window opens without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        boolean isNotFirstTime = checkSharedPreference();
        hasServer = DatabaseConstants.hasServer(this);
        System.out.println("splashisFirstTime:: " + isNotFirstTime + "  hasServer:: " + hasServer);

        // The check runs 2000 ms after the splash starts, on the main thread.
        splashRunnable = new Runnable() {

            @Override
            public void run() {
                // API 23 (Android 6.0) is the first level with runtime permissions. Below it,
                // permissions are granted at install, so navigation goes straight on.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] PERMISSIONS = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.READ_PHONE_STATE};
                    if (!hasPermissions(SplashActivity.this, PERMISSIONS)) {
                        PermissionUtility.checkPermissions(SplashActivity.this, PERMISSIONS);
                    } else {
                        callNextActivity();
                    }
                } else {
                    System.out.println("splashpermissionCheckBelowMarshmallow:: ");
                    callNextActivity();
                }

            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        splashHandler.postDelayed(splashRunnable, 2000);
    }

    @Override
    protected void onStop() {
        // Removing the callback keeps a pending check from opening the next activity after the
        // splash has been hidden.
        splashHandler.removeCallbacks(splashRunnable);
        super.onStop();
    }

    /**
     * Returns false at the first permission not granted. Below API 23, or with a null context or
     * array, it returns true without checking, and an empty array also gives true.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        switch (requestCode) {
            case PermissionUtility.REQUEST_CODE: {
                // Navigation goes on only when every permission was allowed. Otherwise the check
                // runs again 2000 ms later and asks for the ones still missing.
                boolean allGranted = grantResults.length > 0;
                // allGranted starts false when the results are empty, so an interrupted request
                // also leads to a retry. For example, {granted, denied} gives true and false,
                // which is false.
                for (int grantResult : grantResults)
                    allGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
                if (allGranted) {
                    callNextActivity();
                } else {
                    splashHandler.postDelayed(splashRunnable, 2000);
                }
                break;
            }
        }
    }

    /**
     * Both branches call finish, which removes the splash from the back stack so Back does not
     * return to it.
     */
    private void callNextActivity() {

        if (!hasServer) {
            Intent intent = new Intent(SplashActivity.this, WelcomeScreenActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Returns true only when the app's ServerDetails prefs file exists. The values it reads are only
     * printed.
     */
    private boolean checkSharedPreference() {
        boolean isPrefAvailable = false;

        File f = new File(getApplicationInfo().dataDir, "shared_prefs/ServerDetails.xml");
        if (f.exists()) {
            SharedPreferences pref = getSharedPreferences("ServerDetails", MODE_PRIVATE);
            String ServerIP = pref.getString("ServerIP", null);
            String ProjectName = pref.getString("ServerProjectName", null);
            System.out.println("server IP" + ServerIP);
            isPrefAvailable = true;
        }
        return isPrefAvailable;
    }


}
