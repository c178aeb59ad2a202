package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's MarkerView (the library is not served): a view, inflated from a
 * layout, that a chart draws over the entry the user tapped.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Shows entry e, which sits at position x of the x axis (for a pie chart, its slice index). */
    public abstract void refreshContent(Entry e, float x);

    /** Draws the marker with its bottom centre at (posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.save();
        canvas.translate(posX - getWidth() / 2f, posY - getHeight());
        draw(canvas);
        canvas.restore();
    }
}
