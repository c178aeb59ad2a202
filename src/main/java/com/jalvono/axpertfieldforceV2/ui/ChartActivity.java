/*
 * Loads one report and draws it as a chart in an activity whose layout, toolbar included, is built
 * entirely in code. onCreate reads the report name, chart type, caption, chart column settings and
 * table flag from the intent extras. It then fetches the report JSON either through the live
 * service call or from the offline store; both routes keep the parsed object in resultChartJsonObj
 * and pass it to parseResultIviewJson. That method appends the response and its chart type to two
 * parallel lists and redraws every stored response. Each headrow becomes column captions and each
 * row becomes a chart entry plus a table row map; the chart goes into parent either alone or in a
 * split pane beside a table. When the table flag is set, onConfigurationChanged calls initUi,
 * which empties those lists, and redraws from the stored object.
 */
package com.jalvono.axpertfieldforceV2.ui;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.ChartDTLmodel;
import com.jalvono.axpertfieldforceV2.model.Reportmodel;
import com.jalvono.axpertfieldforceV2.model.Valuesmodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.jalvono.axpertfieldforceV2.utils.mpchart.ChartItem;
import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;
import com.mobidevelop.spl.widget.SplitPaneLayout;

import io.fabric.sdk.android.Fabric;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;
import com.jalvono.axpertfieldforceV2.model.ReportviewModel;
import com.jalvono.axpertfieldforceV2.utils.ReportChartXAxisValueFormatter;
import com.jalvono.axpertfieldforceV2.utils.SimpleTableDataAdapter;
import com.jalvono.axpertfieldforceV2.utils.SimpleTableHeaderAdapter;
import com.jalvono.axpertfieldforceV2.utils.mpchart.MyValueFormatter;
import com.jalvono.axpertfieldforceV2.utils.mpchart.XYMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import de.codecrafters.tableview.TableView;
import java.util.Iterator;
import java.util.Random;
import org.json.JSONArray;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Shows a chart for an IView report, fetched live or from the offline store, under a toolbar built
 * in code.
 *
 * Builds charts from report JSON at runtime and adds them to parent. Each chart is a pie, bar,
 * half pie, horizontal bar, donut or line chart, and can have a data table beside or above it.
 */
public class ChartActivity extends AppCompatActivity {
    private static final String TAG = ChartActivity.class.getSimpleName();
    /**
     * Latest split pane built in a landscape branch, tagged with a fixed view id. The portrait
     * branches declare a local of the same name instead, so only landscape panes are reachable
     * through this field, and onConfigurationChanged uses it to detach the pane before rebuilding.
     */
    SplitPaneLayout spL_chart;
    /**
     * Open Sans typeface loaded from the assets in initUi and applied to the axis labels of the
     * bar, horizontal bar and line charts; the pie variants draw their text without it.
     */
    private Typeface mTf;
    /**
     * Non-cancelable dialog shown while the report loads; the service callbacks and the end of
     * parseResultIviewJson hide it.
     */
    private ProgressDialog pDialog;
    /**
     * Root vertical layout that initUi sets as the content view. The toolbar is its first child,
     * and every chart or split pane built by parseResultIviewJson is appended after it. Each
     * initUi call replaces it with a new, empty layout.
     */
    LinearLayout parent;
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    /**
     * Read from the isTablet boolean resource in initUi. It picks size 30 over 15 for chart text
     * and legends, and 50 over 100 for the line chart's fixed viewport offsets.
     */
    boolean tabletSize;
    boolean smallertabletsize;
    String message = null;

    /**
     * Last report object handed to the parser, whether it came online or offline. It is kept so a
     * configuration change can redraw the charts without a second request.
     */
    JSONObject jsonsavedata, resultChartJsonObj;
    /**
     * Counts calls to parseResultIviewJson for the debug print; nothing else reads it.
     */
    int finalICount = 0;
    int finalIViewLength;
    /**
     * Chart settings passed in the intent. Each parse scans this list for the entry whose iview
     * name matches the report, and takes from it the x column, y column and label column to read
     * from each row.
     */
    ArrayList<ChartDTLmodel> chartDTLlist = new ArrayList<>();
    String finalJsonValue = "";
    /**
     * Raw JSON text of each parsed response, in arrival order and paired by index with
     * arrayChartType. parseResultIviewJson redraws every stored response on each call, so initUi
     * clears this list before a rebuild to keep one chart per response.
     */
    List<String> array = new ArrayList<>();
    /**
     * Chart type string for the response at the same index in array, such as pie, bar, halfpie,
     * hbar, donut or line.
     */
    List<String> arrayChartType = new ArrayList<>();
    ArrayList<ChartItem> chartlistItem = new ArrayList<>();
    /**
     * Value and label pairs collected from the rows of pie, half pie, donut, bar and horizontal
     * bar charts. Nothing in this class clears it, so it grows with every redraw.
     */
    ArrayList<Valuesmodel> valueschartlistseries = new ArrayList<Valuesmodel>();
    /**
     * Value triples collected from line chart rows: the x column text, the y column text and the
     * label column text.
     */
    ArrayList<Valuesmodel> valueschartlinelistseries = new ArrayList<Valuesmodel>();
    /**
     * Column captions of the headrow being processed, first letter upper-cased. It is cleared for
     * each result entry, so after the loop it holds the last entry's captions, and these become
     * the table header and column count.
     */
    ArrayList<String> repcaption = new ArrayList<>();
    ArrayList<Reportmodel> repvalue = new ArrayList<>();
    JSONObject jsonFinal = new JSONObject(), jsonObjLocation, jsonparameters;
    /**
     * True only when the device has no network and the offlineMode extra equals T in any case; it
     * sends the load to the offline store instead of the service.
     */
    Boolean isOfflineMode = false;
    /**
     * Report caption from the intent. It becomes the toolbar title and the line data set label,
     * and is passed back in as the caption when the charts are redrawn after a configuration
     * change.
     */
    String lcaption = "";
    /**
     * Table flag from the intent. After trimming, "t" in any case asks for a data table beside or
     * above each chart, and the same test gates the rebuild in onConfigurationChanged.
     */
    String isListDatawithreport = "";
    /**
     * Column names read from each row. They are copied from the matching chartDTLlist entry, and
     * keep their previous values when no entry matches the report name.
     */
    String x_clmn = "";
    String y_clmn = "";
    String chart_lbl = "";
    /**
     * Field descriptions from every headrow processed in the current call, in key order. It is
     * cleared at the start of each parse and handed to CommonUtils to build each row's map.
     */
    ArrayList<Reportmodel> headrowreportArrayList = new ArrayList<>();

    /**
     * One ordered map per row, across every result entry and stored response drawn in the current
     * call; the table builders read their cells from these maps by key.
     */
    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    /**
     * Report name and chart type from the intent, reused when onConfigurationChanged redraws the
     * stored report.
     */
    String iviewname = "", charttype = "";
    protected String[] mMonths = {"Jan", "Feb", "Mar", "Apr", "May", "June"};


    /**
     * Sets up crash reporting, builds the empty layout, prepares the progress dialog, reads the
     * extras and starts loading unless the device is offline without offline mode. initUi runs
     * before lcaption is read, so the toolbar title it sets is still empty; setTitle below
     * supplies the caption.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is registered through Fabric before the layout is built, so a failure while
        // building the view is reported too.
        Fabric.with(this, new Crashlytics());

        initUi();


        // The dialog belongs to this activity. Making it non-cancelable keeps the back key from
        // dismissing it while the request is in flight.
        pDialog = new ProgressDialog(ChartActivity.this);
        pDialog.setMessage(getResources().getString(R.string.msg_progress));
        pDialog.setCancelable(false);


        // getExtras returns null when the intent carries no extras, so the launching screen must
        // supply iviewname, iviewtype, caption, chart_dtl_list, listDatawithreport and
        // offlineMode.
        Bundle bundle = getIntent().getExtras();
        bundle.getInt("message");
        // The report name is used for the service call or offline lookup, and for matching the
        // chartDTLlist entry that names the columns to plot.
        iviewname = bundle.getString("iviewname");
        // The chart type is stored with each response and picks the pie, bar, halfpie, hbar, donut
        // or line builder.
        charttype = bundle.getString("iviewtype");

        String caption = bundle.getString("caption");
        lcaption = caption;

        setTitle(lcaption);
        // Replaces the empty list from the field initializer with the parcelable settings list
        // sent by the caller.
        chartDTLlist = bundle.getParcelableArrayList("chart_dtl_list");
        isListDatawithreport = bundle.getString("listDatawithreport");
        // Because && short-circuits, the offlineMode extra is read only when there is no network.
        // For example, no network with "t" selects offline mode, while a live connection goes
        // online whatever the flag says.
        if (!NetworkUtils.isNetworkAvailable(this) && bundle.getString("offlineMode").equalsIgnoreCase("T")) {
            isOfflineMode = true;
        }

        System.out.println("isListDatawithreport:: " + isListDatawithreport);
        // No network and no offline mode shows the connectivity failure and sends no request, so
        // the screen keeps only the toolbar.
        if (!NetworkUtils.isNetworkAvailable(this) && !isOfflineMode) {
            CommonUtils.netConnectivityFailed(this);
        } else {
            // The caption is passed as an argument even though lcaption already holds it; the
            // parser uses that argument only to label a TextView.
            makeJsonobjreportsrequestByIviewName(iviewname, charttype, caption);
        }


    }

    /**
     * Builds a new root layout holding only a toolbar and makes it the content view. It also
     * clears array and arrayChartType, so the next parseResultIviewJson draws only the response it
     * is given; onConfigurationChanged relies on this to redraw without duplicate charts.
     */
    private void initUi() {

        // A fresh parent is built below, so responses drawn into the previous one are forgotten.
        array.clear();
        arrayChartType.clear();
        // createFromAsset fails with a runtime exception if fonts/OpenSans-Regular.ttf is missing
        // from the app's assets.
        mTf = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;


        // The isTablet resource is read again on every call, so a rebuild after a configuration
        // change uses the value for the current configuration.
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        // The root layout is built with the application context, not the activity.
        parent = new LinearLayout(getApplicationContext());
        boolean large = getResources().getBoolean(R.bool.isTablet);
        // All three branches set VERTICAL, so the toolbar always sits above the chart content; the
        // landscape check here only adds a log line.
        if (large == true) {
            parent.setOrientation(LinearLayout.VERTICAL);


        } else if (isDeviceLandscape()) {
            System.out.println("phoneLandscape");
            parent.setOrientation(LinearLayout.VERTICAL);


        } else {
            parent.setOrientation(LinearLayout.VERTICAL);


        }

        // The root fills the window both ways, and each chart or split pane appended later is also
        // MATCH_PARENT.
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.setLayoutParams(rlp);


        // setSupportActionBar needs an AppCompat theme without its own action bar, otherwise
        // AppCompat throws when a toolbar is installed.
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // SRC_ATOP with white keeps the arrow's shape and alpha but paints every visible pixel
        // white, to match the white title on the dark primary background.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrw_back);
        upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The up arrow is shown and enabled; a tap arrives in onOptionsItemSelected as
        // android.R.id.home and is treated as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setBackgroundResource(R.color.colorPrimaryDark);
        toolbar.setVisibility(View.VISIBLE);
        // The toolbar is added first so it stays at the top of the vertical root, above every
        // chart appended later.
        parent.addView(toolbar);


        // setContentView swaps out any earlier root, which drops every chart and split pane drawn
        // into it.
        setContentView(parent);
        // On the first call lcaption is still empty; on rebuilds after a configuration change it
        // already holds the report caption.
        toolbar.setTitle(lcaption);
    }


