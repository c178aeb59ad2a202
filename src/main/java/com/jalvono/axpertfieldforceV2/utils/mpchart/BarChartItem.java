/*
 * Renders one bar chart card for a dashboard list, holding the chart data, caption, iview name and
 * chart type given at construction. getView builds the card's views only when no recycled view is
 * passed in, sizes the chart from screen size and orientation, and keeps the views in a ViewHolder
 * tag. On reuse it only refreshes the caption. Every call then reapplies the axis, legend and data
 * setup and restarts the bar animation.
 */
package com.jalvono.axpertfieldforceV2.utils.mpchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;

/** List item that shows a bar chart with a caption above it, sized by device type and orientation.
 */

public class BarChartItem extends ChartItem {

    /**
     * Bold font loaded once per item and applied to both axes and to the value labels.
     */
    private Typeface mTf;
    /**
     * Replaced by the context passed to each getView call.
     */
    Context context;

    /**
     * Holds the views built for a card, so a recycled convertView can be rebound without inflating
     * or building them again.
     */
    private static class ViewHolder {
        BarChart chart;
        LinearLayout linearLayout;
        TextView tv_label_bar;
        CardView cardView;
    }
    private ArrayList<String> mXAxixLabel;
 String iViewName,iViewCaption;
 String iChartType;

    public BarChartItem(ChartData<?> cd, Context c, ArrayList<String> xAxisLabel,String iName,String chartType,String iViewNCaption) {
        super(cd);

        context=c;
        mXAxixLabel= xAxisLabel;
        iViewName=iName;
        iChartType=chartType;
        iViewCaption=iViewNCaption;

        // Typeface.createFromAsset throws if this font file is missing from the app's assets.
        mTf = Typeface.createFromAsset(c.getAssets(), "fonts/OpenSans-Bold.ttf");

    }

    @Override
    public int getItemType() {
        return TYPE_BARCHART;
    }

    @Override
    public String getChartType() {
        return iChartType;
    }

    @Override
    public String getIname() {
        return iViewName;
    }
    @Override
    public String getIviewCaption() {
        return iViewCaption;
    }

    @Override
    public View getView(int position, View convertView, Context c) {
        context=c;
         // Pixel sizes of the current display, which swap when the device rotates. The chart size
         // below is a fraction of them.
         int width = context.getResources().getDisplayMetrics().widthPixels;
         int height = context.getResources().getDisplayMetrics().heightPixels;

        boolean tabletSize = c.getResources().getBoolean(R.bool.isTablet);
        System.out.println("tablet:"+tabletSize);
        int display_mode = context.getResources().getConfiguration().orientation;
        Log.e("displaymode", ""+display_mode);
        ViewHolder holder = null;

        // Views are built only for a fresh row. A recycled row keeps the sizes set when it was
        // first built, even if the orientation has changed since.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(c).inflate(
                    R.layout.list_item_barchart, null);
            holder.cardView = convertView.findViewById(R.id.card_view);
            // The caption and chart are created in code and stacked vertically inside the card
            // that comes from the layout.
            holder.linearLayout = new LinearLayout(context);
            holder.linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams linLayoutParamlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.linearLayout.setLayoutParams(linLayoutParamlayout);
            holder.chart = new BarChart(context);

            holder.tv_label_bar = new TextView(context);
            holder.tv_label_bar.setText(iViewCaption);
            // Fixing the caption at two lines gives every card the same caption height whatever
            // the text length.
            holder.tv_label_bar.setLines(2);
            holder.tv_label_bar.setMinLines(2);
            holder.tv_label_bar.setGravity(Gravity.CENTER);

