package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData (the library is not served): the data sets a chart shows;
 * the value settings given here go to every data set.
 */
public abstract class ChartData<T extends DataSet<?>> {
    private final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets)
            set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets)
            set.setValueTextSize(size);
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : dataSets)
            set.setValueTypeface(typeface);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : dataSets)
            set.setValueFormatter(formatter);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets)
            count += set.getEntries().size();
        return count;
    }

    public float getXMin() {
        return bound(true, false);
    }

    public float getXMax() {
        return bound(true, true);
    }

    public float getYMin() {
        return bound(false, false);
    }

    public float getYMax() {
        return bound(false, true);
    }

    /**
     * Each call scans every entry again, whereas MPAndroidChart caches these bounds when the data
     * changes; with no entries this stub returns 0.
     */
    private float bound(boolean x, boolean max) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T set : dataSets) {
            for (Entry e : set.getEntries()) {
                float v = x ? e.getX() : e.getY();
                result = max ? Math.max(result, v) : Math.min(result, v);
            }
        }
        return getEntryCount() == 0 ? 0f : result;
    }
}
