package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (the library is not served): the axis of the entries' x
 * positions, drawn along the bottom of a chart (the left side of a horizontal bar chart).
 */
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Labels are drawn level. */
    public float getLabelRotationAngle() {
        return 0f;
    }
}
