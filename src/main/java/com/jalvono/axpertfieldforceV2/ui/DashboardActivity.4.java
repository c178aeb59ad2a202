package com.jalvono.axpertfieldforceV2.ui;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.dal.TrnMenuIcon;
import com.jalvono.axpertfieldforceV2.model.ChartDTLmodel;
import com.jalvono.axpertfieldforceV2.model.DashMenuViewModel;
import com.jalvono.axpertfieldforceV2.model.Dashboardmodel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The dashboard loads a menu, turns the entries that match myList into grid tiles, and opens a
 * form, report or chart screen when a tile is tapped.
 */
public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {
    ArrayList<Menumodel> myList = new ArrayList<Menumodel>();
    ArrayList<ChartDTLmodel> chartDTLlist = new ArrayList<>();
    String message = null;
    List<String> array = new ArrayList<String>();
    ArrayList<Dashboardmodel> chartlist = new ArrayList<>();
    ArrayList<DashMenuViewModel> dashMenuList = new ArrayList<>();
    CoordinatorLayout coordinatorLayout_dashboard;
    private ProgressDialog pDialog;
    int finalIViewLength;
    GridView listView1;
    AxmIo AXMInOut;
    /**
     * Fetches the dashboard chart list with a fixed query. On success it parses the charts and
     * then chains the next request, but only while the network is available.
     */
    private void makeJsonobjlistrequest() {
        String lChartQuery = "select iviewname,caption,charttype from dashchart";
        CommonUtils.showProgressDialog(pDialog);
        AXMInOut = new AxmIo(DashboardActivity.this);
        AXMInOut.getChoiceServiceCallRetroFit("", "", lChartQuery, "false", this, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                Log.e("response", getResponse.toString());
                // A parse failure is only logged. The chained request below still runs.
                try {
                    JSONObject loginResultObj = new JSONObject(getResponse);
                    parseChartList(loginResultObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                    makeJsonobjreportsrequestVyIviewName();
                } else {
                    CommonUtils.netConnectivityFailed(DashboardActivity.this);
                }
            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
                // A non-empty message wins over dtlMsg. If both are null or empty, an empty string
                // is shown.
                String loginErrorMsg = "";
                if (message != null && message.length() > 0) {
                    loginErrorMsg = message;
                } else if (dtlMsg != null && dtlMsg.length() > 0) {
                    loginErrorMsg = dtlMsg;
                }
                CommonUtils.showAlertToast(loginErrorMsg, DashboardActivity.this, coordinatorLayout_dashboard);
            }
        });
    }
    /**
     * Fetches the menu details. On success it caches the raw response, parses it into
     * dashMenuList, and then binds the grid.
     */
    private void getMenuDTL() {
        CommonUtils.showProgressDialog(pDialog);
        AXMInOut = new AxmIo(DashboardActivity.this);
        AXMInOut.getChoiceServiceCallRetroFit("", "", Const.getSQLforMenuDTL(), "false", this, new RetrofitResultInterface() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGetSuccess(String getResponse) {
                Log.e("responseForMenuDTL", getResponse.toString());
                try {
                    ContentValues dash_value = new ContentValues();
                    dash_value.put("DashResult", getResponse);
                    // The user name and project are escaped with sqlEscapeString because the WHERE
                    // clause is built by string concatenation.
                    String condition = "username = " + DatabaseUtils.sqlEscapeString(String.valueOf(Const.BASE_USERNAME)) + " and project = " + DatabaseUtils.sqlEscapeString(String.valueOf(Const.PROJECT_NAME));
                    // The raw menu response is stored as DashResult on the axmlogin row for this
                    // user and project before it is parsed, so it is kept even if parsing below
                    // throws.
                    DatabaseConstants.updateDataToSqlite(DashboardActivity.this, "axmlogin", dash_value, condition);
                    JSONObject menuResultObj = new JSONObject(getResponse);
                    parseMenuList(menuResultObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The grid is bound only while the network is available, even though the parsed
                // tiles are already in dashMenuList.
                if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                    CommonUtils.showProgressDialog(pDialog);
                    PopulateDashBoardList();
                    CommonUtils.hideProgressDialog(pDialog);
                } else {
                    CommonUtils.netConnectivityFailed(DashboardActivity.this);
                }

            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
                String loginErrorMsg = "";
                if (message != null && message.length() > 0) {
                    loginErrorMsg = message;
                } else if (dtlMsg != null && dtlMsg.length() > 0) {
                    loginErrorMsg = dtlMsg;
                }
                CommonUtils.showAlertToast(loginErrorMsg, DashboardActivity.this, coordinatorLayout_dashboard);
            }
        });
    }

    @RequiresApi(api= Build.VERSION_CODES.JELLY_BEAN)
    private void PopulateDashBoardList() {
        MenuGridViewAdapter myAdapter = new MenuGridViewAdapter(DashboardActivity.this, R.layout.menugrid_view_items, dashMenuList);
        listView1.setAdapter(myAdapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes dashMenuList, which is the list the adapter was built
                // from.
                String listSname = dashMenuList.get(i).getMenuStructID();
                String type = dashMenuList.get(i).getMenuType();

                for (int index = 0; index < myList.size(); index++) {
                    // Both the struct name and the type must match, ignoring case. Every matching
                    // entry launches its screen, not just the first one.
                    if (listSname.equalsIgnoreCase(myList.get(index).getSname()) && type.equalsIgnoreCase(myList.get(index).getStruct_type())) {
                        String listSType = myList.get(index).getStruct_type();
                        String listStructCaptiom = myList.get(index).getMenu_caption();
                        String listStructOffline = myList.get(index).getOfflinetstruct();
                        String listIsAttach = myList.get(index).getIsattach();
                        String listDatawithreport = myList.get(index).getDatawithreport();
                        String listGeo = myList.get(index).getGeo();
                        String listmarker = myList.get(index).getMarkerdata();
                        String listbottompagination = myList.get(index).getBottompagination();
                        String listislistview = myList.get(index).getIslistview();
                        String listisexport = myList.get(index).getIsexport();
                        System.out.println("DashChartClikced::" + myList.get(index).getDatawithreport());
                        // Type codes are compared ignoring case. "S" is a form, "I" is a report
                        // and "ch" is a chart. Any other type does nothing.
                        if (listSType.equalsIgnoreCase("S")) {
                            // The form opens when the network is up, or offline when the entry's
                            // offline flag is "T".
                            if (NetworkUtils.isNetworkAvailable(DashboardActivity.this) || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "dashboard");
                                intent.putExtra("structName", listSname);
                                startActivity(intent);
                            } else {
                                CommonUtils.showAlertToast(listStructCaptiom + " is not a offline Form", DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        } else if (listSType.equalsIgnoreCase("I")) {
                            String listStructHtmlView = myList.get(index).getHtml_view();
                            String listStructMapView = myList.get(index).getMapview();
                            String listStructBtnParam = myList.get(index).getButton_param();
                            System.out.println("iviewlistStructHtmlView:: " + listStructHtmlView + "  listStructMapView:: " + listStructMapView + "   listStructBtnParam::  " + listStructBtnParam + "  listStructCaptiom:: " + listStructCaptiom);
                            String iViewType = "default";
                            // The HTML view takes precedence over the map view when both flags are
                            // "T". Otherwise the type stays "default".
                            if (listStructHtmlView.equalsIgnoreCase("T")) {
                                iViewType = "htmlview";
                            } else if (listStructMapView.equalsIgnoreCase("T")) {
                                iViewType = "mapview";
                            }
                            if (NetworkUtils.isNetworkAvailable(DashboardActivity.this) || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, ReportActivity.class);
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
                                intent.putExtra("isexport", listisexport);
                                startActivity(intent);
                            } else {
                                CommonUtils.showAlertToast(listStructCaptiom + " is not a offline Report", DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        } else if (listSType.equalsIgnoreCase("ch")) {
                            if (NetworkUtils.isNetworkAvailable(DashboardActivity.this) || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, ChartActivity.class);
                                intent.putExtra("message", "");
                                intent.putExtra("iviewname", listSname);
                                intent.putExtra("iviewtype", myList.get(index).getChart_type());
                                intent.putExtra("listDatawithreport", listDatawithreport);
                                intent.putExtra("caption", listStructCaptiom);
                                intent.putExtra("chart_dtl_list", chartDTLlist);
                                intent.putExtra("offlineMode", listStructOffline);
                                startActivity(intent);
                            } else {
                                CommonUtils.showAlertToast(listStructCaptiom + " is not a offline Chart", DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        }
                    }
                }
            }
        });

    }

    @RequiresApi(api= Build.VERSION_CODES.FROYO)
    private void parseMenuList(JSONObject menuResultObj) {
        try {
            JSONArray resArray = menuResultObj.getJSONArray("result");
            for (int i = 0; i < resArray.length(); i++) {
                JSONObject JObj = (JSONObject) resArray.get(i);
                if (JObj.has("error")) {
                    JSONObject errorJsonObj = JObj.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);
                    CommonUtils.showAlertToast("Dashboard menu loading failed  : " + erroraveMsg, DashboardActivity.this, coordinatorLayout_dashboard);
                } else {
                    JSONObject l = JObj.getJSONObject("result");
                    JSONArray rowArray = l.getJSONArray("row");
                    for (int j = 0; j < rowArray.length(); j++) {

                        String listImageData = "";
                        Bitmap bm = null;
                        String chart_type = "";
                        JSONObject valueObj = (JSONObject) rowArray.get(j);
                        // optString gives an empty string for missing keys, so a row without
                        // menu_sname matches only a myList entry whose sname is empty.
                        String menu_sname = valueObj.optString("menu_sname");
                        String menu_cap = valueObj.optString("menu_cap");
                        String menutype = valueObj.optString("menutype");
                        String chartWithData = valueObj.optString("datawithreport");
                        // A row becomes a dashboard tile only when myList already holds an entry
                        // with the same sname and struct type, compared ignoring case. With myList
                        // empty, dashMenuList stays empty.
                        if (isDashlistInMenuList(menu_sname, menutype)) {
                            String recID = "";
                            // The record id comes from the first myList entry whose sname matches,
                            // without checking the type.
                            for (int index = 0; index < myList.size(); index++) {
                                if (menu_sname.equalsIgnoreCase(myList.get(index).getSname())) {
                                    recID = myList.get(index).getAxmpagehdrid();
                                    break;
                                }
                            }
                            TrnMenuIcon menuIconAdapt = new TrnMenuIcon(DashboardActivity.this);
                            menuIconAdapt.open();
                            Cursor rIdCursor = menuIconAdapt.fetchByRecordId(recID);
                            System.out.println("fetchByRecordIdCount::  " + rIdCursor.getCount());
                            // If the icon table holds several rows for this record id, each one
                            // overwrites listImageData, so the last row's image is the one used.
                            if (rIdCursor.getCount() > 0) {
                                for (int k = 0; k < rIdCursor.getCount(); k++) {
                                    rIdCursor.moveToPosition(k);
                                    String listImageName = rIdCursor.getString(rIdCursor.getColumnIndex("ImageName"));
                                    listImageData = rIdCursor.getString(rIdCursor.getColumnIndex("ImageData"));
                                    System.out.println("menuIconAdapterlist :: " + listImageName + "  listImageData:: " + listImageData.length());
                                }
                            }

                            // Charts without a stored icon get a default image for their chart type
                            if (menutype.equalsIgnoreCase("ch") && "".equals(listImageData)) {
                                // The chart type is taken from the first myList entry with the
                                // same name.
                                for (int index = 0; index < myList.size(); index++) {
                                    if (menu_sname.equalsIgnoreCase(myList.get(index).getSname())) {
                                        chart_type = myList.get(index).getChart_type();
                                        break;
                                    }
                                }
                                switch (chart_type) {
                                    case "pie":
                                        bm = BitmapFactory.decodeResource(getResources(), R.drawable.pie_chart);
                                        break;
                                    case "bar":
                                        bm = BitmapFactory.decodeResource(getResources(), R.drawable.bar_chart);
                                        break;
                                    case "hbar":
                                        bm = BitmapFactory.decodeResource(getResources(), R.drawable.hb_chart);
                                        break;
                                    case "donut":
                                        bm = BitmapFactory.decodeResource(getResources(), R.drawable.donut_chart);
                                        break;
                                    case "line":
                                        bm = BitmapFactory.decodeResource(getResources(), R.drawable.line_chart);
                                        break;
                                    case "halfpie":
                                        // "halfpie" reuses the pie drawable.
                                        bm = BitmapFactory.decodeResource(getResources(), R.drawable.pie_chart);
                                        break;
                                    default:
                                        System.out.println("Invalid grade");
                                        break;
                                }
                                listImageData = CommonUtils.convertBitmapToBase64(bm);
                            }
                            // "F" is the offline flag used when no myList entry matches the name.
                            String offlineStruct = "F";
                            for (int index = 0; index < myList.size(); index++) {
                                if (menu_sname.equalsIgnoreCase(myList.get(index).getSname())) {
                                    offlineStruct = myList.get(index).getOfflinetstruct();
                                    break;
                                }
                            }
                            // dashMenuList is only appended to and never cleared here, so a second
                            // call adds a second copy of every tile.
                            dashMenuList.add(new DashMenuViewModel(menu_cap, menu_sname, menutype, listImageData, chart_type, chartWithData, offlineStruct));
                        }
                    }
                }
            }
            System.out.println("finalArrayValueOnFirstAPILast: "+array.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether myList has an entry with this sname and struct type, both compared ignoring
     * case.
     */
    private Boolean isDashlistInMenuList(String menu_sname,String menutype) {
        Boolean res = false;
        for (int i = 0; i < myList.size(); i++) {
            if (menu_sname.equalsIgnoreCase(myList.get(i).getSname())&&menutype.equalsIgnoreCase(myList.get(i).getStruct_type())) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Appends one Dashboardmodel per row of every non-error result element. Error elements show a
     * toast and parsing continues with the next element.
     */
    private void parseChartList(JSONObject response) {
        try {
            JSONArray res = response.getJSONArray("result");
            for (int i = 0; i < res.length(); i++) {
                JSONObject c = (JSONObject) res.get(i);
                if (c.has("error")) {
                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);
                    CommonUtils.showAlertToast("Dashboard loading failed  : " + erroraveMsg, DashboardActivity.this, coordinatorLayout_dashboard);
                } else {
                    JSONObject l = c.getJSONObject("result");
                    JSONArray res1 = l.getJSONArray("row");
                    // This holds the row count of the last non-error element in the result array.
                    // For example, row arrays of 3 and then 5 leave 5.
                    finalIViewLength = res1.length();
                    System.out.println("finalIViewLength :"+finalIViewLength);
                    for (int j = 0; j < res1.length(); j++) {
                        JSONObject d = (JSONObject) res1.get(j);
                        String iviewname = d.optString("iviewname");
                        System.out.println("iviwnamw" + iviewname);
                        String caption = d.optString("caption");
                        System.out.println("caption" + caption);
                        String charttype = d.optString("charttype");
                        System.out.println("charttype" + charttype);
                        // chartlist is appended to and never cleared, so repeated parses
                        // accumulate entries.
                        chartlist.add(new Dashboardmodel(iviewname, caption, charttype));
                        System.out.println("iviewrequestSending : " + iviewname + "  : " + charttype);
                    }

                }
            }
            System.out.println("finalArrayValueOnFirstAPILast: "+array.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
