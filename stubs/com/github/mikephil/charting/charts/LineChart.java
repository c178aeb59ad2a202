package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (the library is not served): joins each series' points in
 * their order by a straight line, marks each point with a circle and writes its value above it.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            // Points are always joined by straight segments here, whatever line mode, such as
            // cubic or stepped, MPAndroidChart's data set would choose.
            Path line = new Path();
            float[][] points = new float[entries.size()][];
            for (int i = 0; i < entries.size(); i++) {
                points[i] = point(entries.get(i).getX(), mYMin + (entries.get(i).getY() - mYMin) * mPhase);
                if (i == 0)
                    line.moveTo(points[i][0], points[i][1]);
                else
                    line.lineTo(points[i][0], points[i][1]);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(0f);
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < points.length; i++) {
                // Circles take the data set's colours here, not the separate circle colours
                // MPAndroidChart uses.
                mPaint.setColor(set.getColor(i));
                canvas.drawCircle(points[i][0], points[i][1], radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(points[i][0], points[i][1], radius / 2f, mPaint);
                }
                drawValue(canvas, set, entries.get(i), entries.get(i).getY(), points[i][0],
                        points[i][1] - radius - dp(3f), Paint.Align.CENTER);
            }
        }
    }
}
