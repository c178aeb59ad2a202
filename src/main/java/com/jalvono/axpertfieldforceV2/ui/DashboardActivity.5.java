package com.jalvono.axpertfieldforceV2.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import com.jalvono.axpertfieldforceV2.model.ChartDTLmodel;
import com.jalvono.axpertfieldforceV2.model.Dashboardmodel;
import com.jalvono.axpertfieldforceV2.model.Reportmodel;
import com.jalvono.axpertfieldforceV2.model.ReportviewModel;
import com.jalvono.axpertfieldforceV2.model.Valuesmodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterfaceIDashboard;
import com.jalvono.axpertfieldforceV2.utils.mpchart.BarChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.ChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.DonutChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.HalfPieChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.HorizontalBarChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.LineChartItems;
import com.jalvono.axpertfieldforceV2.utils.mpchart.MyValueFormatter;
import com.jalvono.axpertfieldforceV2.utils.mpchart.PieChartItem;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one grid cell per chart built from the iview responses requested for each chartlist entry.
 * Tapping a cell opens ChartActivity for that chart.
 */
public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {

    private ProgressDialog pDialog;
    AxmIo AXMInOut;
    ArrayList<ChartDTLmodel> chartDTLlist = new ArrayList<>();

    CoordinatorLayout coordinatorLayout_dashboard;
    /**
     * Holds a GridView. Each cell is one chart item from chartlistItem.
     */
    GridView listView1;
    String message = null;
    ArrayList<String> repcaption = new ArrayList<>();
    ArrayList<Reportmodel> repvalue = new ArrayList<>();
    ReportviewModel reportviewModel=new ReportviewModel();
    ArrayList<ChartItem> chartlistItem = new ArrayList<>();



    /**
     * Adapter whose rows are built by the ChartItem objects themselves, so each chart kind
     * supplies its own layout.
     */
    private class ChartDataAdapter extends ArrayAdapter<ChartItem> {
        View rowview;

        public ChartDataAdapter(Context con, List<ChartItem> objects) {
            super(con, 0, objects);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled convertView is only handed back for a row of the same view type, so each
            // ChartItem can reuse a view of its own kind.
            return getItem(position).getView(position, convertView, getContext());
        }

        @Override
        public int getItemViewType(int position) {
            // The returned type must lie in 0..8 because getViewTypeCount reports 9, and the
            // adapter framework uses it as an index into its recycle bins.
            int getItemType = getItem(position).getItemType();
            System.out.println("getItemType : " + getItemType);
            // return the views type
            return getItem(position).getItemType();
        }

        @Override
        public int getViewTypeCount() {
            int getCount = getCount();
            System.out.println("getItemTypegetCount: " + getCount);

            // Fixed at 9 whatever getCount returns. Every ChartItem type must stay below this, so
            // a new chart kind with a higher type needs this raised.
            return 9;
        }
    }

    ArrayList<Dashboardmodel> chartlist = new ArrayList<>();
    ArrayList<Valuesmodel> valueschartlistseries = new ArrayList<>();
    JSONObject jsonFinal = new JSONObject();
    String finalJsonValue = "";
    List<String> array = new ArrayList<String>();
    List<String> arrayChartType = new ArrayList<String>();
    List<String> arrayChartIName = new ArrayList<String>();
    List<String> arrayChartINameCaption = new ArrayList<String>();
    /**
     * Number of successful responses to wait for before building. It is compared with finalICount
     * for exact equality.
     */
    int finalIViewLength;
    /**
     * Counts successful responses. Because the comparison is exact, a count that passes
     * finalIViewLength never triggers the build again.
     */
    int finalICount = 0;

    // Requests every dashboard iview; once all responses have arrived, builds the chart items and fills the grid.
    private void makeJsonobjreportsrequestVyIviewName() {
        // Reset before the requests go out. Each success appends one entry to these and to array,
        // and index p of all four must refer to the same response.
        arrayChartType = new ArrayList<String>();
        arrayChartIName = new ArrayList<String>();
        arrayChartINameCaption = new ArrayList<String>();

        // One request per chartlist entry. finalIViewLength must equal the number of responses
        // expected, since the build below runs only when finalICount reaches it exactly.
        for (int k = 0; k < chartlist.size(); k++) {
            System.out.println("iviewrequestReceiveFor :   : " + chartlist.get(k).getCharttype());
            // A fresh AxmIo is made per request, so AXMInOut ends up holding the last one created.
            AXMInOut = new AxmIo(this);
            // finalK is only used for logging. The type, name and caption stored below come from
            // the callback arguments, so they stay paired with their own response even when
            // responses arrive out of request order.
            final int finalK = k;
            AXMInOut.IVIEW_Service_call_Dashboard(chartlist.get(k).getCharttype(), Const.BASE_USERNAME, Const.BASE_PASSWORD,
                    chartlist.get(k).getIviewname(), chartlist.get(k).getCaption(),
                    this, new RetrofitResultInterfaceIDashboard() {

                        @Override
                        public void onGetSuccess(String getResponse, String resultIname, String resultChartType, String resultIviewCaption) {
                            System.out.println("IVIEW_Service_call_Dashboard Success:: " + getResponse);
                            // Counts successes only. onGetFailed does not increment it, so one
                            // failed request keeps the count from reaching finalIViewLength and
                            // the grid is not built from this batch.
                            finalICount = finalICount + 1;
                            finalJsonValue = getResponse.toString();
                            System.out.println("iviewrequestReceive :   : " + chartlist.get(finalK).getCharttype());
                            System.out.println("finalJsonValue : " + finalJsonValue.toString());

                            System.out.println("resultIname : " + resultIname + " : " + resultChartType);
                            String responSe = getResponse.toString();
                            // These four appends must stay together. The build loop reads index p
                            // from each list and expects all four to describe the same response.
                            array.add(responSe);
                            arrayChartType.add(resultChartType);
                            arrayChartIName.add(resultIname);
                            arrayChartINameCaption.add(resultIviewCaption);
                            Log.e("reportsiview", responSe);
                            System.out.println("finalArrayValue : " + array.toString());
                            try {
                                // Only the response that completes the count triggers the build.
                                // Earlier ones just queue their text in array.
                                if (finalIViewLength == finalICount) {
                                    // List.toString joins the stored texts as "[a, b]". So two
                                    // responses {"result":[...]} and {"result":[...]} become
                                    // "[{"result":[...]}, {"result":[...]}]", a JSON array with
                                    // one object per response in arrival order. Each response text
                                    // must be a JSON object, or getJSONObject(p) below throws.
                                    JSONArray newJsonArray = new JSONArray(array.toString());
                                    System.out.println("finalICountfinalArrayValueOnSecondAPILast: " + array.toString());
                                    System.out.println("finalICountnewJsonArray : " + newJsonArray.length());
                                    // Both are rebuilt from scratch so a second build does not
                                    // append duplicate charts to the grid.
                                    valueschartlistseries = new ArrayList<>();
                                    chartlistItem.clear();

                                    for (int p = 0; p < newJsonArray.length(); p++) {
                                        JSONObject jsonObjectInital = newJsonArray.getJSONObject(p);
                                        System.out.println("jsonObjectInitalLength : " + jsonObjectInital.length());
                                        System.out.println("jsonObjectInitalString : " + jsonObjectInital.toString() + " arrayChartType : "+arrayChartType.get(p));

                                        // Chart type is matched case-insensitively. A type other
                                        // than pie, bar, halfpie, hbar, donut or line adds no
                                        // chart, but its response was still counted.
                                        if (arrayChartType.get(p).equalsIgnoreCase("pie")) {
                                            // Expected shape:
                                            // {"result":[{"headrow":{...},"row":[{"data":..,"value":..,"data1":..}]}]}.
                                            // Each element of result yields at most one chart
                                            // item, so one response can give several cells or
                                            // none. A missing result, headrow or row throws
                                            // JSONException and abandons the whole build.
                                            JSONArray ja = jsonObjectInital.getJSONArray("result");
                                            // This local shadows the field of the same name, so
                                            // the field is left untouched by the build.
                                            ReportviewModel reportviewModel = new ReportviewModel();
                                            System.out.println("ArraylengthResult : " + ja.toString());

                                            for (int i = 0; i < ja.length(); i++) {
                                                JSONObject jsonObject = ja.getJSONObject(i);
                                                JSONObject jObject = jsonObject.getJSONObject("headrow");
                                                System.out.println("response in click headerrow::" + jObject);
                                                String str_totalrows = jObject.optString("totalrows");
                                                String str_datarows = jObject.optString("datarows");
                                                System.out.println("piecshartstr_totalrows : " + str_totalrows + " str_datarows ::" + str_datarows);

                                                // Cleared for each result element, so after the
                                                // build these field lists hold only the captions of
                                                // the last element processed.
                                                repcaption.clear();
                                                repvalue.clear();

                                                Iterator<String> keys = jObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    // Bookkeeping keys are skipped case-insensitively.
                                                    // Every other key must map to a JSON object, or
                                                    // getJSONObject throws and the build stops.
                                                    if (!key.equalsIgnoreCase("rowno") && !key.equalsIgnoreCase("axrowtype") && !key.equalsIgnoreCase("axp__font")
                                                            && !key.equalsIgnoreCase("reccount") && !key.equalsIgnoreCase("totalrows") && !key.equalsIgnoreCase("datarows")) {
                                                        Log.v("category key", key);
                                                        JSONObject innerJObject = jObject.getJSONObject(key);
                                                        System.out.println("innerJObject   : " + innerJObject);
                                                        Reportmodel reportmodel = new Reportmodel();
                                                        reportmodel.setCaptionname(key);
                                                        // optString yields an empty string for an absent
                                                        // attribute, so a column with missing attributes
                                                        // still gets a Reportmodel.
                                                        String str_width = innerJObject.optString("width");
                                                        reportmodel.setWidth(str_width);
                                                        String str_dec = innerJObject.optString("dec");
                                                        reportmodel.setDec(str_dec);
                                                        String str_align = innerJObject.optString("align");
                                                        reportmodel.setAlign(str_align);
                                                        String str_type = innerJObject.optString("type");
                                                        reportmodel.setType(str_type);
                                                        String str_hlink = innerJObject.optString("hlink");
                                                        reportmodel.setHlink(str_hlink);
                                                        String str_pop = innerJObject.optString("pop");
                                                        reportmodel.setPop(str_pop);
                                                        String str_hltype = innerJObject.optString("hltype");
                                                        reportmodel.setHltype(str_hltype);
                                                        String str_map = innerJObject.optString("map");
                                                        reportmodel.setMap(str_map);
                                                        String str_hide = innerJObject.optString("hide");
                                                        reportmodel.setHide(str_hide);

                                                        System.out.println("innerJObject  str_value  : " + key + " type : " + str_type);
                                                        reportviewModel.fields.add(reportmodel);
                                                        repcaption.add(key);
                                                    }else{
                                                        Log.v("category key no", key);
                                                    }
                                                }

                                                JSONArray jsonArray = jsonObject.getJSONArray("row");

                                                Log.e("key", "" + jsonArray);
                                                System.out.println("ArraylengthRow : " + jsonArray.length());

                                                ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();
                                                for (int k = 0; k < jsonArray.length(); ++k) {
                                                    JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                    // getString throws when data or value is absent,
                                                    // which stops the whole build. A data that is
                                                    // present but not numeric only skips this slice.
                                                    String strData = jsonvalue.getString("data");
                                                    String strValue = jsonvalue.getString("value");


                                                    System.out.println("objectStringPie: " + strValue + "  objectString2 :" + strData);
                                                    System.out.println(" jsonArray.getString name: " + strValue);
                                                    System.out.println(" jsonArray.getString value: " + strData);
                                                    Log.e("keyvalue", "" + jsonvalue);
                                                    // Recorded before parsing, so rows whose data fails
                                                    // to parse still appear in valueschartlistseries
                                                    // even though they get no slice.
                                                    valueschartlistseries.add(new Valuesmodel(strData, strValue));
                                                    try {
                                                        // Thousands separators are stripped before parsing,
                                                        // so "1,250.50" becomes 1250.5. The slice carries no
                                                        // label.
                                                        yvalues.add(new PieEntry(Float.parseFloat(strData.replace(",",""))));
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("PIEyvalue size" + yvalues.size());
                                                // A result element with no parsable rows adds no
                                                // grid cell.
                                                if (yvalues.size() > 0) {
                                                    PieDataSet d = new PieDataSet(yvalues, "");
                                                    d.setSliceSpace(2f);
                                                    // The formatter is set on the data set here, while
                                                    // the halfpie and donut branches set it on the
                                                    // PieData.
                                                    d.setValueFormatter(new MyValueFormatter());
                                                    d.setColors(ColorTemplate.Any_COLORS);
                                                    PieData cd = new PieData(d);
                                                    // The grid position of this item follows its
                                                    // response's arrival order, not chartlist order.
                                                    chartlistItem.add(new PieChartItem(cd, getApplicationContext(), arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }

                                        } else if (arrayChartType.get(p).equalsIgnoreCase("bar")) {
                                            JSONArray ja = jsonObjectInital.getJSONArray("result");
                                            ReportviewModel reportviewModel = new ReportviewModel();
                                            System.out.println("ArraylengthResult : " + ja.toString());

                                            for (int i = 0; i < ja.length(); i++) {
                                                JSONObject jsonObject = ja.getJSONObject(i);
                                                JSONObject jObject = jsonObject.getJSONObject("headrow");

                                                repcaption.clear();
                                                repvalue.clear();

                                                Iterator<String> keys = jObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    if (!key.equalsIgnoreCase("rowno") && !key.equalsIgnoreCase("axrowtype") && !key.equalsIgnoreCase("axp__font")
                                                            && !key.equalsIgnoreCase("reccount") && !key.equalsIgnoreCase("totalrows") && !key.equalsIgnoreCase("datarows")) {
                                                        Log.v("category key", key);
                                                        JSONObject innerJObject = jObject.getJSONObject(key);
                                                        System.out.println("innerJObject   : " + innerJObject);
                                                        Reportmodel reportmodel = new Reportmodel();
                                                        reportmodel.setCaptionname(key);
                                                        String str_width = innerJObject.optString("width");
                                                        reportmodel.setWidth(str_width);
                                                        String str_dec = innerJObject.optString("dec");
                                                        reportmodel.setDec(str_dec);
                                                        String str_align = innerJObject.optString("align");
                                                        reportmodel.setAlign(str_align);
                                                        String str_type = innerJObject.optString("type");
                                                        reportmodel.setType(str_type);
                                                        String str_hlink = innerJObject.optString("hlink");
                                                        reportmodel.setHlink(str_hlink);
                                                        String str_pop = innerJObject.optString("pop");
                                                        reportmodel.setPop(str_pop);
                                                        String str_hltype = innerJObject.optString("hltype");
                                                        reportmodel.setHltype(str_hltype);
                                                        String str_map = innerJObject.optString("map");
                                                        reportmodel.setMap(str_map);
                                                        String str_hide = innerJObject.optString("hide");
                                                        reportmodel.setHide(str_hide);

                                                        System.out.println("innerJObject  str_value  : " + key + " type : " + str_type);
                                                        reportviewModel.fields.add(reportmodel);
                                                        repcaption.add(key);

                                                    }else{
                                                        Log.v("category key no", key);
                                                    }
                                                }

                                                JSONArray jsonArray = jsonObject.getJSONArray("row");

                                                Log.e("key", "" + jsonArray);
                                                System.out.println("ArraylengthRow : " + jsonArray.length());

                                                ArrayList<BarEntry> yvaluessss = new ArrayList<BarEntry>();
                                                ArrayList<String> values = new ArrayList<String>();
                                                float largest = 0;
                                                for (int k = 0; k < jsonArray.length(); ++k) {
                                                    JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                    // All three fields are required per row. Missing any
                                                    // one throws and ends the build.
                                                    String strValue = jsonvalue.getString("value");
                                                    String strData = jsonvalue.getString("data");
                                                    String strData1 = jsonvalue.getString("data1");

                                                    // Added before parsing, so values keeps one label
                                                    // per row, including rows whose numbers fail to
                                                    // parse. Its indexes follow rows, not bar entries.
                                                    values.add(strValue);

                                                    System.out.println("objectStringBar: " + strValue + "  objectString2 :" + strData + "  : " + strData1);

                                                    Log.e("keyvalue", "" + jsonvalue);
                                                    valueschartlistseries.add(new Valuesmodel(strData, strValue));
                                                    try {
                                                        // data1 is the x position and data the bar height,
                                                        // with value carried as the entry's data. For
                                                        // example, {"data1":"3","data":"1,500","value":"Q3"}
                                                        // gives a bar at x=3 with height 1500.
                                                        yvaluessss.add(new BarEntry(Float.parseFloat(strData1.replace(",","")), Float.parseFloat(strData.replace(",","")), strValue));

                                                        // A negative x stops reading the remaining rows of
                                                        // this element. The bar for that row has already
                                                        // been added above, but largest is not updated by
                                                        // it.
                                                        float inNumber = Float.parseFloat(strData1.replace(",",""));
                                                        if (inNumber < 0) {
                                                          break;
                                                        }
                                                        // largest tracks the greatest x (data1), not the
                                                        // greatest height. It starts at 0, so rows with no
                                                        // positive x leave it at 0.
                                                        if (inNumber > largest) {
                                                            largest = inNumber;
                                                        }

                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("BARyvaluessss size" + yvaluessss.size() + "   largest : " + largest);
                                                if (yvaluessss.size() > 0) {
                                                    // The legend label is the list's text, e.g. "[Q1,
                                                    // Q2, Q3]".
                                                    BarDataSet barDataSet = new BarDataSet(yvaluessss, values.toString());
                                                    barDataSet.setColors(ColorTemplate.Any_COLORS);
                                                    BarData bardata = new BarData(barDataSet);
                                                    // Bar width is measured in x-axis units. Past 10000
                                                    // the width becomes a tenth of the largest x, so
                                                    // largest 25000 gives width 2500. Otherwise it is
                                                    // 0.6, which suits consecutive integer x values.
                                                    if (largest > 10000) {
                                                        float percent = largest / 10;
                                                        System.out.println("percentpercent::" + percent);
                                                        bardata.setBarWidth(percent);
                                                    } else {
                                                        bardata.setBarWidth(0.6f);
                                                    }

                                                    chartlistItem.add(new BarChartItem(bardata, getApplicationContext(), values, arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }
                                        } else if (arrayChartType.get(p).equalsIgnoreCase("halfpie")) {
                                            JSONArray ja = jsonObjectInital.getJSONArray("result");
                                            ReportviewModel reportviewModel = new ReportviewModel();
                                            System.out.println("ArraylengthResult : " + ja.toString());

                                            for (int i = 0; i < ja.length(); i++) {
                                                JSONObject jsonObject = ja.getJSONObject(i);
                                                JSONObject jObject = jsonObject.getJSONObject("headrow");

                                                repcaption.clear();
                                                repvalue.clear();

                                                Iterator<String> keys = jObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    if (!key.equalsIgnoreCase("rowno") && !key.equalsIgnoreCase("axrowtype") && !key.equalsIgnoreCase("axp__font")
                                                            && !key.equalsIgnoreCase("reccount") && !key.equalsIgnoreCase("totalrows") && !key.equalsIgnoreCase("datarows")) {
                                                        Log.v("category key", key);
                                                        JSONObject innerJObject = jObject.getJSONObject(key);
                                                        System.out.println("innerJObject   : " + innerJObject);
                                                        Reportmodel reportmodel = new Reportmodel();
                                                        reportmodel.setCaptionname(key);
                                                        String str_width = innerJObject.optString("width");
                                                        reportmodel.setWidth(str_width);
                                                        String str_dec = innerJObject.optString("dec");
                                                        reportmodel.setDec(str_dec);
                                                        String str_align = innerJObject.optString("align");
                                                        reportmodel.setAlign(str_align);
                                                        String str_type = innerJObject.optString("type");
                                                        reportmodel.setType(str_type);
                                                        String str_hlink = innerJObject.optString("hlink");
                                                        reportmodel.setHlink(str_hlink);
                                                        String str_pop = innerJObject.optString("pop");
                                                        reportmodel.setPop(str_pop);
                                                        String str_hltype = innerJObject.optString("hltype");
                                                        reportmodel.setHltype(str_hltype);
                                                        String str_map = innerJObject.optString("map");
                                                        reportmodel.setMap(str_map);
                                                        String str_hide = innerJObject.optString("hide");
                                                        reportmodel.setHide(str_hide);

                                                        System.out.println("innerJObject  str_value  : " + key + " type : " + str_type);
                                                        reportviewModel.fields.add(reportmodel);
                                                        repcaption.add(key);

                                                    }else{
                                                        Log.v("category key no", key);
                                                    }
                                                }

                                                JSONArray jsonArray = jsonObject.getJSONArray("row");

                                                Log.e("key", "" + jsonArray);
                                                System.out.println("ArraylengthRow : " + jsonArray.length());

                                                // Rows are parsed exactly as in the pie branch: data
                                                // is the slice value after commas are removed.
                                                ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();
                                                for (int k = 0; k < jsonArray.length(); ++k) {
                                                    JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                    String strData = jsonvalue.getString("data");
                                                    String strValue = jsonvalue.getString("value");


                                                    System.out.println("objectStringPie: " + strValue + "  objectString2 :" + strData);
                                                    System.out.println(" jsonArray.getString name: " + strValue);
                                                    System.out.println(" jsonArray.getString value: " + strData);
                                                    Log.e("keyvalue", "" + jsonvalue);
                                                    valueschartlistseries.add(new Valuesmodel(strData, strValue));
                                                    try {
                                                        yvalues.add(new PieEntry(Float.parseFloat(strData.replace(",",""))));
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("HalfPIEyvalues size" + yvalues.size());
                                                if (yvalues.size() > 0) {
                                                    PieDataSet d = new PieDataSet(yvalues, "");
                                                    d.setSliceSpace(2f);
                                                    d.setColors(ColorTemplate.Any_COLORS);
                                                    PieData cd = new PieData(d);
                                                    // Setting the formatter on PieData applies it to
                                                    // every data set the PieData holds.
                                                    cd.setValueFormatter(new MyValueFormatter());

                                                    chartlistItem.add(new HalfPieChartItem(cd, getApplicationContext(), arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }
                                        } else if (arrayChartType.get(p).equalsIgnoreCase("hbar")) {
                                            JSONArray ja = jsonObjectInital.getJSONArray("result");
                                            ReportviewModel reportviewModel = new ReportviewModel();
                                            System.out.println("ArraylengthResult : " + ja.toString());

                                            for (int i = 0; i < ja.length(); i++) {
                                                JSONObject jsonObject = ja.getJSONObject(i);
                                                JSONObject jObject = jsonObject.getJSONObject("headrow");

                                                repcaption.clear();
                                                repvalue.clear();

                                                Iterator<String> keys = jObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    if (!key.equalsIgnoreCase("rowno") && !key.equalsIgnoreCase("axrowtype") && !key.equalsIgnoreCase("axp__font")
                                                            && !key.equalsIgnoreCase("reccount") && !key.equalsIgnoreCase("totalrows") && !key.equalsIgnoreCase("datarows")) {
                                                        Log.v("category key", key);
                                                        JSONObject innerJObject = jObject.getJSONObject(key);
                                                        System.out.println("innerJObject   : " + innerJObject);
                                                        Reportmodel reportmodel = new Reportmodel();
                                                        reportmodel.setCaptionname(key);
                                                        String str_width = innerJObject.optString("width");
                                                        reportmodel.setWidth(str_width);
                                                        String str_dec = innerJObject.optString("dec");
                                                        reportmodel.setDec(str_dec);
                                                        String str_align = innerJObject.optString("align");
                                                        reportmodel.setAlign(str_align);
                                                        String str_type = innerJObject.optString("type");
                                                        reportmodel.setType(str_type);
                                                        String str_hlink = innerJObject.optString("hlink");
                                                        reportmodel.setHlink(str_hlink);
                                                        String str_pop = innerJObject.optString("pop");
                                                        reportmodel.setPop(str_pop);
                                                        String str_hltype = innerJObject.optString("hltype");
                                                        reportmodel.setHltype(str_hltype);
                                                        String str_map = innerJObject.optString("map");
                                                        reportmodel.setMap(str_map);
                                                        String str_hide = innerJObject.optString("hide");
                                                        reportmodel.setHide(str_hide);

                                                        System.out.println("innerJObject  str_value  : " + key + " type : " + str_type);
                                                        reportviewModel.fields.add(reportmodel);
                                                        repcaption.add(key);
                                                    }else{
                                                        Log.v("category key no", key);
                                                    }
                                                }

                                                JSONArray jsonArray = jsonObject.getJSONArray("row");

                                                Log.e("key", "" + jsonArray);
                                                System.out.println("ArraylengthRow : " + jsonArray.length());

                                                ArrayList<BarEntry> yvaluessss = new ArrayList<BarEntry>();
                                                ArrayList<String> values = new ArrayList<String>();
                                                for (int k = 0; k < jsonArray.length(); ++k) {
                                                    JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                    // Same required fields as the bar branch. A missing
                                                    // one throws and ends the build.
                                                    String strValue = jsonvalue.getString("value");
                                                    String strData = jsonvalue.getString("data");
                                                    String strData1 = jsonvalue.getString("data1");

                                                    values.add(strValue);

                                                    System.out.println("objectStringBar: " + strValue + "  objectString2 :" + strData + "  : " + strData1);

                                                    Log.e("keyvalue", "" + jsonvalue);
                                                    valueschartlistseries.add(new Valuesmodel(strData, strValue));
                                                    try {
                                                        // Same mapping as the bar chart, x from data1 and
                                                        // length from data. Here there is no stop on a
                                                        // negative x, and the library's default bar width is
                                                        // used.
                                                        yvaluessss.add(new BarEntry(Float.parseFloat(strData1.replace(",","")), Float.parseFloat(strData.replace(",","")), strValue));
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("HBARyvaluessss size" + yvaluessss.size());
                                                if (yvaluessss.size() > 0) {
                                                    BarDataSet barDataSet = new BarDataSet(yvaluessss, values.toString());
                                                    barDataSet.setColors(ColorTemplate.Any_COLORS);
                                                    BarData bardata = new BarData(barDataSet);
                                                    bardata.setValueFormatter(new MyValueFormatter());

                                                    chartlistItem.add(new HorizontalBarChartItem(bardata, getApplicationContext(), values, arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }
                                        } else if (arrayChartType.get(p).equalsIgnoreCase("donut")) {
                                            JSONArray ja = jsonObjectInital.getJSONArray("result");
                                            ReportviewModel reportviewModel = new ReportviewModel();
                                            System.out.println("ArraylengthResult : " + ja.toString());

                                            for (int i = 0; i < ja.length(); i++) {
                                                JSONObject jsonObject = ja.getJSONObject(i);
                                                JSONObject jObject = jsonObject.getJSONObject("headrow");

                                                repcaption.clear();
                                                repvalue.clear();

                                                Iterator<String> keys = jObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    if (!key.equalsIgnoreCase("rowno") && !key.equalsIgnoreCase("axrowtype") && !key.equalsIgnoreCase("axp__font")
                                                            && !key.equalsIgnoreCase("reccount") && !key.equalsIgnoreCase("totalrows") && !key.equalsIgnoreCase("datarows")) {
                                                        Log.v("category key", key);
                                                        JSONObject innerJObject = jObject.getJSONObject(key);
                                                        System.out.println("innerJObject   : " + innerJObject);
                                                        Reportmodel reportmodel = new Reportmodel();
                                                        reportmodel.setCaptionname(key);
                                                        String str_width = innerJObject.optString("width");
                                                        reportmodel.setWidth(str_width);
                                                        String str_dec = innerJObject.optString("dec");
                                                        reportmodel.setDec(str_dec);
                                                        String str_align = innerJObject.optString("align");
                                                        reportmodel.setAlign(str_align);
                                                        String str_type = innerJObject.optString("type");
                                                        reportmodel.setType(str_type);
                                                        String str_hlink = innerJObject.optString("hlink");
                                                        reportmodel.setHlink(str_hlink);
                                                        String str_pop = innerJObject.optString("pop");
                                                        reportmodel.setPop(str_pop);
                                                        String str_hltype = innerJObject.optString("hltype");
                                                        reportmodel.setHltype(str_hltype);
                                                        String str_map = innerJObject.optString("map");
                                                        reportmodel.setMap(str_map);
                                                        String str_hide = innerJObject.optString("hide");
                                                        reportmodel.setHide(str_hide);

                                                        System.out.println("innerJObject  str_value  : " + key + " type : " + str_type);
                                                        reportviewModel.fields.add(reportmodel);
                                                        repcaption.add(key);
                                                    }else{
                                                        Log.v("category key no", key);
                                                    }
                                                }

                                                JSONArray jsonArray = jsonObject.getJSONArray("row");

                                                Log.e("key", "" + jsonArray);
                                                System.out.println("ArraylengthRow : " + jsonArray.length());

                                                ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();
                                                for (int k = 0; k < jsonArray.length(); ++k) {
                                                    JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                    String strData = jsonvalue.getString("data");
                                                    String strValue = jsonvalue.getString("value");


                                                    System.out.println("objectStringPie: " + strValue + "  objectString2 :" + strData);
                                                    System.out.println(" jsonArray.getString name: " + strValue);
                                                    System.out.println(" jsonArray.getString value: " + strData);
                                                    Log.e("keyvalue", "" + jsonvalue);
                                                    valueschartlistseries.add(new Valuesmodel(strData, strValue));
                                                    try {
                                                        // Parsed like the pie branch, so a non-numeric data
                                                        // only drops this slice.
                                                        yvalues.add(new PieEntry(Float.parseFloat(strData.replace(",",""))));
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("DONUTyvalues size" + yvalues.size());
                                                if (yvalues.size() > 0) {
                                                    PieDataSet d = new PieDataSet(yvalues, "");
                                                    d.setSliceSpace(2f);
                                                    d.setColors(ColorTemplate.Any_COLORS);

                                                    PieData cd = new PieData(d);
                                                    cd.setValueFormatter(new MyValueFormatter());
                                                    chartlistItem.add(new DonutChartItem(cd, getApplicationContext(), arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }
                                        } else if (arrayChartType.get(p).equalsIgnoreCase("line")) {

                                            JSONArray ja = jsonObjectInital.getJSONArray("result");
                                            ReportviewModel reportviewModel = new ReportviewModel();
                                            System.out.println("ArraylengthResult : " + ja.toString());

                                            for (int i = 0; i < ja.length(); i++) {
                                                JSONObject jsonObject = ja.getJSONObject(i);
                                                JSONObject jObject = jsonObject.getJSONObject("headrow");

                                                repcaption.clear();
                                                repvalue.clear();

                                                Iterator<String> keys = jObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    if (!key.equalsIgnoreCase("rowno") && !key.equalsIgnoreCase("axrowtype") && !key.equalsIgnoreCase("axp__font")
                                                            && !key.equalsIgnoreCase("reccount") && !key.equalsIgnoreCase("totalrows") && !key.equalsIgnoreCase("datarows")) {
                                                        Log.v("category key", key);
                                                        JSONObject innerJObject = jObject.getJSONObject(key);
                                                        System.out.println("innerJObject   : " + innerJObject);
                                                        Reportmodel reportmodel = new Reportmodel();
                                                        reportmodel.setCaptionname(key);
                                                        String str_width = innerJObject.optString("width");
                                                        reportmodel.setWidth(str_width);
                                                        String str_dec = innerJObject.optString("dec");
                                                        reportmodel.setDec(str_dec);
                                                        String str_align = innerJObject.optString("align");
                                                        reportmodel.setAlign(str_align);
                                                        String str_type = innerJObject.optString("type");
                                                        reportmodel.setType(str_type);
                                                        String str_hlink = innerJObject.optString("hlink");
                                                        reportmodel.setHlink(str_hlink);
                                                        String str_pop = innerJObject.optString("pop");
                                                        reportmodel.setPop(str_pop);
                                                        String str_hltype = innerJObject.optString("hltype");
                                                        reportmodel.setHltype(str_hltype);
                                                        String str_map = innerJObject.optString("map");
                                                        reportmodel.setMap(str_map);
                                                        String str_hide = innerJObject.optString("hide");
                                                        reportmodel.setHide(str_hide);

                                                        System.out.println("innerJObject  str_value  : " + key + " type : " + str_type);
                                                        reportviewModel.fields.add(reportmodel);
                                                        repcaption.add(key);
                                                    }else{
                                                        Log.v("category key no", key);
                                                    }
                                                }

                                                JSONArray jsonArray = jsonObject.getJSONArray("row");

                                                Log.e("key", "" + jsonArray);
                                                System.out.println("ArraylengthRow : " + jsonArray.length());

                                                ArrayList<Entry> yvaluessss = new ArrayList<Entry>();
                                                ArrayList<String> values = new ArrayList<String>();
                                                for (int k = 0; k < jsonArray.length(); ++k) {
                                                    JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                    String strValue = jsonvalue.getString("value");
                                                    String strData = jsonvalue.getString("data");
                                                    String strData1 = jsonvalue.getString("data1");

                                                    values.add(strValue);

                                                    System.out.println("objectStringLinChart: " + strValue + "  objectString2 :" + strData + "  : " + strData1);

                                                    Log.e("keyvalue", "" + jsonvalue);
                                                    valueschartlistseries.add(new Valuesmodel(strData, strValue));
                                                    try {
                                                        // replaceAll takes a regex, but "," has no special
                                                        // meaning in one, so this strips commas exactly like
                                                        // replace does in the other branches.
                                                        yvaluessss.add(new Entry(Float.parseFloat(strData1.replaceAll(",","")), Float.parseFloat(strData.replaceAll(",","")), strValue));
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("LINEyvaluessss size" + yvaluessss.size());
                                                if (yvaluessss.size() > 0) {
                                                    // One data set per result element. Points keep row
                                                    // order, so rows should come in ascending data1 for
                                                    // the line to run left to right.
                                                    LineDataSet lineDataSet = new LineDataSet(yvaluessss, "Line chart");
                                                    lineDataSet.setColors(ColorTemplate.Any_COLORS);
                                                    lineDataSet.setLineWidth(1.8f);
                                                    lineDataSet.setCircleRadius(4f);

                                                    lineDataSet.setDrawCircleHole(false);
                                                    lineDataSet.setDrawHorizontalHighlightIndicator(false);

                                                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                                                    dataSets.add(lineDataSet);
                                                    LineData linedata = new LineData(dataSets);
                                                    linedata.setValueFormatter(new MyValueFormatter());
                                                    chartlistItem.add(new LineChartItems(linedata, getApplicationContext(), values, arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }
                                        }
                                        System.out.println("arrayChartTypeValue : " + arrayChartType.size() + "  : " + arrayChartType.get(p));
                                        System.out.println("iChartTypeFinal : " + resultChartType);
                                    }
                                    // A new adapter is created on every build, wrapping
                                    // chartlistItem itself, so the click handler's position
                                    // indexes the same list the grid shows.
                                    ChartDataAdapter cda = new ChartDataAdapter(getApplicationContext(), chartlistItem);
                                    listView1.setAdapter(cda);
                                    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent(DashboardActivity.this, ChartActivity.class);
                                            // message carries the item's view type, not text.
                                            intent.putExtra("message", chartlistItem.get(position).getItemType());
                                            intent.putExtra("iviewname", chartlistItem.get(position).getIname());
                                            intent.putExtra("iviewtype", chartlistItem.get(position).getChartType());
                                            intent.putExtra("caption", chartlistItem.get(position).getIviewCaption());
                                            // The ArrayList goes in as a Serializable extra, so
                                            // its elements must be serializable when the intent is
                                            // passed to the new activity.
                                            intent.putExtra("chart_dtl_list", chartDTLlist);

                                            startActivity(intent);
                                        }
                                    });
                                    // The progress dialog is dismissed only here, after a complete
                                    // build, or in onGetFailed. A JSONException during the build
                                    // leaves it showing.
                                    CommonUtils.hideProgressDialog(pDialog);
                                }


                                // Runs for every successful response, overwriting the previous
                                // value under "response". It is skipped when the build above
                                // throws, and it throws itself if this response is not a JSON
                                // object.
                                jsonFinal.put("response", new JSONObject(getResponse.toString()));
                                System.out.println("jsonFinalValue : " + jsonFinal.toString());
                            } catch (JSONException e) {
                                // Any JSON error in the build lands here. chartlistItem is then
                                // left partly refilled, and the grid keeps its previous adapter.
                                e.printStackTrace();
                            }

                            System.out.println("listvalueOnSecondAPI :: " + chartlistItem.size());
                            System.out.println("finalArrayValueOnSecondAPILast: " + array.toString());


                        }

                        @Override
                        public void onGetFailed(String message) {


                            System.out.println("IVIEW_Service_call_DashboardError:: " + message);
                            // Every failure dismisses the dialog and shows the message, even while
                            // other requests are still pending.
                            CommonUtils.hideProgressDialog(pDialog);
                            // The message is appended directly after "RESULT" with no separator.
                            CommonUtils.showAlertToast("RESULT" + message, DashboardActivity.this, coordinatorLayout_dashboard);
                        }
                    });


        }
    }
}
