package com.drivemode.android.typeface;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the TypefaceHelper library (not served): sets a font from the app's assets on every
 * TextView (buttons and edit boxes included) of an Activity's window or of a view tree.
 */
public class TypefaceHelper {
    private static final TypefaceHelper sInstance = new TypefaceHelper();

    public static TypefaceHelper getInstance() {
        return sInstance;
    }

    public void setTypeface(Activity activity, String fontPath) {
        setTypeface(activity.getWindow().getDecorView(), fontPath);
    }

    public void setTypeface(View view, String fontPath) {
        apply(view, Typeface.createFromAsset(view.getContext().getAssets(), fontPath));
    }

    private void apply(View view, Typeface typeface) {
        if (view instanceof TextView)
            ((TextView) view).setTypeface(typeface);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                apply(((ViewGroup) view).getChildAt(i), typeface);
    }
}
