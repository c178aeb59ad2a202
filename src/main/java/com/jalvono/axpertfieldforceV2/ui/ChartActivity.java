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

/**
 * Shows a chart for an IView report, fetched live or from the offline store, under a toolbar built
 * in code.
 */
public class ChartActivity extends AppCompatActivity {
    private static final String TAG = ChartActivity.class.getSimpleName();
    SplitPaneLayout spL_chart;
    private Typeface mTf;
    private ProgressDialog pDialog;
    LinearLayout parent;
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    boolean tabletSize, smallertabletsize;
    String message = null;

    JSONObject jsonsavedata, resultChartJsonObj;
    int finalICount = 0, finalIViewLength;
    ArrayList<ChartDTLmodel> chartDTLlist = new ArrayList<>();
    String finalJsonValue = "";
    List<String> array = new ArrayList<>();
    List<String> arrayChartType = new ArrayList<>();
    ArrayList<ChartItem> chartlistItem = new ArrayList<>();
    ArrayList<Valuesmodel> valueschartlistseries = new ArrayList<Valuesmodel>();
    ArrayList<Valuesmodel> valueschartlinelistseries = new ArrayList<Valuesmodel>();
    ArrayList<String> repcaption = new ArrayList<>();
    ArrayList<Reportmodel> repvalue = new ArrayList<>();
    JSONObject jsonFinal = new JSONObject(), jsonObjLocation, jsonparameters;
    Boolean isOfflineMode = false;
    String lcaption = "", isListDatawithreport = "";
    String x_clmn = "";
    String y_clmn = "";
    String chart_lbl = "";
    ArrayList<Reportmodel> headrowreportArrayList = new ArrayList<>();

    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    String iviewname = "", charttype = "";
    protected String[] mMonths = {"Jan", "Feb", "Mar", "Apr", "May", "June"};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        // initUi runs before the extras are read, so lcaption is still empty there; the caption is
        // applied by setTitle once read.
        initUi();


        // Not cancelable, so the dialog can't be dismissed while the report request is pending.
        pDialog = new ProgressDialog(ChartActivity.this);
        pDialog.setMessage(getResources().getString(R.string.msg_progress));
        pDialog.setCancelable(false);


        Bundle bundle = getIntent().getExtras();
        bundle.getInt("message");
        iviewname = bundle.getString("iviewname");
        charttype = bundle.getString("iviewtype");

        String caption = bundle.getString("caption");
        lcaption = caption;

        setTitle(lcaption);
        chartDTLlist = bundle.getParcelableArrayList("chart_dtl_list");
        isListDatawithreport = bundle.getString("listDatawithreport");
        // Offline mode applies only when there is no network and the caller passed "T" in
        // offlineMode; with a network the live service is always used.
        if (!NetworkUtils.isNetworkAvailable(this) && bundle.getString("offlineMode").equalsIgnoreCase("T")) {
            isOfflineMode = true;
        }

        System.out.println("isListDatawithreport:: " + isListDatawithreport);
        // Without a network and outside offline mode, only the connectivity failure is reported
        // and no request is made.
        if (!NetworkUtils.isNetworkAvailable(this) && !isOfflineMode) {
            CommonUtils.netConnectivityFailed(this);
        } else {
            makeJsonobjreportsrequestByIviewName(iviewname, charttype, caption);
        }


    }

    private void initUi() {

        mTf = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;


        tabletSize = getResources().getBoolean(R.bool.isTablet);
        parent = new LinearLayout(getApplicationContext());
        boolean large = getResources().getBoolean(R.bool.isTablet);
        // Every branch sets vertical orientation, so the toolbar always sits above the content.
        if (large == true) {
            parent.setOrientation(LinearLayout.VERTICAL);


        } else if (isDeviceLandscape()) {
            System.out.println("phoneLandscape");
            parent.setOrientation(LinearLayout.VERTICAL);


        } else {
            parent.setOrientation(LinearLayout.VERTICAL);


        }

        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.setLayoutParams(rlp);


        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitleTextColor(Color.WHITE);
        // This must come before the getSupportActionBar calls below, which work on the toolbar set
        // here.
        setSupportActionBar(toolbar);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrw_back);
        // SRC_ATOP tints the arrow white to match the white title text.
        upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setBackgroundResource(R.color.colorPrimaryDark);
        toolbar.setVisibility(View.VISIBLE);
        parent.addView(toolbar);


        setContentView(parent);
        toolbar.setTitle(lcaption);
    }


    //report api calling in net state and local state
    private void makeJsonobjreportsrequestByIviewName(final String iviewname, final String charttype, final String caption) {

        CommonUtils.showProgressDialog(pDialog);
        // Both paths hand the parsed result to parseResultIviewJson, with the same charttype,
        // caption and iviewname.
        if (!isOfflineMode) {
            // An empty object, so the IView call sends no parameters.
            JsonObject paramJsonColumns = new JsonObject();

            AxmIo AXMInOut = new AxmIo(this);
            AXMInOut.IVIEW_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD, iviewname, paramJsonColumns, this, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {

                    // The dialog is hidden before parsing, so a parse exception still leaves it
                    // closed.
                    CommonUtils.hideProgressDialog(pDialog);
                    System.out.println("chartResponseIView : " + getResponse.toString());
                    try {
                        JSONObject iviewResultObj = new JSONObject(getResponse);
                        // The raw result is kept in resultChartJsonObj as well as parsed.
                        resultChartJsonObj = iviewResultObj;
                        parseResultIviewJson(iviewResultObj, charttype, caption, iviewname);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                }

                @Override
                public void onGetFailed(String message, String dtlMsg) {
                    System.out.println("chartIViewResponseerror: " + message);

                    CommonUtils.hideProgressDialog(pDialog);
                    // message is preferred over dtlMsg; if both are null or empty, the snackbar
                    // shows an empty text.
                    String errorMsg = "";
                    if(message != null && message.length() > 0){
                        errorMsg = message ;
                    }else if(dtlMsg != null && dtlMsg.length() > 0){
                        errorMsg = dtlMsg;
                    }
                    Snackbar snackbar = Snackbar
                            .make(parent, errorMsg, 5000);
                    // Makes the snackbar span the full width instead of its default width.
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
                // Reads the stored result for this IView name from the local store.
                String iViewResult = control.getOfflineIviewRes(iviewname, null);
                JSONObject iviewResultObj = new JSONObject(iViewResult);
                resultChartJsonObj = iviewResultObj;
                parseResultIviewJson(iviewResultObj, charttype, caption, iviewname);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            }


        }


    }
}
