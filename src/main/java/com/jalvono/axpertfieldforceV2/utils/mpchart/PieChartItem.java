/*
 * Builds one list row that draws the given chart data as a solid pie chart, with a two-line grey
 * caption above it inside a card. The constructor keeps the name, chart type and caption for the
 * getters and loads the OpenSans typeface used for slice values and centre text. getView builds
 * and sizes a new row when no view is recycled, or reads the ViewHolder back from a recycled row's
 * tag. Either way it then restyles the chart and binds the data as PieData with small white value
 * text. It also sets the caption, hides the legend and replays a 900 ms animation.
 */
package com.jalvono.axpertfieldforceV2.utils.mpchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;

public class PieChartItem extends ChartItem {

    private SpannableString mCenterText;
    private Typeface mTf;
    String iViewName;
    String iChartType;
    String iViewCaption ;
    Context context;

    /**
     * Unlike the bar and line items, this takes no x-axis labels. cd must be a PieData, because
     * getView casts it, and the font file must exist in assets or createFromAsset throws here.
     */
    public PieChartItem(ChartData<?> cd, Context c, String iName, String chartType,String iViewNCaption) {
        super(cd);
        context=c;
        iViewName = iName;
        iChartType=chartType;
        iViewCaption =iViewNCaption;

        mTf = Typeface.createFromAsset(c.getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    @Override
    public int getItemType() {
        // Distinct from the line and bar types. getView assumes a recycled view was built
        // by this class when it casts the tag.
        return TYPE_PIECHART;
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
        // These are raw pixel sizes, read on every call but only used when a new row is built, so
        // a recycled row keeps its first size.
        int width = c.getResources().getDisplayMetrics().widthPixels;
        int height = c.getResources().getDisplayMetrics().heightPixels;
        ViewHolder holder;
        final boolean tabletSize = c.getResources().getBoolean(R.bool.isTablet);
        System.out.println("tablet:" + tabletSize);
        int display_mode = c.getResources().getConfiguration().orientation;
        Log.e("displaymode", "" + display_mode);
        Log.e("displaymoderr", "" +  CommonUtils.isDeviceLandscape(context));
        context=c;
        if (convertView == null) {
            holder = new ViewHolder();
            // The root is inflated with a null parent, so its XML layout_ attributes are not
            // applied; only the card inside it is used.
            convertView = LayoutInflater.from(c).inflate(R.layout.list_item_piechart, null);
            holder.cardView = (CardView)convertView.findViewById(R.id.card_view);
            // The caption is added before the chart in this vertical layout, so it sits above the
            // pie; its text is set later, on both paths.
            holder.linearLayout = new LinearLayout(context);
            holder.linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Layout params applied to main layout of each list item
            LinearLayout.LayoutParams  linLayoutParamlayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.linearLayout.setLayoutParams(linLayoutParamlayout);
            holder.tv_label_pie =new TextView(context);
             // Two fixed lines of caption height keep every pie at the same vertical offset
             // whatever the caption length.
             holder.tv_label_pie.setLines(2);
             holder.tv_label_pie.setMinLines(2);
            holder.tv_label_pie.setGravity(Gravity.CENTER);
             holder.chart = new PieChart(context);
            // Chart size depends only on orientation. Portrait is width/2 by height/5, so 1080x1920
            // gives 540x384. Landscape is width/3 by height/3, so 1920x1080 gives 640x360. Caption
            // text is 20 sp on tablets and 15 sp on phones.
            if (tabletSize) {
                // Only read on tablets; both of its branches set the same sizes and 20 sp text.
                boolean smallertabletsize = c.getResources().getBoolean(R.bool.isSmallerTablet);
                System.out.println("smallertablet:" + smallertabletsize);

                if (smallertabletsize) {
                    if (!CommonUtils.isDeviceLandscape(context)) {
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 2, height / 5);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_pie.setTextSize(20.0F);
                        holder.tv_label_pie.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    } else {
                        int heightvalue = (height / 3);
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_pie.setTextSize(20.0F);
                        holder.tv_label_pie.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                } else {
                    if (!CommonUtils.isDeviceLandscape(context)) {
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 2, height / 5);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_pie.setTextSize(20.0F);
                        holder.tv_label_pie.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    } else {
                        int heightvalue = (height / 3);
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                        linLayoutParam.gravity=Gravity.CENTER;
                        holder.tv_label_pie.setTextSize(20.0F);
                        holder.tv_label_pie.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                }
            } else {
                if (!CommonUtils.isDeviceLandscape(context)) {
                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams( width/2, height/5);
                    linLayoutParam.gravity=Gravity.CENTER;
                    holder.tv_label_pie.setTextSize(15.0F);
                    holder.tv_label_pie.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                } else {
                    int heightvalue = (height / 3);
                    LinearLayout.LayoutParams  linLayoutParam = new LinearLayout.LayoutParams(width / 3, heightvalue);
                    linLayoutParam.gravity=Gravity.CENTER;
                    holder.tv_label_pie.setTextSize(15.0F);
                    holder.tv_label_pie.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                }
            }

            holder.linearLayout.addView(holder.tv_label_pie);
            holder.linearLayout.addView(holder.chart);
            holder.cardView.addView(holder.linearLayout);


            // The else branch depends on this tag; a convertView without a ViewHolder tag would
            // fail at the cast or field access.
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.chart.getDescription().setEnabled(false);
        // Zero hole and transparent-circle radii draw a full pie with no centre hole.
        holder.chart.setHoleRadius(0f);
        holder.chart.setTransparentCircleRadius(0f);
        holder.chart.setCenterText(mCenterText);
        holder.chart.setCenterTextTypeface(mTf);
        holder.chart.setCenterTextSize(12f);
        holder.chart.setFocusableInTouchMode(false);




        // These three setters change the shared data object, so every chart bound to it shows
        // white OpenSans value labels at size 5.
        mChartData.setValueTypeface(mTf);
        mChartData.setValueTextSize(5f);
        mChartData.setValueTextColor(Color.WHITE);
        // The cast throws ClassCastException unless mChartData is a PieData.
        holder.chart.setData((PieData) mChartData);

        System.out.println("HOLDERiViewCaption :  " +iViewCaption);
        // This is set after the data on both paths, so a recycled row shows this item's caption,
        // not the one from the item it was built for.
        holder.tv_label_pie.setText(iViewCaption);

        Legend l = holder.chart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYEntrySpace(0f);
        l.setYOffset(5f);
        // The legend is disabled, so the alignment and spacing set above are not drawn.
        l.setEnabled(false);
        // Replayed on every call; clearing the gesture listener afterwards stops the pie from
        // rotating or highlighting slices on touch.
        holder.chart.animateY(900);
        holder.chart.setOnTouchListener(null);

        return convertView;
    }

    /**
     * Attached to the row as its tag so recycled rows reuse their card, caption, layout and chart.
     */
    private static class ViewHolder {
        CardView cardView;
        TextView tv_label_pie;
        PieChart chart;
        LinearLayout linearLayout;
        LinearLayout parentlinearLayout;
    }




}
