package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (the library is not served): the chart keeps whether it
 * is enabled; it holds no text, so nothing is drawn for it.
 */
public class Description extends ComponentBase {
}
