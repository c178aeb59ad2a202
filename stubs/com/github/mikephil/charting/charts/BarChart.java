package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart (the library is not served): draws each entry as a bar of
 * the data's bar width, centred on its x position and rising from zero, with its value above it.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws a grey full-height bar behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Writes each value above its bar; else just inside its top. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Widens the x range by half a bar at each end, so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected float xPadding() {
        return mFitBars ? mData.getBarWidth() / 2f : 0.5f;
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mYMin, Math.min(0f, mYMax));
        for (BarDataSet set : mData.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(rect(e.getX() - half, mYMin, e.getX() + half, mYMax), mPaint);
                }
                float top = base + (e.getY() - base) * mPhase;
                RectF bar = rect(e.getX() - half, base, e.getX() + half, top);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mPaint);
                float[] end = point(e.getX(), top);
                boolean outside = mDrawValueAboveBar == e.getY() >= 0;
                float gap = dp(4f);
                if (isHorizontal()) {
                    drawValue(canvas, set, e, e.getY(), outside ? end[0] + gap : end[0] - gap,
                            end[1] + dp(set.getValueTextSize()) / 3f, outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                } else {
                    drawValue(canvas, set, e, e.getY(), end[0],
                            outside ? end[1] - gap : end[1] + gap + dp(set.getValueTextSize()), Paint.Align.CENTER);
                }
            }
        }
    }
}
