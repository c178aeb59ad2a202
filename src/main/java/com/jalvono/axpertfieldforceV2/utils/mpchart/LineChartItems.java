/*
 * Builds one list row that draws the given chart data as a line chart under a two-line grey
 * caption, inside a card. The constructor keeps the name, chart type and caption returned by the
 * getters, and it loads the OpenSans typeface for chart text. getView inflates and sizes a new row
 * only when no recycled view is passed; otherwise it fetches the ViewHolder from the view's tag.
 * On both paths it then resets the caption, configures the axes, binds the data as LineData, hides
 * the legend and replays a 900 ms animation.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;

public class LineChartItems extends ChartItem {

    /**
     * Loaded once in the constructor and applied on every getView call to both axes and to the
     * value labels.
     */
    private Typeface mTf;
    Context context;
    private ArrayList<String> mXAxixLabel;
    String iViewName;
    String iChartType;
    String iViewCaption ;

    /**
     * cd becomes mChartData in the superclass and must be a LineData, or the casts in getView
     * throw ClassCastException. A font file missing from assets makes createFromAsset throw here.
     */
    public LineChartItems(ChartData<?> cd,  Context c, ArrayList<String> xAxisLabel,String iName,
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
        // Distinct from the bar item's and the pie item's types. The tag cast in getView
        // assumes convertView was built by this class.
        return TYPE_LINECHART;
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


        final ViewHolder holder;
        // These are raw pixel sizes. Integer division below drops remainders, so a 1081-pixel
        // portrait width gives a 540-pixel chart.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height =context.getResources().getDisplayMetrics().heightPixels;

        final boolean tabletSize = c.getResources().getBoolean(R.bool.isTablet);
        System.out.println("tablet:" + tabletSize);
        int display_mode = c.getResources().getConfiguration().orientation;
        // Logged only. Sizing follows the display's current width and height instead.
        Log.e("displaymode", "" + display_mode);
        // Runs only when no view is recycled. A reused row keeps its original text size
        // and chart size.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the XML root's layout_ attributes are not applied; the code only
            // looks up the card inside it.
            convertView = LayoutInflater.from(c).inflate(
                    R.layout.list_item_linechart, null);
            holder.cardView = (CardView)convertView.findViewById(R.id.card_view);
            // The caption and chart are made in code and added to this vertical layout caption
            // first, so the caption sits above the chart inside the card.
            holder.linearLayout = new LinearLayout(context);
            holder.linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Layout params applied to main layout of each list item
            LinearLayout.LayoutParams  linLayoutParamlayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.linearLayout.setLayoutParams(linLayoutParamlayout);

            holder.chart = new LineChart(context);
            holder.tv_label_line = new TextView(context);
            holder.tv_label_line.setText(iViewCaption);
            // setLines(2) with setMinLines(2) fixes the caption at two lines of height, so every
            // row's chart starts at the same offset.
            holder.tv_label_line.setLines(2);
            holder.tv_label_line.setMinLines(2);
            holder.tv_label_line.setGravity(Gravity.CENTER);


            // Size depends only on orientation. Portrait gives width/2 by height/5, so 1080x1920
            // becomes 540x384. Landscape gives width/3 by height/3, so 1920x1080 becomes 640x360.
            // Tablets use 20 sp caption text and phones 15 sp.
            if (tabletSize) {
                // Only read on tablets. Both of its branches apply identical sizes and 20 sp text,
                // so only the printed line differs.
                boolean smallertabletsize = c.getResources().getBoolean(R.bool.isSmallerTablet);
                System.out.println("smallertablet:" + smallertabletsize);

                if (smallertabletsize) {
                    if (!CommonUtils.isDeviceLandscape(context)) {
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width/2, height/5);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_line.setTextSize(20.0F);
                        holder.tv_label_line.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    } else {
                        int heightvalue = (height / 3);
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_line.setTextSize(20.0F);
                        holder.tv_label_line.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                } else {
                    if (!CommonUtils.isDeviceLandscape(context)) {
                        LinearLayout.LayoutParams   linLayoutParam = new LinearLayout.LayoutParams( width/2, height/5);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_line.setTextSize(20.0F);
                        holder.tv_label_line.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    } else {
                        int heightvalue = (height / 3);
                        LinearLayout.LayoutParams  linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_line.setTextSize(20.0F);
                        holder.tv_label_line.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                }
            } else {
                if (!CommonUtils.isDeviceLandscape(context)) {
                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams( width/2, height/5);
                    linLayoutParam.gravity=Gravity.CENTER;
                    holder.tv_label_line.setTextSize(15.0F);
                    holder.tv_label_line.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                } else {
                    int heightvalue = (height / 3);
                    LinearLayout.LayoutParams  linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                    linLayoutParam.gravity=Gravity.CENTER;
                    holder.tv_label_line.setTextSize(15.0F);
                    holder.tv_label_line.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                }
            }


            holder.linearLayout.addView(holder.tv_label_line);
            holder.linearLayout.addView(holder.chart);
            holder.cardView.addView(holder.linearLayout);


            // The tag is the only link the recycled path has to these views; a convertView built
            // elsewhere would carry no ViewHolder and fail at the cast or field access.
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is set on both paths, so a recycled row shows this item's caption rather than the
        // one it was built with.
        holder.tv_label_line.setText(iViewCaption);


        holder.chart.getDescription().setEnabled(false);
        holder.chart.setDrawGridBackground(false);
        // Removing the chart's gesture listener stops zoom, drag and highlight on touch.
        holder.chart.setOnTouchListener(null);

        XAxis xAxis = holder.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setTypeface(mTf);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels at least one unit apart, so whole-number x values are not
        // labelled twice.
        xAxis.setGranularity(1f);

        YAxis leftAxis = holder.chart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        // Five labels are asked for but not forced, so the library may pick a nearby count that
        // gives round steps.
        leftAxis.setLabelCount(5, false);


        YAxis rightAxis = holder.chart.getAxisRight();
        rightAxis.setTypeface(mTf);
        rightAxis.setLabelCount(5, false);
        rightAxis.setEnabled(false);//Hide right Axis

        // This sets the font on the shared data object itself, so any chart bound to the same data
        // gets it too.
        mChartData.setValueTypeface(mTf);

        // This prints the data sets on every call. The cast throws ClassCastException if the data
        // is not a LineData, before setData is reached.
        System.out.println("mchartdata"+((LineData) mChartData).getDataSets());
        holder.chart.setData((LineData) mChartData);
        Legend l = holder.chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(5f);
        // Alignment, form and text size above only matter if the legend is re-enabled; as it
        // stands, no legend is drawn.
        l.setEnabled(false);

        // Runs on each call, so every rebind or scroll back into view replays the 900 ms rise of
        // the lines.
        holder.chart.animateY(900);
        // Adds 5 dp below and to the left of the drawing area, giving the bottom x labels and the
        // left axis labels room at the card's edge.
        holder.chart.setExtraBottomOffset(5f);
        holder.chart.setExtraLeftOffset(5f);




        return convertView;
    }

    /**
     * Stored as the row's tag so a recycled row can be rebound without rebuilding its card
     * contents.
     */
    private static class ViewHolder {
        CardView cardView;
        TextView tv_label_line;
        LineChart chart;
        LinearLayout linearLayout;
    }


}
