/*
 * Renders one chart entry of a list as a card holding a two-line gray caption above a donut-style
 * PieChart. The constructor loads a typeface from assets and stores the name, chart type and
 * caption that the getters return. getView follows the list recycling pattern: it builds the card
 * and sizes the chart from screen metrics only when no row is passed in, and tags that row with a
 * ViewHolder so later calls reuse the same views. On every call it reapplies hole, center text and
 * value styling and binds this item's chart data, which must be PieData.
 */
package com.jalvono.axpertfieldforceV2.utils.mpchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.utils.ColorTemplate;

public class DonutChartItem extends ChartItem {

    /**
     * Created once per item in the constructor and applied to both the center text and the slice
     * value labels in getView.
     */
    private Typeface mTf;
    /**
     * Passed as the chart's center text on every getView call.
     */
    private SpannableString mCenterText;
    String iViewName;
    String iViewCaption;
    String iChartType;

    /**
     * Stores the identifiers the getters return and creates the typeface from the app's asset
     * folder up front. The context kept here is replaced by the one passed to each getView call.
     */
    public DonutChartItem(ChartData<?> cd, Context mcontext, String iViewName, String iChartType, String iViewNCaption) {
        super(cd);
        context = mcontext;
        this.iViewName = iViewName;
        this.iChartType = iChartType;
        this.iViewCaption = iViewNCaption;


        mTf = Typeface.createFromAsset(mcontext.getAssets(), "fonts/OpenSans-Regular.ttf");

    }

