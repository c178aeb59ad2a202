package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (the library is not served): where the legend of a chart sits
 * and how its entries (a coloured form and a label each, in a row) are sized and spaced.
 */
public class Legend extends ComponentBase {
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private boolean wordWrap;
    private float xEntrySpace = 6f;
    private float yEntrySpace;

    /**
     * MPAndroidChart also has NONE, EMPTY, DEFAULT and CIRCLE; only these two forms exist here.
     */
    public enum LegendForm {
        SQUARE, LINE
    }

    /**
     * MPAndroidChart also has RIGHT.
     */
    public enum LegendHorizontalAlignment {
        LEFT, CENTER
    }

    /**
     * MPAndroidChart also has TOP.
     */
    public enum LegendVerticalAlignment {
        CENTER, BOTTOM
    }

    /**
     * MPAndroidChart also has VERTICAL.
     */
    public enum LegendOrientation {
        HORIZONTAL
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    /** Entries always run in rows. */
    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}