            // Both tablet branches apply the same sizes: 20sp captions, against 15sp on phones.
            // Portrait uses half the width by a fifth of the height, e.g. 1200x1920 gives a
            // 600x384 chart. Landscape uses a third of each, e.g. 1920x1200 gives 640x400.
            if (tabletSize) {
                boolean smallertabletsize = c.getResources().getBoolean(R.bool.isSmallerTablet);
                System.out.println("smallertablet:"+smallertabletsize);
                if(smallertabletsize){
                    if(!CommonUtils.isDeviceLandscape(context))
                    {
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 2, height / 5);
                        linLayoutParam.gravity = Gravity.CENTER;
                        holder.tv_label_bar.setTextSize(20);
                        holder.tv_label_bar.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                    else
                    {
                        int heightvalue=height / 3;
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                        linLayoutParam.gravity = Gravity.CENTER;
                        holder.tv_label_bar.setTextSize(20);
                        holder.tv_label_bar.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                }
                else{
                    if(!CommonUtils.isDeviceLandscape(context))
                    {
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 2, height / 5);
                        linLayoutParam.gravity = Gravity.CENTER;
                        holder.tv_label_bar.setTextSize(20);
                        holder.tv_label_bar.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                    else
                    {
                        int heightvalue=height / 3;
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                        linLayoutParam.gravity = Gravity.CENTER;
                        holder.tv_label_bar.setTextSize(20);
                        holder.tv_label_bar.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                }

            }
            else {

                if(!CommonUtils.isDeviceLandscape(context))
                {
                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 2, height / 5);
                    linLayoutParam.gravity = Gravity.CENTER;
                    holder.tv_label_bar.setTextSize(15);
                    holder.tv_label_bar.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                }
                else
                {
                    int heightvalue=height / 3;
                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                    linLayoutParam.gravity = Gravity.CENTER;
                    holder.tv_label_bar.setTextSize(15);
                    holder.tv_label_bar.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                }
            }


            // The order of the addView calls puts the caption above the chart.
            holder.linearLayout.addView(holder.tv_label_bar);
            holder.linearLayout.addView(holder.chart);

            holder.cardView.addView(holder.linearLayout);

            // The tag is what lets the else branch recover these views from a recycled row.
            convertView.setTag(holder);

        }
        else {
            holder = (ViewHolder) convertView.getTag();
            // The caption is reset because a recycled row may have shown a different item.
            holder.tv_label_bar.setText(iViewCaption);

        }


        // Everything from here on runs for new and recycled rows alike, so each call fully
        // reconfigures the chart.
        holder.chart.getDescription().setEnabled(false);

        holder.chart.setDrawGridBackground(false);
        holder.chart.setDrawBarShadow(false);
        holder.chart.setOnTouchListener(null);


        XAxis xAxis = holder.chart.getXAxis();
        System.out.println("getAxisMaximum ::" + xAxis.getAxisMaximum());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setEnabled(true);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // Granularity 1 stops the x axis from placing labels between whole steps, so a bar index
        // never gets two labels.
        xAxis.setGranularity(1f);


        YAxis leftAxis = holder.chart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        // Five labels are requested without forcing, so the chart may pick a nearby count with
        // rounder values.
        leftAxis.setLabelCount(5, false);
        // Twenty percent headroom above the tallest bar leaves room for the values drawn above the
        // bars.
        leftAxis.setSpaceTop(20f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = holder.chart.getAxisRight();
        rightAxis.setTypeface(mTf);
        rightAxis.setLabelCount(5, false);
        rightAxis.setSpaceTop(20f);
        rightAxis.setAxisMinimum(0f);
        // The right axis is configured but hidden, so only the left axis shows values.
        rightAxis.setEnabled(false);

        // mChartData must be a BarData, because the next line casts it when handing it to the
        // chart. Any other ChartData type throws ClassCastException there.
        mChartData.setValueTypeface(mTf);

        // add data
        holder.chart.setData((BarData)mChartData);
        // Pads the x range by half a bar width on each side, so the first and last bars are drawn
        // whole.
        holder.chart.setFitBars(true);
        holder.chart.setDrawValueAboveBar(true);

        // get the legend
        Legend l = holder.chart.getLegend();

        // modify the legend ...
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        // These legend settings have no visible effect, because the legend is disabled a few lines
        // below.
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(5f);

        l.setEnabled(false);
        // Runs on every bind, so the bars regrow from zero over 900 ms each time the row is shown.
        holder.chart.animateY(900);

        return convertView;
    }





    }
