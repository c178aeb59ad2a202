package com.jalvono.axpertfieldforceV2.utils.mpchart;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Writes chart values with thousands separators and at most two decimals, e.g. 1250.5 as
 * "1,250.5". Made for a pie chart, it also names an x position (a slice index) by that slice's
 * label, for the marker.
 */
public class MyValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("#,##0.##");
    private final PieChart mChart;

    public MyValueFormatter() {
        this(null);
    }

    public MyValueFormatter(PieChart chart) {
        mChart = chart;
    }

    @Override
    public String getFormattedValue(float value, Entry entry) {
        return mFormat.format(value);
    }

    @Override
    public String getFormattedValue(float value) {
        if (mChart != null && mChart.getData() != null) {
            List<PieEntry> slices = mChart.getData().getDataSet().getEntries();
            int index = Math.round(value);
            if (index >= 0 && index < slices.size() && slices.get(index).getLabel() != null)
                return slices.get(index).getLabel();
        }
        return mFormat.format(value);
    }
}
