package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/** Stand-in for Fabric (a crash-reporting service, not rebuilt): starting its kits does nothing. */
public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
    }
}
