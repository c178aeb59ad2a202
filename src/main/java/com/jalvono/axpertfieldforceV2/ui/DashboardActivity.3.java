package com.jalvono.axpertfieldforceV2.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.dal.TrnMenuIcon;
import com.jalvono.axpertfieldforceV2.model.DashboardMenuModel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {


    String message = null;
    ArrayList<Menumodel> menulist = new ArrayList<>();
    ArrayList<DashboardMenuModel> dashboardmenulist = new ArrayList<>();


    JsonArray menuRecrdIdArray = new JsonArray();


    AxmIo AXMInOut;
    String axmpagehdrid;
    CoordinatorLayout coordinatorLayout_dashboard;

    private ProgressDialog pDialog;

    private void parseMenuJSON(JSONObject menuResultObj) throws JSONException {
        try {

            JSONArray axparr = menuResultObj.getJSONArray("result");

            for (int i = 0; i < axparr.length(); i++) {
                JSONObject c = (JSONObject) axparr.get(i);

                if(c.has("error")){

                    JSONObject errorJsonObj = c.getJSONObject("error");

                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");

                    System.out.println("errorSave: "+erroraveMsg+" : errormsg : "+errorMsgStatus);

                }else {

                    JSONObject list = c.getJSONObject("result");

                    JSONArray secondarr = list.getJSONArray("row");

                    System.out.println("menuSecondArrary:: " + secondarr);

                    menulist.clear();

                    menuRecrdIdArray = new JsonArray();

                    for (int j = 0; j < secondarr.length(); j++) {
                        JSONObject d = (JSONObject) secondarr.get(j);
                        DashboardMenuModel newMenuModel = new DashboardMenuModel();

                        JsonObject menuRecordIdObj = new JsonObject();

                        String menu_sname = d.getString("menu_sname");
                        newMenuModel.setMenuSname(menu_sname);

                        String title = d.getString("title");
                        newMenuModel.setTitle(title);

                        String caption = d.getString("caption");
                        newMenuModel.setCaption(caption);

                        String menutype = d.getString("menutype");
                        newMenuModel.setMenutype(menutype);

                        String menuenabled = d.getString("menuenabled");
                        newMenuModel.setMenuenabled(menuenabled);

                        String showdashboard = d.getString("showdashboard");
                        newMenuModel.setShowdashboard(showdashboard);

                        String menuorder = d.getString("menuorder");
                        newMenuModel.setMenuorder(menuorder);

                        String mno = d.getString("mno");
                        newMenuModel.setMno(mno);

                        menuRecordIdObj.addProperty("recid", mno);

                        menuRecrdIdArray.add(menuRecordIdObj);

                        String icon = d.getString("icon");
                        newMenuModel.setIcon(icon);

                        String detailimage = d.getString("detailimage");
                        newMenuModel.setDetailimage(detailimage);

                        dashboardmenulist.add(newMenuModel);

                    }
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        System.out.println("dashboardmenulist :: " + dashboardmenulist.size() + "  menuRecrdIdArray  :: " + menuRecrdIdArray.size());

        System.out.println("  menuRecrdIdArray  :: " + menuRecrdIdArray.toString());

        if (menuRecrdIdArray.size() > 0) {

            if (NetworkUtils.isNetworkAvailable(this)) {
                makeMenuIconsCall(menuRecrdIdArray);
            } else {
                CommonUtils.netConnectivityFailed(this);
            }
        }


    }

    public void makeMenuIconsCall(JsonArray pMenuRecrdIdArray) {


        CommonUtils.showProgressDialog(pDialog);

        AXMInOut = new AxmIo(this);

        AXMInOut.getMenuIconCallRetroFit(this, pMenuRecrdIdArray, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {

                System.out.println("MenuResponseIcon :: " + getResponse);

                CommonUtils.hideProgressDialog(pDialog);


                try {

                    JSONObject menuResultObj = new JSONObject(getResponse);

                    parseMenuIconJSON(menuResultObj);

                    getMenuDTL();

                } catch (Exception ex) {

                    ex.printStackTrace();

                }

            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {

                System.out.println("MenuResponseIconFailed :: " + message);

                CommonUtils.hideProgressDialog(pDialog);

                String errorMsg = "";

                if (message != null && message.length() > 0) {

                    errorMsg = message;

                } else if (dtlMsg != null && dtlMsg.length() > 0) {

                    errorMsg = dtlMsg;

                }

                CommonUtils.showAlertToast(errorMsg, DashboardActivity.this, coordinatorLayout_dashboard);


            }
        });


    }

    private void parseMenuIconJSON(JSONObject menuResultObj) throws JSONException {
        try {

            JSONArray axparr = menuResultObj.getJSONArray("result");

            for (int i = 0; i < axparr.length(); i++) {
                JSONObject c = (JSONObject) axparr.get(i);

                if (c.has("error")) {

                    JSONObject errorJsonObj = c.getJSONObject("error");

                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");

                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);

                    CommonUtils.showAlertToast(erroraveMsg,DashboardActivity.this,coordinatorLayout_dashboard);


                } else {


                    JSONObject recObj = c.getJSONObject("result");

                    System.out.println("parseMenuIconResult:: " + recObj);

                    HashMap<String, String> menuResultHashmap;
                    menuResultHashmap = CommonUtils.iterateOverJSON(recObj);

                    String hmKeyField;
                    String hmData;

                    System.out.println("menuResultHashmap  ::: " + menuResultHashmap.size());

                    if (menuResultHashmap.size() > 0) {


                        Set<String> hkey = menuResultHashmap.keySet();

                        for (Iterator<String> it = hkey.iterator(); it.hasNext(); ) {

                            hmKeyField = it.next();
                            hmData = menuResultHashmap.get(hmKeyField);

                            JSONObject resultDataObj = new JSONObject(hmData);

                            System.out.println("valueKeyMenuIcon:: " + hmKeyField + " & Data: " + hmData);

                            String imageFileName = resultDataObj.getString("filename");

                            String imageBase64Str = resultDataObj.getString("image");

                            System.out.println("imageFileName:: " + imageFileName + "    imageBase64Str:::   " + imageBase64Str);

                            TrnMenuIcon mMneuImageAdapt = new TrnMenuIcon(this);

                            mMneuImageAdapt.open();

                            Cursor rIdCursor = mMneuImageAdapt.fetchByRecordId(hmKeyField);

                            System.out.println("fetchByRecordIdCount::  "+rIdCursor.getCount());

                            if(rIdCursor.getCount() < 1){

                                System.out.println("MenuIconRecord insert");
                                int reg_id_count = mMneuImageAdapt.fetch().getCount() + 1;

                                Calendar calendarObj = Calendar.getInstance();

                                System.out.println("Current time =&gt; " + calendarObj.getTime());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                                String formattedDate = df.format(calendarObj.getTime());
                                System.out.println(" formattedDate : " + formattedDate);
                                System.out.println("showNotificationFromDb create ::"+reg_id_count);

                                if (imageFileName.length() > 0 && imageBase64Str.length() > 0) {

                                    if (mMneuImageAdapt.insert_menu_icons_data("" + reg_id_count, hmKeyField, imageFileName, imageBase64Str, formattedDate) != 0L) {
                                        System.out.println("MenuTableValueInserted in table ");
                                    } else {
                                        System.out.println("MenuTableValueInserted in table false ");
                                    }
                                }

                            }else {

                                System.out.println("MenuIconRecord update");

                                int reg_id_count = mMneuImageAdapt.fetch().getCount() + 1;

                                Calendar calendarObj = Calendar.getInstance();

                                System.out.println("Current time =&gt; " + calendarObj.getTime());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                                String formattedDate = df.format(calendarObj.getTime());
                                System.out.println(" formattedDate : " + formattedDate);
                                System.out.println("showNotificationFromDb create ::"+reg_id_count);


                                if (imageFileName.length() > 0 && imageBase64Str.length() > 0 && rIdCursor.getCount() > 0) {


                                    String prevListSno = rIdCursor.getString(rIdCursor.getColumnIndex("Sno"));
                                    String prevListImageName = rIdCursor.getString(rIdCursor.getColumnIndex("ImageName"));
                                    String prevListImageData = rIdCursor.getString(rIdCursor.getColumnIndex("ImageData"));

                                    if(!prevListImageName.equalsIgnoreCase(imageFileName) || !prevListImageData.equalsIgnoreCase(imageBase64Str)){

                                        boolean updateValue = mMneuImageAdapt.updateImageDetailsByRecordId(prevListSno,hmKeyField,imageFileName,imageBase64Str,formattedDate);

                                        System.out.println("MenuTableValueupdateValue::  "+updateValue);


                                    }





                                }

                            }

                            TrnMenuIcon.close();
                        }

                    }


                }

            }


        } catch (Exception ex) {

            System.out.println("parseMenuIconJSONExcep:: "+ex.getMessage());
            ex.printStackTrace();

        }
    }


    public static int getScreenH(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        int h = context.getResources().getDisplayMetrics().heightPixels;;
        return h ;
    }
    public static int getDpi(Context context) {
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;

        WindowManager windowMan = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = windowMan.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        // getRealMetrics is looked up by reflection to get the full display height
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(d, realDisplayMetrics);
            int h = realDisplayMetrics.heightPixels;
            return h;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }


    public static int getBottomStatusHeight(Context context){
        int totalHeight = getDpi(context);

        int contentHeight = getScreenH(context);

        return totalHeight - contentHeight;
    }

    @TargetApi(17)
    public boolean hasNavBar (Context context) {
        Point realSize = new Point();
        Point screenSize = new Point();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        realSize.x = metrics.widthPixels;
        realSize.y = metrics.heightPixels;
        this.getWindowManager().getDefaultDisplay().getSize(screenSize);
        if (realSize.y != screenSize.y) {
            int difference = realSize.y - screenSize.y;
            int navBarHeight = 0;
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navBarHeight = resources.getDimensionPixelSize(resourceId);
            }
            if (navBarHeight != 0) {
                if (difference == navBarHeight) {
                    return true;
                }
            }
        }
        return false;

    }

    //check whether the firebase registration is successfull
    private void checkFireBaseSharedPreferences() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0); // 0 - for private mode

        String f_regId = pref.getString("regId", null);

        System.out.println("firebaseregIDDasdboard:::    " + f_regId);

    }

    //Check for Shared Preferences and set the server address global variables
    private boolean checkSharedPreference() {

        boolean z = false;

        File f = new File("/data/data/com.jalvono.axpertmobile/shared_prefs/ServerDetails.xml");

        if(f.exists()){

            SharedPreferences pref = getSharedPreferences("ServerDetails", 0); // 0 - for private mode

            String ServerIP = pref.getString("ServerIP", null);
            String ServerProjectName = pref.getString("ServerProjectName", null);

            System.out.println("server IP"+ServerIP);

            Const.BASE_URL = ServerIP;

            Const.PROJECT_NAME = ServerProjectName;

            z = true;

        }


        return z;

    }

    private void checkSharedPrefUserDetails() {

        SharedPreferences loginPreferences = getSharedPreferences("loginPrefs", 0);

        String str_userName = loginPreferences.getString("username", "");

        Const.BASE_USERNAME = str_userName;

        String str_userPwd = loginPreferences.getString("password", "");

        String pwdEncry = CommonUtils.md5(str_userPwd.trim());
        String pwdSeedEncry = CommonUtils.md5("1983" + pwdEncry);
        Const.BASE_PASSWORD = pwdSeedEncry;

        String str_userSession = loginPreferences.getString("sessionId", "");

        Const.SEESION_ID = str_userSession;

        System.out.println("str_userSession ::" + (str_userSession.length() > 0 ? "****" : ""));


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void parseJSON(JSONObject json) throws JSONException {



        menulist.clear();

        menuRecrdIdArray = new JsonArray();

        menulist = Const.MENULIST;

        for (int i = 0; i < menulist.size(); i++) {

            JsonObject menuRecordIdObj = new JsonObject();
            axmpagehdrid = menulist.get(i).getAxmpagehdrid();

            menuRecordIdObj.addProperty("recid", axmpagehdrid);

            menuRecrdIdArray.add(menuRecordIdObj);

        }
        System.out.println("  menuRecrdIdArray  :: " + menuRecrdIdArray.toString());

        if(menuRecrdIdArray.size() > 0) {

            if (NetworkUtils.isNetworkAvailable(this)) {

                makeMenuIconsCall(menuRecrdIdArray);

            }else {

                // offline: rebuild the dashboard from the cached login result
                String table = "axmlogin";
                String[] columns = new String[]{"DashResult"};
                String condition = "username = '" + String.valueOf(Const.BASE_USERNAME).replace("'", "''") + "' and project = '" + String.valueOf(Const.PROJECT_NAME).replace("'", "''") + "'";
                String[] selectionArgs = null;
                String groupBy = null;
                String orderBy = null;
                String limit = null;

                String dashresult = "";


                Cursor fetchSeqCursor = DatabaseConstants.commonTableQuery(this, table, columns, condition, selectionArgs, groupBy, orderBy, limit);

                for (int i = 0; i < fetchSeqCursor.getCount(); i++) {

                    fetchSeqCursor.moveToPosition(i);

                    dashresult = fetchSeqCursor.getString(fetchSeqCursor.getColumnIndex("DashResult"));

                }

                if (dashresult.length() > 0) {

                    JSONObject menuResultObj = new JSONObject(dashresult);

                    parseMenuList(menuResultObj);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        PopulateDashBoardList();
                    }


                }

            }
        }
    }
}
