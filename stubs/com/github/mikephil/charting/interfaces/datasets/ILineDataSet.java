package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's ILineDataSet (the library is not served): the type of a line series. */
public interface ILineDataSet {
}
