package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (the library is not served): draws each entry as a slice of
 * its share of the total over the chart's angle (360, or 180 for a half pie), with an optional hole,
 * centre text, slice values and labels. A tap on a slice moves it out and shows the marker on it.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText;
    private float mCenterTextSize = 12f;
    private Typeface mCenterTextTypeface;
    private float mCenterTextOffsetX, mCenterTextOffsetY;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private boolean mDrawSliceText = true;
    private boolean mUsePercentValues;
    private boolean mHighlightPerTap = true;
    private boolean mRotationEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mMaxAngle = 360f;
    private float mRotationAngle = 270f;
    private MarkerView mMarker;
    private int mHighlighted = -1;
    private float mCenterX, mCenterY, mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    public void setCenterTextOffset(float x, float y) {
        mCenterTextOffsetX = x;
        mCenterTextOffsetY = y;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Writes each slice's label under its value. */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    /** Shows each value as its percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Kept as given; the pie is not turned by dragging. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Kept as given; the pie is not turned by dragging. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
        // MPAndroidChart clamps this coefficient to the range 0 to 0.999, while this stub stores
        // any value unchanged.
        mDragDecelerationFrictionCoef = coefficient;
    }

    /** The hole's radius, in percent of the pie's. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** The radius (percent of the pie's) of the pale ring drawn round the hole. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** The angle all slices share: 360 for a whole pie, 180 for a half. */
    public void setMaxAngle(float angle) {
        // MPAndroidChart clamps the angle to between 90 and 360 degrees; this stub stores it
        // unchanged, so a value outside that range scales each slice's sweep directly.
        mMaxAngle = angle;
    }

    /** The angle the first slice starts at, clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setMarkerView(MarkerView marker) {
        mMarker = marker;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            if (set.getEntries().get(i).getLabel() != null) {
                labels.add(set.getEntries().get(i).getLabel());
                colors.add(set.getColor(i));
            }
        }
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : mData.getDataSet().getEntries())
            total += Math.abs(e.getY());
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float shift = dp(set.getSelectionShift());
        mCenterX = area.centerX();
        mCenterY = area.centerY();
        mRadius = Math.max(0f, Math.min(area.width(), area.height()) / 2f - shift);
        float total = total();
        RectF oval = new RectF();
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(entries.get(i).getY()) / total * mMaxAngle * mPhase;
            float r = i == mHighlighted ? mRadius + shift : mRadius;
            oval.set(mCenterX - r, mCenterY - r, mCenterX + r, mCenterY + r);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, mPaint);
            // The gap is painted as a white outline over each slice's edges, whereas
            // MPAndroidChart cuts the gap out of the slices so the background shows through.
            if (set.getSliceSpace() > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mPaint.setColor(Color.WHITE);
                canvas.drawArc(oval, angle, sweep, true, mPaint);
                mPaint.setStrokeWidth(0f);
                mPaint.setStyle(Paint.Style.FILL);
            }
            angle += sweep;
        }
        boolean hole = mDrawHole && mHoleRadius > 0f;
        if (mDrawHole && mTransparentCircleRadius > mHoleRadius) {
            mPaint.setColor(Color.argb(105, 255, 255, 255));
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadius / 100f, mPaint);
        }
        if (hole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mHoleRadius / 100f, mPaint);
        }
        float textRadius = hole ? mRadius * (1f + mHoleRadius / 100f) / 2f : mRadius * 0.65f;
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getY()) / total * mMaxAngle * mPhase;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = mCenterX + (float) Math.cos(middle) * textRadius;
            float y = mCenterY + (float) Math.sin(middle) * textRadius;
            drawValue(canvas, set, e, mUsePercentValues && total != 0f ? e.getY() / total * 100f : e.getY(), x, y, Paint.Align.CENTER);
            if (mDrawSliceText && e.getLabel() != null) {
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, y + mPaint.getFontSpacing(), mPaint);
                mPaint.setTextAlign(Paint.Align.LEFT);
            }
            angle += sweep;
        }
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(dp(mCenterTextSize));
            paint.setTypeface(mCenterTextTypeface);
            int width = (int) Math.max(1f, hole ? mRadius * mHoleRadius / 50f : mRadius);
            StaticLayout text = new StaticLayout(mCenterText, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(mCenterX - width / 2f + dp(mCenterTextOffsetX), mCenterY - text.getHeight() / 2f + dp(mCenterTextOffsetY));
            text.draw(canvas);
            canvas.restore();
        }
        if (mMarker != null && mHighlighted >= 0 && mHighlighted < entries.size()) {
            float start = mRotationAngle;
            for (int i = 0; i < mHighlighted; i++)
                start += Math.abs(entries.get(i).getY()) / total * mMaxAngle;
            double middle = Math.toRadians(start + Math.abs(entries.get(mHighlighted).getY()) / total * mMaxAngle / 2f);
            mMarker.refreshContent(entries.get(mHighlighted), mHighlighted);
            mMarker.draw(canvas, mCenterX + (float) Math.cos(middle) * mRadius * 0.8f,
                    mCenterY + (float) Math.sin(middle) * mRadius * 0.8f);
        }
    }

    /** The slice under (x, y), or -1. */
    private int sliceAt(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        float total = total();
        if (mData == null || total == 0f || Math.hypot(dx, dy) > mRadius)
            return -1;
        float angle = (((float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float end = 0f;
        for (int i = 0; i < entries.size(); i++) {
            end += Math.abs(entries.get(i).getY()) / total * mMaxAngle;
            if (angle < end)
                return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighlightPerTap || mData == null || !mData.getDataSet().isHighlightEnabled())
            return super.onTouchEvent(event);
        // Only the finger's release is handled, as a tap on the slice under it; MPAndroidChart's
        // touch listener also turns the pie when the finger drags with rotation enabled.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slice = sliceAt(event.getX(), event.getY());
            mHighlighted = slice == mHighlighted ? -1 : slice;
            invalidate();
            performClick();
        }
        return true;
    }
}
