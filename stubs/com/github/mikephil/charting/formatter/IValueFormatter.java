package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart's IValueFormatter (the library is not served): writes an entry's value. */
public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry);
}
