package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's chart base (the library is not served): a View that keeps the data,
 * description and legend it is given, grows its entries in when animated, draws the legend and
 * leaves the entries to the chart kind. Sizes given to charts are in dp.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the entries have grown in, 0 to 1. */
    protected float mPhase = 1f;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final RectF mExtraOffsets = new RectF();
    private ValueAnimator mAnimator;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets.set(left, top, right, bottom);
    }

    public void setExtraLeftOffset(float offset) {
        mExtraOffsets.left = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraOffsets.bottom = offset;
    }

    public void animateY(int durationMillis) {
        animateXY(durationMillis, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        if (mAnimator != null)
            mAnimator.cancel();
        // This stub keeps a single phase that grows the values over the longer of the two
        // durations. MPAndroidChart's animateXY also reveals the entries along x over the x
        // duration.
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(durationMillisX, durationMillisY));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the entries into area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** The legend's entries: a label and a colour each. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** Writes the value text of entry e at x (aligned as given), with its baseline at y. */
    protected void drawValue(Canvas canvas, DataSet<?> set, Entry e, float value, float x, float y, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTypeface(set.getValueTypeface());
        mPaint.setTextAlign(align);
        canvas.drawText(set.getFormattedValue(value, e), x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = new RectF(getPaddingLeft() + dp(mExtraOffsets.left), getPaddingTop() + dp(mExtraOffsets.top),
                getWidth() - getPaddingRight() - dp(mExtraOffsets.right),
                getHeight() - getPaddingBottom() - dp(mExtraOffsets.bottom));
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", area.centerX(), area.centerY(), mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        // The description is kept but never drawn in this stub. MPAndroidChart writes an enabled
        // description's text in the chart's lower right corner.
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (!mLegend.isEnabled() || labels.isEmpty()) {
            drawChart(canvas, area);
            return;
        }
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTypeface(mLegend.getTypeface());
        List<List<Integer>> rows = legendRows(labels, area.width());
        float rowHeight = Math.max(mPaint.getFontSpacing(), dp(mLegend.getFormSize())) + dp(mLegend.getYEntrySpace());
        float height = rows.size() * rowHeight;
        float top;
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            top = area.centerY() - height / 2f + dp(mLegend.getYOffset());
        } else {
            top = area.bottom - height - dp(mLegend.getYOffset());
            if (!mLegend.isDrawInsideEnabled())
                area.bottom = top;
        }
        drawChart(canvas, area);
        drawLegend(canvas, area, rows, labels, colors, top, rowHeight);
    }

    private float legendEntryWidth(String label) {
        return dp(mLegend.getFormSize()) + dp(4f) + mPaint.measureText(label);
    }

    /** Puts the legend entries in rows; a row ends at the width only when word wrap is on. */
    private List<List<Integer>> legendRows(List<String> labels, float width) {
        List<List<Integer>> rows = new ArrayList<>();
        List<Integer> row = new ArrayList<>();
        float x = 0f;
        for (int i = 0; i < labels.size(); i++) {
            float w = legendEntryWidth(labels.get(i));
            if (!row.isEmpty() && mLegend.isWordWrapEnabled() && x + w > width) {
                rows.add(row);
                row = new ArrayList<>();
                x = 0f;
            }
            row.add(i);
            x += w + dp(mLegend.getXEntrySpace());
        }
        rows.add(row);
        return rows;
    }

    private void drawLegend(Canvas canvas, RectF area, List<List<Integer>> rows, List<String> labels,
                            List<Integer> colors, float top, float rowHeight) {
        float form = dp(mLegend.getFormSize());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTypeface(mLegend.getTypeface());
        for (List<Integer> row : rows) {
            float rowWidth = 0f;
            for (int i : row)
                rowWidth += legendEntryWidth(labels.get(i)) + dp(mLegend.getXEntrySpace());
            float x = area.left;
            // Only CENTER moves a row here. RIGHT also starts at the left edge, where
            // MPAndroidChart would right-align the row.
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER)
                x = area.centerX() - (rowWidth - dp(mLegend.getXEntrySpace())) / 2f;
            float middle = top + rowHeight / 2f;
            for (int i : row) {
                mPaint.setColor(colors.get(i));
                // Forms other than LINE, CIRCLE among them, are drawn as squares in this stub.
                if (mLegend.getForm() == Legend.LegendForm.LINE)
                    canvas.drawRect(x, middle - dp(1.5f), x + form, middle + dp(1.5f), mPaint);
                else
                    canvas.drawRect(x, middle - form / 2f, x + form, middle + form / 2f, mPaint);
                // Legend text is always black here, which ignores the legend's own text colour
                // that MPAndroidChart uses.
                mPaint.setColor(Color.BLACK);
                canvas.drawText(labels.get(i), x + form + dp(4f), middle - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
                x += legendEntryWidth(labels.get(i)) + dp(mLegend.getXEntrySpace());
            }
            top += rowHeight;
        }
    }
}
