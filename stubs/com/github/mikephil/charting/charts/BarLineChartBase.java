package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's base of bar and line charts (the library is not served): draws the x
 * axis and the value axes with their labels and grid lines, maps entries into the chart area, and
 * scrolls along x by dragging when fewer x positions are shown than the data spans.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private RectF mViewPortOffsets;
    private float mVisibleXRange = Float.MAX_VALUE;
    private float mScroll;
    private float mLastTouch;
    /** The area the entries are drawn in, and the x and value ranges shown there. */
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Fixed room (dp) around the chart area, in place of the room the labels need. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets = new RectF(left, top, right, bottom);
    }

    /** At most this many x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRange = range;
    }

    /** Bars run along the x axis from the left instead of up from the bottom. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room added before the first and after the last x position. */
    protected float xPadding() {
        return 0f;
    }

    protected abstract void drawEntries(Canvas canvas);

    /** The pixel position of the point at x with value y. */
    protected float[] point(float x, float y) {
        float fx = (x - mXMin) / (mXMax - mXMin);
        float fy = (y - mYMin) / (mYMax - mYMin);
        if (isHorizontal())
            return new float[]{mContent.left + fy * mContent.width(), mContent.bottom - fx * mContent.height()};
        return new float[]{mContent.left + fx * mContent.width(), mContent.bottom - fy * mContent.height()};
    }

    /** The rectangle between the points (x1, y1) and (x2, y2). */
    protected RectF rect(float x1, float y1, float x2, float y2) {
        float[] a = point(x1, y1);
        float[] b = point(x2, y2);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        mXAxis.calculate(mData.getXMin() - xPadding(), mData.getXMax() + xPadding());
        // Both value axes are fitted to all data sets alike in this stub, while MPAndroidChart
        // fits each axis only to the data sets bound to it through their axis dependency.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        YAxis valueAxis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        mYMin = valueAxis.getAxisMinimum();
        mYMax = valueAxis.getAxisMaximum();
        float span = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float shown = Math.min(span, mVisibleXRange);
        mScroll = Math.max(0f, Math.min(mScroll, span - shown));
        mXMin = mXAxis.getAxisMinimum() + mScroll;
        mXMax = mXMin + shown;

        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float labelWidth = 0f;
        for (float v : valueLabels(mAxisLeft))
            labelWidth = Math.max(labelWidth, mPaint.measureText(mAxisLeft.getFormattedLabel(v)));
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float textHeight = mPaint.getFontSpacing();
        float xLabelWidth = 0f;
        for (float x : xLabels())
            xLabelWidth = Math.max(xLabelWidth, mPaint.measureText(mXAxis.getFormattedLabel(x)));
        if (mViewPortOffsets != null) {
            mContent.set(area.left + dp(mViewPortOffsets.left), area.top + dp(mViewPortOffsets.top),
                    area.right - dp(mViewPortOffsets.right), area.bottom - dp(mViewPortOffsets.bottom));
        } else {
            boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
            boolean leftLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
            boolean rightLabels = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled();
            float gap = dp(6f);
            if (isHorizontal()) {
                // the left value axis runs along the top, the right one along the bottom
                mContent.set(area.left + (xLabels ? xLabelWidth + gap : gap), area.top + (leftLabels ? textHeight + gap : gap),
                        area.right - dp(24f), area.bottom - (rightLabels ? textHeight + gap : gap));
            } else {
                mContent.set(area.left + (leftLabels ? labelWidth + gap : gap), area.top + textHeight,
                        area.right - (rightLabels ? labelWidth + gap : gap), area.bottom - (xLabels ? textHeight + gap : gap));
            }
        }
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawValueAxis(canvas, mAxisLeft, false);
        drawValueAxis(canvas, mAxisRight, true);
        drawXAxis(canvas);
        canvas.save();
        // x positions past the shown range are cut off at the chart area; values past a bar's end still show
        if (shown < span)
            canvas.clipRect(mContent.left, isHorizontal() ? mContent.top : area.top, isHorizontal() ? area.right : mContent.right, mContent.bottom);
        drawEntries(canvas);
        canvas.restore();
    }

    private float[] valueLabels(AxisBase axis) {
        int count = axis.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++)
            values[i] = axis.getAxisMinimum() + (axis.getAxisMaximum() - axis.getAxisMinimum()) * i / (count - 1);
        return values;
    }

    /** The x positions labelled: steps of the granularity, widened to at most the label count. */
    private float[] xLabels() {
        float step = Math.max(mXAxis.getGranularity(), (mXMax - mXMin) / mXAxis.getLabelCount());
        step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
        float first = (float) Math.ceil(mXMin / step) * step;
        int count = Math.max(0, (int) Math.floor((mXMax - first) / step) + 1);
        float[] values = new float[count];
        for (int i = 0; i < count; i++)
            values[i] = first + i * step;
        return values;
    }

    private void drawValueAxis(Canvas canvas, YAxis axis, boolean opposite) {
        if (!axis.isEnabled())
            return;
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTypeface(axis.getTypeface());
        for (float v : valueLabels(axis)) {
            float[] p = point(mXMin, mYMin + (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * (mYMax - mYMin));
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                if (isHorizontal())
                    canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
                else
                    canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
            }
            if (!axis.isDrawLabelsEnabled())
                continue;
            // Axis labels are always dark grey here, which ignores the axis text colour that
            // MPAndroidChart draws them in (black by default).
            mPaint.setColor(Color.DKGRAY);
            String label = axis.getFormattedLabel(v);
            if (isHorizontal()) {
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, p[0], opposite ? mContent.bottom + mPaint.getFontSpacing() : mContent.top - dp(4f), mPaint);
            } else {
                mPaint.setTextAlign(opposite ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(label, opposite ? mContent.right + dp(4f) : mContent.left - dp(4f), p[1] - mPaint.ascent() / 2f, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        // Only the left axis line is drawn in this stub. MPAndroidChart also draws an enabled
        // right axis line along the opposite side.
        if (axis.isDrawAxisLineEnabled() && !opposite) {
            mPaint.setColor(Color.GRAY);
            if (isHorizontal())
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            else
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled())
            return;
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTypeface(mXAxis.getTypeface());
        for (float x : xLabels()) {
            float[] p = point(x, mYMin);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                if (isHorizontal())
                    canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
                else
                    canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
            }
            if (!mXAxis.isDrawLabelsEnabled())
                continue;
            mPaint.setColor(Color.DKGRAY);
            String label = mXAxis.getFormattedLabel(x);
            // In this stub the x labels always go below the chart area, or to its left when
            // horizontal. MPAndroidChart places them by the axis position, which is TOP by
            // default.
            if (isHorizontal()) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, mContent.left - dp(4f), p[1] - mPaint.ascent() / 2f, mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, p[0], mContent.bottom + mPaint.getFontSpacing(), mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            if (isHorizontal())
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
            else
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dragging only scrolls in this stub. MPAndroidChart also zooms by pinch and double tap
        // and highlights tapped entries, and none of that happens here.
        float shown = mXMax - mXMin;
        if (mData == null || shown >= mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum())
            return super.onTouchEvent(event);
        float position = isHorizontal() ? -event.getY() : event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float length = isHorizontal() ? mContent.height() : mContent.width();
            mScroll -= (position - mLastTouch) / length * shown;
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        mLastTouch = position;
        return true;
    }
}
