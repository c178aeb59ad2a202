package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for MPAndroidChart's BarData (the library is not served): bar series and the bar width. */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(barDataSets(dataSets));
    }

    /** Width of each bar in x-axis units. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    // BarDataSet is the one kind of IBarDataSet.
    private static List<BarDataSet> barDataSets(List<IBarDataSet> dataSets) {
        List<BarDataSet> sets = new ArrayList<>();
        for (IBarDataSet set : dataSets)
            sets.add((BarDataSet) set);
        return sets;
    }
}
