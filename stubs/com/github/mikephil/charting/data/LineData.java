package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for MPAndroidChart's LineData (the library is not served): the line series of a chart. */
public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(lineDataSets(dataSets));
    }

    // LineDataSet is the one kind of ILineDataSet.
    private static List<LineDataSet> lineDataSets(List<ILineDataSet> dataSets) {
        List<LineDataSet> sets = new ArrayList<>();
        for (ILineDataSet set : dataSets)
            sets.add((LineDataSet) set);
        return sets;
    }
}
