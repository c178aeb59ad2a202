package com.jalvono.axpertfieldforceV2.utils.autofittext;

import android.support.v4.widget.TextViewCompat;
import android.widget.TextView;

/** Shrinks a TextView's text size so that its text fits the view. */
public class AutofitHelper {
    public static void create(TextView textView) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
