package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieEntry (the library is not served): one slice, its value and label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
