/*
 * Fills a chart marker for a highlighted entry from the custom_marker_view layout. The chart calls
 * refreshContent before drawing the marker. The x text comes from the formatter passed in, so a
 * MyValueFormatter bound to a pie chart shows the slice label rather than a number.
 */
package com.jalvono.axpertfieldforceV2.utils.mpchart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.jalvono.axpertfieldforceV2.R;

import java.text.DecimalFormat;

/** Marker over a tapped chart entry: its x position, named by the given formatter, and its value. */
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final IAxisValueFormatter xAxisValueFormatter;
    private final DecimalFormat format = new DecimalFormat("#,##0.##");

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        // Looked up once here, so the layout must hold a TextView with id tvContent for
        // refreshContent to work.
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, float x) {
        // y uses the same pattern as MyValueFormatter: 1250.5 becomes "1,250.5" and 3.456 becomes
        // "3.46".
        tvContent.setText("x: " + xAxisValueFormatter.getFormattedValue(x) + ", y: " + format.format(e.getY()));
    }
}
