/*
 * Renders one chart entry as a card with a two-line caption above a PieChart limited to a half
 * circle. The constructor loads the typeface and stores the identifiers the getters return.
 * getView builds and sizes the row only when no recycled view is given and stores a ViewHolder as
 * its tag. Every call then resets the caption, turns off the hole, restricts the chart to 180
 * degrees, styles the values and binds this item's data, which must be PieData.
 */
package com.jalvono.axpertfieldforceV2.utils.mpchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;

public class HalfPieChartItem extends ChartItem {

    /**
     * Created once per item and used for the slice value labels in getView.
     */
    private Typeface mTf;
    private SpannableString mCenterText;
    String iViewName;
    String iViewCaption;
    String iChartType;

    /**
     * Keeps the name, chart type and caption for the getters and loads the font from assets once,
     * not on every getView call.
     */
    public HalfPieChartItem(ChartData<?> cd, Context mcontext, String iViewName, String iChartType, String iViewNCaption) {
        super(cd);
        context = mcontext;
        this.iViewName = iViewName;
        this.iChartType = iChartType;
        this.iViewCaption = iViewNCaption;


        mTf = Typeface.createFromAsset(mcontext.getAssets(), "fonts/OpenSans-Regular.ttf");

    }

    @Override
    public int getItemType() {
        // Marks this item as the half-pie kind among the ChartItem types.
        return TYPE_HALFPIECHART;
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
     * Caches the views made on first build, so later calls only rebind caption, styling and data.
     */
    private static class ViewHolder {

        PieChart chart;
        CardView cardView;
        LinearLayout linearLayout;
        TextView tv_label_halfpie;

    }

    /**
     * Set by the constructor and overwritten by each getView call; new rows build their views with
     * it.
     */
    Context context;

    @Override
    public View getView(int position, View convertView, Context mcontext) {

        // Screen size in pixels, used only when a new row is built: portrait gives width/2 by
        // height/5, landscape width/3 by height/3. Example: a 720x1280 portrait screen yields a
        // 360x256 chart.
        int width = mcontext.getResources().getDisplayMetrics().widthPixels;
        int height = mcontext. getResources().getDisplayMetrics().heightPixels;
        boolean tabletSize = mcontext.getResources().getBoolean(R.bool.isTablet);


        int display_mode = mcontext.getResources().getConfiguration().orientation;


        Log.e("displaymode", display_mode+"");

        context = mcontext;

        ViewHolder holder;

        // Sizes are set only on first build. A recycled row keeps the values it was
        // given then.
        if (convertView == null) {

            holder = new ViewHolder();

            // Inflated without a parent; the card found in it receives the layout built below.
            convertView = LayoutInflater.from(mcontext).inflate(
                    R.layout.list_item_halfpiechart, null);
            holder.cardView = (CardView) convertView.findViewById(R.id.card_view);


            holder.linearLayout = new LinearLayout(context);
            holder.linearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams linLayoutParamlayout = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );


            holder.linearLayout.setLayoutParams(linLayoutParamlayout);

            holder.tv_label_halfpie = new TextView(context);

            holder.tv_label_halfpie.setText(iViewCaption);

            // Two lines are always reserved, so cards with one-line and two-line captions keep
            // their charts aligned.
            holder.tv_label_halfpie.setLines(2);
            holder.tv_label_halfpie.setMinLines(2);


            // Only a default; every sizing branch below sets 20 on tablets or 15 on other devices.
            holder.tv_label_halfpie.setTextSize(20);
            holder.tv_label_halfpie.setGravity(Gravity.CENTER);
            holder.chart = new PieChart(context);

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int measuredHeight = display.getHeight();

            // Both tablet branches produce the same sizes, so the result depends only on isTablet
            // and orientation.
            if (tabletSize) {

                boolean smallertabletsize = mcontext.getResources().getBoolean(R.bool.isSmallerTablet);
                System.out.println("smallertablet:" + smallertabletsize);

                if (smallertabletsize) {


                    if (!CommonUtils.isDeviceLandscape(context)) {
                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                                width / 2, height / 5);
                        linLayoutParam.gravity = Gravity.CENTER;
                        holder.tv_label_halfpie.setTextSize(20);
                        holder.tv_label_halfpie.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    } else {
                        int heightvalue = height / 3;

                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                                width / 3, heightvalue);
                        linLayoutParam.gravity = Gravity.CENTER;

                        holder.tv_label_halfpie.setTextSize(20);
                        holder.tv_label_halfpie.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }

                } else {
                    if (!CommonUtils.isDeviceLandscape(context)) {

                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                                width / 2, height / 5);
                        linLayoutParam.gravity = Gravity.CENTER;
                        holder.tv_label_halfpie.setTextSize(20);
                        holder.tv_label_halfpie.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    } else {
                        int heightvalue = height / 3;

                        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                                width / 3, heightvalue);
                        linLayoutParam.gravity = Gravity.CENTER;

                        holder.tv_label_halfpie.setTextSize(20);
                        holder.tv_label_halfpie.setTextColor(Color.GRAY);
                        holder.chart.setLayoutParams(linLayoutParam);
                    }

                }

            } else {
                if (!CommonUtils.isDeviceLandscape(context)) {
                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                            width / 2, height / 5);
                    linLayoutParam.gravity = Gravity.CENTER;
                    holder.tv_label_halfpie.setTextSize(15);
                    holder.tv_label_halfpie.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                } else {
                    int heightvalue = height / 3;

                    LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(
                            width / 3, heightvalue);
                    linLayoutParam.gravity = Gravity.CENTER;

                    holder.tv_label_halfpie.setTextSize(15);
                    holder.tv_label_halfpie.setTextColor(Color.GRAY);
                    holder.chart.setLayoutParams(linLayoutParam);
                }

            }


            // The caption goes in first, so it sits above the chart.
            holder.linearLayout.addView(holder.tv_label_halfpie);
            holder.linearLayout.addView(holder.chart);

            holder.cardView.addView(holder.linearLayout);

            // Lets the else branch recover these views when the list hands this row back.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }


        // Set on every call because a recycled row may have belonged to a different item; sizes
        // and colors keep their first-built values.
        holder.tv_label_halfpie.setText(iViewCaption);

        // apply styling

        holder.chart.setUsePercentValues(false);
        holder.chart.getDescription().setEnabled(false);



        // With no hole and no transparent ring, the slices form a solid half disc.
        holder.chart.setDrawHoleEnabled(false);
        holder.chart.setHoleRadius(0f);
        holder.chart.setTransparentCircleRadius(0f);
        holder.chart.setDrawCenterText(true);

        // Touch rotation is off so the half circle stays in place, while tapping a slice can still
        // highlight it.
        holder.chart.setRotationEnabled(false);
        holder.chart.setHighlightPerTapEnabled(true);

        // MPAndroidChart measures angles clockwise from the right, so a 180-degree span starting
        // at a 180-degree rotation runs from the left over the top and fills the upper half.
        holder.chart.setMaxAngle(180f); // HALF CHART
        holder.chart.setRotationAngle(180f);
        // Moves the center text 20 units up from the center, toward the drawn half.
        holder.chart.setCenterTextOffset(0, -20);

        // Changes the data object inherited from ChartItem itself; value labels use size 5 here
        // against 11 in the donut item.
        mChartData.setValueTypeface(mTf);
        mChartData.setValueTextSize(5f);
        mChartData.setValueTextColor(Color.WHITE);

        // The cast needs PieData from the constructor; other ChartData types throw
        // ClassCastException.
        holder.chart.setData((PieData) mChartData);
        // The legend's placement is configured, but it is then disabled, so none is drawn.
        Legend l = holder.chart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setYEntrySpace(0f);
        l.setYOffset(5f);
        l.setEnabled(false);


        // Replays the 900 ms animation whenever the row is bound, including on recycling.
        holder.chart.animateY(900);
        // Removes any touch listener left on the chart view.
        holder.chart.setOnTouchListener(null);

        return convertView;

    }

}