    @Override
    public int getItemType() {
        // Marks this item as the donut kind among the ChartItem types.
        return TYPE_DONUT;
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

    /**
     * Keeps the views created on first build, so a recycled row can rebind its caption and chart
     * without inflating or looking anything up again.
     */
    private static class ViewHolder {

        PieChart chart;
        CardView cardView;
        LinearLayout linearLayout;
        TextView tv_label_donut;


    }

    /**
     * Shared by the constructor and getView; each getView call overwrites it, and the views built
     * for a new row are created with it.
     */
    Context context;
    @Override
    public View getView(int position, View convertView, Context mcontext) {

        // Full screen size in pixels, read on every call but used only when a new row is built.
        // Example: a 1080x1920 portrait screen gives a 540x384 chart (width/2 by height/5), and
        // 1920x1080 landscape gives 640x360 (width/3 by height/3).
        int width =  mcontext.getResources().getDisplayMetrics().widthPixels;
        int height =  mcontext.getResources().getDisplayMetrics().heightPixels;
        boolean tabletSize =  mcontext.getResources().getBoolean(R.bool.isTablet);
        System.out.println("tablet:"+tabletSize);

        int display_mode = mcontext.getResources().getConfiguration().orientation;
        Log.e("displaymode", "" + display_mode);
        // This check still reads the context stored before this call, because the field is
        // reassigned only on the next line.
        Log.e("displaymoderr", ""+CommonUtils.isDeviceLandscape(context));


        context = mcontext;

        ViewHolder holder;

        // Label size and chart size are set only when a row is first built. A recycled row keeps
        // the size it was given then, even after a rotation.
        if (convertView == null) {

            holder = new ViewHolder();

            // Inflated with no parent, so the layout params of the XML root are not applied at
            // this point.
            convertView = LayoutInflater.from(mcontext).inflate(
                    R.layout.list_item_piechart, null);

            holder.cardView = (CardView) convertView.findViewById(R.id.card_view);



            // Built in code to stack the caption over the chart and fill the card.
            holder.linearLayout = new LinearLayout(context);
            holder.linearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams linLayoutParamlayout = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );


            holder.linearLayout.setLayoutParams(linLayoutParamlayout);


            holder.tv_label_donut = new TextView(context);

            // Two lines are reserved even for a short caption, so charts in neighbouring cards
            // start at the same height.
            holder.tv_label_donut.setLines(2);
            holder.tv_label_donut.setMinLines(2);
            holder.tv_label_donut.setText(iViewCaption);

            // 17 is the value of Gravity.CENTER, which centers the caption both ways.
            holder.tv_label_donut.setGravity(17);
            holder.chart = new PieChart(context);


            // Tablets get caption size 20 and other devices 15. The smaller-tablet and
            // other-tablet branches set identical sizes, so only isTablet and orientation change
            // the result.
            if(tabletSize){

                boolean  smallertabletsize =  mcontext.getResources().getBoolean(R.bool.isSmallerTablet);
                System.out.println("smallertablet:"+smallertabletsize);

                if(smallertabletsize){

                    if(!CommonUtils.isDeviceLandscape(context))
                    {

                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                                width/2,height/5);
                        linLayoutParam.gravity = Gravity.CENTER;
                        holder.tv_label_donut.setTextSize(20);
                        holder.tv_label_donut.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                    else
                    {  int heightvalue = height/3;

                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                                width/3,heightvalue);
                        linLayoutParam.gravity = Gravity.CENTER;

                        holder.tv_label_donut.setTextSize(20);
                        holder.tv_label_donut.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }

                }
                else{
                    if(!CommonUtils.isDeviceLandscape(context))
                    {

                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                                width/2,height/5);
                        linLayoutParam.gravity = Gravity.CENTER;
                        holder.tv_label_donut.setTextSize(20);
                        holder.tv_label_donut.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }
                    else
                    {  int heightvalue = height/3;

                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                                width/3,heightvalue);
                        linLayoutParam.gravity = Gravity.CENTER;

                        holder.tv_label_donut.setTextSize(20);
                        holder.tv_label_donut.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }

                }

            }
            else{
                if(!CommonUtils.isDeviceLandscape(context))
                {
                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                            width/2,height/5);
                    linLayoutParam.gravity = Gravity.CENTER;
                    holder.tv_label_donut.setTextSize(15);
                    holder.tv_label_donut.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                }
                else
                {  int heightvalue = height/3;

                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                            width/3,heightvalue);
                    linLayoutParam.gravity = Gravity.CENTER;

                    holder.tv_label_donut.setTextSize(15);
                    holder.tv_label_donut.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                }

            }



            // The caption is added first, so it sits above the chart.
            holder.linearLayout.addView(holder.tv_label_donut);
            holder.linearLayout.addView(holder.chart);

            holder.cardView.addView(holder.linearLayout);

            // The holder is stored on the row so that the else branch can find the same views on
            // later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row may have shown another item, so the caption is reset here, while the
            // size and text style stay as first built, even after a rotation.
            holder.tv_label_donut.setText(iViewCaption);

        }


        // apply styling

        holder.chart.getDescription().setEnabled(false);
        // A hole of 50 percent of the radius makes the donut, and a zero transparent circle
        // removes the shaded ring around that hole.
        holder.chart.setHoleRadius(50f);
        holder.chart.setTransparentCircleRadius(0f);
        holder.chart.setCenterText(mCenterText);
        holder.chart.setCenterTextTypeface(mTf);
        holder.chart.setCenterTextSize(12f);
        holder.chart.setFocusableInTouchMode(false);


        // set data
        mChartData.setValueTypeface(mTf);
        // These calls change the data object inherited from ChartItem itself, not just this
        // chart's drawing.
        mChartData.setValueTextSize(11f);
        mChartData.setValueTextColor(Color.WHITE);


        // The cast requires the data given to the constructor to be PieData; any other ChartData
        // type throws ClassCastException here.
        holder.chart.setData((PieData) mChartData);

        // Placement is set, but the last call turns the legend off, so no legend is drawn.
        Legend l = holder.chart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYEntrySpace(0f);
        l.setYOffset(5f);
        l.setEnabled(false);


        // Runs on every getView call, so a rebound or recycled row replays the 900 ms animation.
        holder.chart.animateY(900);


        // Clears any touch listener left on the chart view.
        holder.chart.setOnTouchListener(null);

        return convertView;

    }



    /**
     * Builds three styled runs over a fixed literal: characters 0 to 14 at 1.6x in a template
     * color, 14 to 25 at 0.9x in gray, and 25 to the end at 1.4x in holo blue. The hard-coded
     * indexes fit only this literal.
     */
    private SpannableString generateCenterText() {
        SpannableString s = new SpannableString("MPAndroidChart\ncreated by\nAlex Sample");
        s.setSpan(new RelativeSizeSpan(1.6f), 0, 14, 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.VORDIPLOM_COLORS[0]), 0, 14, 0);
        s.setSpan(new RelativeSizeSpan(.9f), 14, 25, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, 25, 0);
        s.setSpan(new RelativeSizeSpan(1.4f), 25, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 25, s.length(), 0);
        return s;
    }

}
