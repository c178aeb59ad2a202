/*
 * Builds one list row that draws the given chart data as a horizontal bar chart under a two-line
 * grey caption, inside a card. The constructor keeps the name, chart type and caption that callers
 * read back through the getters. It also loads the OpenSans typeface used for chart text. getView
 * either inflates a new row, creates the caption and chart and sizes the chart from the screen, or
 * reuses a recycled row through the ViewHolder in its tag. Either way it then reconfigures the
 * axes, binds the data as BarData, hides the legend and replays a 900 ms animation.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;

public class HorizontalBarChartItem extends ChartItem {

    /**
     * Created once per item in the constructor and reused by every getView call for axis and value
     * text.
     */
    private Typeface mTf;
    Context context;
    private ArrayList<String> mXAxixLabel;
    String iViewName;
    String iChartType;
    String iViewCaption ;

    /**
     * The superclass keeps cd as mChartData, and it must be a BarData because getView casts it;
     * any other type throws ClassCastException there. Typeface.createFromAsset throws if the font
     * file is absent from assets, so a missing font fails here at construction.
     */
    public HorizontalBarChartItem(ChartData<?> cd, Context c, ArrayList<String> xAxisLabel,String iName,
            String chartType,String iViewNCaption) {
        super(cd);
        context=c;
        mXAxixLabel=xAxisLabel;
        iViewName = iName;
        iChartType = chartType;
        iViewCaption =iViewNCaption;

        mTf = Typeface.createFromAsset(c.getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    @Override
    public int getItemType() {
        // Distinct from LineChartItems' and PieChartItem's types. getView casts a recycled view's
        // tag to this class's own ViewHolder, so a row built by another item type must never be
        // passed in here.
        return TYPE_HORIZONTALBARCHART;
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
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height =context.getResources().getDisplayMetrics().heightPixels;
        final ViewHolder holder;
        // Read from a boolean resource, so the value comes from whichever resource qualifier
        // folder matches the device.
        final boolean tabletSize = c.getResources().getBoolean(R.bool.isTablet);
        System.out.println("tablet:" + tabletSize);
        int display_mode = c.getResources().getConfiguration().orientation;
        // Logged only. Sizing below follows the display size from isDeviceLandscape, not this
        // value.
        Log.e("displaymode", "" + display_mode);

        // This block runs only for a new row view. A recycled view keeps the text size and chart
        // size it was first built with, and only its caption text is set again.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the XML root's layout_ attributes are not applied
            // to the row; only the card found inside it is used directly.
            convertView = LayoutInflater.from(c).inflate(R.layout.list_item_barchart, null);
            holder.cardView = (CardView)convertView.findViewById(R.id.card_view);
            // The caption and chart are created in code and stacked in this vertical layout,
            // caption first so it sits above the chart, and then the layout is put into the card.
            holder.linearLayout = new LinearLayout(context);
            holder.linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Layout params applied to main layout of each list item
            LinearLayout.LayoutParams  linLayoutParamlayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.linearLayout.setLayoutParams(linLayoutParamlayout);
            holder.chart = new HorizontalBarChart(context);
            holder.tv_label_hbar = new TextView(context);
            holder.tv_label_hbar.setText(iViewCaption);
            // setLines(2) together with setMinLines(2) fixes the caption at two lines tall, so
            // short and long captions give rows of the same height.
            holder.tv_label_hbar.setLines(2);
            holder.tv_label_hbar.setMinLines(2);
            holder.tv_label_hbar.setTextSize(20.0F);
            holder.tv_label_hbar.setGravity(Gravity.CENTER);

            // Chart size depends only on orientation. Portrait takes half the width and a fifth of
            // the height, so 1080x1920 gives 540x384. Landscape takes a third of each, so
            // 1920x1080 gives 640x360. Integer division drops remainders. Tablets get 20 sp
            // caption text and phones 15 sp.
            if (tabletSize) {
                // Only read on tablets. Its two branches set the same sizes and 20 sp text, so
                // this flag changes nothing but the printed line.
                boolean smallertabletsize = c.getResources().getBoolean(R.bool.isSmallerTablet);
                System.out.println("smallertablet:" + smallertabletsize);
                if (smallertabletsize) {
                    if (!CommonUtils.isDeviceLandscape(context)) {
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width/2, height/ 5);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_hbar.setTextSize(20.0F);
                        holder.tv_label_hbar.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    } else {
                        int heightvalue = (height / 3);
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_hbar.setTextSize(20.0F);
                        holder.tv_label_hbar.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                } else {
                    if (!CommonUtils.isDeviceLandscape(context)) {
                        LinearLayout.LayoutParams   linLayoutParam = new LinearLayout.LayoutParams( width/2, height/ 5);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_hbar.setTextSize(20.0F);
                        holder.tv_label_hbar.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    } else {
                        int heightvalue = (height / 3);
                        LinearLayout.LayoutParams  linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_hbar.setTextSize(20.0F);
                        holder.tv_label_hbar.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                }
            } else {
                if (!CommonUtils.isDeviceLandscape(context)) {
                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams( width/2, height/5);
                    linLayoutParam.gravity=Gravity.CENTER;
                    holder.tv_label_hbar.setTextSize(15.0F);
                    holder.tv_label_hbar.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                } else {
                    int heightvalue = (height / 3);
                    LinearLayout.LayoutParams  linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                    linLayoutParam.gravity=Gravity.CENTER;
                    holder.tv_label_hbar.setTextSize(15.0F);
                    holder.tv_label_hbar.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                }
            }

            holder.linearLayout.addView(holder.tv_label_hbar);
            holder.linearLayout.addView(holder.chart);
            holder.cardView.addView(holder.linearLayout);


            // The recycled path reads this tag back. A convertView that was not built here would
            // have no ViewHolder tag, and the cast or the field access after it would fail.
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
            holder.tv_label_hbar.setText(iViewCaption);
        }



        // From here on the code runs for new and recycled rows alike, so every call reapplies
        // these settings and rebinds this item's data to the chart.
        holder.chart.getDescription().setEnabled(false);
        holder.chart.setDrawGridBackground(false);
        holder.chart.setDrawBarShadow(false);
        // Clears the chart's gesture listener, so the chart does not zoom, drag or highlight
        // values on touch.
        holder.chart.setOnTouchListener(null);

        XAxis xAxis = holder.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // Granularity 1 keeps axis labels at least one unit apart, so whole-number bar positions
        // are not labelled twice; up to about 7 labels are drawn.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);


        YAxis leftAxis = holder.chart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(5, false);
        leftAxis.setSpaceTop(20f);
        leftAxis.setEnabled(false);//Hide left Axis
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = holder.chart.getAxisRight();
        rightAxis.setTypeface(mTf);
        rightAxis.setLabelCount(5, false);
        // Space top is a percentage of the axis range. With values from 0 to 100, 20 percent
        // extends the axis to 120, leaving room for value labels drawn above the bars.
        rightAxis.setSpaceTop(20f);
        // A zero minimum starts every bar from the same baseline, so bar lengths compare directly.
        rightAxis.setAxisMinimum(0f);
        // set data
       mChartData.setValueTypeface(mTf);
        // setValueTypeface on the line above changes the shared ChartData object itself, not just
        // this chart. This cast then requires mChartData to be a BarData.
        holder.chart.setData((BarData) mChartData);

        // Fit bars pads the x range by half a bar width at each end, so the first and last bars
        // are drawn whole.
        holder.chart.setFitBars(true);
        holder.chart.setDrawValueAboveBar(true);

        Legend l = holder.chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(5f);
        // The legend settings above only take effect if the legend is enabled again; with it
        // disabled, no legend is drawn.
        l.setEnabled(false);


        // This runs on every call, so scrolling a row back into view replays the 900 ms animation
        // with the bars growing from zero.
        holder.chart.animateY(900);



        return convertView;
    }

    /**
     * Kept as the row's tag so that a recycled row can be rebound without recreating its caption,
     * chart and layouts.
     */
    private static class ViewHolder {
        TextView tv_label_hbar;
        HorizontalBarChart chart;
        CardView cardView;
        LinearLayout linearLayout;
    }

}
