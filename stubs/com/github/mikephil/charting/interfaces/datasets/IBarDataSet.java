package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's IBarDataSet (the library is not served): the type of a bar series. */
public interface IBarDataSet {
}
