/*
 * Shows one dashboard category as a grid of tiles: forms, reports or charts, taken from the shared
 * menu list and chosen by the "name" extra. Form and report tiles open their screen on tap, gated
 * by network state and each entry's offline flag, and the toolbar search narrows them by caption.
 * For charts, a column-mapping query runs first, then one iView request per chart tile; once every
 * response has arrived, each is turned into MPAndroidChart data and shown through
 * ChartDataAdapter. The progress dialog spans the whole chart chain and is dismissed when it
 * completes or fails.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.TrnMenuIcon;
import com.jalvono.axpertfieldforceV2.model.ChartDTLmodel;
import com.jalvono.axpertfieldforceV2.model.DashMenuViewModel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.model.Reportmodel;
import com.jalvono.axpertfieldforceV2.model.ReportviewModel;
import com.jalvono.axpertfieldforceV2.model.Valuesmodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterfaceIDashboard;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.jalvono.axpertfieldforceV2.utils.autofittext.AutofitHelper;
import com.jalvono.axpertfieldforceV2.utils.mpchart.BarChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.ChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.DonutChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.HalfPieChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.HorizontalBarChartItem;
import com.jalvono.axpertfieldforceV2.utils.mpchart.LineChartItems;
import com.jalvono.axpertfieldforceV2.utils.mpchart.MyValueFormatter;
import com.jalvono.axpertfieldforceV2.utils.mpchart.PieChartItem;
import com.crashlytics.android.Crashlytics;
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

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the query listener so the toolbar SearchView reports each keystroke to
 * onQueryTextChange, which narrows the form and report grid; the chart grid is never filtered.
 */
