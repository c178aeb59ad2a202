package com.jalvono.axpertfieldforceV2.utils;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * Names the x axis positions of a report chart: position k shows the k-th x value of the report's
 * rows, and positions outside the rows show nothing.
 */
public class ReportChartXAxisValueFormatter implements IAxisValueFormatter {

    private final ArrayList<String> xAxisValues;

    public ReportChartXAxisValueFormatter(ArrayList<String> xAxisValues) {
        this.xAxisValues = xAxisValues;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= xAxisValues.size())
            return "";
        return xAxisValues.get(index);
    }
}
