/*
 * Base type for dashboard chart rows. Each subclass reports a numeric type code, its chart type
 * text, iview name and caption, and builds its own view from the data kept in mChartData.
 */
package com.jalvono.axpertfieldforceV2.utils.mpchart;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

public abstract class ChartItem {

    protected static final int TYPE_BARCHART = 0;
    protected static final int TYPE_LINECHART = 1;
    protected static final int TYPE_PIECHART = 2;
    protected static final int TYPE_DONUT = 3;
    protected static final int TYPE_HALFPIECHART = 4;
    protected static final int TYPE_HORIZONTALBARCHART = 5;
    protected static final int TYPE_PYRAMIDCHART = 6;
    protected static final int TYPE_GAUGECHART=7;
    protected static final int TYPE_FUNNELCHART=8;
    /**
     * TYPE_COUNT is the number of type codes above, 0 through 8, and has to grow with any new
     * code.
     */
    public static final int TYPE_COUNT = 9;


    protected ChartData<?> mChartData;

    /**
     * Leaves mChartData null.
     */
    public ChartItem() {
    }

    public ChartItem(ChartData<?> cd) {
        this.mChartData = cd;
    }
    
    public abstract int getItemType();
    public abstract String getChartType();
    public abstract String getIname();
    public abstract String getIviewCaption();

    public abstract View getView(int position, View convertView, Context context);

}