public class MenuListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    Toolbar toolbar_menu;
    CoordinatorLayout coordinatorLayout_menulist;
    /**
     * Menu entries this screen picks from. When the intent has extras, onCreate assigns
     * Const.MENULIST to this field, so both names refer to one list object; each populate pass
     * filters it by struct type without changing it.
     */
    ArrayList<Menumodel> menulist = new ArrayList<>();
    /**
     * Tiles for the grid, rebuilt by populateMenuItem. For forms and reports the third model value
     * is the struct type (S or I); for charts it holds the chart type, which is later sent as the
     * first argument of each iView request.
     */
    ArrayList<DashMenuViewModel> dashMenuList = new ArrayList<DashMenuViewModel>();
    /**
     * Column mapping per iView name, filled by parseChartList from the chart query. Each entry
     * names the label column and the x and y columns read from that iView's rows. It is only
     * appended to, never reset here.
     */
    ArrayList<ChartDTLmodel> chartDTLlist= new ArrayList<ChartDTLmodel>();
    /**
     * Raw iView responses in the order their success callbacks arrive. Index p here lines up with
     * index p of the three lists below, because each success callback appends to all four
     * together.
     */
    List<String> array = new ArrayList<String>();
    /**
     * Chart type, iView name and caption per response, appended next to array. They come from the
     * callback, not from dashMenuList, so each chart is built with the type and name of the
     * request that produced its response.
     */
    List<String> arrayChartType = new ArrayList<String>();
    List<String> arrayChartIName = new ArrayList<String>();
    List<String> arrayChartINameCaption = new ArrayList<String>();
    /**
     * Every value and label pair read while building charts, across all chart types; replaced with
     * an empty list at the start of each build.
     */
    ArrayList<Valuesmodel> valueschartlistseries = new ArrayList<Valuesmodel>();
    /**
     * Chart items handed to ChartDataAdapter. Cleared before each build; a response with several
     * result elements can add several items, and one whose rows give no parsable number adds none.
     */
    ArrayList<ChartItem> chartlistItem = new ArrayList<>();
    /**
     * Headrow column names of the result element being parsed; cleared at the start of every
     * element, together with repvalue.
     */
    ArrayList<String> repcaption = new ArrayList<String>();
    ArrayList<Reportmodel> repvalue=new ArrayList<Reportmodel>();

    SearchView searchView;
    GridView gridView;
    RecyclerView rv_menu;
    /**
     * Grid adapter for forms and reports. It stays null on the chart path, which is why the
     * collapse listener checks it; filter_FormOrReport replaces it with a new adapter on every
     * search.
     */
    MenuGridViewAdapter myAdapter;
    ChartDataAdapter chartAdaptr;
    LinearLayout rLayout;
    /**
     * finalIViewLength is the number of chart requests sent and finalICount the number of
     * successful responses so far; charts are built by the callback that makes the two equal.
     * finalICount starts at zero and is only incremented.
     */
    int finalIViewLength,finalICount=0;
    /**
     * Text of the most recent iView response.
     */
    String finalJsonValue="";
    /**
     * Lowercased query of the latest filter pass.
     */
    String searchString="";
    /**
     * Column names used to read each row, copied from the chartDTLlist entry whose iView name
     * matches the chart being built. Being fields, they keep their last values, so a chart with no
     * matching entry reads its rows with the columns set for an earlier chart.
     */
    String x_clmn="",y_clmn="",chart_lbl="";
    /**
     * Category from the "name" extra, compared case-insensitively with Forms, Reports and Charts.
     * Any other value, or no extras at all, leaves the tile list empty and shows the no-data
     * label.
     */
    String menuType="";
    TextView AppbarCap,txt_noDataFound;

    AxmIo AXMInOut;
    /**
     * Opened by getChartDTL and dismissed by whichever chart callback ends the chain. It cannot be
     * cancelled, so the screen waits until the chain finishes or fails.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is set.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_menu_list);
        // One dialog is created here and reused by every later show and hide call.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.msg_progress));
        pDialog.setCancelable(false);
        toolbar_menu=(Toolbar)findViewById(R.id.toolbar_menuList);
        gridView = (GridView)findViewById(R.id.gridView_menu);
        rv_menu = (RecyclerView)findViewById(R.id.rv_report);
        AppbarCap=(TextView)findViewById(R.id.txtVw_MenuListTitle);
        txt_noDataFound=(TextView)findViewById(R.id.txt_lbl);
        coordinatorLayout_menulist = (CoordinatorLayout) findViewById(R.id.coordinatorLayout_menuList);
        setSupportActionBar(toolbar_menu);
        // The back arrow is tinted white with SRC_ATOP, which keeps its shape and replaces its
        // colour, before it becomes the home-as-up indicator.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrw_back);
        upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_menu.setVisibility(View.VISIBLE);
        menulist = new ArrayList<>();
        // The extras are read once. menulist is switched to the shared list only when extras
        // exist; otherwise it stays empty and menuType stays empty, so no tile is added and the
        // no-data label shows.
        Bundle bundle = getIntent().getExtras();
        if(getIntent().getExtras() != null) {
            menulist = Const.MENULIST;
            menuType = bundle.getString("name");
        }
        // Column count depends on category, device class and orientation. Charts use 2 columns in
        // portrait and 3 in landscape on phones and tablets alike; forms and reports use 3 in
        // portrait and, in landscape, 5 on tablets or 4 on phones.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        if (menuType.equalsIgnoreCase("Charts")) {
            if (tabletSize) {
                Log.e("CAPTION123", "" + tabletSize);
                int display_mode = getResources().getConfiguration().orientation;
                gridView.setNumColumns(display_mode != Configuration.ORIENTATION_LANDSCAPE ? 2 : 3);
            } else {
                Log.e("CAPTION123", "" + tabletSize);
                int display_mode = getResources().getConfiguration().orientation;
                gridView.setNumColumns(display_mode != Configuration.ORIENTATION_LANDSCAPE ? 2 : 3);
            }
        } else {
            if (tabletSize) {
                Log.e("CAPTION123", "" + tabletSize);
                int display_mode = getResources().getConfiguration().orientation;
                gridView.setNumColumns(display_mode == Configuration.ORIENTATION_LANDSCAPE ? 5 : 3);
            } else {
                Log.e("CAPTION123", "" + tabletSize);
                int display_mode = getResources().getConfiguration().orientation;
                gridView.setNumColumns(display_mode == Configuration.ORIENTATION_LANDSCAPE ? 4 : 3);
            }
        }
        // Builds the tiles and, for charts, starts the network chain that opens the progress
        // dialog.
        populateMenuItem(menuType);
        // On the chart path the dialog is dismissed by the request callbacks, so it is dismissed
        // here only for the other categories.
        if (!menuType.equalsIgnoreCase("Charts")) {
            CommonUtils.hideProgressDialog(pDialog);
        }

         }


    /**
     * Fills dashMenuList for the current category, then either attaches the grid adapter and tap
     * handler for forms and reports, or starts the chart requests. It finally shows the no-data
     * label when no tile was added. Any exception inside is printed and ends the pass, which also
     * skips the label update.
     */
    private void populateMenuItem(String menuType) {
        try {
            if (!menuType.equalsIgnoreCase("Charts")) {
                // Forms keep only entries with struct type S, in menulist order.
                if (menuType.equalsIgnoreCase("Forms")) {
                    setTitle(R.string.title_Form);
                    AppbarCap.setText(R.string.title_Form);
                    dashMenuList.clear();
                    for (int i = 0; i < menulist.size(); i++) {
                        if (menulist.get(i).getStruct_type().equalsIgnoreCase("S")) {
                            String menu_sname = menulist.get(i).getSname();
                            String menu_cap = menulist.get(i).getMenu_caption();
                            String menutype = menulist.get(i).getStruct_type();
                            String recID = menulist.get(i).getAxmpagehdrid();
                            String listDatawithreport=menulist.get(i).getDatawithreport();
                            String menuOffline=menulist.get(i).getOfflinetstruct();
                            System.out.println("menuList:Caption::" + menu_cap +" :menuOffline::"+ menuOffline);
                            String chart_type="";
                            // Each form looks up its icon by the page header record id. When the
                            // cursor has several rows, the loop leaves listImageData holding the
                            // last row's ImageData; with no rows it stays empty and getView falls
                            // back to the built-in form drawable.
                            TrnMenuIcon menuIconAdapt = new TrnMenuIcon(this);
                            menuIconAdapt.open();
                            Cursor RIDCursor = menuIconAdapt.fetchByRecordId(recID);
                            System.out.println("fetchByRecordIdCount::  " + RIDCursor.getCount());
                            String listImageData = "";
                            if (RIDCursor.getCount() > 0) {
                                for (int k = 0; k < RIDCursor.getCount(); k++) {
                                    RIDCursor.moveToPosition(k);
                                    String listImageName = RIDCursor.getString(RIDCursor.getColumnIndex("ImageName"));
                                    listImageData = RIDCursor.getString(RIDCursor.getColumnIndex("ImageData"));
                                    System.out.println("menuIconAdapterlist :: " + listImageName + "  listImageData:: " + listImageData.length());
                                }
                                }
                            RIDCursor.close();
                            // chart_type is empty for forms and reports. The struct type goes in
                            // the type slot, so getView can pick the fallback icon and the tap
                            // handler can match on S or I.
                            dashMenuList.add(new DashMenuViewModel(menu_cap, menu_sname, menutype, listImageData,chart_type,listDatawithreport,menuOffline));
                        }
                    }
                } else if (menuType.equalsIgnoreCase("Reports")) {
                    setTitle(R.string.title_Report);
                    AppbarCap.setText(R.string.title_Report);
                    dashMenuList.clear();
                    for (int i = 0; i < menulist.size(); i++) {
                        if (menulist.get(i).getStruct_type().equalsIgnoreCase("I")) {
                            String menu_sname = menulist.get(i).getSname();
                            String menu_cap = menulist.get(i).getMenu_caption();
                            String menutype = menulist.get(i).getStruct_type();
                            String recID = menulist.get(i).getAxmpagehdrid();
                            String listDatawithreport=menulist.get(i).getDatawithreport();
                            String menuOffline=menulist.get(i).getOfflinetstruct();
                            String chart_type="";
                            TrnMenuIcon menuIconAdapt = new TrnMenuIcon(this);
                            menuIconAdapt.open();
                            Cursor RIDCursor = menuIconAdapt.fetchByRecordId(recID);
                            System.out.println("fetchByRecordIdCount::  " + RIDCursor.getCount());
                            String listImageData = "";
                            if (RIDCursor.getCount() > 0) {
                                for (int k = 0; k < RIDCursor.getCount(); k++) {
                                    RIDCursor.moveToPosition(k);
                                    String listImageName = RIDCursor.getString(RIDCursor.getColumnIndex("ImageName"));
                                    listImageData = RIDCursor.getString(RIDCursor.getColumnIndex("ImageData"));
                                    System.out.println("menuIconAdapterlist :: " + listImageName + "  listImageData:: " + listImageData.length());
                                }
                                }
                            RIDCursor.close();
                            dashMenuList.add(new DashMenuViewModel(menu_cap, menu_sname, menutype, listImageData,chart_type,listDatawithreport,menuOffline));
                        }
                    }
                }
                // The adapter is built over dashMenuList itself; a later search swaps in an
                // adapter over a filtered copy.
                myAdapter = new MenuGridViewAdapter(MenuListActivity.this, R.layout.menugrid_view_items, dashMenuList);
                gridView.setAdapter(myAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // Matching needs both the struct name and the type, since one sname can
                        // appear as a form and as a report. The loop does not stop at the first
                        // match, so every entry matching both starts its own activity.
                        // The tile shown at index: after a search the grid shows the filtered list.
                        String listSname = myAdapter.m_list.get(index).getMenuStructID();
                        String type=myAdapter.m_list.get(index).getMenuType();
                        for (int i = 0; i < menulist.size(); i++) {
                            if (listSname.equalsIgnoreCase(menulist.get(i).getSname())&&type.equalsIgnoreCase(menulist.get(i).getStruct_type())) {
                                    String listSType = menulist.get(i).getStruct_type();
                                    String listStructCaptiom = menulist.get(i).getMenu_caption();
                                    String listStructOffline = menulist.get(i).getOfflinetstruct();
                                    String listStructIsAttach = menulist.get(i).getIsattach();
                                String listDatawithreport=menulist.get(i).getDatawithreport();
                                    String geo=menulist.get(i).getGeo();
                                    String listmarker=menulist.get(i).getMarkerdata();
                                    String listbottompagination=menulist.get(i).getBottompagination();
                                    String listIsListView=menulist.get(i).getIslistview();
                                    String listisExport=menulist.get(i).getIsexport();
                                    // Forms: without network only entries whose offline flag is T
                                    // may open; the rest show a toast naming the caption.
                                    // Otherwise the list-view flag chooses ListviewActivity when
                                    // it is T and FormActivity for any other value.
                                    if (listSType.equalsIgnoreCase("S")) {
                                        if (!(NetworkUtils.isNetworkAvailable(MenuListActivity.this)) && !(listStructOffline.equalsIgnoreCase("T"))) {
                                            CommonUtils.showAlertToast(listStructCaptiom + " is not a offline Form", MenuListActivity.this, coordinatorLayout_menulist);
                                        } else {
                                            Intent intent = new Intent(MenuListActivity.this, "T".equalsIgnoreCase(listIsListView) ? ListviewActivity.class : FormActivity.class).putExtra("structName_caption", listStructCaptiom);
                                            intent.putExtra("structFrom", "dashboard");
                                            intent.putExtra("structName", listSname);
                                            startActivity(intent);
                                        }
                                } else if (listSType.equalsIgnoreCase("I")) {
                                    String listStructHtmlView = menulist.get(i).getHtml_view();
                                    String listStructMapView = menulist.get(i).getMapview();
                                    String listStructBtnParam = menulist.get(i).getButton_param();
                                    System.out.println("iviewlistStructHtmlView:: " + listStructHtmlView
                                                    + "  listStructMapView:: " + listStructMapView
                                                    + "   listStructBtnParam::  " + listStructBtnParam
                                                    + "  listStructCaptiom:: " + listStructCaptiom

                                    );
                                    // The view mode starts as default. html_view T wins over
                                    // mapview T, because the map test runs only when html_view is
                                    // not T; for example html T and map T gives htmlview.
                                    String iViewType = "default";
                                    if (listStructHtmlView.equalsIgnoreCase("T")) {
                                        iViewType = "htmlview";
                                    } else if (listStructMapView.equalsIgnoreCase("T")) {
                                        iViewType = "mapview";
                                    }
                                    // Reports use the same offline gate as forms, with a report
                                    // wording in the toast.
                                    if (!(NetworkUtils.isNetworkAvailable(MenuListActivity.this)) && !(listStructOffline.equalsIgnoreCase("T"))) {
                                        CommonUtils.showAlertToast(listStructCaptiom + " is not a offline Report", MenuListActivity.this, coordinatorLayout_menulist);
                                    } else {
                                        // Every report setting travels as an extra; the keys used
                                        // here must match the ones the receiving activity reads.
                                        Intent intent = new Intent(MenuListActivity.this, ReportActivity.class);
                                        intent.putExtra("iViewFrom", "dashboard");
                                        intent.putExtra("structName", listSname);
                                        intent.putExtra("structType", listSType);
                                        intent.putExtra("structCaption", listStructCaptiom);
                                        intent.putExtra("iviewType", iViewType);
                                        intent.putExtra("listStructBtnParam", listStructBtnParam);
                                        intent.putExtra("offlineMode", listStructOffline);
                                        intent.putExtra("datawithreport", listDatawithreport);
                                        intent.putExtra("markerdata", listmarker);
                                        intent.putExtra("bottompagination", listbottompagination);
                                        intent.putExtra("isexport", listisExport);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                // Charts keep entries with struct type ch and have no icon. The chart type goes
                // into the type slot, which becomes the first argument of each iView request.
                setTitle(R.string.title_Chart);
                AppbarCap.setText(R.string.title_Chart);
                dashMenuList.clear();
                for (int i = 0; i < menulist.size(); i++) {
                    if (menulist.get(i).getStruct_type().equalsIgnoreCase("ch")) {
                        String menu_sname = menulist.get(i).getSname();
                        String menu_cap = menulist.get(i).getMenu_caption();
                        String charttype = menulist.get(i).getChart_type();
                        String listDatawithreport=menulist.get(i).getDatawithreport();
                        String menuOffline=menulist.get(i).getOfflinetstruct();
                        System.out.println("MenulistDatawithreport:: "+listDatawithreport);
                        String listImageData = "";
                        String chart_type="";
                        dashMenuList.add(new DashMenuViewModel(menu_cap, menu_sname, charttype, listImageData, chart_type,listDatawithreport,menuOffline));
                    }
                }
                // The chart chain needs the network from its first step. Without it the
                // connectivity failure is reported and the grid is never given an adapter.
                if (NetworkUtils.isNetworkAvailable(MenuListActivity.this)) {
                    getChartDTL();
                } else {
                    CommonUtils.netConnectivityFailed(MenuListActivity.this);
                }
            }
            // The label reflects only the tile list. On the chart path it is hidden as soon as any
            // ch entry exists, before and regardless of whether any chart is built.
            if (dashMenuList.size()==0){
                txt_noDataFound.setVisibility(View.VISIBLE);
            }else {
                txt_noDataFound.setVisibility(View.GONE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the chart chain. Runs the chart-details query to fill chartDTLlist, then, if
     * the network is still up, sends the iView requests. The dialog opened here stays up until a
     * later callback dismisses it.
     */
    private void getChartDTL() {
        String lChartQuery = Const.getSQLforChart();
        CommonUtils.showProgressDialog(pDialog);
        AXMInOut = new AxmIo(this);
        AXMInOut.getChoiceServiceCallRetroFit("", "", lChartQuery, "false", this, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                Log.e("response", getResponse.toString());
                try {
                    // A parse failure is printed and the chain still moves on to the iView
                    // requests, which then read rows with whatever column names chartDTLlist
                    // holds.
                    JSONObject loginResultObj = new JSONObject(getResponse);
                    parseChartList(loginResultObj);
                } catch (Exception ex) {ex.printStackTrace();}
                // Connectivity is checked again because it may be lost while the query runs; when
                // it is gone the dialog is dismissed here, since no later callback will run.
                if (NetworkUtils.isNetworkAvailable(MenuListActivity.this)) {
                    makeJsonobjreportsrequestVyIviewName();
                } else {
                    CommonUtils.hideProgressDialog(pDialog);
                    CommonUtils.netConnectivityFailed(MenuListActivity.this);
                }

            }
            @Override
            public void onGetFailed(String message, String dtlMsg) {
                // The toast text prefers message, falls back to dtlMsg, and stays empty when both
                // are null or empty.
                String errorMsg="";
                if (message != null && message.length() > 0) {
                    errorMsg = message;
                }else if (dtlMsg != null && dtlMsg.length() > 0) {
                    errorMsg = dtlMsg;
                }
                CommonUtils.hideProgressDialog(pDialog);
                CommonUtils.showAlertToast(errorMsg, MenuListActivity.this, coordinatorLayout_menulist);
            }
        });
    }

    /**
     * Sends one iView request per chart tile and collects the responses. The success callback that
     * brings the count up to the number of tiles builds every chart in one pass. The three
     * parallel lists are reset here before any request goes out.
     */
    private void makeJsonobjreportsrequestVyIviewName() {
        arrayChartType=new ArrayList<>();
        arrayChartIName=new ArrayList<>();
        arrayChartINameCaption=new ArrayList<>();

        finalIViewLength = dashMenuList.size();
        // With no chart tiles no callback will ever run, so the dialog is dismissed at once.
        if (finalIViewLength == 0) {
            CommonUtils.hideProgressDialog(pDialog);
        }
        // All requests go out from this loop without waiting for one another; because their
        // callbacks may come back in any order, each response carries its own chart type, name and
        // caption.
        for (int k =0; k < dashMenuList.size(); k++) {
            try {
                // A new AxmIo is made per request. An exception thrown while sending is caught at
                // the end of the loop body and printed, and that tile is then never counted.
                AXMInOut = new AxmIo(this);
                // Sends the tile's chart type, the credentials from Const, the iView name and the
                // caption.
                AXMInOut.IVIEW_Service_call_Dashboard(dashMenuList.get(k).getMenuType(), Const.BASE_USERNAME, Const.BASE_PASSWORD, dashMenuList.get(k).getMenuStructID(), dashMenuList.get(k).getMenuCap(), this, new RetrofitResultInterfaceIDashboard() {
                    @Override
                    public void onGetSuccess(String getResponse, String iViewNName, String iChartType, String ivCaption) {
                        System.out.println("IVIEW_Service_call_Dashboard Success:: " + getResponse);
                        // Each success counts one response and appends it, with its type, name and
                        // caption, at the same index of the four lists.
                        finalICount = finalICount + 1;
                        finalJsonValue = getResponse.toString();
                        String responSe = getResponse.toString();
                        array.add(responSe);
                        arrayChartType.add(iChartType);
                        arrayChartIName.add(iViewNName);
                        arrayChartINameCaption.add(ivCaption);
                        Log.e("reportsiview", responSe);
                        System.out.println("finalArrayValue : " + array.toString());
                        try {

                            // Charts are built only once every iView response has arrived
                            if(finalIViewLength == finalICount) {



                                // List.toString joins the responses as [r1, r2], which parses as a
                                // JSON array when each response is a JSON object text. For two
                                // responses newJsonArray has length 2 and p runs from 0 to 1.
                                JSONArray newJsonArray = new JSONArray(array.toString());
                                System.out.println("finalICountfinalArrayValueOnSecondAPILast: " + array.toString());
                                System.out.println("finalICountnewJsonArray : " + newJsonArray.length());
                                // Results of any earlier build are dropped, so charts are not
                                // added twice.
                                valueschartlistseries=new ArrayList<>();
                                chartlistItem.clear();
                                for (int p = 0; p < newJsonArray.length(); p++) {

                                    JSONObject jsonObjectInital = newJsonArray.getJSONObject(p);
                                    System.out.println("jsonObjectInitalLength : " + jsonObjectInital.length());
                                    System.out.println("jsonObjectInitalString : " + jsonObjectInital.toString() + " arrayChartType : " + arrayChartType.get(p) );
                                    // The branch follows the chart type reported with the
                                    // response, compared case-insensitively. Types other than pie,
                                    // bar, halfpie, hbar, donut and line add no chart item.
                                    if (arrayChartType.get(p).equalsIgnoreCase("pie")) {

                                        // A pie response holds a result array. Every element is
                                        // parsed on its own and can add its own pie chart, so two
                                        // elements give two items for one iView.
                                        JSONArray ja = jsonObjectInital.getJSONArray("result");
                                        ReportviewModel reportviewModel = new ReportviewModel();
                                        System.out.println("ArraylengthResult : " + ja.toString());

                                        for (int i = 0; i < ja.length(); i++) {

                                            JSONObject jsonObject = ja.getJSONObject(i);

                                            // headrow describes the columns; totalrows and
                                            // datarows are read only for the log.
                                            JSONObject jObject = jsonObject.getJSONObject("headrow");
                                            System.out.println("response in click headerrow::" + jObject);
                                            String str_totalrows = jObject.optString("totalrows");
                                            String str_datarows = jObject.optString("datarows");
                                            System.out.println("piecshartstr_totalrows : " + str_totalrows + " str_datarows ::" + str_datarows);
                                            repcaption.clear();
                                            repvalue.clear();
                                            // Every headrow key except the paging and row-meta
                                            // keys listed below names a column and must hold an
                                            // object. A non-object value makes getJSONObject
                                            // throw, which ends the whole build through the
                                            // JSONException handler.
                                            Iterator iteratorobj = jObject.keys();

                                            while (iteratorobj.hasNext()) {
                                                String key = (String) iteratorobj.next();
                                                if (key.equalsIgnoreCase("rowno") || key.equalsIgnoreCase("axrowtype") || key.equalsIgnoreCase("axp__font") || key.equalsIgnoreCase("reccount")
                                                        || key.equalsIgnoreCase("totalrows") || key.equalsIgnoreCase("datarows") || key.equalsIgnoreCase("pagesize")) {
                                                    Log.v("category key no", key);
                                                } else {
                                                    Log.v("category key", key);
                                                    JSONObject innerJObject = jObject.getJSONObject(key);
                                                    System.out.println("innerJObject   : " + innerJObject);
                                                    Reportmodel reportmodel = new Reportmodel();
                                                    reportmodel.setCaptionname(key);
                                                    // Missing column properties come back from optString
                                                    // as empty strings instead of throwing.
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
                                                }
                                            }

                                            // The row array holds the data; each row that has a
                                            // numeric value in the mapped x column becomes one
                                            // slice.
                                            JSONArray jsonArray = jsonObject.getJSONArray("row");
                                            Log.e("key", "" + jsonArray);
                                            System.out.println("ArraylengthRow : " + jsonArray.length());
                                            ArrayList<PieEntry> yvalues = new ArrayList<>();
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                    // The mapping is looked up again for every row, and
                                                    // the loop does not stop at a match, so when several
                                                    // entries share the iView name the last one wins.
                                                    for(int index=0;index<chartDTLlist.size();index++) {
                                                    if (arrayChartIName.get(p).equalsIgnoreCase(chartDTLlist.get(index).getIviewname())){
                                                        x_clmn=chartDTLlist.get(index).getX_column();
                                                        y_clmn=chartDTLlist.get(index).getY_column();
                                                        chart_lbl=chartDTLlist.get(index).getChart_label();
                                                    }
                                                }

                                                // getString throws when a row lacks a mapped column,
                                                // which ends the whole build. The x column gives the
                                                // slice value and the label column the name stored
                                                // with the pair.
                                                String objectString2 = jsonvalue.getString(x_clmn);
                                                String objectString1 = jsonvalue.getString(chart_lbl);
                                                System.out.println("objectStringPie: " + objectString1 + "  objectString2 :" + objectString2);
                                                System.out.println(" jsonArray.getString name: " + objectString1);
                                                System.out.println(" jsonArray.getString value: " + objectString2);
                                                Log.e("keyvalue", "" + jsonvalue);



                                                // The pair is recorded even when the value below
                                                // fails to parse.
                                                valueschartlistseries.add(new Valuesmodel(objectString2,objectString1));


                                                try{
                                                    // Thousands separators are removed before parsing,
                                                    // so "1,250.50" becomes 1250.5. A value that still
                                                    // fails to parse is skipped and the loop goes on;
                                                    // the slice carries no label.
                                                    yvalues.add(new PieEntry(Float.parseFloat(objectString2.replace(",", ""))));

                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            System.out.println("PIEyvalue size"+yvalues.size());
                                            // A result element with no parsable value adds no
                                            // chart, so the grid can hold fewer items than there
                                            // are chart tiles.
                                            if (yvalues.size()>0) {
                                                // The dataset has an empty label, slices are 2
                                                // apart, and values are formatted by
                                                // MyValueFormatter set on the dataset.
                                                PieDataSet d = new PieDataSet(yvalues, "");
                                                d.setSliceSpace(2f);
                                                d.setValueFormatter(new MyValueFormatter());
                                                d.setColors(ColorTemplate.Any_COLORS);

                                                PieData cd = new PieData(d);
                                                // The item keeps the iView name, type and caption
                                                // from index p; the tap handler later uses the name
                                                // to find the tile and fills the intent from these
                                                // values.
                                                chartlistItem.add(new PieChartItem(cd, getApplicationContext(), arrayChartIName.get(p), arrayChartType.get(p), arrayChartINameCaption.get(p)));
                                            }
                                        }

                                    } else if (arrayChartType.get(p).equalsIgnoreCase("bar")) {

                                        // Bar responses are parsed like pie responses, one chart
                                        // per result element, but each row must also hold the
                                        // mapped y column.
                                        JSONArray ja = jsonObjectInital.getJSONArray("result");

                                        ReportviewModel reportviewModel = new ReportviewModel();
                                        System.out.println("ArraylengthResult : " + ja.toString());

                                        for (int i = 0; i < ja.length(); i++) {

                                            JSONObject jsonObject = ja.getJSONObject(i);

                                            JSONObject jObject = jsonObject.getJSONObject("headrow");

                                            repcaption.clear();
                                            repvalue.clear();
                                            Iterator iteratorobj = jObject.keys();

                                            while (iteratorobj.hasNext()) {
                                                String key = (String) iteratorobj.next();
                                                if (key.equalsIgnoreCase("rowno") || key.equalsIgnoreCase("axrowtype") || key.equalsIgnoreCase("axp__font") || key.equalsIgnoreCase("reccount")
                                                        || key.equalsIgnoreCase("totalrows") || key.equalsIgnoreCase("datarows") || key.equalsIgnoreCase("pagesize")) {
                                                    Log.v("category key no", key);
                                                } else {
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
                                                }
                                            }

                                            JSONArray jsonArray = jsonObject.getJSONArray("row");
                                            Log.e("key", "" + jsonArray);
                                            System.out.println("ArraylengthRow : " + jsonArray.length());
                                            // yvaluessss collects the bars and values the row
                                            // labels in row order. values serves as the dataset
                                            // label through its toString, such as [North, South],
                                            // and as the label list given to BarChartItem.
                                            ArrayList<BarEntry> yvaluessss = new ArrayList<>();
                                            ArrayList<String> values = new ArrayList<>();

                                            // largest tracks the highest non-negative y-column
                                            // number and later sets the bar width. It starts at 0,
                                            // so with only negative or unparsable values the
                                            // default width is used.
                                            float largest=0;
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                JSONObject jsonvalue = jsonArray.getJSONObject(k);


                                                for(int index=0;index<chartDTLlist.size();index++) {
                                                    if (arrayChartIName.get(p).equalsIgnoreCase(chartDTLlist.get(index).getIviewname())){
                                                        x_clmn=chartDTLlist.get(index).getX_column();
                                                        y_clmn=chartDTLlist.get(index).getY_column();
                                                        chart_lbl=chartDTLlist.get(index).getChart_label();
                                                    }
                                                }
                                                // All three columns must exist in the row, since
                                                // getString throws on a missing key and ends the
                                                // build.
                                                String objectString1 = jsonvalue.getString(chart_lbl);
                                                String objectString2 = jsonvalue.getString(x_clmn);
                                                String objectString3 = jsonvalue.getString(y_clmn);

                                                // The label is recorded before parsing, so values
                                                // keeps labels of rows whose numbers fail to parse
                                                // and can then be longer than yvaluessss.
                                                values.add(objectString1);
                                                System.out.println("objectStringBar: " + objectString1 + "  objectString2 :" + objectString2 + "  : " + objectString3);
                                                Log.e("keyvalue", "" + jsonvalue);
                                                valueschartlistseries.add(new Valuesmodel(objectString2,objectString1));

                                                try {
                                                    // The y-column number becomes the entry's x position
                                                    // and the x-column number its height, with the label
                                                    // attached as entry data. Example: label North, x
                                                    // column "1,200", y column "3" gives a bar at x 3 of
                                                    // height 1200.
                                                    yvaluessss.add(new BarEntry(Float.parseFloat(objectString3.replace(",", "")),Float.parseFloat(objectString2.replace(",", "")),objectString1));
                                                    // The y-column text is parsed a second time to
                                                    // update largest; when either parse in the line
                                                    // above fails, this line is not reached.
                                                    float inNumber=Float.parseFloat(objectString3.replace(",",""));
                                                    // A negative y-column value moves on to the next
                                                    // row after its entry was added, so later rows
                                                    // still reach this bar chart. Only non-negative
                                                    // values feed largest.
                                                    if (inNumber < 0){
                                                        continue;
                                                    }else {
                                                        if(inNumber > largest){
                                                            largest=inNumber;
                                                        }
                                                    }

                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }

                                            }



                                            System.out.println("BARyvaluessss size"+yvaluessss.size()+"   largest : "+largest);
                                            if (yvaluessss.size()>0) {
                                                BarDataSet barDataSet = new BarDataSet(yvaluessss,values.toString());

                                                barDataSet.setColors(ColorTemplate.Any_COLORS);

                                                BarData bardata = new BarData(barDataSet);

                                                // Bar width is in x-axis units. Above 10000 it is a
                                                // tenth of largest, so largest 25000 gives width
                                                // 2500; at 10000 or below every bar is 0.6 wide.
                                                if (largest > 10000) {
                                                    float percent=largest/10;
                                                    System.out.println("percentpercent::" +percent);
                                                    bardata.setBarWidth(percent);
                                                }else {
                                                    bardata.setBarWidth(0.6f);
                                                }
                                                chartlistItem.add(new BarChartItem(bardata, getApplicationContext(), values, arrayChartIName.get(p), arrayChartType.get(p), arrayChartINameCaption.get(p)));
                                            }
                                        }
                                    } else if (arrayChartType.get(p).equalsIgnoreCase("halfpie")) {

                                        // Half-pie responses are parsed exactly like pie
                                        // responses; only where the formatter is set and the chart
                                        // item class differ.
                                        JSONArray ja = jsonObjectInital.getJSONArray("result");

                                        ReportviewModel reportviewModel = new ReportviewModel();
                                        System.out.println("ArraylengthResult : " + ja.toString());

                                        for (int i = 0; i < ja.length(); i++) {

                                            JSONObject jsonObject = ja.getJSONObject(i);

                                            JSONObject jObject = jsonObject.getJSONObject("headrow");

                                            repcaption.clear();
                                            repvalue.clear();
                                            Iterator iteratorobj = jObject.keys();

                                            while (iteratorobj.hasNext()) {
                                                String key = (String) iteratorobj.next();
                                                if (key.equalsIgnoreCase("rowno") || key.equalsIgnoreCase("axrowtype") || key.equalsIgnoreCase("axp__font") || key.equalsIgnoreCase("reccount")
                                                        || key.equalsIgnoreCase("totalrows") || key.equalsIgnoreCase("datarows") || key.equalsIgnoreCase("pagesize")) {
                                                    Log.v("category key no", key);
                                                } else {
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
                                                }
                                            }

                                            JSONArray jsonArray = jsonObject.getJSONArray("row");
                                            Log.e("key", "" + jsonArray);
                                            System.out.println("ArraylengthRow : " + jsonArray.length());
                                            ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                for(int index=0;index<chartDTLlist.size();index++) {
                                                    if (arrayChartIName.get(p).equalsIgnoreCase(chartDTLlist.get(index).getIviewname())){
                                                        x_clmn=chartDTLlist.get(index).getX_column();
                                                        y_clmn=chartDTLlist.get(index).getY_column();
                                                        chart_lbl=chartDTLlist.get(index).getChart_label();
                                                    }
                                                }
                                                String objectString2 = jsonvalue.getString(x_clmn);
                                                String objectString1 = jsonvalue.getString(chart_lbl);
                                                System.out.println("objectStringPie: " + objectString1 + "  objectString2 :" + objectString2);
                                                System.out.println(" jsonArray.getString name: " + objectString1);
                                                System.out.println(" jsonArray.getString value: " + objectString2);
                                                Log.e("keyvalue", "" + jsonvalue);
                                                valueschartlistseries.add(new Valuesmodel(objectString2,objectString1));
                                                try {
                                                    yvalues.add(new PieEntry(Float.parseFloat(objectString2.replace(",",""))));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                            System.out.println("HalfPIEyvalues size"+yvalues.size());
                                            if (yvalues.size()>0) {
                                                PieDataSet d = new PieDataSet(yvalues, "");
                                                d.setSliceSpace(2f);
                                                d.setColors(ColorTemplate.Any_COLORS);
                                                PieData cd = new PieData(d);
                                                // Here MyValueFormatter is set on the PieData, which
                                                // applies it to its data sets, rather than on the
                                                // dataset as in the pie branch.
                                                cd.setValueFormatter(new MyValueFormatter());
                                                chartlistItem.add(new HalfPieChartItem(cd, getApplicationContext(), arrayChartIName.get(p), arrayChartType.get(p), arrayChartINameCaption.get(p)));
                                            }
                                        }

                                    } else if (arrayChartType.get(p).equalsIgnoreCase("hbar")) {

                                        // Horizontal bars read rows like bars, with the y-column
                                        // number as position and the x-column number as length,
                                        // but largest is not tracked and the bar width is left at
                                        // the library default.
                                        JSONArray ja = jsonObjectInital.getJSONArray("result");

                                        ReportviewModel reportviewModel = new ReportviewModel();
                                        System.out.println("ArraylengthResult : " + ja.toString());

                                        for (int i = 0; i < ja.length(); i++) {

                                            JSONObject jsonObject = ja.getJSONObject(i);

                                            JSONObject jObject = jsonObject.getJSONObject("headrow");

                                            repcaption.clear();
                                            repvalue.clear();
                                            Iterator iteratorobj = jObject.keys();

                                            while (iteratorobj.hasNext()) {
                                                String key = (String) iteratorobj.next();
                                                if (key.equalsIgnoreCase("rowno") || key.equalsIgnoreCase("axrowtype") || key.equalsIgnoreCase("axp__font") || key.equalsIgnoreCase("reccount")
                                                        || key.equalsIgnoreCase("totalrows") || key.equalsIgnoreCase("datarows") || key.equalsIgnoreCase("pagesize")) {
                                                    Log.v("category key no", key);
                                                } else {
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
                                                }
                                            }

                                            JSONArray jsonArray = jsonObject.getJSONArray("row");
                                            Log.e("key", "" + jsonArray);
                                            System.out.println("ArraylengthRow : " + jsonArray.length());
                                            ArrayList<BarEntry> yvaluessss = new ArrayList<>();
                                            ArrayList<String> values = new ArrayList<>();
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                for(int index=0;index<chartDTLlist.size();index++) {
                                                    if (arrayChartIName.get(p).equalsIgnoreCase(chartDTLlist.get(index).getIviewname())){
                                                        x_clmn=chartDTLlist.get(index).getX_column();
                                                        y_clmn=chartDTLlist.get(index).getY_column();
                                                        chart_lbl=chartDTLlist.get(index).getChart_label();
                                                    }
                                                }

                                                String objectString1 = jsonvalue.getString(chart_lbl);
                                                String objectString2 = jsonvalue.getString(x_clmn);
                                                String objectString3 = jsonvalue.getString(y_clmn);

                                                values.add(objectString1);
                                                System.out.println("objectStringBar: " + objectString1 + "  objectString2 :" + objectString2 + "  : " + objectString3);
                                                Log.e("keyvalue", "" + jsonvalue);
                                                valueschartlistseries.add(new Valuesmodel(objectString2,objectString1));
                                                try {
                                                    yvaluessss.add(new BarEntry(Float.parseFloat(objectString3.replace(",","")),Float.parseFloat(objectString2.replace(",","")),objectString1));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            System.out.println("HBARyvaluessss size"+yvaluessss.size());
                                            if (yvaluessss.size()>0) {

                                                BarDataSet barDataSet = new BarDataSet(yvaluessss,values.toString());
                                                barDataSet.setColors(ColorTemplate.Any_COLORS);

                                                BarData bardata = new BarData(barDataSet);
                                                // The formatter is set on the BarData, so it covers
                                                // its data set.
                                                bardata.setValueFormatter(new MyValueFormatter());
                                            chartlistItem.add(new HorizontalBarChartItem(bardata, getApplicationContext(), values, arrayChartIName.get(p), arrayChartType.get(p), arrayChartINameCaption.get(p)));
                                        }
                                    }
                                } else if (arrayChartType.get(p).equalsIgnoreCase("donut")) {

                                        // Donut responses are parsed like half-pie responses and
                                        // shown through DonutChartItem.
                                        JSONArray ja = jsonObjectInital.getJSONArray("result");

                                        ReportviewModel reportviewModel = new ReportviewModel();
                                        System.out.println("ArraylengthResult : " + ja.toString());

                                        for (int i = 0; i < ja.length(); i++) {

                                            JSONObject jsonObject = ja.getJSONObject(i);

                                            JSONObject jObject = jsonObject.getJSONObject("headrow");

                                            repcaption.clear();
                                            repvalue.clear();
                                            Iterator iteratorobj = jObject.keys();

                                            while (iteratorobj.hasNext()) {
                                                String key = (String) iteratorobj.next();
                                                if (key.equalsIgnoreCase("rowno") || key.equalsIgnoreCase("axrowtype") || key.equalsIgnoreCase("axp__font") || key.equalsIgnoreCase("reccount")
                                                        || key.equalsIgnoreCase("totalrows") || key.equalsIgnoreCase("datarows") || key.equalsIgnoreCase("pagesize")) {
                                                    Log.v("category key no", key);
                                                } else {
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
                                                }
                                            }

                                            JSONArray jsonArray = jsonObject.getJSONArray("row");
                                            Log.e("key", "" + jsonArray);
                                            System.out.println("ArraylengthRow : " + jsonArray.length());
                                            ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                    for(int index=0;index<chartDTLlist.size();index++) {
                                                    if (arrayChartIName.get(p).equalsIgnoreCase(chartDTLlist.get(index).getIviewname())){
                                                        x_clmn=chartDTLlist.get(index).getX_column();
                                                        y_clmn=chartDTLlist.get(index).getY_column();
                                                        chart_lbl=chartDTLlist.get(index).getChart_label();
                                                    }
                                                }
                                                String objectString2 = jsonvalue.getString(x_clmn);
                                                String objectString1 = jsonvalue.getString(chart_lbl);
                                                System.out.println("objectStringPie: " + objectString1 + "  objectString2 :" + objectString2);
                                                System.out.println(" jsonArray.getString name: " + objectString1);
                                                System.out.println(" jsonArray.getString value: " + objectString2);

                                                Log.e("keyvalue", "" + jsonvalue);
                                                valueschartlistseries.add(new Valuesmodel(objectString2,objectString1));
                                                try{
                                                    yvalues.add(new PieEntry(Float.parseFloat(objectString2.replace(",", ""))));

                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            System.out.println("DONUTyvalues size"+yvalues.size());
                                            if (yvalues.size()>0){
                                                PieDataSet d = new PieDataSet(yvalues, "");
                                                d.setSliceSpace(2f);
                                                d.setColors(ColorTemplate.Any_COLORS);
                                                PieData cd = new PieData(d);
                                                cd.setValueFormatter(new MyValueFormatter());
                                                chartlistItem.add(new DonutChartItem(cd, getApplicationContext(), arrayChartIName.get(p), arrayChartType.get(p), arrayChartINameCaption.get(p)));

                                                }
                                        }

                                    } else if (arrayChartType.get(p).equalsIgnoreCase("line")) {

                                        // Line responses use all three mapped columns, like bars;
                                        // each row with parsable numbers becomes one point.
                                        JSONArray ja = jsonObjectInital.getJSONArray("result");

                                        ReportviewModel reportviewModel = new ReportviewModel();
                                        System.out.println("ArraylengthResult : " + ja.toString());

                                        for (int i = 0; i < ja.length(); i++) {

                                            JSONObject jsonObject = ja.getJSONObject(i);

                                            JSONObject jObject = jsonObject.getJSONObject("headrow");

                                            repcaption.clear();
                                            repvalue.clear();
                                            Iterator iteratorobj = jObject.keys();

                                            while (iteratorobj.hasNext()) {
                                                String key = (String) iteratorobj.next();
                                                if (key.equalsIgnoreCase("rowno") || key.equalsIgnoreCase("axrowtype") || key.equalsIgnoreCase("axp__font") || key.equalsIgnoreCase("reccount")
                                                        || key.equalsIgnoreCase("totalrows") || key.equalsIgnoreCase("datarows") || key.equalsIgnoreCase("pagesize")) {
                                                    Log.v("category key no", key);
                                                } else {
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
                                                }
                                            }

                                            JSONArray jsonArray = jsonObject.getJSONArray("row");
                                            Log.e("key", "" + jsonArray);
                                            System.out.println("ArraylengthRow : " + jsonArray.length());
                                            ArrayList<Entry> yvaluessss = new ArrayList<>();
                                            ArrayList<String> values = new ArrayList<>();
                                            for (int k = 0; k < jsonArray.length(); k++) {
                                                JSONObject jsonvalue = jsonArray.getJSONObject(k);

                                                for(int index=0;index<chartDTLlist.size();index++) {
                                                    if (arrayChartIName.get(p).equalsIgnoreCase(chartDTLlist.get(index).getIviewname())){
                                                        x_clmn=chartDTLlist.get(index).getX_column();
                                                        y_clmn=chartDTLlist.get(index).getY_column();
                                                        chart_lbl=chartDTLlist.get(index).getChart_label();
                                                    }
                                                }

                                                String objectString1 = jsonvalue.getString(chart_lbl);
                                                String objectString2 = jsonvalue.getString(x_clmn);
                                                String objectString3 = jsonvalue.getString(y_clmn);
                                                values.add(objectString1);
                                                System.out.println("objectStringLinChart: " + objectString1 + "  objectString2 :" + objectString2 + "  : " + objectString3);
                                                Log.e("keyvalue", "" + jsonvalue);
                                                valueschartlistseries.add(new Valuesmodel(objectString2,objectString1));
                                                try{
                                                    // replaceAll takes a regular expression, but a comma
                                                    // has no special meaning there, so commas are
                                                    // stripped as in the other branches. The point's x
                                                    // is the y-column number, its y the x-column number,
                                                    // and the label is attached as data.
                                                    yvaluessss.add(new Entry(Float.parseFloat(objectString3.replaceAll(",","")), Float.parseFloat(objectString2.replaceAll(",","")),objectString1));
                                                } catch (NumberFormatException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            System.out.println("LINEyvaluessss size"+yvaluessss.size());
                                            if (yvaluessss.size()>0){

                                                // A single dataset labelled Line chart; circles are
                                                // solid with radius 4 and the horizontal highlight
                                                // line is turned off.
                                                LineDataSet lineDataSet = new LineDataSet(yvaluessss,"Line chart");
                                                lineDataSet.setColors(ColorTemplate.Any_COLORS);
                                                lineDataSet.setLineWidth(1.8f);
                                                lineDataSet.setCircleRadius(4f);
                                                lineDataSet.setDrawCircleHole(false);
                                                lineDataSet.setDrawHorizontalHighlightIndicator(false);
                                                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                                                dataSets.add(lineDataSet);
                                                LineData linedata = new LineData(dataSets);
                                                linedata.setValueFormatter(new MyValueFormatter());
                                            chartlistItem.add(new LineChartItems(linedata, getApplicationContext(), values, arrayChartIName.get(p), arrayChartType.get(p), arrayChartINameCaption.get(p)));
                                        }
                                    }
                                }
                                    System.out.println("arrayChartTypeValue : " + arrayChartType.size()+"  : "+arrayChartType.get(p));
                                    System.out.println("iChartTypeFinal : " + iChartType);

                                }

                                // Set only after every response has been parsed. The adapter wraps
                                // chartlistItem itself, so a tap's position indexes the same list
                                // the handler reads.
                                chartAdaptr = new ChartDataAdapter(getApplicationContext(), chartlistItem);
                                gridView.setAdapter(chartAdaptr);
                    // This listener replaces any listener set on the grid before.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        // The menu entry of the tapped chart, found by its iView name:
                                        // chart items come in arrival order and may skip entries.
                                        int m = 0;
                                        while (!dashMenuList.get(m).getMenuStructID().equalsIgnoreCase(chartlistItem.get(position).getIname())) m++;
                                        // The tile supplies the data-with-report and offline
                                        // flags, which the chart item does not carry.
                                        String chart_with_data=dashMenuList.get(m).getChart_with_data();
                                        String Offline_mode=dashMenuList.get(m).getMenu_offline();
                                        System.out.println("chart_with_data::"+chart_with_data);

                                        // The item's view type goes under the key message, next to
                                        // its name, chart type and caption, and the whole mapping
                                        // list is passed along.
                                        Intent intent=new Intent(MenuListActivity.this,ChartActivity.class);
                                        intent.putExtra("message",chartlistItem.get(position).getItemType());
                                        intent.putExtra("iviewname",chartlistItem.get(position).getIname());
                                        intent.putExtra("iviewtype",chartlistItem.get(position).getChartType());
                                        intent.putExtra("caption",chartlistItem.get(position).getIviewCaption());
                                        intent.putExtra("chart_dtl_list",chartDTLlist);
                                        intent.putExtra("listDatawithreport",chart_with_data);
                                        intent.putExtra("offlineMode",Offline_mode);
                                        startActivity(intent);
                                    }
                                });
                                // Dismissed only after the chart adapter and tap handler are in
                                // place.
                                CommonUtils.hideProgressDialog(pDialog);
                            }
                        } catch (JSONException e) {
                            // A JSON error in any one chart ends the whole build: no chart adapter
                            // is set, even for charts parsed before the error, and the dialog is
                            // dismissed.
                            e.printStackTrace();
                            CommonUtils.hideProgressDialog(pDialog);
                        }
                            System.out.println("listvalueOnSecondAPI :: "+ chartlistItem.size());
                            System.out.println("finalArrayValueOnSecondAPILast: " + array.toString());

                    }

                    // A failed request dismisses the dialog and shows the message. Its response is
                    // never counted, so finalICount cannot reach finalIViewLength and the charts
                    // of the other responses are not built.
                    @Override
                    public void onGetFailed(String message) {
                        System.out.println("IVIEW_Service_call_DashboardError:: "+message);
                        CommonUtils.hideProgressDialog(pDialog);
                            CommonUtils.showAlertToast("RESULT" + message, MenuListActivity.this, coordinatorLayout_menulist);

                    }
                });
            } catch (Exception ex){ex.printStackTrace();}
        }
    }

    /**
     * Reads the chart-details query response into chartDTLlist. The top-level result array may
     * hold error elements, which only raise a toast, and data elements whose result.row array
     * lists one column mapping per iView.
     */
    private void parseChartList(JSONObject response) {
        try {

            JSONArray res = response.getJSONArray("result");

            for (int i = 0; i < res.length(); i++) {
                JSONObject c = (JSONObject) res.get(i);
                if(c.has("error")){

                    // Both msg and status must be present, since getString throws otherwise and
                    // parsing stops there. status is read, but only the message is shown.
                    JSONObject errorJsonObj=c.getJSONObject("error");
                    String erroraveMsg=errorJsonObj.getString("msg");
                    String erroraveStatus=errorJsonObj.getString("status");
                    CommonUtils.showAlertToast("Menu Chart loading failed  : "+ erroraveMsg, MenuListActivity.this, coordinatorLayout_menulist);
                }else {
                    JSONObject l = c.getJSONObject("result");
                    JSONArray res1 = l.getJSONArray("row");
                    // This local count hides the field of the same name, so the field that gates
                    // chart building is not changed here.
                    int finalIViewLength = res1.length();
                    System.out.println("finalIViewLength :" + finalIViewLength);
                        for (int j = 0; j < res1.length(); j++) {
                        JSONObject d = (JSONObject) res1.get(j);
                        // optString gives an empty string for a missing key instead of throwing,
                        // so incomplete rows are still added.
                        String iviewname = d.optString("i_name");
                        String x_Column = d.optString("x_column");
                        String y_Column = d.optString("y_column");
                        String chart_label = d.optString("chart_label");
                        chartDTLlist.add(new ChartDTLmodel(iviewname, x_Column, y_Column, chart_label));

                    }
                }
            }
        } catch (Exception ex) {
            // Any failure stops parsing, but entries already added stay in chartDTLlist and the
            // caller carries on with them.
            ex.printStackTrace();
        }
    }


    /**
     * Sets up the toolbar SearchView with white text and this activity as its query listener.
     * Closing the search or collapsing the item restores the full tile list.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_menupage, menu);
        MenuItem searchitem = menu.findItem(R.id.action_search_menu);
        searchView = (SearchView) MenuItemCompat.getActionView(searchitem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Searchable settings come from this activity's own component entry.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);
        TextView searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHint("Search ...");
        searchView.setOnQueryTextListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The view was set non-iconified above; this call sets it iconified again, so on these
            // versions it starts collapsed to its icon.
            searchView.setIconifiedByDefault(true);
            EditText et = (EditText) findViewById(R.id.search_src_text);
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    System.out.println("clickedonsearch");
                }
            });
            // The close button collapses both the view and its menu item, which fires the collapse
            // listener below and restores the list.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchView.onActionViewCollapsed();
                    searchitem.collapseActionView();
                }
            });
        }
        MenuItemCompat.setOnActionExpandListener(searchitem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                System.out.println("setOnActionExpandListener : collapse");
                // The chart list has no menu grid adapter
                if (myAdapter != null) {
                    // setFilter copies dashMenuList into the current adapter, which after a search
                    // is the one built by filter_FormOrReport.
                    myAdapter.setFilter(dashMenuList);
                }
                // Returning true lets the item collapse; false would keep it expanded.
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                System.out.println("setOnActionExpandListener : Expand");
                // Returning true lets the item expand.
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The home arrow acts as Back; the item is still passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering happens on
     * each text change instead.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters on every change for forms and reports only. Returns true only when at least one tile
     * matches; with no match a Not Found toast appears and the grid, already given an empty
     * adapter by the filter step, shows nothing. An empty query matches every caption.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        boolean flag=false;
        if (!menuType.equalsIgnoreCase("Charts")) {
            final List<DashMenuViewModel> filteredModelList1 = filter_FormOrReport(dashMenuList, newText);
            if (filteredModelList1.size()>0){
                // filter_FormOrReport has already installed a new adapter over these matches; this
                // call copies them into it again and redraws.
                myAdapter.setFilter(filteredModelList1);
                flag=true;
            } else{
                Toast.makeText(this, "Not Found", Toast.LENGTH_SHORT).show();
            }
        }
        return  flag;
    }


    /**
     * Keeps the models whose caption contains the query, both lowercased, in their original order;
     * for example "sal" keeps Sales Order and Resale. It also hides the grid when there are no
     * tiles at all, or shows it and installs a fresh adapter over the matches.
     */
    private List<DashMenuViewModel> filter_FormOrReport(List<DashMenuViewModel> models, String query) {
        searchString = query.toLowerCase();
        String pname;
        final ArrayList<DashMenuViewModel> filteredModelList = new ArrayList<>();
        for (DashMenuViewModel model : models) {
            System.out.println("filterTextvalue: "+model.getMenuCap().toLowerCase());
            pname = model.getMenuCap().toLowerCase();
            if (pname.contains(searchString)) {
                filteredModelList.add(model);
            }
        }
        // The check is on the full tile list, not the matches, so a search with no match still
        // shows the grid, now empty.
        if (dashMenuList.isEmpty()){
            gridView.setVisibility(View.GONE);
        }else {
            gridView.setVisibility(View.VISIBLE);
            myAdapter = new MenuGridViewAdapter(MenuListActivity.this, R.layout.menugrid_view_items, filteredModelList);
            gridView.setAdapter(myAdapter);
            myAdapter.notifyDataSetChanged();
        }

        return filteredModelList;
    }

    /**
     * Adapter for the chart grid. Each ChartItem builds its own view, and the adapter reports each
     * item's type so that a recycled view is handed only to an item of the same type.
     */
    private class ChartDataAdapter extends ArrayAdapter<ChartItem> {
        View rowview;
        public ChartDataAdapter(Context con, List<ChartItem> objects) {
            // Resource id 0 is given because getView is overridden, so ArrayAdapter never inflates
            // a layout itself.
            super(con, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The recycled view is handed to the item together with the adapter's context.
            return getItem(position).getView(position, convertView, getContext());
        }

        @Override
        public int getItemViewType(int position) {
            int getItemType = ((ChartItem) getItem(position)).getItemType();
            System.out.println("getItemType : "+getItemType );
            // Must lie between 0 and getViewTypeCount minus 1, since the list's recycler indexes
            // its stored views by this number.
            return (( ChartItem ) getItem(position)).getItemType();
        }

        @Override
        public int getViewTypeCount() {
            int getCount=getCount();
            System.out.println("getItemTypegetCount: "+getCount);
            // The number of view types is fixed by ChartItem, not by how many items the list
            // holds.
            return ChartItem.TYPE_COUNT;

        }

    }

    /**
     * Grid adapter for form and report tiles. Builds one square icon with a caption per model,
     * sized from the screen in the constructor, and greys out tiles that cannot open without
     * network.
     */
    public class MenuGridViewAdapter extends ArrayAdapter {
        /**
         * The list getView reads. The constructor stores the list it is given, not a copy, and
         * setFilter replaces it with a fresh copy.
         */
        ArrayList<DashMenuViewModel> m_list = new ArrayList<>();
        /**
         * Icon size in pixels, set once by setWidthHeight_resolution; height always equals width.
         */
        int width, height;

        public MenuGridViewAdapter(Context context, int textViewResourceId, ArrayList<DashMenuViewModel> objects) {
            super(context, textViewResourceId, objects);
            m_list = objects;
            setWidthHeight_resolution();
        }

        /**
         * Icon size from the screen width and orientation at construction time. Tablets are raised
         * to at least 100 px; phones have no floor. Examples: phone portrait 1080 wide gives
         * 1080/3-200 = 160; tablet landscape 2560 wide gives 2560/5-250 = 262; tablet portrait 800
         * wide gives 50, raised to 100.
         */
        private void setWidthHeight_resolution() {

            width = getContext().getResources().getDisplayMetrics().widthPixels;
            height = getContext().getResources().getDisplayMetrics().heightPixels;

            // getResources here is the activity's, since ArrayAdapter has no such method; the
            // tablet flag is the same resource onCreate reads.
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            if (tabletSize) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    width = width / 5 - 250;
                    if (width < 100) {
                        width = 100;
                    }
                    height = width;
                } else {
                    width = width / 4 - 150;
                    if (width < 100) {
                        width = 100;
                    }
                    height = width;
                }
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    width = width / 4 - 250;
                    height = width;
                } else {
                    width = width / 3 - 200;
                    height = width;
                }
            }

        }

        @Override
        public int getCount() {

            return super.getCount();
        }

        /**
         * Inflates a new tile view on every call without using convertView, and loads the font
         * from assets on every call too.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = null;
            String offlineStruct=m_list.get(position).getMenu_offline();
            String listSname = m_list.get(position).getMenuStructID();
            String listSType = m_list.get(position).getMenuType();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.menugrid_view_items, null);
            final TextView textView = (TextView) v.findViewById(R.id.textView_menuGrid);
            final ImageView imageView = (ImageView) v.findViewById(R.id.imageView_menugrid);
            AutofitHelper.create(textView);
            // The icon gets the fixed square size from the constructor, centred in the tile.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            textView.setText(m_list.get(position).getMenuCap());

            Typeface face = Typeface.createFromAsset(getAssets(),"Roboto-Regular.ttf");
            textView.setTypeface(face);
            textView.setPadding(5,10,5,20);

            if (!"".equals(m_list.get(position).getMenuImage())) {
                Bitmap finalBimap = CommonUtils.convertBase64ToBitmap(m_list.get(position).getMenuImage());
                imageView.setImageBitmap(finalBimap);
                imageView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                if(m_list.get(position).getMenuType().equalsIgnoreCase("S")){
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.form));

                }else if(m_list.get(position).getMenuType().equalsIgnoreCase("I")){
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.report));
                }
                imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Without network, tiles whose offline flag is not T are disabled and greyed; the tap
            // handler makes the same check before opening anything.
            if(!(NetworkUtils.isNetworkAvailable(MenuListActivity.this)) && !(offlineStruct.equalsIgnoreCase("T"))){
                System.out.println("MenuGridofflineStruct::"+offlineStruct+" ::isNetworkAvailable:: "+NetworkUtils.isNetworkAvailable(MenuListActivity.this));
                imageView.setEnabled(false);
                textView.setEnabled(false);

                textView.setTextColor(Color.LTGRAY);
                imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
            }
            return v;
        }

        /**
         * Replaces the list getView reads with a copy of the given models and redraws; the
         * caller's list is left unchanged.
         */
        public void setFilter(List<DashMenuViewModel> dashMenuViewModel) {
            m_list = new ArrayList<>();
            m_list.addAll(dashMenuViewModel);
            notifyDataSetChanged();
        }
    }
}
