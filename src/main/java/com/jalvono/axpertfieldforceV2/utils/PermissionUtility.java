package com.jalvono.axpertfieldforceV2.utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for runtime permissions; the answer comes to the Activity's onRequestPermissionsResult
 * with request code 123.
 */
public class PermissionUtility {
    public static final int REQUEST_CODE = 123;

    public static void checkPermissions(Activity activity, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
