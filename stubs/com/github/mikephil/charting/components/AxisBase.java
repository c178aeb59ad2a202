package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's axis base (the library is not served): the range an axis spans,
 * worked out from the data and the settings given, and how its labels and lines are drawn.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean customMinimum;
    private float minimum;
    private float axisMinimum;
    private float axisMaximum;
    private IAxisValueFormatter valueFormatter;
    /** Room left above and below the data, in percent of its range. */
    protected float spaceTop;
    protected float spaceBottom;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** The number of labels; force is kept as given (labels are always evenly spaced). */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        minimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label drawn at a position on this axis. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value)
                : new DecimalFormat("#,##0.##").format(value);
    }

    /** Sets the range from the data's smallest and largest value. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? minimum : dataMin;
        float max = Math.max(min, dataMax);
        if (max - min == 0f)
            max = min + 1f;
        float range = max - min;
        axisMinimum = customMinimum ? min : min - range * spaceBottom / 100f;
        axisMaximum = max + range * spaceTop / 100f;
    }
}
