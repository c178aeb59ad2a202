package com.amulyakhare.textdrawable.util;

import android.graphics.Color;

/**
 * Stand-in for TextDrawable's ColorGenerator (the library is not served): picks one colour of a set
 * for a key, the same colour for equal keys.
 */
public class ColorGenerator {

    /** Material design colours. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            Color.rgb(229, 115, 115), Color.rgb(240, 98, 146), Color.rgb(186, 104, 200),
            Color.rgb(149, 117, 205), Color.rgb(121, 134, 203), Color.rgb(100, 181, 246),
            Color.rgb(79, 195, 247), Color.rgb(77, 208, 225), Color.rgb(77, 182, 172),
            Color.rgb(129, 199, 132), Color.rgb(174, 213, 129), Color.rgb(255, 183, 77),
            Color.rgb(255, 138, 101), Color.rgb(161, 136, 127), Color.rgb(144, 164, 174)
    });

    private final int[] mColors;

    private ColorGenerator(int[] colors) {
        mColors = colors;
    }

    public int getColor(Object key) {
        return mColors[(key.hashCode() & Integer.MAX_VALUE) % mColors.length];
    }
}