    //report api calling in net state and local state
    private void makeJsonobjreportsrequestByIviewName(final String iviewname, final String charttype, final String caption) {

        // Shows the progress dialog, then loads the report online or from the offline store. Both
        // routes save the parsed JSON in resultChartJsonObj before drawing, so a later rotation
        // can redraw it. The online path is asynchronous, so this method returns before any chart
        // exists.
        CommonUtils.showProgressDialog(pDialog);
        if (!isOfflineMode) {
            // Nothing is added to this object before it is sent, so the request carries no
            // parameter values.
            JsonObject paramJsonColumns = new JsonObject();

            // The helper gets this activity as its context; the results come back through the
            // RetrofitResultInterface callback below.
            AxmIo AXMInOut = new AxmIo(this);
            // The credentials come from the Const class, and the callback both draws the chart and
            // reports errors.
            AXMInOut.IVIEW_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD, iviewname, paramJsonColumns, this, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {

                    // The dialog is hidden before parsing so it is gone even when the response
                    // turns out to be unreadable.
                    CommonUtils.hideProgressDialog(pDialog);
                    System.out.println("chartResponseIView : " + getResponse.toString());
                    try {
                        // The JSONObject constructor throws JSONException for text that is not a
                        // JSON object; the catch below turns that into a red message.
                        JSONObject iviewResultObj = new JSONObject(getResponse);
                        // The object is stored before drawing, so onConfigurationChanged has it
                        // even if the drawing below fails partway.
                        resultChartJsonObj = iviewResultObj;
                        parseResultIviewJson(iviewResultObj, charttype, caption, iviewname);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Snackbar snackbar = Snackbar.make(parent, "Invalid Records", 5000);
                        // Stretching the snackbar view to MATCH_PARENT makes the red bar span the
                        // full width instead of the default bounded width.
                        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(ChartActivity.this, android.R.color.holo_red_light));
                        snackbar.show();
                    }



                }

                @Override
                public void onGetFailed(String message, String dtlMsg) {
                    // A failed call is printed, the dialog is hidden, and a red snackbar shows the
                    // best text available; no chart is drawn.
                    System.out.println("chartIViewResponseerror: " + message);

                    CommonUtils.hideProgressDialog(pDialog);
                    // The message is chosen in order: message if non-empty, else dtlMsg if
                    // non-empty, else an empty string. For example, message null and dtlMsg
                    // "timeout" shows "timeout".
                    String errorMsg = "";
                    if(message != null && message.length() > 0){
                        errorMsg = message ;
                    }else if(dtlMsg != null && dtlMsg.length() > 0){
                        errorMsg = dtlMsg;
                    }
                    Snackbar snackbar = Snackbar
                            .make(parent, errorMsg, 5000);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ChartActivity.this, android.R.color.holo_red_light));
                    snackbar.show();

                }

            });
        } else {
            //offline Report JsonObject;
            AXMControl control = new AXMControl(this);
            try {
                // The offline store returns the saved report text for this iview name; the second
                // argument is null. The result is parsed exactly like an online response.
                String iViewResult = control.getOfflineIviewRes(iviewname, null);
                JSONObject iviewResultObj = new JSONObject(iViewResult);
                // As on the online path, the object is kept for redraws before drawing starts.
                resultChartJsonObj = iviewResultObj;
                parseResultIviewJson(iviewResultObj, charttype, caption, iviewname);
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.hideProgressDialog(pDialog);
            } catch (SQLException e) {
                // A store failure is only printed, and no chart is drawn.
                e.printStackTrace();
            }


        }


    }

    /**
     * Adds one response to array, then redraws every stored response with its stored chart type.
     * For each entry in the response's result array it reads the headrow captions, turns each row
     * into chart entries and a table row map, styles the chart, and appends it to parent, alone or
     * in a split pane with a table. Any JSONException stops the remaining drawing, and the dialog
     * is hidden at the end on every normal return. The annotation turns off lint's resource-type
     * check for this method.
     */
    @SuppressLint("ResourceType")
    private void parseResultIviewJson(JSONObject responseArray,
                                      String string, String arrayValueIviewnameCousre,
                                      String arrayValueIviewname) {

        //responseArray is the report json, string is the chart type (pie, bar, halfpie, hbar, donut or line),
        //arrayValueIviewnameCousre is the report caption, arrayValueIviewname the iview name

        finalICount++;
        // Kept only for the debug print that follows.
        finalJsonValue = responseArray.toString();

        System.out.println("finalJsonValue : " + finalJsonValue.toString());
        System.out.println("finalICount : " + finalICount + " : " + string);


        // The response is stored as text and parsed again below, together with any earlier
        // responses still in array.
        String responSe = responseArray.toString();

        // Because array is cleared only by initUi, a second call without initUi draws the first
        // response again as well. Callers that want one chart call initUi first, as
        // onConfigurationChanged does.
        array.add(responSe);

        // The chart type is appended in step with the response, so index p in both lists refers to
        // the same report.
        arrayChartType.add(string);

        Log.e("reportsiview", responSe);

        System.out.println("finalArrayValue : " + array.toString());

        // The column descriptions, captions and row maps are reset once per call, not once per
        // stored response, so a call that redraws several responses accumulates them across all.
        headrowreportArrayList.clear();
        repcaption.clear();
        iviewrowArraylist.clear();

        try {
            // A list's toString joins its elements with ", " inside square brackets, which for
            // JSON object strings is a valid JSON array. For example, a list holding {"result":[]}
            // prints as [{"result":[]}], which parses back as one object.
            JSONArray newJsonArray = new JSONArray(array.toString());

            // p indexes the parsed responses and arrayChartType in step, so each response is drawn
            // with the type it arrived with.
            for (int p = 0; p < newJsonArray.length(); p++) {
                JSONObject jsonObjectInital = newJsonArray.getJSONObject(p);

                System.out.println("jsonObjectInitalLength : " + jsonObjectInital.length());
                // arrayChartType.get(p) never runs out of range here, since both lists grow
                // together in the appends above.
                System.out.println("jsonObjectInitalString : " + jsonObjectInital.toString() + " arrayChartType : "+arrayChartType.get(p));

                // Types compare ignoring case. A type matching none of the six branches draws
                // nothing for that response, and only the closing log line runs.
                if (arrayChartType.get(p).equalsIgnoreCase("pie")) {

                    TextView textView = new TextView(getApplicationContext());
                    textView.setText(arrayValueIviewnameCousre);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextSize(25);

                    // Built with the activity context and filling the available space; the layout
                    // branch below decides whether it sits alone or in a split pane.
                    PieChart pieChart = new PieChart(this);

                    LinearLayout.LayoutParams pieparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    pieChart.setLayoutParams(pieparams);

                    // The response must hold a "result" array; getJSONArray throws JSONException
                    // otherwise, which ends the whole call through the outer catch.
                    JSONArray ja = jsonObjectInital.getJSONArray("result"); //result contained in the report JSON
                    ReportviewModel reportviewModel = new ReportviewModel();
                    System.out.println("ArraylengthResult : " + ja.toString());
                    // Each element of result is drawn as its own chart, and each chart adds its
                    // own view to parent.
                    for (int i = 0; i < ja.length(); i++) {

                        JSONObject jsonObject = ja.getJSONObject(i);
                        // The headrow object maps column names to their descriptions; a result
                        // element without it throws and ends the call.
                        JSONObject jObject = jsonObject.getJSONObject("headrow");
                        // Captions are reset for each result element, so the table header
                        // describes only the element being drawn.
                        repcaption.clear();
                        repvalue.clear();// create caption and json as list
                        Iterator<String> keys = jObject.keys();
                        // On Android, org.json keeps keys in insertion order, so captions and
                        // table columns follow the order of the keys in the response.
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // loop to get the dynamic key

                            if (key.equalsIgnoreCase("rowno")
                                    || key.equalsIgnoreCase("axrowtype")
                                    || key.equalsIgnoreCase("axp__font")
                                    || key.equalsIgnoreCase("reccount")
                                    || key.equalsIgnoreCase("totalrows")
                                    || key.equalsIgnoreCase("datarows")
                                    || key.equalsIgnoreCase("pagesize")) {
                                // These seven keys, matched ignoring case, are left out of both
                                // the captions and the field list; they produce only a log line.
                                Log.v("category key no", key);
                            } else {
                                Log.v("category key", key);
                                // Every other headrow key must map to a JSON object; a plain value
                                // makes getJSONObject throw and ends the call.
                                JSONObject innerJObject = jObject.getJSONObject(key); // get the key values
                                System.out.println("innerJObject   : "+ innerJObject);

                                // Copies nine attributes of the column description into a
                                // Reportmodel. optString returns an empty string for any attribute
                                // the response leaves out.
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

                                System.out.println("innerJObject  str_value  : "+ key +" type : "+str_type);

                                // The field list on this local model is filled but nothing later
                                // in the method reads it.
                                reportviewModel.fields.add(reportmodel);

                                // Only the first letter is upper-cased, for example "sales"
                                // becomes "Sales". The table builder compares captions with row
                                // keys ignoring case, so "Sales" still finds the value stored
                                // under "sales".
                                String captionName = key.substring(0, 1).toUpperCase() + key.substring(1);  //added to display captionname with uppercase
                                repcaption.add(captionName);   // caption name - make list
                                // This list is not cleared per result element, so it holds the
                                // fields of every headrow processed so far in this call.
                                headrowreportArrayList.add(reportmodel); // caption & datas - make list
                            }
                        }

                        // Each result element must also hold a "row" array of row objects; without
                        // it getJSONArray throws and ends the call.
                        JSONArray jsonArray = jsonObject.getJSONArray("row");
                        Log.e("key", jsonArray + "");
                        System.out.println("ArraylengthRow : "+ jsonArray.length());


                        // Slices for this result element only; a row whose value cannot be parsed
                        // adds no slice.
                        ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();


                        for (int k = 0; k < jsonArray.length(); k++) {

                            JSONObject jsonvalue = jsonArray.getJSONObject(k);

                            // The row map is built before any chart value is read, so a row that
                            // fails to parse as a number still shows up in the table.
                            LinkedHashMap<String, String> iviewrowhashMap = CommonUtils.iterateOverJSONLinkedHashMapChart(jsonvalue, headrowreportArrayList);
                            iviewrowArraylist.add(iviewrowhashMap);

                            // The settings scan runs again for every row and yields the same
                            // result each time. It does not break, so with several entries for the
                            // same iview name the last one wins; with none, the column names keep
                            // their previous values.
                            for(int index = 0; index < chartDTLlist.size(); index++) {
                                if(arrayValueIviewname.equalsIgnoreCase(chartDTLlist.get(index).getIviewname())) {
                                    x_clmn = chartDTLlist.get(index).getX_column();
                                    y_clmn = chartDTLlist.get(index).getY_column();
                                    chart_lbl = chartDTLlist.get(index).getChart_label();
                                }
                            }

                            // The pie takes its slice size from the x column and its slice label
                            // from the label column; the y column is not read here. A row missing
                            // either key throws JSONException, which ends the rest of the drawing
                            // through the outer catch.
                            String strData = jsonvalue.getString(x_clmn);
                            String strValue = jsonvalue.getString(chart_lbl);

                            System.out.println("objectStringPie: "+ strValue + "" + "  objectString2 :" + strData+ "");

                            System.out.println(" jsonArray.getString name: "+ strValue);
                            System.out.println(" jsonArray.getString value: "+ strData);

                            Log.e("keyvalue", jsonvalue + "");

                            // Pairs the row's x value with its label in the shared series list,
                            // which keeps growing across calls.
                            valueschartlistseries.add(new Valuesmodel(strData, strValue));

                            try {
                                // Commas are stripped before parsing, so "1,250.75" becomes
                                // 1250.75. A non-numeric value such as "n/a" throws
                                // NumberFormatException, which is only printed, so the row gets no
                                // slice but keeps its table row.
                                yvalues.add(new PieEntry(Float.parseFloat(strData.replace(",", "")), strValue));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            System.out.println("yvaluesdd" + yvalues);

                        }
                        // This formatter is bound to the pie and used only by the marker view
                        // attached below; slice values get their own formatter instance.
                        MyValueFormatter xAxisFormatter = new MyValueFormatter(
                                pieChart);
                        // With no parseable row at all, the else branch shows "No Data Found" and
                        // this chart is never added to parent.
                        if (yvalues.size() > 0) {
                            PieDataSet dataSet = new PieDataSet(yvalues, "");
                            // Leaves a 3-unit gap between slices; a tapped slice is pushed out by
                            // 5 units.
                            dataSet.setSliceSpace(3f);
                            dataSet.setSelectionShift(5f);
                            dataSet.setHighlightEnabled(true);
                            // Colours come from the Any_COLORS palette. MPAndroidChart picks a
                            // slice's colour by its index modulo the palette length, so with more
                            // slices than colours the palette repeats.
                            dataSet.setColors(ColorTemplate.Any_COLORS);
                            PieData data = new PieData(dataSet);
                            data.setValueTextSize(11f);
                            data.setValueTextColor(Color.WHITE);
                            // Slice value text is formatted by MyValueFormatter; its size and
                            // typeface are raised in the layout branch that follows.
                            data.setValueFormatter(new MyValueFormatter());

                            pieChart.getDescription().setEnabled(false);

                            pieChart.setDragDecelerationFrictionCoef(0.95f);
                            // Extra 30-unit margins left and right keep room for slice labels and
                            // values drawn near the edge.
                            pieChart.setExtraOffsets(30,0,30,0);

                            pieChart.setData(data);
                            pieChart.setDrawCenterText(true);
                            // A hole radius of 0 draws a solid pie; the donut branch uses 50 for a
                            // ring, and the half pie also uses 0.
                            pieChart.setHoleRadius(0f);
                            // Touch rotation is turned off, so slices stay in their drawn
                            // positions.
                            pieChart.setRotationEnabled(false);
                            pieChart.setTransparentCircleRadius(0);
                            // Both axes animate over 1400 ms when the chart first draws.
                            pieChart.animateXY(1400, 1400);


                            // The legend sits below the chart, centred, laid out horizontally
                            // outside the plot, and wraps long lists over several lines.
                            Legend legendpiechart = pieChart.getLegend();
                            pieChart.getLegend().setWordWrapEnabled(true);
                            legendpiechart.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            legendpiechart.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                            legendpiechart.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            legendpiechart.setEnabled(true);
                            legendpiechart.setDrawInside(false);
                            legendpiechart.setXEntrySpace(7f);
                            legendpiechart.setYEntrySpace(0f);
                            legendpiechart.setYOffset(10f);

                            // The marker view appears when a slice is tapped and uses the
                            // chart-bound formatter above.
                            XYMarkerView mv = new XYMarkerView(this, xAxisFormatter);
                            pieChart.setMarkerView(mv);

                            // Four layouts follow from tablet or phone crossed with landscape or
                            // portrait. In each, a "t" table flag puts a table and the chart into
                            // a split pane, otherwise the chart is added alone. Tablets use size
                            // 30 for values and legend, phones 15.
                            if(tabletSize){
                                // Landscape here is decided by CommonUtils, not by the private
                                // isDeviceLandscape of this class.
                                if(CommonUtils.isDeviceLandscape(ChartActivity.this)) {
                                    // The flag is trimmed and lower-cased before an ignore-case
                                    // compare, so " T " also turns the table on.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                        // Tablet landscape: the pane is stored in the field with a
                                        // fixed id, so onConfigurationChanged can later detach it.
                                        spL_chart = new SplitPaneLayout(this);
                                        spL_chart.setId(8563);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // For example, captions Region and Sales give three
                                        // columns: S.No, Region and Sales.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        // rows counts every row map collected in this call,
                                        // including rows from earlier result elements, while the
                                        // columns come only from the current headrow.
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Column 0 holds the serial number j + 1, so the first row
                                        // shows 1.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Caption k - 1 belongs to column k because column 0
                                                    // is the serial number.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Every key of the row map is compared with the
                                                    // caption, ignoring case and surrounding spaces. If
                                                    // several keys match, the last one wins; if none
                                                    // match, the cell stays null.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            // The array goes in as filled; columns with no
                                            // matching key still carry null cells.
                                            tableList.add(rowItems);
                                        }

                                        // The header is "S.No" followed by the captions, so it has
                                        // exactly as many entries as each data row has cells.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        // toArray fills the presized array and returns it, so the
                                        // header array has one entry per column.
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        // The header adapter takes the captions as plain strings;
                                        // their text colour is set just below.
                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        // The header text colour is resolved through ContextCompat
                                        // from the table_header_text resource.
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // The data adapter gets the row arrays and the table it
                                        // fills.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // The table goes in first, so it is the left pane in a
                                        // horizontal split and the top pane in a vertical one.
                                        spL_chart.addView(tableView);

                                        // Tablet sizes are set on the pie data and legend before
                                        // the chart is drawn.
                                        data.setValueTextSize(30f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(30f);
                                        legendpiechart.setFormSize(30f);

                                        spL_chart.addView(pieChart);
                                        // Each chart gets its own split pane, so several result
                                        // elements stack several panes under the toolbar.
                                        parent.addView(spL_chart);

                                        // Both branches set splitter_bg_v as the resting divider
                                        // and splitter_bg_h while dragging, so the SDK level does
                                        // not change the look.
                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Side by side, table left and chart right, to use the
                                        // landscape width.
                                        spL_chart.setOrientation(0); // horizontal

                                        // The divider is 25 units thick, as in every split pane in
                                        // this class.
                                        spL_chart.setSplitterSize(25);

                                        // The divider sits at half the screen width; for example,
                                        // a width of 1280 puts it at 640, so table and chart start
                                        // equal.
                                        int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                        System.out.println("landscapemodeScreenWidth:: "+ CommonUtils.getScreenWidth(ChartActivity.this) + "  heightForPosition::" + heightForPosition);

                                        // The divider position is set after the pane is attached
                                        // to parent, and the user can still drag it.
                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Without the table flag the pie is added on its own,
                                        // still at the tablet text size.
                                        data.setValueTextSize(30f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(30f);
                                        legendpiechart.setFormSize(30f);
                                        parent.addView(pieChart);

                                    }

                                }else {

                                    // Tablet portrait branch; its split pane is stacked, with the
                                    // table above the chart.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                        // This local shadows the field, so the pane built here is
                                        // not reachable through spL_chart.
                                        SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // Same column count as in landscape: one serial column
                                        // plus one per caption of the current headrow.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        // Rows again include every row map built so far in this
                                        // call.
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Each table row starts with its 1-based serial number,
                                        // followed by the captioned values.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // The caption for column k is at k - 1 because of
                                                    // the leading serial column.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Keys are compared ignoring case and outer spaces;
                                                    // a caption with no matching key leaves a null cell.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // The header starts with "S.No" so it lines up with the
                                        // serial column in each row.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        // Header background and text colour match the landscape
                                        // branch.
                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Rows are handed to the data adapter in the order the
                                        // response listed them.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // The table is added first, so it takes the top pane of
                                        // the vertical split.
                                        spL_chart.addView(tableView);

                                        data.setValueTextSize(30f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(30f);
                                        legendpiechart.setFormSize(30f);

                                        // The pie follows in the lower pane, then the whole pane
                                        // joins parent under the toolbar.
                                        spL_chart.addView(pieChart);
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Stacked vertically, table above chart, to suit the
                                        // portrait height.
                                        spL_chart.setOrientation(1); // vertical

                                        spL_chart.setSplitterSize(25);

                                        // The divider sits at a third of the screen height; for
                                        // example, a height of 1800 puts it at 600, leaving the
                                        // chart two thirds.
                                        int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Without the table flag the pie is added alone at the
                                        // tablet text size.
                                        data.setValueTextSize(30f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(30f);
                                        legendpiechart.setFormSize(30f);
                                        parent.addView(pieChart);

                                    }

                                }


                            }else {

                                // Phone branches mirror the tablet ones but use size 15 for values
                                // and legend.
                                if(CommonUtils.isDeviceLandscape(ChartActivity.this)) {
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                        // Phone landscape: the pane goes into the field with the
                                        // same fixed id, so a later configuration change can
                                        // detach it.
                                        spL_chart = new SplitPaneLayout(this);
                                        spL_chart.setId(8563);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // For example, four captions give five columns, the first
                                        // being the serial number.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        // Rows come from every row map collected in this call.
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Serial numbers start at 1 and follow the row order of
                                        // the response.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Column k reads the caption at k - 1, since the
                                                    // serial column comes first.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // A matching key copies its value into the cell; a
                                                    // missing key leaves null.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // The header list mirrors the row layout: serial column
                                        // first, then captions in key order.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // The data adapter receives both the rows and the table
                                        // view it fills.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // The table is the first pane, on the left in this
                                        // horizontal split.
                                        spL_chart.addView(tableView);

                                        // Phone text size 15 for slice values, in bold.
                                        data.setValueTextSize(15f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(15f);
                                        legendpiechart.setFormSize(15f);

                                        spL_chart.addView(pieChart);
                                        // The pane joins parent below the toolbar.
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Side by side to use the landscape width.
                                        spL_chart.setOrientation(0); // horizontal

                                        spL_chart.setSplitterSize(25);

                                        // Half the screen width; for example, 720 puts the divider
                                        // at 360.
                                        int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Without the table flag the pie is added alone at the
                                        // phone size.
                                        data.setValueTextSize(15f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(15f);
                                        legendpiechart.setFormSize(15f);
                                        parent.addView(pieChart);

                                    }

                                }else {

                                    // Phone portrait: table above chart in a vertical split.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                                        // This local shadows the field, so this pane is not
                                        // reachable through spL_chart.
                                        SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // One serial column plus one column per caption of the
                                        // current headrow.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Each row is a fresh array sized to the column count;
                                        // unmatched cells stay null.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Caption lookup is offset by one for the serial
                                                    // column.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Keys are matched ignoring case and surrounding
                                                    // spaces; if several match, the last one wins.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // "S.No" heads the serial column, then the captions follow
                                        // in headrow order.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // The data adapter is set after the header, as in every
                                        // other branch.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // The table takes the top pane.
                                        spL_chart.addView(tableView);

                                        // Phone portrait uses size 15 for values and legend.
                                        data.setValueTextSize(15f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(15f);
                                        legendpiechart.setFormSize(15f);

                                        spL_chart.addView(pieChart);
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Vertical stacking for portrait.
                                        spL_chart.setOrientation(1); // vertical

                                        spL_chart.setSplitterSize(25);

                                        // A third of the screen height; for example, 1280 puts the
                                        // divider at 426 after integer division.
                                        int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Without the table flag the pie is added alone at size
                                        // 15.
                                        data.setValueTextSize(15f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(15f);
                                        legendpiechart.setFormSize(15f);
                                        parent.addView(pieChart);

                                    }

                                }

                            }

                        } else {
                            // Shown when no row yielded a numeric slice; the pie is not added, so
                            // only earlier charts and the toolbar remain visible.
                            Snackbar snackbar = Snackbar.make(parent, "No Data Found", 5000);
                            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));

                            snackbar.show();

                        }

                    }
                }
                else if (arrayChartType.get(p).equalsIgnoreCase("bar")) {

                    TextView textView = new TextView(getApplicationContext());
                    textView.setText(arrayValueIviewnameCousre);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextSize(25);

                    // Bar chart sized to fill its slot; which slot depends on the layout branch
                    // chosen below.
                    BarChart barChart = new BarChart(this);
                    LinearLayout.LayoutParams barparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    barChart.setLayoutParams(barparams);
                    // The result array is required here too; its absence throws and ends the call.
                    JSONArray ja = jsonObjectInital.getJSONArray("result");
                    ReportviewModel reportviewModel = new ReportviewModel();
                    System.out.println("ArraylengthResult : "+ja.toString());

                    // Each result element becomes its own bar chart.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jsonObject = ja.getJSONObject(i);
                        // Headrow keys become table captions exactly as in the pie branch.
                        JSONObject jObject = jsonObject.getJSONObject("headrow");
                        // Captions are reset per element, so the table header describes the
                        // current element only.
                        repcaption.clear();
                        repvalue.clear();
                        // create caption and json as list
                        Iterator<String> keys = jObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();

                            // loop to get the dynamic key
                            if (key.equalsIgnoreCase("rowno")
                                    || key.equalsIgnoreCase("axrowtype")
                                    || key.equalsIgnoreCase("axp__font")
                                    || key.equalsIgnoreCase("reccount")
                                    || key.equalsIgnoreCase("totalrows")
                                    || key.equalsIgnoreCase("datarows")
                                    || key.equalsIgnoreCase("pagesize")) {
                                // These seven keys, matched ignoring case, are dropped from the
                                // captions and the field list.
                                Log.v("category key no", key);
                            } else {
                                Log.v("category key", key);
                                // Each other key must map to an object describing the column, or
                                // getJSONObject throws and ends the call.
                                JSONObject innerJObject = jObject
                                        .getJSONObject(key);
                                // get the key values
                                System.out.println("innerJObject   : "+ innerJObject);

                                // One Reportmodel per kept column, holding the column name and its
                                // optional attributes.
                                Reportmodel reportmodel = new Reportmodel();
                                reportmodel.setCaptionname(key);

                                // optString yields an empty string for an absent attribute, so a
                                // sparse description still produces a model.
                                String str_width = innerJObject
                                        .optString("width");
                                reportmodel.setWidth(str_width);

                                String str_dec = innerJObject
                                        .optString("dec");
                                reportmodel.setDec(str_dec);

                                String str_align = innerJObject
                                        .optString("align");
                                reportmodel.setAlign(str_align);

                                String str_type = innerJObject
                                        .optString("type");
                                reportmodel.setType(str_type);

                                String str_hlink = innerJObject
                                        .optString("hlink");
                                reportmodel.setHlink(str_hlink);

                                String str_pop = innerJObject
                                        .optString("pop");
                                reportmodel.setPop(str_pop);

                                String str_hltype = innerJObject
                                        .optString("hltype");
                                reportmodel.setHltype(str_hltype);

                                String str_map = innerJObject
                                        .optString("map");
                                reportmodel.setMap(str_map);

                                String str_hide = innerJObject
                                        .optString("hide");
                                reportmodel.setHide(str_hide);

                                System.out.println("innerJObject  str_value  : "+ key +" type : "+str_type);

                                // Collected on a local model that nothing later in the method
                                // reads.
                                reportviewModel.fields.add(reportmodel);

                                // First letter upper-cased only; the table match ignores case, so
                                // the row value is still found.
                                String captionName = key.substring(0,
                                        1).toUpperCase()
                                        + key.substring(1); // added to
                                                                // display
                                                                // captionname
                                                                // with
                                                                // uppercase

                                repcaption.add(captionName); // caption
                                                                // name -
                                                                // make list
                                headrowreportArrayList.add(reportmodel); // caption
                                                                // &
                                                                // datas

                            }
                        }

                        // Rows drive both the bars and the table.
                        JSONArray jsonArray = jsonObject.getJSONArray("row");
                        Log.e("key", jsonArray + "");
                        System.out.println("ArraylengthRow : "+ jsonArray.length());

                        // One bar data set per row, so each row becomes its own legend entry.
                        List<IBarDataSet> bars = new ArrayList<IBarDataSet>();

                        float largest = 0;
                        // X axis labels in row order; index k matches the bar drawn at x = k.
                        ArrayList<String> xaxislist = new ArrayList<String>();

                        // Each pass handles one row: it builds the row's table map, reads three
                        // columns and, if the y value parses, adds a one-bar data set.
                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonvalue = jsonArray.getJSONObject(k);

                            // The table map is made before parsing, so rows with bad numbers still
                            // appear in the table.
                            LinkedHashMap<String, String> iviewrowhashMap = CommonUtils.iterateOverJSONLinkedHashMapChart(jsonvalue, headrowreportArrayList);
                            iviewrowArraylist.add(iviewrowhashMap);

                            // A fresh single-entry list per row, because each row gets its own
                            // data set.
                            ArrayList<BarEntry> yvaluessss = new ArrayList<BarEntry>();
                            ArrayList<String> values = new ArrayList<String>();

                            // Unlike the pie branch, this scan breaks at the first entry whose
                            // iview name matches; with no match the columns keep their previous
                            // values.
                            for (int index = 0; index < chartDTLlist.size(); index++) {
                                if (arrayValueIviewname.equalsIgnoreCase(chartDTLlist.get(index).getIviewname())) {
                                    x_clmn = chartDTLlist.get(index).getX_column();
                                    y_clmn = chartDTLlist.get(index).getY_column();
                                    chart_lbl = chartDTLlist.get(index).getChart_label();

                                    break;
                                }
                            }

                            // The label column names the row's data set and legend entry, the x
                            // column gives the axis label, and the y column gives the bar height.
                            // A missing key throws and ends the drawing through the outer catch.
                            String strValue = jsonvalue.getString(chart_lbl);
                            String strData = jsonvalue.getString(x_clmn);
                            String strData1 = jsonvalue.getString(y_clmn);
                            values.add(strValue);
                            // The axis label is stored even when the y value later fails to parse,
                            // so labels stay aligned with row indices.
                            xaxislist.add(strData);

                            System.out
                                    .println("objectStringBar: "
                                            + strValue
                                            + ""
                                            + "  objectString2 :"
                                            + strData
                                            + "" + "  : " + strData1);
                            Log.e("keyvalue", jsonvalue + "");

                            // Adds the x text and label to the shared series list, which is never
                            // cleared here.
                            valueschartlistseries.add(new Valuesmodel(
                                    strData,
                                    strValue));

                            try {

                                // The bar stands at x = k, the row index, with commas stripped
                                // from the value: "2,400" plots as 2400. A non-numeric value
                                // throws and the row gets no bar.
                                yvaluessss.add(new BarEntry(k, Float.parseFloat(strData1.replaceAll(",", ""))));

                                // find largest value for the bar width
                                float value = Float.parseFloat(strData1.replace(",", ""));
                                // Negative values are clamped to 0 for this running maximum only;
                                // the bar itself keeps the parsed value.
                                if (value < 0) {
                                    value = 0;
                                }
                                if (value > largest) {
                                    largest = value;
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            // The data set is built only when the parse succeeded, since a failed
                            // parse leaves the list empty.
                            if (yvaluessss.size() > 0) {

                                // The row's label names its data set, so the legend lists one
                                // coloured entry per row.
                                BarDataSet barDataSet = new BarDataSet(yvaluessss, strValue);
                                barDataSet.setValueTextSize(15f);
                                barDataSet.setValueTextColor(Color.BLACK);

                                // Colour by row index: rows past the end of the Any_COLORS palette
                                // all get the first colour. For example, with a palette of length
                                // n, row n and every later row reuse colour 0.
                                if(k >= ColorTemplate.Any_COLORS.length) {
                                    System.out.println("colorSizeInside");
                                    int randomAndroidColor = ColorTemplate.Any_COLORS[0];
                                    barDataSet.setColors(randomAndroidColor);

                                }else {

                                    int randomAndroidColor = ColorTemplate.Any_COLORS[k];
                                    barDataSet.setColors(randomAndroidColor);

                                }

                                // bars ends up with one data set per successfully parsed row.
                                bars.add(barDataSet);
                            }

                        }



                        ArrayList<String> xLabel = new ArrayList<String>();
                        xLabel.add("JAN");
                        xLabel.add("Feb");
                        xLabel.add("Mar");
                        xLabel.add("Apr");
                        xLabel.add("May");
                        // X-axis style
                        XAxis xAxis = barChart.getXAxis();

                        // Axis labels sit under the bars, with no vertical grid lines.
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setEnabled(true);
                        xAxis.getLabelRotationAngle();
                        xAxis.setTypeface(mTf);
                        xAxis.setDrawGridLines(false);
                        xAxis.setDrawAxisLine(true);

                        // Granularity 1 keeps axis labels on whole indices, so each label lines up
                        // with one bar.
                        xAxis.setGranularity(1f);
                        // The formatter receives the x column texts in row order, matching the bar
                        // positions.
                        xAxis.setValueFormatter(new ReportChartXAxisValueFormatter(
                                xaxislist));

                        YAxis leftAxis = barChart.getAxisLeft();
                        leftAxis.setTypeface(mTf);
                        // Five labels as a target, not forced. spaceTop adds 20 percent headroom
                        // above the tallest bar, and a minimum of 0 starts the axis at zero, so
                        // negative bars fall below the visible range.
                        leftAxis.setLabelCount(5, false);
                        leftAxis.setSpaceTop(20f);
                        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

                        YAxis rightAxis = barChart.getAxisRight();
                        rightAxis.setTypeface(mTf);
                        rightAxis.setLabelCount(5, false);
                        rightAxis.setSpaceTop(20f);
                        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
                        // The right axis is configured the same way but hidden, leaving one value
                        // axis on the left.
                        rightAxis.setEnabled(false);

                        // One BarData holds every per-row data set.
                        BarData bardata = new BarData(bars);

                        // Bar value labels use MyValueFormatter.
                        bardata.setValueFormatter(new MyValueFormatter());

                        float percent = largest / 10;
                        System.out
                                .println("percentpercentChart::"
                                        + percent);

                        // A bar width of 0.9 out of the one-unit spacing between rows leaves a
                        // 0.1 gap between neighbouring bars, whatever the values.
                        bardata.setBarWidth(0.9f);
                        // Data is set before animating, and the bars grow upward over 900 ms.
                        barChart.setData(bardata);
                        barChart.animateY(900);

                        barChart.getDescription().setEnabled(false);
                        // The visible range can only be limited once data is set. At most five x
                        // units show at a time; for example, twelve rows show five bars and the
                        // rest are reached by dragging.
                        barChart.setVisibleXRangeMaximum(5f);

                        // The legend sits below the chart, aligned left, laid out horizontally and
                        // wrapping across lines.
                        Legend legendbarchart = barChart.getLegend();
                        barChart.getLegend().setWordWrapEnabled(true);
                        legendbarchart
                                .setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                        legendbarchart
                                .setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                        legendbarchart
                                .setOrientation(Legend.LegendOrientation.HORIZONTAL);
                        legendbarchart.setEnabled(true);
                        legendbarchart.setDrawInside(false);
                        legendbarchart.setXEntrySpace(7f);
                        legendbarchart.setYEntrySpace(0f);
                        legendbarchart.setYOffset(10f);

                        // Same four layouts as the pie: tablet or phone by landscape or portrait,
                        // each with or without a table. Only the legend size changes here; bar
                        // value text stays at 15 from the data sets.
                        if(tabletSize){

                            if(CommonUtils.isDeviceLandscape(ChartActivity.this)){

                                // The table flag accepts "t" or "T" with surrounding spaces.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    // Stored in the field with the fixed id, so a later
                                    // configuration change can detach it.
                                    spL_chart = new SplitPaneLayout(this);
                                    spL_chart.setId(8563);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // For example, captions Month and Revenue give three columns
                                    // with the serial column.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    // Rows span every row map collected in this call.
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // The serial number is 1-based, in response order.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Column k maps to caption k - 1 because of the
                                                // serial column.
                                                String colmnName = repcaption.get(k - 1);
                                                // Captions and keys match ignoring case and outer
                                                // spaces; cells with no matching key stay null.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header list: "S.No" then the captions, matching the cell
                                    // layout.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // The data adapter fills the table from the row arrays.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Table first, so it is the left pane.
                                    spL_chart.addView(tableView);

                                    // Tablet legend size 30.
                                    legendbarchart.setTextSize(30f);
                                    legendbarchart.setFormSize(30f);

                                    spL_chart.addView(barChart);
                                    // The pane joins parent below the toolbar.
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Horizontal, so table and bars sit side by side.
                                    spL_chart.setOrientation(0); // horizontal

                                    spL_chart.setSplitterSize(25);


                                    // Half the screen width; for example, 1280 gives 640.
                                    int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                    System.out.println("landscapemodeScreenWidth:: "+ CommonUtils.getScreenWidth(ChartActivity.this) + "  heightForPosition::" + heightForPosition);

                                    spL_chart.setSplitterPosition(heightForPosition);
                                }else {

                                    // Without the table flag the bar chart is added alone with the
                                    // larger legend.
                                    legendbarchart.setTextSize(30f);
                                    legendbarchart.setFormSize(30f);

                                    parent.addView(barChart);

                                }

                            }else {

                                // Tablet portrait: table above the bars in a local pane that
                                // shadows the field.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // One serial column plus one column per caption.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Row arrays are filled column by column, starting with the
                                    // serial number.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption index k - 1 for column k.
                                                String colmnName = repcaption.get(k - 1);
                                                // Ignore-case key match; unmatched captions give
                                                // null cells.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header entries mirror the row cells.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // The data adapter takes the prepared rows.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // The table is the upper pane.
                                    spL_chart.addView(tableView);

                                    // Legend size 30 for tablet.
                                    legendbarchart.setTextSize(30f);
                                    legendbarchart.setFormSize(30f);

                                    spL_chart.addView(barChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Vertical split, table on top.
                                    spL_chart.setOrientation(1); // vertical

                                    spL_chart.setSplitterSize(25);

                                    // A third of the screen height; for example, 1920 gives 640.
                                    int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                    spL_chart.setSplitterPosition(heightForPosition);
                                    // This pane's divider is fixed, unlike the other split panes,
                                    // which can be dragged.
                                    spL_chart.setSplitterMovable(false);

                                    // Prints the divider position after it is set.
                                    System.out.println("splitterposition"+spL_chart.getSplitterPosition());
                                }else {

                                    // Without the table flag the bars are added alone.
                                    legendbarchart.setTextSize(30f);
                                    legendbarchart.setFormSize(30f);

                                    parent.addView(barChart);

                                }

                            }

                        }else {

                            // Phone branches use legend size 15.
                            if(CommonUtils.isDeviceLandscape(ChartActivity.this)){
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    // Landscape phone pane stored in the field, with the fixed id,
                                    // for a later detach.
                                    spL_chart = new SplitPaneLayout(this);
                                    spL_chart.setId(8563);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // For example, five captions give six columns.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    // All row maps from this call become table rows.
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Serial numbers run from 1 up to the row count.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Offset by one for the serial column.
                                                String colmnName = repcaption.get(k - 1);
                                                // Values are found by ignore-case key comparison; no
                                                // match leaves the cell null.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // "S.No" leads the header to match the first cell of each row.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // The data adapter fills rows into the table.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Left pane.
                                    spL_chart.addView(tableView);

                                    // Phone legend size 15.
                                    legendbarchart.setTextSize(15f);
                                    legendbarchart.setFormSize(15f);

                                    spL_chart.addView(barChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Side-by-side panes in landscape.
                                    spL_chart.setOrientation(0); // horizontal

                                    spL_chart.setSplitterSize(25);


                                    // Half the screen width; for example, 800 gives 400.
                                    int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                    spL_chart.setSplitterPosition(heightForPosition);
                                }else {

                                    // Without the table flag the chart is added alone at the phone
                                    // legend size.
                                    legendbarchart.setTextSize(15f);
                                    legendbarchart.setFormSize(15f);

                                    parent.addView(barChart);

                                }

                            }else {

                                // Phone portrait: table above bars in a local pane shadowing the
                                // field.
                                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // One serial column plus the captions.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Each row starts with its 1-based serial number.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption at k - 1 for column k.
                                                String colmnName = repcaption.get(k - 1);
                                                // A case-insensitive key match copies the value;
                                                // otherwise null stays.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header: serial label, then captions.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Rows go to the data adapter.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Upper pane.
                                    spL_chart.addView(tableView);

                                    // Legend size 15.
                                    legendbarchart.setTextSize(15f);
                                    legendbarchart.setFormSize(15f);

                                    spL_chart.addView(barChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Vertical split for portrait.
                                    spL_chart.setOrientation(1); // vertical

                                    spL_chart.setSplitterSize(25);

                                    // A third of the height; for example, 1280 gives 426.
                                    int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                    spL_chart.setSplitterPosition(heightForPosition);

                                } else {

                                    // Chart alone at the phone legend size.
                                    legendbarchart.setTextSize(15f);
                                    legendbarchart.setFormSize(15f);

                                    parent.addView(barChart);

                                }

                            }
                        }

                    }
                }
                else if(arrayChartType.get(p).equalsIgnoreCase("halfpie")) {

                    TextView textView = new TextView(getApplicationContext());
                    textView.setText(arrayValueIviewnameCousre);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextSize(25);

                    // A PieChart drawn as a half circle further down through setMaxAngle.
                    PieChart halfpiechart = new PieChart(this);

                    WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();

                    // height is computed from the display height but not applied; the chart keeps
                    // MATCH_PARENT.
                    int height1 = display.getHeight();  // deprecated
                    int height = (int) (height1 * 0.45);

                    LinearLayout.LayoutParams pieparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    halfpiechart.setLayoutParams(pieparams);

                    // The result array must exist, or the call ends through the outer catch.
                    JSONArray ja = jsonObjectInital.getJSONArray("result"); //result contained in the report JSON
                    ReportviewModel reportviewModel = new ReportviewModel();
                    System.out.println("ArraylengthResult : " + ja.toString());
                    // Each result element yields one half pie.
                    for (int i = 0; i < ja.length(); i++) {

                        JSONObject jsonObject = ja.getJSONObject(i);
                        // Headrow keys become captions as in the other branches.
                        JSONObject jObject = jsonObject.getJSONObject("headrow");
                        // Captions reset per element.
                        repcaption.clear();
                        repvalue.clear();// create caption and json as list
                        Iterator<String> keys = jObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();

                            if (key.equalsIgnoreCase("rowno")
                                    || key.equalsIgnoreCase("axrowtype")
                                    || key.equalsIgnoreCase("axp__font")
                                    || key.equalsIgnoreCase("reccount")
                                    || key.equalsIgnoreCase("totalrows")
                                    || key.equalsIgnoreCase("datarows")
                                    || key.equalsIgnoreCase("pagesize")) {
                                // The seven excluded keys, matched ignoring case, produce only
                                // this log line.
                                Log.v("category key no", key);
                            } else {
                                Log.v("category key", key);
                                // Kept keys must hold objects; anything else throws and ends the
                                // drawing.
                                JSONObject innerJObject = jObject.getJSONObject(key); // get the key values
                                System.out.println("innerJObject   : "+ innerJObject);

                                // One model per kept column, with attributes defaulting to empty
                                // strings.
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

                                System.out.println("innerJObject  str_value  : "+ key +" type : "+str_type);

                                reportviewModel.fields.add(reportmodel);

                                // Capitalises the first letter; table matching ignores case.
                                String captionName = key.substring(0, 1).toUpperCase() + key.substring(1);  //added to display captionname with uppercase
                                repcaption.add(captionName);   // caption name - make list
                                // Accumulates across elements for the row-map helper.
                                headrowreportArrayList.add(reportmodel); // caption & datas - make list
                            }
                        }

                        // The row array supplies slices and table rows.
                        JSONArray jsonArray = jsonObject.getJSONArray("row");
                        Log.e("key", jsonArray + "");
                        System.out.println("ArraylengthRow : "+ jsonArray.length());


                        // Slices for this element only.
                        ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();


                        for (int k = 0; k < jsonArray.length(); k++) {

                            JSONObject jsonvalue = jsonArray.getJSONObject(k);

                            // The table row map is built first, so unparseable rows still appear
                            // in the table.
                            LinkedHashMap<String, String> iviewrowhashMap = CommonUtils.iterateOverJSONLinkedHashMapChart(jsonvalue, headrowreportArrayList);
                            iviewrowArraylist.add(iviewrowhashMap);

                            // No break: the last settings entry with a matching name sets the
                            // columns.
                            for(int index = 0; index < chartDTLlist.size(); index++) {
                                if(arrayValueIviewname.equalsIgnoreCase(chartDTLlist.get(index).getIviewname())) {
                                    x_clmn = chartDTLlist.get(index).getX_column();
                                    y_clmn = chartDTLlist.get(index).getY_column();
                                    chart_lbl = chartDTLlist.get(index).getChart_label();
                                }
                            }

                            // Slice size from the x column, label from the label column; a missing
                            // key throws and stops all remaining drawing.
                            String strData = jsonvalue.getString(x_clmn);
                            String strValue = jsonvalue.getString(chart_lbl);

                            System.out.println("objectStringPie: "+ strValue + "" + "  objectString2 :" + strData+ "");

                            System.out.println(" jsonArray.getString name: "+ strValue);
                            System.out.println(" jsonArray.getString value: "+ strData);

                            Log.e("keyvalue", jsonvalue + "");

                            // Adds the x text and label to the shared series list.
                            valueschartlistseries.add(new Valuesmodel(strData, strValue));

                            try {
                                // replaceAll with a plain comma pattern removes every comma, so
                                // "3,000" becomes 3000. Non-numeric text skips the slice.
                                yvalues.add(new PieEntry(Float.parseFloat(strData.replaceAll(",", "")), strValue));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        MyValueFormatter xAxisFormatter = new MyValueFormatter(
                                halfpiechart);
                        // With no numeric rows the else branch shows "No Data Found" and this
                        // chart is not added.
                        if (yvalues.size() > 0) {
                            PieDataSet d = new PieDataSet(yvalues, "");

                            // space between slices
                            d.setSliceSpace(3f);
                            // Tapped slices shift out by 5 units.
                            d.setSelectionShift(5f);

                            // Using the Any Color Template
                            d.setColors(ColorTemplate.Any_COLORS);

                            // The data is wrapped with white value text in MyValueFormatter; size
                            // and typeface are raised per layout below.
                            PieData cd = new PieData(d);
                            cd.setValueTextSize(11f);
                            cd.setValueTextColor(Color.WHITE);
                            cd.setValueFormatter(new MyValueFormatter());

                            // Set the data to the pie chart
                            halfpiechart.setData(cd);
                            // Friction matters only for spinning, and rotation is turned off
                            // below.
                            halfpiechart.setDragDecelerationFrictionCoef(0.95f);
                            // Side margins of 30 units keep room for labels near the edges.
                            halfpiechart.setExtraOffsets(30,0,30,0);
                            halfpiechart.setDrawCenterText(true);

                            // Slice labels are hidden, so categories appear only in the legend.
                            halfpiechart.setDrawSliceText(false);
                            halfpiechart.setRotationEnabled(false);

                            // A maximum angle of 180 degrees draws a semicircle.
                            halfpiechart.setMaxAngle(180f); // HALF CHART
                            // Starting at 180 degrees, the leftmost point, makes the semicircle
                            // sweep across the top.
                            halfpiechart.setRotationAngle(180f);
                            // The centre text is shifted 20 units up.
                            halfpiechart.setCenterTextOffset(0, -20);
                            // A zero hole with no transparent circle draws a solid half disc.
                            halfpiechart.setHoleRadius(0f);
                            halfpiechart.setTransparentCircleRadius(0f);

                            // Set animation on your pie chart
                            halfpiechart.animateXY(1400, 1400);

                            halfpiechart.getDescription().setEnabled(false);
                            Legend legendhalfpiechart = halfpiechart.getLegend();
                            halfpiechart.getLegend().setWordWrapEnabled(true);
                            // The legend is vertically centred rather than placed at the bottom,
                            // laid out horizontally and wrapping.
                            legendhalfpiechart.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
                            legendhalfpiechart.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                            legendhalfpiechart.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            legendhalfpiechart.setEnabled(true);
                            legendhalfpiechart.setDrawInside(false);
                            legendhalfpiechart.setXEntrySpace(7f);
                            legendhalfpiechart.setYEntrySpace(0f);
                            // The legend is pushed 70 units vertically from its anchor.
                            legendhalfpiechart.setYOffset(70f);

                            // A marker view appears on tap, using the formatter bound to this
                            // chart.
                            XYMarkerView mv = new XYMarkerView(this,
                                    xAxisFormatter);
                            halfpiechart.setMarkerView(mv);

                            // Same four layouts; tablets use size 30 for values and legend, phones
                            // 15.
                            if(tabletSize){

                                if(CommonUtils.isDeviceLandscape(ChartActivity.this)) {

                                    // Table flag check with trimming and ignore-case compare.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                                        // Tablet landscape pane stored in the field, with the
                                        // fixed id, for a later detach.
                                        spL_chart = new SplitPaneLayout(this);
                                        spL_chart.setId(8563);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(	ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);

                                        // For example, three captions give four columns.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        // Every row map from this call becomes a table row.
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // A 1-based serial number leads each row.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Column k uses caption k - 1.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Keys match captions ignoring case and outer
                                                    // spaces; unmatched cells are null.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // Header entries line up with the row cells.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Rows go to the data adapter.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(
                                                this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // Table in the left pane.
                                        spL_chart.addView(tableView);

                                        // Tablet legend 30.
                                        legendhalfpiechart.setTextSize(30f);
                                        legendhalfpiechart.setFormSize(30f);

                                        // Slice values enlarged to 30 in bold.
                                        cd.setValueTextSize(30f);
                                        cd.setValueTypeface(Typeface.DEFAULT_BOLD);

                                        spL_chart.addView(halfpiechart);
                                        // The pane joins parent.
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Side by side.
                                        spL_chart.setOrientation(0); // horizontal

                                        spL_chart.setSplitterSize(25);

                                        // Half the width; for example, 1280 gives 640.
                                        int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                        System.out.println("landscapemodeScreenWidth:: "+ CommonUtils.getScreenWidth(ChartActivity.this) + "  heightForPosition::" + heightForPosition);

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Without the table flag the half pie is added alone at
                                        // tablet sizes.
                                        legendhalfpiechart.setTextSize(30f);
                                        legendhalfpiechart.setFormSize(30f);

                                        cd.setValueTextSize(30f);
                                        cd.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        parent.addView(halfpiechart);

                                    }

                                }else {

                                    // Tablet portrait: a local pane shadowing the field, table
                                    // above chart.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                        SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // Serial column plus captions.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Rows are numbered from 1.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Caption offset by one for the serial column.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Ignore-case key lookup; no match leaves null.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // Header begins with "S.No".
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Data adapter gets the rows.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(
                                                this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // Upper pane.
                                        spL_chart.addView(tableView);

                                        // Legend 30.
                                        legendhalfpiechart.setTextSize(30f);
                                        legendhalfpiechart.setFormSize(30f);

                                        // Values 30, bold.
                                        cd.setValueTextSize(30f);
                                        cd.setValueTypeface(Typeface.DEFAULT_BOLD);

                                        spL_chart.addView(halfpiechart);
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Vertical split.
                                        spL_chart.setOrientation(1); // vertical

                                        spL_chart.setSplitterSize(25);

                                        // A third of the height; for example, 1800 gives 600.
                                        int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Chart alone at tablet sizes.
                                        legendhalfpiechart.setTextSize(30f);
                                        legendhalfpiechart.setFormSize(30f);

                                        cd.setValueTextSize(30f);
                                        cd.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        parent.addView(halfpiechart);

                                    }

                                }

                            }else {

                                // Phone branches use size 15.
                                if(CommonUtils.isDeviceLandscape(ChartActivity.this)) {

                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                                        // Landscape phone pane kept in the field with the fixed
                                        // id.
                                        spL_chart = new SplitPaneLayout(this);
                                        spL_chart.setId(8563);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(	ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);

                                        // For example, two captions give three columns.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        // All row maps from this call.
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // 1-based serial numbers.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Column k reads caption k - 1.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Case-insensitive key match; unmatched cells stay
                                                    // null.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // "S.No" then captions.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Data adapter receives the rows.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(
                                                this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // Left pane.
                                        spL_chart.addView(tableView);

                                        // Legend 15.
                                        legendhalfpiechart.setTextSize(15f);
                                        legendhalfpiechart.setFormSize(15f);

                                        // Values 15, bold.
                                        cd.setValueTextSize(15f);
                                        cd.setValueTypeface(Typeface.DEFAULT_BOLD);

                                        spL_chart.addView(halfpiechart);
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Side by side.
                                        spL_chart.setOrientation(0); // horizontal

                                        spL_chart.setSplitterSize(25);

                                        // Half the width; for example, 720 gives 360.
                                        int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Chart alone at phone sizes.
                                        legendhalfpiechart.setTextSize(15f);
                                        legendhalfpiechart.setFormSize(15f);

                                        cd.setValueTextSize(15f);
                                        cd.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        parent.addView(halfpiechart);

                                    }

                                }else {

                                    // Phone portrait: a local pane shadowing the field.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                        SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // Serial column plus one per caption.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Each row numbered from 1.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Offset caption index.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Ignore-case lookup; null when absent.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // Header mirrors the cells.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Data adapter set with the prepared rows.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(
                                                this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // Upper pane.
                                        spL_chart.addView(tableView);

                                        // Legend 15.
                                        legendhalfpiechart.setTextSize(15f);
                                        legendhalfpiechart.setFormSize(15f);

                                        // Values 15, bold.
                                        cd.setValueTextSize(15f);
                                        cd.setValueTypeface(Typeface.DEFAULT_BOLD);

                                        spL_chart.addView(halfpiechart);
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Vertical split.
                                        spL_chart.setOrientation(1); // vertical

                                        spL_chart.setSplitterSize(25);

                                        // A third of the height; for example, 1280 gives 426.
                                        int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Half pie alone at phone sizes.
                                        legendhalfpiechart.setTextSize(15f);
                                        legendhalfpiechart.setFormSize(15f);

                                        cd.setValueTextSize(15f);
                                        cd.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        parent.addView(halfpiechart);

                                    }

                                }

                            }

                        } else {
                            // No numeric row: a red "No Data Found" bar, and the half pie is not
                            // added.
                            Snackbar snackbar = Snackbar.make(parent, "No Data Found", 5000);
                            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));

                            snackbar.show();

                        }

                    }
                }
                else if(arrayChartType.get(p).equalsIgnoreCase("hbar")) {

                    TextView textView = new TextView(getApplicationContext());
                    textView.setText(arrayValueIviewnameCousre);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextSize(25);

                    // A horizontal bar chart; bars run sideways, one per row index.
                    HorizontalBarChart horizontalBarChart = new HorizontalBarChart(this);

                    LinearLayout.LayoutParams pieparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    horizontalBarChart.setLayoutParams(pieparams);

                    // A missing result array throws and ends the call.
                    JSONArray ja = jsonObjectInital.getJSONArray("result"); //result contained in the report JSON
                    ReportviewModel reportviewModel = new ReportviewModel();
                    System.out.println("ArraylengthResult : " + ja.toString());
                    // One chart per result element.
                    for (int i = 0; i < ja.length(); i++) {

                        JSONObject jsonObject = ja.getJSONObject(i);
                        // Headrow keys become captions.
                        JSONObject jObject = jsonObject.getJSONObject("headrow");
                        // Captions reset per element.
                        repcaption.clear();
                        repvalue.clear();// create caption and json as list
                        Iterator<String> keys = jObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();

                            if (key.equalsIgnoreCase("rowno")
                                    || key.equalsIgnoreCase("axrowtype")
                                    || key.equalsIgnoreCase("axp__font")
                                    || key.equalsIgnoreCase("reccount")
                                    || key.equalsIgnoreCase("totalrows")
                                    || key.equalsIgnoreCase("datarows")
                                    || key.equalsIgnoreCase("pagesize")) {
                                // The seven excluded keys, matched ignoring case, only log here.
                                Log.v("category key no", key);
                            } else {
                                Log.v("category key", key);
                                // Other keys must map to objects, or the call ends.
                                JSONObject innerJObject = jObject.getJSONObject(key); // get the key values
                                System.out.println("innerJObject   : "+ innerJObject);

                                // One model per kept column; absent attributes read as empty
                                // strings.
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

                                System.out.println("innerJObject  str_value  : "+ key +" type : "+str_type);

                                reportviewModel.fields.add(reportmodel);

                                // First letter upper-cased; matching later ignores case.
                                String captionName = key.substring(0, 1).toUpperCase() + key.substring(1);  //added to display captionname with uppercase
                                repcaption.add(captionName);   // caption name - make list
                                // Fields accumulate across elements in this call.
                                headrowreportArrayList.add(reportmodel); // caption & datas - make list
                            }
                        }

                        // Rows feed bars and table rows.
                        JSONArray jsonArray = jsonObject.getJSONArray("row");
                        Log.e("key", jsonArray + "");
                        System.out.println("ArraylengthRow : "+ jsonArray.length());

                        // One data set per row, each with a single bar.
                        List<IBarDataSet> bars = new ArrayList<IBarDataSet>();

                        float largest = 0;
                        // Axis labels in row order, aligned with bar index k.
                        ArrayList<String> xaxislist = new ArrayList<String>();

                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonvalue = jsonArray.getJSONObject(k);

                            // Table map built before parsing, so bad numbers do not drop the row
                            // from the table.
                            LinkedHashMap<String, String> iviewrowhashMap = CommonUtils.iterateOverJSONLinkedHashMapChart(jsonvalue, headrowreportArrayList);
                            iviewrowArraylist.add(iviewrowhashMap);

                            // A new single-bar list for each row.
                            ArrayList<BarEntry> yvaluessss = new ArrayList<BarEntry>();
                            ArrayList<String> values = new ArrayList<String>();

                            // This scan has no break, unlike the vertical bar branch, so the last
                            // matching settings entry wins.
                            for (int index = 0; index < chartDTLlist.size(); index++) {
                                if (arrayValueIviewname.equalsIgnoreCase(chartDTLlist.get(index).getIviewname())) {
                                    x_clmn = chartDTLlist.get(index).getX_column();
                                    y_clmn = chartDTLlist.get(index).getY_column();
                                    chart_lbl = chartDTLlist.get(index).getChart_label();
                                }
                            }

                            // Label column names the data set, x column gives the axis label, y
                            // column the bar length; a missing key throws and stops the remaining
                            // drawing.
                            String strValue = jsonvalue.getString(chart_lbl);
                            String strData = jsonvalue.getString(x_clmn);
                            String strData1 = jsonvalue.getString(y_clmn);
                            values.add(strValue);
                            // The label is kept even if the value fails to parse, keeping labels
                            // aligned with indices.
                            xaxislist.add(strData);

                            System.out
                                    .println("objectStringBar: "
                                            + strValue
                                            + ""
                                            + "  objectString2 :"
                                            + strData
                                            + "" + "  : " + strData1);
                            Log.e("keyvalue", jsonvalue + "");

                            // Adds the x text and label to the shared series list.
                            valueschartlistseries.add(new Valuesmodel(
                                    strData,
                                    strValue));

                            try {

                                // Bar at position k with commas stripped: "1,050" becomes 1050;
                                // non-numeric text skips the bar.
                                yvaluessss.add(new BarEntry(k, Float.parseFloat(strData1.replaceAll(",", ""))));

                                // find largest value for the bar width
                                float value = Float.parseFloat(strData1.replace(",", ""));
                                // Clamping applies only to the running maximum, not to the plotted
                                // bar.
                                if (value < 0) {
                                    value = 0;
                                }
                                if (value > largest) {
                                    largest = value;
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            // A data set is made only when this row's value parsed.
                            if (yvaluessss.size() > 0) {

                                // The row label names the data set, giving one legend entry per
                                // bar.
                                BarDataSet barDataSet = new BarDataSet(yvaluessss, strValue);
                                barDataSet.setValueTextSize(15f);
                                barDataSet.setValueTextColor(Color.BLACK);
                                // Rows at or past the palette length reuse the first colour;
                                // earlier rows take the colour at their index.
                                if(k >= ColorTemplate.Any_COLORS.length) {
                                    System.out.println("colorSizeInside");
                                    int randomAndroidColor = ColorTemplate.Any_COLORS[0];
                                    barDataSet.setColors(randomAndroidColor);

                                }else {

                                    int randomAndroidColor = ColorTemplate.Any_COLORS[k];
                                    barDataSet.setColors(randomAndroidColor);

                                }

                                // Collected into one BarData below.
                                bars.add(barDataSet);
                            }

                        }

                        // X-axis style
                        XAxis xAxis = horizontalBarChart.getXAxis();

                        // Category labels use the bottom x-axis position and whole-number
                        // granularity, one label per bar.
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setEnabled(true);
                        xAxis.getLabelRotationAngle();
                        xAxis.setTypeface(mTf);
                        xAxis.setDrawGridLines(false);
                        xAxis.setDrawAxisLine(true);

                        xAxis.setGranularity(1f);
                        // The formatter gets the x column texts in row order.
                        xAxis.setValueFormatter(new ReportChartXAxisValueFormatter(
                                xaxislist));

                        // The left value axis starts at zero with 20 percent headroom, and is then
                        // disabled.
                        YAxis leftAxis = horizontalBarChart.getAxisLeft();
                        leftAxis.setTypeface(mTf);
                        leftAxis.setLabelCount(5, false);
                        leftAxis.setSpaceTop(20f);
                        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
                        leftAxis.setEnabled(false);
                        // The right axis stays enabled, so one value axis is drawn.
                        YAxis rightAxis = horizontalBarChart.getAxisRight();
                        rightAxis.setTypeface(mTf);
                        rightAxis.setLabelCount(5, false);
                        rightAxis.setSpaceTop(20f);
                        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

                        // All per-row data sets in one BarData.
                        BarData bardata = new BarData(bars);

                        bardata.setValueFormatter(new MyValueFormatter());

                        float percent = largest / 10;
                        System.out
                                .println("percentpercentChart::"
                                        + percent);

                        // Bars stand at the row indices, one unit apart, whatever the values.
                        bardata.setBarWidth(0.9f);

                        // Set data, then animate the bars over 900 ms.
                        horizontalBarChart.setData(bardata);
                        horizontalBarChart.animateY(900);
                        // At most four rows visible at a time once data is set; for example, ten
                        // rows show four and the rest scroll into view.
                        horizontalBarChart.setVisibleXRangeMaximum(4);
                        horizontalBarChart.getDescription().setEnabled(false);
                        // Legend below, aligned left, horizontal and wrapping.
                        Legend legendhbarchart = horizontalBarChart.getLegend();
                        horizontalBarChart.getLegend().setWordWrapEnabled(true);
                        legendhbarchart
                                .setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                        legendhbarchart
                                .setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                        legendhbarchart
                                .setOrientation(Legend.LegendOrientation.HORIZONTAL);
                        legendhbarchart.setEnabled(true);
                        legendhbarchart.setDrawInside(false);
                        legendhbarchart.setXEntrySpace(7f);
                        legendhbarchart.setYEntrySpace(0f);
                        legendhbarchart.setYOffset(10f);

                        // Four layouts as before; tablet legend size 30, phone 15.
                        if(tabletSize){

                            if(CommonUtils.isDeviceLandscape(ChartActivity.this)){

                                // Trimmed, ignore-case flag check.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    // Tablet landscape pane kept in the field with the fixed id.
                                    spL_chart = new SplitPaneLayout(this);
                                    spL_chart.setId(8563);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // For example, six captions give seven columns.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    // Rows from every row map in this call.
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Serial numbers from 1.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption at k - 1.
                                                String colmnName = repcaption.get(k - 1);
                                                // Ignore-case key match; unmatched cells are null.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header starts with "S.No".
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Rows to the data adapter.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Left pane.
                                    spL_chart.addView(tableView);

                                    // Legend 30.
                                    legendhbarchart.setTextSize(30f);
                                    legendhbarchart.setFormSize(30f);

                                    spL_chart.addView(horizontalBarChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Side by side.
                                    spL_chart.setOrientation(0); // horizontal

                                    spL_chart.setSplitterSize(25);

                                    // Half the width; for example, 1600 gives 800.
                                    int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                    System.out.println("landscapemodeScreenWidth:: "+ CommonUtils.getScreenWidth(ChartActivity.this) + "  heightForPosition::" + heightForPosition);

                                    spL_chart.setSplitterPosition(heightForPosition);

                                }else {

                                    // Chart alone with the tablet legend.
                                    legendhbarchart.setTextSize(30f);
                                    legendhbarchart.setFormSize(30f);

                                    parent.addView(horizontalBarChart);

                                }

                            }else {

                                // Tablet portrait: local pane shadowing the field.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // Serial column plus captions.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Numbered rows.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption offset by the serial column.
                                                String colmnName = repcaption.get(k - 1);
                                                // Key match ignoring case; null if none.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header mirrors the rows.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Data adapter with the rows.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Upper pane.
                                    spL_chart.addView(tableView);

                                    // Legend 30.
                                    legendhbarchart.setTextSize(30f);
                                    legendhbarchart.setFormSize(30f);

                                    spL_chart.addView(horizontalBarChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Vertical split.
                                    spL_chart.setOrientation(1); // vertical

                                    spL_chart.setSplitterSize(25);

                                    // A third of the height; for example, 2048 gives 682.
                                    int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                    spL_chart.setSplitterPosition(heightForPosition);

                                }else {

                                    // Chart alone with the tablet legend.
                                    legendhbarchart.setTextSize(30f);
                                    legendhbarchart.setFormSize(30f);

                                    parent.addView(horizontalBarChart);

                                }

                            }

                        }else {

                            // Phone branches with legend size 15.
                            if(CommonUtils.isDeviceLandscape(ChartActivity.this)){
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    // Landscape phone pane in the field with the fixed id.
                                    spL_chart = new SplitPaneLayout(this);
                                    spL_chart.setId(8563);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // For example, one caption gives two columns.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    // All row maps collected this call.
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Rows numbered from 1.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption at k - 1.
                                                String colmnName = repcaption.get(k - 1);
                                                // Ignore-case key lookup; null when absent.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // "S.No" header first.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Data adapter takes the rows.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Left pane.
                                    spL_chart.addView(tableView);

                                    // Legend 15.
                                    legendhbarchart.setTextSize(15f);
                                    legendhbarchart.setFormSize(15f);

                                    spL_chart.addView(horizontalBarChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Side by side.
                                    spL_chart.setOrientation(0); // horizontal

                                    spL_chart.setSplitterSize(25);


                                    // Half the width; for example, 960 gives 480.
                                    int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                    spL_chart.setSplitterPosition(heightForPosition);
                                }else {

                                    // Chart alone, phone legend.
                                    legendhbarchart.setTextSize(15f);
                                    legendhbarchart.setFormSize(15f);

                                    parent.addView(horizontalBarChart);

                                }

                            }else {

                                // Phone portrait: local pane shadowing the field.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // Serial plus captions.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // 1-based numbering.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption offset.
                                                String colmnName = repcaption.get(k - 1);
                                                // Case-insensitive lookup.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header aligned with cells.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Rows to the data adapter.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Upper pane.
                                    spL_chart.addView(tableView);

                                    // Legend 15.
                                    legendhbarchart.setTextSize(15f);
                                    legendhbarchart.setFormSize(15f);

                                    spL_chart.addView(horizontalBarChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Vertical split.
                                    spL_chart.setOrientation(1); // vertical

                                    spL_chart.setSplitterSize(25);

                                    // A third of the height; for example, 1560 gives 520.
                                    int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                    spL_chart.setSplitterPosition(heightForPosition);

                                }else {

                                    // Chart alone, phone legend.
                                    legendhbarchart.setTextSize(15f);
                                    legendhbarchart.setFormSize(15f);

                                    parent.addView(horizontalBarChart);

                                }

                            }
                        }

                    }
                }
                else if (arrayChartType.get(p).equalsIgnoreCase("donut")) {

                    TextView textView = new TextView(getApplicationContext());
                    textView.setText(arrayValueIviewnameCousre);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextSize(25);

                    // A PieChart drawn as a ring through its hole radius below.
                    PieChart pieChart = new PieChart(this);

                    LinearLayout.LayoutParams pieparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    pieChart.setLayoutParams(pieparams);

                    // A missing result array throws and ends the call.
                    JSONArray ja = jsonObjectInital.getJSONArray("result"); //result contained in the report JSON
                    ReportviewModel reportviewModel = new ReportviewModel();
                    System.out.println("ArraylengthResult : " + ja.toString());
                    // One donut per result element.
                    for (int i = 0; i < ja.length(); i++) {

                        JSONObject jsonObject = ja.getJSONObject(i);
                        // Headrow keys become captions.
                        JSONObject jObject = jsonObject.getJSONObject("headrow");
                        // Captions reset per element.
                        repcaption.clear();
                        repvalue.clear();// create caption and json as list
                        Iterator<String> keys = jObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();

                            if (key.equalsIgnoreCase("rowno")
                                    || key.equalsIgnoreCase("axrowtype")
                                    || key.equalsIgnoreCase("axp__font")
                                    || key.equalsIgnoreCase("reccount")
                                    || key.equalsIgnoreCase("totalrows")
                                    || key.equalsIgnoreCase("datarows")
                                    || key.equalsIgnoreCase("pagesize")) {
                                // Excluded keys only log.
                                Log.v("category key no", key);
                            } else {
                                Log.v("category key", key);
                                // Kept keys must hold objects.
                                JSONObject innerJObject = jObject.getJSONObject(key); // get the key values
                                System.out.println("innerJObject   : "+ innerJObject);

                                // One model per kept column.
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

                                System.out.println("innerJObject  str_value  : "+ key +" type : "+str_type);

                                reportviewModel.fields.add(reportmodel);

                                // First letter upper-cased; matching ignores case.
                                String captionName = key.substring(0, 1).toUpperCase() + key.substring(1);  //added to display captionname with uppercase
                                repcaption.add(captionName);   // caption name - make list
                                // Fields accumulate across elements.
                                headrowreportArrayList.add(reportmodel); // caption & datas - make list
                            }
                        }

                        // Rows give slices and table rows.
                        JSONArray jsonArray = jsonObject.getJSONArray("row");
                        Log.e("key", jsonArray + "");
                        System.out.println("ArraylengthRow : "+ jsonArray.length());


                        // Slices for this element only.
                        ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();


                        for (int k = 0; k < jsonArray.length(); k++) {

                            JSONObject jsonvalue = jsonArray.getJSONObject(k);

                            // Table map built first, so unparseable rows still reach the table.
                            LinkedHashMap<String, String> iviewrowhashMap = CommonUtils.iterateOverJSONLinkedHashMapChart(jsonvalue, headrowreportArrayList);
                            iviewrowArraylist.add(iviewrowhashMap);

                            // No break: the last matching settings entry supplies the columns.
                            for(int index = 0; index < chartDTLlist.size(); index++) {
                                if(arrayValueIviewname.equalsIgnoreCase(chartDTLlist.get(index).getIviewname())) {
                                    x_clmn = chartDTLlist.get(index).getX_column();
                                    y_clmn = chartDTLlist.get(index).getY_column();
                                    chart_lbl = chartDTLlist.get(index).getChart_label();
                                }
                            }

                            // Slice size from the x column, label from the label column; a missing
                            // key throws and stops the remaining drawing.
                            String strData = jsonvalue.getString(x_clmn);
                            String strValue = jsonvalue.getString(chart_lbl);

                            System.out.println("objectStringPie: "+ strValue + "" + "  objectString2 :" + strData+ "");

                            System.out.println(" jsonArray.getString name: "+ strValue);
                            System.out.println(" jsonArray.getString value: "+ strData);

                            Log.e("keyvalue", jsonvalue + "");

                            // Adds the x text and label to the shared series list.
                            valueschartlistseries.add(new Valuesmodel(strData, strValue));

                            try {
                                // Commas are stripped, so "12,000" becomes 12000; non-numeric text
                                // skips the slice.
                                yvalues.add(new PieEntry(Float.parseFloat(strData.replace(",", "")), strValue));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            System.out.println("yvaluesdd" + yvalues);

                        }
                        MyValueFormatter xAxisFormatter = new MyValueFormatter(
                                pieChart);
                        // With no numeric rows the else branch shows "No Data Found" and the donut
                        // is not added.
                        if (yvalues.size() > 0) {
                            // No slice spacing or selection shift is set here, so the library
                            // defaults apply.
                            PieDataSet dataSet = new PieDataSet(yvalues, "");
                            dataSet.setColors(ColorTemplate.Any_COLORS);

                            PieData data = new PieData(dataSet);
                            // White value text; size and typeface come from the layout branch
                            // below.
                            data.setValueTextColor(Color.WHITE);
                            data.setValueFormatter(new MyValueFormatter());
                            System.out.println("cd"+data.getDataSet());
                            pieChart.getDescription().setEnabled(false);
                            pieChart.setData(data);
                            // A 50 percent hole turns the pie into a ring.
                            pieChart.setHoleRadius(50f);
                            pieChart.setRotationEnabled(false);
                            // Entry labels are off, so categories appear only in the legend.
                            pieChart.setDrawSliceText(false); // disable entry label
                            pieChart.setTransparentCircleRadius(0);
                            // Vertical animation over 900 ms.
                            pieChart.animateY(900);

                            // Legend below, centred, horizontal and wrapping.
                            Legend legendpiechart = pieChart.getLegend();
                            pieChart.getLegend().setWordWrapEnabled(true);

                            legendpiechart.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            legendpiechart.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                            legendpiechart.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            legendpiechart.setEnabled(true);
                            legendpiechart.setDrawInside(false);
                            legendpiechart.setXEntrySpace(7f);
                            legendpiechart.setYEntrySpace(0f);
                            legendpiechart.setYOffset(10f);


                            // A marker view appears on tap, using the formatter bound to this
                            // chart.
                            XYMarkerView mv = new XYMarkerView(this,xAxisFormatter);
                            pieChart.setMarkerView(mv);

                            // Same four layouts; tablets use size 30 for values and legend, phones
                            // 15.
                            if(tabletSize){

                                if(CommonUtils.isDeviceLandscape(ChartActivity.this)){

                                    // Flag check, trimmed and ignore-case.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                        // Tablet landscape pane stored in the field with the fixed
                                        // id.
                                        spL_chart = new SplitPaneLayout(this);
                                        spL_chart.setId(8563);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // For example, two captions give three columns.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        // Rows from all row maps in this call.
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Serial numbers from 1.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Caption at k - 1.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Ignore-case key match; null if unmatched.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // Header with "S.No" first.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Data adapter with the rows.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // Left pane.
                                        spL_chart.addView(tableView);

                                        // Values 30 in bold and legend 30.
                                        data.setValueTextSize(30f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(30f);
                                        legendpiechart.setFormSize(30f);

                                        spL_chart.addView(pieChart);
                                        // The pane joins parent.
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Side by side.
                                        spL_chart.setOrientation(0); // horizontal

                                        spL_chart.setSplitterSize(25);

                                        // Half the width; for example, 1280 gives 640.
                                        int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                        System.out.println("landscapemodeScreenWidth:: "+ CommonUtils.getScreenWidth(ChartActivity.this) + "  heightForPosition::" + heightForPosition);

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Donut alone at tablet sizes.
                                        data.setValueTextSize(30f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(30f);
                                        legendpiechart.setFormSize(30f);
                                        parent.addView(pieChart);

                                    }

                                }else {

                                    // Tablet portrait: local pane shadowing the field.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                        SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // Serial column plus captions.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Rows numbered from 1.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Caption offset.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Case-insensitive lookup.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // Header mirrors cells.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Rows to the adapter.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // Upper pane.
                                        spL_chart.addView(tableView);

                                        // Values 30 bold, legend 30.
                                        data.setValueTextSize(30f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(30f);
                                        legendpiechart.setFormSize(30f);

                                        spL_chart.addView(pieChart);
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Vertical split.
                                        spL_chart.setOrientation(1); // vertical

                                        spL_chart.setSplitterSize(25);

                                        // A third of the height; for example, 1800 gives 600.
                                        int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Donut alone at tablet sizes.
                                        data.setValueTextSize(30f);
                                        legendpiechart.setTextSize(30f);
                                        legendpiechart.setFormSize(30f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        parent.addView(pieChart);

                                    }

                                }

                            }else {

                                // Phone branches, size 15.
                                if(CommonUtils.isDeviceLandscape(ChartActivity.this)) {

                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                                        // Landscape phone pane in the field with the fixed id.
                                        spL_chart = new SplitPaneLayout(this);
                                        spL_chart.setId(8563);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // For example, four captions give five columns.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        // All row maps from this call.
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // Serial numbers from 1.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Caption at k - 1.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Ignore-case key match.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // Header begins with "S.No".
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Rows to the data adapter.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // Left pane.
                                        spL_chart.addView(tableView);

                                        // Values 15 bold, legend 15.
                                        data.setValueTextSize(15f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(15f);
                                        legendpiechart.setFormSize(15f);

                                        spL_chart.addView(pieChart);
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Side by side.
                                        spL_chart.setOrientation(0); // horizontal

                                        spL_chart.setSplitterSize(25);

                                        // Half the width; for example, 720 gives 360.
                                        int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Donut alone at phone sizes.
                                        data.setValueTextSize(15f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(15f);
                                        legendpiechart.setFormSize(15f);
                                        parent.addView(pieChart);

                                    }

                                }else {

                                    // Phone portrait: local pane shadowing the field.
                                    if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                        SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                        ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                        spL_chart.setLayoutParams(spLparams);

                                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        // Serial plus captions.
                                        int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                        int rows = iviewrowArraylist.size();

                                        List<String[]> tableList = new ArrayList<String[]>();
                                        TableView<String[]> tableView = new TableView<String[]>(this);
                                        tableView.setColumnCount(columns);

                                        // 1-based numbering.
                                        for (int j = 0; j < rows; j++) {
                                            String[] rowItems = new String[columns];
                                            for (int k = 0; k < columns; k++) {

                                                if (k == 0) {
                                                    rowItems[k] = String.valueOf(j + 1);
                                                } else {
                                                    // Caption offset.
                                                    String colmnName = repcaption.get(k - 1);
                                                    // Ignore-case lookup; null if absent.
                                                    for (String hmKeyField : iviewrowArraylist
                                                            .get(j).keySet()) {
                                                        if (colmnName.toLowerCase().trim()
                                                                .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                            String hmData = iviewrowArraylist
                                                                    .get(j)
                                                                    .get(hmKeyField);

                                                            System.out
                                                                    .println("TableDataAdapterhmKeyField:: "
                                                                            + hmKeyField
                                                                            + "  hmData:: "
                                                                            + hmData);
                                                            rowItems[k] = hmData;
                                                        }
                                                    }
                                                }

                                            }
                                            tableList.add(rowItems);
                                        }

                                        // Header aligned with cells.
                                        List<String> headList = new ArrayList<String>();
                                        headList.add(0, "S.No");

                                        headList.addAll(repcaption);

                                        // cast list to array
                                        String[] mStringArrayHead = new String[headList
                                                .size()];
                                        mStringArrayHead = headList
                                                .toArray(mStringArrayHead);

                                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                                this, mStringArrayHead);

                                        tableView.setHeaderBackgroundColor(R.color.red);
                                        headAdapt.setTextColor(ContextCompat
                                                .getColor(this,
                                                        R.color.table_header_text));
                                        tableView.setHeaderAdapter(headAdapt);

                                        // Rows to the adapter.
                                        SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                        tableView.setDataAdapter(adapter10);
                                        tableView.setLayoutParams(params2);

                                        // Upper pane.
                                        spL_chart.addView(tableView);

                                        // Values 15 bold, legend 15.
                                        data.setValueTextSize(15f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(15f);
                                        legendpiechart.setFormSize(15f);

                                        spL_chart.addView(pieChart);
                                        parent.addView(spL_chart);

                                        int sdk = android.os.Build.VERSION.SDK_INT;
                                        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        } else  {
                                            spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                            spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                        }

                                        // Vertical split.
                                        spL_chart.setOrientation(1); // vertical

                                        spL_chart.setSplitterSize(25);

                                        // A third of the height; for example, 1280 gives 426.
                                        int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                        spL_chart.setSplitterPosition(heightForPosition);

                                    }else {

                                        // Donut alone at phone sizes.
                                        data.setValueTextSize(15f);
                                        data.setValueTypeface(Typeface.DEFAULT_BOLD);
                                        legendpiechart.setTextSize(15f);
                                        legendpiechart.setFormSize(15f);
                                        parent.addView(pieChart);

                                    }

                                }

                            }

                        } else {
                            // No numeric rows: a red "No Data Found" bar, and the donut is not
                            // added.
                            Snackbar snackbar = Snackbar.make(parent, "No Data Found", 5000);
                            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));

                            snackbar.show();

                        }

                    }
                }
                else if (arrayChartType.get(p).equalsIgnoreCase("line")) {

                    TextView textView = new TextView(getApplicationContext());
                    textView.setText(arrayValueIviewnameCousre);
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextSize(25);

                    // A line chart plotting the y column against the row index.
                    LineChart lineChart = new LineChart(this);

                    LinearLayout.LayoutParams barparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    lineChart.setLayoutParams(barparams);

                    // A missing result array throws and ends the call.
                    JSONArray ja = jsonObjectInital.getJSONArray("result"); //result contained in the report JSON
                    ReportviewModel reportviewModel = new ReportviewModel();
                    System.out.println("ArraylengthResult : " + ja.toString());
                    // One line chart per result element.
                    for (int i = 0; i < ja.length(); i++) {

                        JSONObject jsonObject = ja.getJSONObject(i);
                        // Headrow keys become captions.
                        JSONObject jObject = jsonObject.getJSONObject("headrow");
                        // Captions reset per element.
                        repcaption.clear();
                        repvalue.clear();// create caption and json as list
                        Iterator<String> keys = jObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();

                            if (key.equalsIgnoreCase("rowno")
                                    || key.equalsIgnoreCase("axrowtype")
                                    || key.equalsIgnoreCase("axp__font")
                                    || key.equalsIgnoreCase("reccount")
                                    || key.equalsIgnoreCase("totalrows")
                                    || key.equalsIgnoreCase("datarows")
                                    || key.equalsIgnoreCase("pagesize")) {
                                // Excluded keys only log.
                                Log.v("category key no", key);
                            } else {
                                Log.v("category key", key);
                                // Kept keys must hold objects.
                                JSONObject innerJObject = jObject.getJSONObject(key); // get the key values
                                System.out.println("innerJObject   : "+ innerJObject);

                                // One model per kept column.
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

                                System.out.println("innerJObject  str_value  : "+ key +" type : "+str_type);

                                reportviewModel.fields.add(reportmodel);

                                // First letter upper-cased; matching ignores case.
                                String captionName = key.substring(0, 1).toUpperCase() + key.substring(1);  //added to display captionname with uppercase
                                repcaption.add(captionName);   // caption name - make list
                                // Fields accumulate across elements.
                                headrowreportArrayList.add(reportmodel); // caption & datas - make list
                            }
                        }

                        // Rows supply points and table rows.
                        JSONArray jsonArray = jsonObject.getJSONArray("row");
                        Log.e("key", jsonArray + "");
                        System.out.println("ArraylengthRow : "+ jsonArray.length());

                        // Points for the single line of this element.
                        ArrayList<Entry> yvaluessss = new ArrayList<Entry>();
                        ArrayList<String> values = new ArrayList<String>();
                        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                        // X axis labels in row order.
                        ArrayList<String> xaxislist = new ArrayList<String>();

                        for (int k = 0; k < jsonArray.length(); k++) {
                            JSONObject jsonvalue = jsonArray.getJSONObject(k);

                            // Table map built before parsing, so rows with bad numbers still show
                            // in the table.
                            LinkedHashMap<String, String> iviewrowhashMap = CommonUtils.iterateOverJSONLinkedHashMapChart(jsonvalue, headrowreportArrayList);
                            iviewrowArraylist.add(iviewrowhashMap);

                            // No break: the last matching settings entry sets the columns.
                            for(int index = 0; index < chartDTLlist.size(); index++) {
                                if(arrayValueIviewname.equalsIgnoreCase(chartDTLlist.get(index).getIviewname())) {
                                    x_clmn = chartDTLlist.get(index).getX_column();
                                    y_clmn = chartDTLlist.get(index).getY_column();
                                    chart_lbl = chartDTLlist.get(index).getChart_label();
                                }
                            }

                            // Label, x and y columns are all read; a missing key throws and stops
                            // the remaining drawing.
                            String strValue = jsonvalue.getString(chart_lbl);
                            String strData = jsonvalue.getString(x_clmn);
                            String strData1 = jsonvalue.getString(y_clmn);
                            values.add(strValue);
                            // The x label is stored even if the y value fails, keeping labels
                            // aligned with indices.
                            xaxislist.add(strData);


                            System.out
                                    .println("objectStringBar: "
                                            + strValue
                                            + ""
                                            + "  objectString2 :"
                                            + strData
                                            + "" + "  : " + strData1);
                            Log.e("keyvalue", jsonvalue + "");

                            // Stores x text, y text and label in the line series list.
                            valueschartlinelistseries.add(new Valuesmodel(
                                    strData, strData1, strValue));

                            try {
                                // Point at x = k with commas stripped from the y value: "4,500"
                                // plots as 4500. A non-numeric value leaves a gap at that index.
                                yvaluessss.add(new Entry(k, Float
                                        .parseFloat(strData1
                                                .replaceAll(",",""))));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                        // With no parseable point the else branch shows "Invalid Records"; the
                        // empty chart is still added by the layout code further down.
                        if (yvaluessss.size() > 0) {
                            // One data set for the whole line, named after the report caption.
                            LineDataSet lineDataSet = new LineDataSet(
                                    yvaluessss, lcaption);
                            // A colour is drawn at random from the palette each time, so a redraw
                            // after rotation may change the line colour.
                            int randomAndroidColor = ColorTemplate.Any_COLORS[new Random().nextInt(ColorTemplate.Any_COLORS.length)];
                            lineDataSet.setColors(randomAndroidColor);
                            // Cubic intensity is set, but the drawing mode is left at the library
                            // default.
                            lineDataSet.setCubicIntensity(0.2f);

                            lineDataSet.setLineWidth(1f);

                            // Point circles are drawn without holes; values use size 9 text.
                            lineDataSet.setDrawCircleHole(false);
                            lineDataSet.setValueTextSize(9f);
                            XAxis xAxis = lineChart.getXAxis();
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setEnabled(true);
                            xAxis.setTypeface(mTf);
                            xAxis.setDrawGridLines(false);
                            xAxis.setDrawAxisLine(true);
                            // Granularity 1 keeps x labels at whole row indices.
                            xAxis.setGranularity(1f);

                            xAxis.setDrawLabels(true);
                            // The formatter receives the x column texts in row order.
                            xAxis.setValueFormatter(new ReportChartXAxisValueFormatter(xaxislist));

                            YAxis leftAxis = lineChart.getAxisLeft();
                            leftAxis.setTypeface(mTf);
                            leftAxis.setLabelCount(5, false);
                            leftAxis.setSpaceTop(20f);
                            // Left axis from zero with 20 percent headroom and about five labels.
                            leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

                            YAxis rightAxis = lineChart.getAxisRight();
                            rightAxis.setTypeface(mTf);
                            rightAxis.setLabelCount(5, false);
                            rightAxis.setSpaceTop(20f);
                            rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
                            // The right axis is hidden, leaving one value axis on the left.
                            rightAxis.setEnabled(false);

                            LineData linedata = new LineData(lineDataSet);
                            linedata.setValueFormatter(new MyValueFormatter());
                            Log.e("linedatafff", linedata.getDataSets() + "");

                            // Data is set before limiting the visible range, since that limit
                            // depends on loaded data.
                            lineChart.setData(linedata);
                            lineChart.animateY(750);
                            lineChart.getDescription().setEnabled(false);
                            // At most five x units visible; for example, nine points show five at
                            // a time and the rest scroll.
                            lineChart.setVisibleXRangeMaximum(5);
                        } else {
                            // The red "Invalid Records" bar appears but the chart still goes into
                            // the layout, with no data.
                            Snackbar snackbar = Snackbar.make(parent, "Invalid Records", 5000);
                            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));

                            snackbar.show();

                        }

                        // Legend settings are applied even though the legend is disabled below.
                        Legend legendlinechart = lineChart.getLegend();
                        lineChart.getLegend().setWordWrapEnabled(true);
                        legendlinechart
                                .setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                        legendlinechart
                                .setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                        legendlinechart
                                .setOrientation(Legend.LegendOrientation.HORIZONTAL);
                        legendlinechart.setForm(Legend.LegendForm.LINE);
                        // The legend is hidden for the line chart.
                        legendlinechart.setEnabled(false);
                        legendlinechart.setDrawInside(false);
                        legendlinechart.setXEntrySpace(7f);
                        legendlinechart.setYEntrySpace(0f);
                        legendlinechart.setYOffset(10f);

                        // Tablet or phone, then orientation, then the table flag, as in the other
                        // chart types.
                        if(tabletSize){
                            // Fixed offsets of 50 on every side replace the chart's automatic
                            // margins on tablets.
                            lineChart.setViewPortOffsets(50f, 50f, 50f, 50f);
                            if(CommonUtils.isDeviceLandscape(ChartActivity.this)){

                                // Trimmed, ignore-case flag check.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    // Tablet landscape pane stored in the field with the fixed id.
                                    spL_chart = new SplitPaneLayout(this);
                                    spL_chart.setId(8563);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // For example, three captions give four columns.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    // All row maps from this call.
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Serial numbers from 1.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption at k - 1.
                                                String colmnName = repcaption.get(k - 1);
                                                // Ignore-case key match; unmatched cells are null.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // "S.No" leads the header.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Rows to the data adapter.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Left pane.
                                    spL_chart.addView(tableView);

                                    // Legend size 30.
                                    legendlinechart.setTextSize(30f);
                                    legendlinechart.setFormSize(30f);

                                    spL_chart.addView(lineChart);
                                    // The pane joins parent.
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Side by side.
                                    spL_chart.setOrientation(0); // horizontal

                                    spL_chart.setSplitterSize(25);

                                    // Half the width; for example, 1280 gives 640.
                                    int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                    System.out.println("landscapemodeScreenWidth:: "+ CommonUtils.getScreenWidth(ChartActivity.this) + "  heightForPosition::" + heightForPosition);

                                    spL_chart.setSplitterPosition(heightForPosition);
                                }else {

                                    // Line chart alone at the tablet size.
                                    legendlinechart.setTextSize(30f);
                                    legendlinechart.setFormSize(30f);

                                    parent.addView(lineChart);

                                }

                            } else {

                                // Tablet portrait: local pane shadowing the field.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // Serial column plus captions.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Rows numbered from 1.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption offset.
                                                String colmnName = repcaption.get(k - 1);
                                                // Case-insensitive lookup.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header mirrors cells.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Rows to the adapter.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Upper pane.
                                    spL_chart.addView(tableView);

                                    // Legend 30.
                                    legendlinechart.setTextSize(30f);
                                    legendlinechart.setFormSize(30f);

                                    spL_chart.addView(lineChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Vertical split.
                                    spL_chart.setOrientation(1); // vertical

                                    spL_chart.setSplitterSize(25);

                                    // A third of the height; for example, 1920 gives 640.
                                    int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                    spL_chart.setSplitterPosition(heightForPosition);

                                }else {

                                    // Line chart alone.
                                    legendlinechart.setTextSize(30f);
                                    legendlinechart.setFormSize(30f);

                                    parent.addView(lineChart);

                                }

                            }


                        }else {
                            // Phones use fixed offsets of 100 on each side instead of the
                            // automatic margins.
                            lineChart.setViewPortOffsets(100f, 100f, 100f, 100f);
                            if(CommonUtils.isDeviceLandscape(ChartActivity.this)) {

                                // Flag check for phone landscape.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                                    // Landscape phone pane in the field with the fixed id.
                                    spL_chart = new SplitPaneLayout(this);
                                    spL_chart.setId(8563);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // For example, five captions give six columns.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    // All row maps from this call.
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // Serial numbers from 1.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption at k - 1.
                                                String colmnName = repcaption.get(k - 1);
                                                // Ignore-case key match.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header begins with "S.No".
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Rows to the data adapter.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Left pane.
                                    spL_chart.addView(tableView);

                                    // Legend 15.
                                    legendlinechart.setTextSize(15f);
                                    legendlinechart.setFormSize(15f);

                                    spL_chart.addView(lineChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Side by side.
                                    spL_chart.setOrientation(0); // horizontal

                                    spL_chart.setSplitterSize(25);


                                    // Half the width; for example, 800 gives 400.
                                    int heightForPosition = CommonUtils.getScreenWidth(ChartActivity.this) / 2;

                                    spL_chart.setSplitterPosition(heightForPosition);
                                }else {

                                    // Line chart alone, phone size.
                                    legendlinechart.setTextSize(15f);
                                    legendlinechart.setFormSize(15f);

                                    parent.addView(lineChart);

                                }

                            } else {

                                // Phone portrait: local pane shadowing the field.
                                if(isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {
                                    SplitPaneLayout spL_chart = new SplitPaneLayout(this);
                                    ViewGroup.LayoutParams spLparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    spL_chart.setLayoutParams(spLparams);

                                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // Serial plus captions.
                                    int columns = repcaption.size() + 1; // S.No column plus one column per caption
                                    int rows = iviewrowArraylist.size();

                                    List<String[]> tableList = new ArrayList<String[]>();
                                    TableView<String[]> tableView = new TableView<String[]>(this);
                                    tableView.setColumnCount(columns);

                                    // 1-based numbering.
                                    for (int j = 0; j < rows; j++) {
                                        String[] rowItems = new String[columns];
                                        for (int k = 0; k < columns; k++) {

                                            if (k == 0) {
                                                rowItems[k] = String.valueOf(j + 1);
                                            } else {
                                                // Caption offset.
                                                String colmnName = repcaption.get(k - 1);
                                                // Ignore-case lookup; null if absent.
                                                for (String hmKeyField : iviewrowArraylist
                                                        .get(j).keySet()) {
                                                    if (colmnName.toLowerCase().trim()
                                                            .equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                        String hmData = iviewrowArraylist
                                                                .get(j)
                                                                .get(hmKeyField);

                                                        System.out
                                                                .println("TableDataAdapterhmKeyField:: "
                                                                        + hmKeyField
                                                                        + "  hmData:: "
                                                                        + hmData);
                                                        rowItems[k] = hmData;
                                                    }
                                                }
                                            }

                                        }
                                        tableList.add(rowItems);
                                    }

                                    // Header aligned with the cells.
                                    List<String> headList = new ArrayList<String>();
                                    headList.add(0, "S.No");

                                    headList.addAll(repcaption);

                                    // cast list to array
                                    String[] mStringArrayHead = new String[headList
                                            .size()];
                                    mStringArrayHead = headList
                                            .toArray(mStringArrayHead);

                                    SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(
                                            this, mStringArrayHead);

                                    tableView.setHeaderBackgroundColor(R.color.red);
                                    headAdapt.setTextColor(ContextCompat
                                            .getColor(this,
                                                    R.color.table_header_text));
                                    tableView.setHeaderAdapter(headAdapt);

                                    // Rows to the adapter.
                                    SimpleTableDataAdapter adapter10 = new SimpleTableDataAdapter(this, tableList, tableView);
                                    tableView.setDataAdapter(adapter10);
                                    tableView.setLayoutParams(params2);

                                    // Upper pane.
                                    spL_chart.addView(tableView);

                                    // Legend 15.
                                    legendlinechart.setTextSize(15f);
                                    legendlinechart.setFormSize(15f);

                                    spL_chart.addView(lineChart);
                                    parent.addView(spL_chart);

                                    int sdk = android.os.Build.VERSION.SDK_INT;
                                    if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    } else  {
                                        spL_chart.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                        spL_chart.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                                    }

                                    // Vertical split.
                                    spL_chart.setOrientation(1); // vertical

                                    spL_chart.setSplitterSize(25);

                                    // A third of the height; for example, 1280 gives 426.
                                    int heightForPosition = CommonUtils.getScreenHeight(ChartActivity.this) / 3;

                                    spL_chart.setSplitterPosition(heightForPosition);

                                }else {

                                    // Line chart alone, phone size.
                                    legendlinechart.setTextSize(15f);
                                    legendlinechart.setFormSize(15f);

                                    parent.addView(lineChart);

                                }

                            }
                        }

                    }
                }

                // Runs after every chart type, including unknown ones that drew nothing.
                System.out.println("arrayChartTypeValue : " + arrayChartType.size() + "  : "+ arrayChartType.get(p));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Hides the dialog on the offline path too, where no callback does; the online path
        // already hid it in onGetSuccess.
        CommonUtils.hideProgressDialog(pDialog);

        // Debug prints only; chartlistItem is not filled in this class.
        System.out.println("listvalueOnSecondAPI :: " + chartlistItem.size());
        System.out.println("finalArrayValueOnSecondAPILast: " + array.toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initUi arrives here as android.R.id.home and behaves like the
        // back key.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        // The superclass still sees every item, including home after back has run.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Passes straight through to the default back handling, which finishes the activity.
        super.onBackPressed();
    }

    /**
     * Called by the system when the device configuration changes while your
     * activity is running.  Note that this will <em>only</em> be called if
     * you have selected configurations you would like to handle with the
     * {@link android.R.attr#configChanges} attribute in your manifest.  If
     * any configuration change occurs that is not selected to be reported
     * by that attribute, then instead of reporting it the system will stop
     * and restart the activity (to have it launched with the new
     * configuration).
     * <p>
     * <p>At the time that this function has been called, your Resources
     * object will have been updated to return resource values matching the
     * new configuration.
     *
     * @param newConfig The new device configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // All four branches do the same work: when the table flag is set, they detach the stored
        // split pane, rebuild the root with initUi and redraw the stored report. Without the flag,
        // nothing is rebuilt and the existing views stay as they are. The superclass is called
        // last.
        System.out.println("chartonConfig");
        // The orientation test only chooses the log line; the work in both halves is identical.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            System.out.println("onConfgCfart:::landscape" + lcaption + "  isListDatawithreport:: " + isListDatawithreport);
            // A local that shadows the field; initUi reads the resource again anyway.
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            if (tabletSize) {
                // Only reports shown with a table are rebuilt, since only they switch the split
                // direction between side by side and stacked.
                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                    try {
                        // Only a pane held in the field, one built in landscape, can be detached
                        // here; a pane built in portrait is dropped when initUi replaces the root.
                        if (spL_chart != null) {
                            ViewGroup parent = (ViewGroup) spL_chart.getParent();
                            if (parent != null) {
                                parent.removeView(spL_chart);
                            }
                        }
                        // initUi clears array and arrayChartType first, so the redraw holds
                        // exactly the one stored response. If no response has arrived yet,
                        // resultChartJsonObj is null and the call throws into the catch below.
                        initUi();
                        parseResultIviewJson(resultChartJsonObj, charttype, lcaption, iviewname);
                    } catch (Exception ex) {
                        // Any failure during the rebuild is printed, leaving whatever initUi and
                        // the parse managed to add.
                        System.out.println("excpeOnConfig:: " + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            } else {
                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                    try {
                        // Phone landscape follows the same steps as tablet landscape.
                        if (spL_chart != null) {
                            ViewGroup parent = (ViewGroup) spL_chart.getParent();
                            if (parent != null) {
                                parent.removeView(spL_chart);
                            }
                        }
                        // Rebuild the root, then redraw from the stored report without a new
                        // request.
                        initUi();
                        parseResultIviewJson(resultChartJsonObj, charttype, lcaption, iviewname);
                    } catch (Exception ex) {
                        // Failures are printed and not shown to the user.
                        System.out.println("excpeOnConfig:: " + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            }
        } else { // In portrait
            System.out.println("onConfgCfart:::portrait");
            // A local copy read in portrait too; it only chooses between two identical paths.
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            if (tabletSize) {
                // Tablet portrait rebuild, gated on the table flag.
                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                    try {
                        // Detach the landscape-built pane, if the field holds one and it has a
                        // parent.
                        if (spL_chart != null) {
                            ViewGroup parent = (ViewGroup) spL_chart.getParent();
                            if (parent != null) {
                                parent.removeView(spL_chart);
                            }
                        }
                        // The new root replaces the old one and the stored report is drawn
                        // stacked.
                        initUi();
                        parseResultIviewJson(resultChartJsonObj, charttype, lcaption, iviewname);
                    } catch (Exception ex) {
                        // Exceptions are printed only.
                        System.out.println("excpeOnConfig:: " + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            } else {
                // Phone portrait, same steps again.
                if (isListDatawithreport.trim().toLowerCase().equalsIgnoreCase("t")) {

                    try {
                        // Removes the field's pane from its parent, if it has one.
                        if (spL_chart != null) {
                            ViewGroup parent = (ViewGroup) spL_chart.getParent();
                            if (parent != null) {
                                parent.removeView(spL_chart);
                            }
                        }

                        // Rebuild and redraw from the stored report.
                        initUi();
                        parseResultIviewJson(resultChartJsonObj, charttype, lcaption, iviewname);
                    } catch (Exception ex) {
                        // Printed only.
                        System.out.println("excpeOnConfig:: " + ex.toString());
                        ThrowableExtension.printStackTrace(ex);
                    }
                }
            }
        }
        // The superclass call comes after the rebuild, so the configuration reaches the framework
        // after the new views exist.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reports landscape when the display is rotated 90 or 270 degrees from its natural
     * orientation. On devices whose natural orientation is landscape, an unrotated display returns
     * false even in landscape.
     */
    private boolean isDeviceLandscape() {
        // check if it is landscape mode
        boolean onlylandscape = false;
        // getDefaultDisplay returns the display this window uses.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point outSize = new Point();
        // The display size is read only for the log line; the answer comes from the rotation
        // alone.
        display.getSize(outSize);
        System.out.println("outsize" + outSize);
        // getRotation returns one of the four Surface.ROTATION constants.
        final int r = display.getRotation();
        switch (r) {
            case Surface.ROTATION_0:
                onlylandscape = false;
                break;
            case Surface.ROTATION_90:
                // A 90-degree turn from natural orientation counts as landscape.
                onlylandscape = true;
                break;
            case Surface.ROTATION_180:
                onlylandscape = false;
                break;
            case Surface.ROTATION_270:
                // 270 degrees counts as landscape as well.
                onlylandscape = true;
                break;
            // Any other value leaves the result false.
            default:
                break;
        }
        return onlylandscape;
    }
}
