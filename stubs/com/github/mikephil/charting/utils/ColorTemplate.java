package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Stand-in for MPAndroidChart's ColorTemplate (the library is not served): colour sets for the charts. */
public class ColorTemplate {

    /** Distinct colours for slices, bars and lines, in the order they are handed out. */
    public static final int[] Any_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(244, 67, 54), Color.rgb(76, 175, 80),
            Color.rgb(255, 152, 0), Color.rgb(156, 39, 176), Color.rgb(0, 150, 136),
            Color.rgb(233, 30, 99), Color.rgb(121, 85, 72), Color.rgb(63, 81, 181),
            Color.rgb(205, 220, 57), Color.rgb(96, 125, 139), Color.rgb(255, 193, 7)
    };

    /** Pale colours. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 230, 160), Color.rgb(255, 245, 160), Color.rgb(255, 210, 150),
            Color.rgb(150, 215, 240), Color.rgb(255, 170, 170)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
