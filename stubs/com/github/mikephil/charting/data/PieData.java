package com.github.mikephil.charting.data;

import java.util.Collections;

/** Stand-in for MPAndroidChart's PieData (the library is not served): the one slice set of a pie. */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
