package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (the library is not served): a value axis, on the left or the
 * right of a chart, leaving room above the largest value.
 */
public class YAxis extends AxisBase {

    public YAxis() {
        spaceTop = 10f;
        spaceBottom = 10f;
    }

    /** Room above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }
}
