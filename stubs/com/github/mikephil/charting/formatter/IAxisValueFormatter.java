package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart's IAxisValueFormatter (the library is not served): names an axis position. */
public interface IAxisValueFormatter {

    String getFormattedValue(float value);
}
