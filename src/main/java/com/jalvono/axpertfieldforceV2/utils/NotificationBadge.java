package com.jalvono.axpertfieldforceV2.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A small count label, shown beside a popup item. */
public class NotificationBadge extends TextView {
    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        setText(String.valueOf(number));
    }
}
