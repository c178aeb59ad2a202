/*
 * Runs the main screen shown after login. It restores server, user and session globals from shared
 * preferences, reads the menu list passed in the launching intent, and builds a grid of dashboard
 * tiles from a menu-detail query, with icons fetched from the server and kept in a local icon
 * table. Online, the chain is makeMenuIconsCall, then getMenuDTL, then parseMenuList and
 * PopulateDashBoardList, and each response is cached in the axmlogin row so the offline branch of
 * parseJSON can rebuild the same grid. A tab bar or a floating toolbar, chosen from the menu bar
 * type, opens Form, Report and Chart popups filtered from menulist. Popup rows and grid tiles
 * route to form, list, report or chart screens by struct type and by the network or offline flags.
 * The drawer adds list screens, settings, sync actions, notifications and a purge dialog, and a
 * separate path fetches several iview results and swaps the grid for chart cells once every
 * response has arrived.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.ChartDTLmodel;
import com.jalvono.axpertfieldforceV2.model.DashMenuViewModel;
import com.jalvono.axpertfieldforceV2.model.DashboardMenuModel;
import com.jalvono.axpertfieldforceV2.model.Dashboardmodel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.model.Reportmodel;
import com.jalvono.axpertfieldforceV2.model.ReportviewModel;
import com.jalvono.axpertfieldforceV2.model.Valuesmodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.jalvono.axpertfieldforceV2.utils.mpchart.ChartItem;
import com.crashlytics.android.Crashlytics;
import com.drivemode.android.typeface.TypefaceHelper;
import com.github.rubensousa.floatingtoolbar.FloatingToolbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;

import io.fabric.sdk.android.Fabric;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.Menu;
import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.jalvono.axpertfieldforceV2.dal.TrnMenuIcon;
import com.google.gson.JsonObject;
import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterfaceIDashboard;
import com.jalvono.axpertfieldforceV2.utils.mpchart.BarChartItem;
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
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;
import java.util.Date;
import java.util.Locale;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import com.jalvono.axpertfieldforceV2.dal.TrnNotification;
import android.graphics.Typeface;
import com.jalvono.axpertfieldforceV2.utils.NotificationBadge;
import com.jalvono.axpertfieldforceV2.utils.autofittext.AutofitHelper;

/**
 * Dashboard screen. It receives navigation drawer selections, toolbar menu clicks and floating
 * toolbar morph events.
 *
 * The dashboard loads a menu, turns the entries that match myList into grid tiles, and opens a
 * form, report or chart screen when a tile is tapped.
 *
 * Shows one grid cell per chart built from the iview responses requested for each chartlist entry.
 * Tapping a cell opens ChartActivity for that chart.
 *
 * Main screen after login. It routes drawer items to form, report and chart lists, settings,
 * notifications and sync actions, and it hosts the purge-by-table dialog and the logout prompt.
 *
 * Dashboard screen. Builds and shows the popup menu, routes clicks on its items to the right
 * screen, and counts notifications.
 *
 * Dashboard screen that shows the menu grid and opens category popups. It also handles navigation
 * drawer selections, toolbar menu clicks and floating toolbar morph events.
 */
public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {

    /**
     * Name of the preferences file opened in onCreate. Its MyObject entry must hold JSON text, or
     * the JSONException is caught and parseJSON is skipped, and with it both the icon request and
     * the offline grid.
     */
    public static final String PREFS_NAME = "AM_AXPERT";
    private static final String TAG = DashboardActivity.class.getSimpleName();
    /**
     * Menu entries passed in the launching intent under the menulist key. Tile building, tile
     * clicks and the offline flag lookups all match against this list by sname and struct type, so
     * settingMenuTabBar must fill it before parseMenuList runs.
     */
    ArrayList<Menumodel> myList = new ArrayList<>();
    /**
     * Chart column details parsed by populateChartDTL. Rows are appended on each call, never
     * cleared, and the whole list travels to ChartActivity as the chart_dtl_list extra from every
     * chart route.
     */
    ArrayList<ChartDTLmodel> chartDTLlist = new ArrayList<>();
    private String tag_json_obj = "jobj_req";
    private String tag_json_arry = "jarray_req";
    String message = null;
    /**
     * Both lists are cleared at the start of each headrow in the chart builder. repcaption then
     * collects the headrow keys that survive the key filter.
     */
    ArrayList<String> repcaption = new ArrayList<>();
    ArrayList<Reportmodel> repvalue = new ArrayList<>();
    ReportviewModel reportviewModel = new ReportviewModel();
    HashMap<String, String> map = new HashMap<>();
    /**
     * Chart cells built once every iview response has arrived. ChartDataAdapter is handed this
     * same list, and the cell click handler reads it by position, so position p in the grid is
     * item p here.
     */
    ArrayList<ChartItem> chartlistItem = new ArrayList<>();
    /**
     * Receives each iview response under the key response, so after a round it holds only the last
     * one to arrive.
     */
    JSONObject jsonFinal = new JSONObject();
    String finalJsonValue = "";
    /**
     * Raw iview response texts in arrival order. Each success callback appends to this list and to
     * the three arrayChart lists together, so index p means the same response in all four.
     */
    List<String> array = new ArrayList<>();
    /**
     * Chart type, iview name and caption for each response, filled in step with array by the
     * success callback rather than from chartlist, because responses may arrive in a different
     * order than the requests were sent.
     */
    List<String> arrayChartType = new ArrayList<>();
    List<String> arrayChartIName = new ArrayList<>();
    List<String> arrayChartINameCaption = new ArrayList<>();
    /**
     * Number of iview success callbacks received. The chart cells are built only on the callback
     * that makes it equal finalIViewLength; it is a field and makeJsonobjreportsrequestVyIviewName
     * does not reset it.
     */
    int finalICount = 0;

    AxmIo AXMInOut;
    /**
     * JSON array of objects of the form recid to id, sent to the menu icon call. parseJSON fills
     * it from axmpagehdrid values and parseMenuJSON from mno values, each time starting from a new
     * array.
     */
    JsonArray menuRecrdIdArray = new JsonArray();
    /**
     * One calendar shared by both purge date pickers, so the second picker opens on the date
     * chosen in the first.
     */
    Calendar myCalendar;
    SharedPreferences mPrefs;

    /**
     * Dashboard chart rows from parseChartList: iview name, caption and chart type.
     * makeJsonobjreportsrequestVyIviewName sends one request per row.
     */
    ArrayList<Dashboardmodel> chartlist = new ArrayList<Dashboardmodel>();
    /**
     * Tile models for the menu grid, appended by parseMenuList. MenuGridViewAdapter and the tile
     * click handler both use this list, so a tile at position i is entry i here.
     */
    ArrayList<DashMenuViewModel> dashMenuList = new ArrayList<DashMenuViewModel>();
    ArrayList<Valuesmodel> valueschartlistseries = new ArrayList<>();
    ArrayList<String> valuesiviewlist = new ArrayList<String>();

    /**
     * This is the source for the Form, Report and Chart popups. If it is empty, those popups open
     * with no entries.
     *
     * Source list that every category popup is filtered from. It is read on each rotation, so it
     * must hold the current menu entries before a popup can be rebuilt.
     *
     * Both popup and grid adapters read this list when they bind a row, so changes show on the next
     * redraw.
     */
    ArrayList<Menumodel> menulist = new ArrayList<Menumodel>();
    GridView listView1;
    LinearLayout lLayout_gridMenu;
    JSONObject jsonObjLocation;
    JSONObject jsonparameters;
    ImageButton BTN_OutBound;
    ImageButton imgBtn_dashb_exit;
    TextView txtVw_dashBTitle;
    JSONObject jsonsavedata;
    String menu_caption;
    ImageButton imgBtn_db_search;
    protected Handler handler;
    Button btnClosePopup;
    private String str_userPwd;
    View promptsView;
    EditText purge_frmDate;
    EditText purge_toDate;
    TextView Email_ID, FirstName;
    /**
     * Screen height in pixels, read in onCreate and again on each configuration change; only
     * logged in the code shown.
     */
    int lScreenHght;
    TextView project_name;
    GridView gridView;
    String offlinetstruct;
    private ProgressDialog pDialog;
    NavigationView navigationView;
    /**
     * Number of chart rows reported by the last successful block in parseChartList. It is the
     * target count that finalICount must reach before the chart cells are built.
     */
    int finalIViewLength;
    int lHghtPopup;
    ImageView profile_imm;
    ImageView roundimage;
    /**
     * The single category popup. Each initiatePopupWindow call replaces it, and it stays null
     * until the first popup is shown, which is why onBackPressed and onConfigurationChanged test
     * for null before calling isShowing.
     */
    private PopupWindow pwindo;
    /**
     * Which purge field the shared date listener writes to: 1 for the from date, 2 for the to
     * date. Each field click sets it just before opening the picker.
     */
    String edt = null;
    String sname;
    String status;

    /* for floating toolbar*/

    private FloatingToolbar mFloatingToolbar;
    RecyclerView rv_fabmenu;
    ArrayList<DashboardMenuModel> dashboardmenulist = new ArrayList<>();
    FloatingActionButton fab;
    String struct_type;

    private static final int REQUEST_PICK_FILE = 1;
    private TabLayout mTabLayout;

    String axmpagehdrid;
    /**
     * Menu bar type from the first myList entry with struct type M. Floating Bar selects the
     * floating toolbar; any other value, or none, selects the tab bar.
     */
    String menuBarType = "";
    /**
     * Last category opened: Form, Report, Chart or Notification. onConfigurationChanged reads it
     * to rebuild the popup that was open before the rotation.
     */
    String lClickedMenu = "";
    private String filepath = "Database";
    CoordinatorLayout coordinatorLayout_dashboard;
    /**
     * Whether a bottom navigation bar is present, from hasNavBar. initiatePopupWindow uses it to
     * lift the popup above that bar on phones; it is refreshed on each configuration change.
     */
    boolean hasNavigationBar;
    private Toolbar toolbar_dashboard;

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_dashboard);
        // Runs after setContentView so the inflated view tree exists to receive the font.
        TypefaceHelper.getInstance().setTypeface(this, "fonts/OpenSans-Regular.ttf");
        mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Binds the views every later step uses. settingMenuTabBar and the grid setup below
        // dereference fab, mTabLayout and listView1, so this call must come first.
        getViewCasting();

        handler = new Handler();
        // One progress dialog is shared by every network call in this activity. It is not
        // cancelable, so Back cannot close it while a request is running.
        pDialog = new ProgressDialog(this);
        // Showing progress dialog
        pDialog.setMessage(getResources().getString(R.string.msg_progress));
        pDialog.setCancelable(false);

        //Check Navigation Bar present or not
        hasNavigationBar = hasNavBar(this);

        // The token can be null before registration finishes; here it is only logged.
        String FirebaseId = FirebaseInstanceId.getInstance().getToken();

        System.out.println("onDashBoardConstMenu: " + Const.MENULIST);

        System.out.println("FirebaseId dashboard : " + FirebaseId);

        // Sets Const.BASE_URL and Const.PROJECT_NAME from the saved server details. PROJECT_NAME
        // is part of every axmlogin lookup below and is upper-cased for the drawer header, so this
        // runs before both.
        checkSharedPreference();

        // Fills the username, hashed password and session id globals that the chart and iview
        // requests pass on.
        checkSharedPrefUserDetails();

        // Only reads and logs the stored registration id; nothing else depends on it.
        checkFireBaseSharedPreferences();

        // For setting the menu tab bar and floating bar
        settingMenuTabBar();

        // The same toolbar view that getViewCasting stored in toolbar_dashboard becomes the action
        // bar here.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_dashboard);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // syncState draws the drawer indicator to match whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The header is inflated in code, so its views must be found through hView rather than the
        // activity.
        View hView = navigationView.inflateHeaderView(R.layout.nav_header_dashboard);

        profile_imm = (ImageView) hView.findViewById(R.id.profile_image);
        project_name = (TextView) hView.findViewById(R.id.app_Name);

        FirstName = (TextView) hView.findViewById(R.id.profile_Name);
        Email_ID = (TextView) hView.findViewById(R.id.profile_Email_Id);
        FirstName.setText(Const.BASE_USERNAME);
        Email_ID.setText(Const.EMAIL_ID);
        // Const.PROJECT_NAME must be non-null here, since toUpperCase is called on it.
        project_name.setText(Const.PROJECT_NAME.toUpperCase());

        Email_ID.setVisibility(View.GONE);

        int widthScreen = getResources().getDisplayMetrics().widthPixels;

        lScreenHght = getResources().getDisplayMetrics().heightPixels;

        // In onCreate no layout pass has run yet, so the toolbar and fab heights logged here are
        // normally 0.
        System.out.println("ScrennHeightConfig : " + lScreenHght + "  widthScreen : " + widthScreen + "  heightScreen/2: " + lScreenHght / 3 + "  mFloatingToolbar :: "
                + mFloatingToolbar.getHeight() + "  fab  :  " +  fab.getHeight());
        // grid columns depend on device type and orientation
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        // Both branches give 3 columns in landscape and 2 in portrait; only the phone branch also
        // sets 5 px spacing between cells.
        if(tabletSize) {
            Log.e("CAPTION123", tabletSize + "");
            int display_mode = this.getResources().getConfiguration().orientation;
            if (display_mode == Configuration.ORIENTATION_LANDSCAPE) {
                listView1.setNumColumns(3);
            } else {
                listView1.setNumColumns(2);
            }
        }else {
            Log.e("CAPTION123", tabletSize + "");
            int display_mode = this.getResources().getConfiguration().orientation;
            if (display_mode == Configuration.ORIENTATION_LANDSCAPE) {
                listView1.setNumColumns(3);
            } else {
                listView1.setNumColumns(2);

            }
            listView1.setVerticalSpacing(5);
            listView1.setHorizontalSpacing(5);
        }

        // The empty default is not valid JSON, so when MyObject was never saved the catch below
        // skips parseJSON.
        String json = mPrefs.getString("MyObject", "");

        try {
            final JSONObject objFromSharedPref = new JSONObject(json);

            System.out.println("objFromSharedPref :: " + objFromSharedPref.toString());

            parseJSON(objFromSharedPref);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Adding app Icons in TabBar//

        int[] icons = {
                R.drawable.ic_home,
                R.drawable.ic_form_tab,
                R.drawable.ic_report_tab,
                R.drawable.ic_chart_tab,
                R.drawable.notification_bell
        };
        // The order of icons and names fixes the tab positions that onTabSelection maps: 0 Home, 1
        // Forms, 2 Reports, 3 Charts, 4 Notification. Both arrays must have the same length.
        setupTabIcons(icons, new String[]{"Home" , "Forms", "Reports", "Charts" ,"Notification"});
        // Selecting and reselecting a tab both route through onTabSelection, so tapping the
        // current tab again reopens its popup.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = mTabLayout.getSelectedTabPosition();
                onTabSelection(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int tabPosition = mTabLayout.getSelectedTabPosition();
                onTabSelection(tabPosition);
            }
        });

        // onMenuItemClick returns false, so toolbar menu clicks are left to the default handling.
        toolbar_dashboard.setOnMenuItemClickListener(this);

        // A tap on the floating toolbar body takes focus away from the grid.
        mFloatingToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listView1.setFocusableInTouchMode(false);
                listView1.setFocusable(false);
            }
        });

        // Floating toolbar items go to the same loadTab_listItem handler that tab selections use,
        // so both controls open identical popups.
        mFloatingToolbar.setClickListener(new FloatingToolbar.ItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
            @Override
            public void onItemClick(MenuItem item) {
                loadTab_listItem(item);
            }

            @Override
            public void onItemLongClick(MenuItem item) {

            }
        });
        // The fab expands into the floating toolbar and the recycler view is attached to it; the
        // morph listener added here is removed again in onDestroy.
        mFloatingToolbar.attachFab(fab);
        mFloatingToolbar.attachRecyclerView(rv_fabmenu);
        mFloatingToolbar.addMorphListener(this);

        // Getting chart details if available
        chartlist = new ArrayList<Dashboardmodel>();
        // A new list, so ChartDataAdapter instances made earlier keep the old one.
        chartlistItem = new ArrayList<ChartItem>();

        // Online, chart details come from the server and are cached; offline, the last cached
        // ChartDtlResult for this user and project is parsed instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getChartDTLlist();// for getting the chart DTL
        } else {
            //Get chart from local DB,
            String table = "axmlogin";
            // The where clause uses ? placeholders, so username and project are bound through
            // selectionArgs rather than spliced into the text.
            String columns[] = {"ChartDtlResult"};
            String condition = "username = ? and project = ?";
            String selectionArgs[] = {Const.BASE_USERNAME, Const.PROJECT_NAME};
            String groupBy = null;
            String orderBy = null;
            String limit = null;
            String dashresult = "";


            Cursor fetchSeqCursor = DatabaseConstants.commonTableQuery(this, table, columns, condition,
                    selectionArgs, groupBy, orderBy, limit);

            // Walks every matching row and keeps the last one's value, so with duplicate user and
            // project rows the last row wins.
            for (int i = 0; i < fetchSeqCursor.getCount(); i++) {
                fetchSeqCursor.moveToPosition(i);
                dashresult = fetchSeqCursor.getString(fetchSeqCursor.getColumnIndex("ChartDtlResult"));
            }
            fetchSeqCursor.close();

            // A null or empty cache leaves chartDTLlist empty, and chart screens then receive an
            // empty chart_dtl_list.
            if (dashresult != null && dashresult.length() > 0) {
                try {
                    JSONObject loginResultObj = new JSONObject(dashresult);
                    populateChartDTL(loginResultObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // Closes the shared progress dialog as onCreate ends.
        CommonUtils.hideProgressDialog(pDialog);

        // Resets the shared app-log flag in Const each time the dashboard is created.
        Const.isWrite_AppLog = false;
    }


    /**
     * Requests chart column details with the query from Const. On success the raw response is
     * stored in the ChartDtlResult column of this user's axmlogin row, the same column onCreate
     * reads offline, and then parsed into chartDTLlist.
     */
    private void getChartDTLlist() {
        String lChartQuery = Const.getSQLforChart();

        CommonUtils.showProgressDialog(pDialog);
        AXMInOut = new AxmIo(DashboardActivity.this);
        AXMInOut.getChoiceServiceCallRetroFit("", "", lChartQuery, "false", DashboardActivity.this, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                Log.e("response", getResponse.toString());
                try {
                    ContentValues dash_detail_value = new ContentValues();
                    dash_detail_value.put("ChartDtlResult", getResponse);
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside it, so names with apostrophes still form a valid condition.
                    String condition = "username = " + DatabaseUtils.sqlEscapeString(Const.BASE_USERNAME)
                            + " and project = " + DatabaseUtils.sqlEscapeString(Const.PROJECT_NAME);
                    DatabaseConstants.updateDataToSqlite(
                            DashboardActivity.this, "axmlogin", dash_detail_value, condition);

                    // Parsing runs after the cache write, so a response that fails to parse is
                    // still cached and will fail the same way offline.
                    JSONObject loginResultObj = new JSONObject(getResponse);
                    populateChartDTL(loginResultObj);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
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

    /**
     * Reads result, an array of blocks. A block with an error key shows a toast with its msg; any
     * other block contributes one ChartDTLmodel per entry of result.row. Any exception, such as a
     * missing key, ends parsing and keeps the rows already added.
     */
    private void populateChartDTL(JSONObject loginResultObj) {
        try {
            //loginResultObj contain Result as JsonArray
            JSONArray res = loginResultObj.getJSONArray("result");
            //res have one more result key array values
            for (int i = 0; i < res.length(); i++) {
                JSONObject c = (JSONObject) res.get(i);

                if (c.has("error")) {
                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    // getString throws when status is missing, which ends the whole parse through
                    // the outer catch.
                    errorJsonObj.getString("status");
                    CommonUtils.showAlertToast("Menu Chart loading failed  : " + erroraveMsg, DashboardActivity.this, coordinatorLayout_dashboard);
                } else {
                    JSONObject l = c.getJSONObject("result");
                    JSONArray res1 = l.getJSONArray("row");
                    // This local shadows the field of the same name, so the field used by the
                    // chart count check is not changed here.
                    int finalIViewLength = res1.length();
                    System.out.println("finalIViewLength :" + finalIViewLength);
                    for (int j = 0; j < res1.length(); j++) {
                        JSONObject d = (JSONObject) res1.get(j);
                        // optString yields an empty string for a missing key, so rows without a
                        // column are kept with blanks rather than dropped.
                        String iviewname = d.optString("i_name");
                        String x_Column = d.optString("x_column");
                        String y_Column = d.optString("y_column");
                        String chart_label = d.optString("chart_label");
                        chartDTLlist.add(new ChartDTLmodel(iviewname, x_Column, y_Column, chart_label));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a tab position to an item index of the floating toolbar menu and handles it exactly as
     * a toolbar click. Example: tab 2, Reports, gives index 1, the report item.
     */
    private void onTabSelection(int tabPosition) {
        int floatingTabIndex;

        // default is placed with case 0, so any unexpected position is treated as Home, index 6;
        // the floating menu must therefore hold at least seven items.
        switch (tabPosition) {
            default:
            case 0:
                /*Home*/
                floatingTabIndex = 6;
                break;
            case 1:
                /*View All Forms*/
                floatingTabIndex = 0;
                break;
            case 2:
                /*View All Reports*/
                floatingTabIndex = 1;
                break;
            case 3:
                /*View All Charts*/
                floatingTabIndex = 2;
                break;
            case 4:
                /*Notification*/
                floatingTabIndex = 3;
                break;

        }

        MenuItem item = mFloatingToolbar.getMenu().getItem(floatingTabIndex);

        loadTab_listItem(item);
    }

    /**
     * Reads the launching intent's menulist extra into myList, resets menulist, and picks tab bar
     * or floating toolbar from the first M entry.
     */
    private void settingMenuTabBar() {

        Bundle bundle = getIntent().getExtras();
        menulist = new ArrayList<Menumodel>();
        myList = new ArrayList<Menumodel>();

        // Without extras myList stays an empty list, so no tiles match later and the tab bar is
        // shown.
        if (getIntent().getExtras() != null) {
            myList = bundle.getParcelableArrayList("menulist");
            System.out.println("mylistvalue: "+ myList.toString());
        }

        // Only the first entry with struct type M counts; the loop stops there.
        for (int i = 0; i < myList.size(); i++) {
            System.out.println("setMEnuDataWihReport:: "+ myList.get(i).getDatawithreport());
            // the first menu with struct_type "M" carries the menu bar type
            if ((myList.get(i).getStruct_type().equalsIgnoreCase("M"))) {
                menuBarType = myList.get(i).getMenubar_type();
                break;
            }
        }

        // If no M entry exists, menuBarType keeps its initial empty literal and the else branch
        // shows the tab bar with the fab invisible.
        if (menuBarType != "") {

            // The match is case-insensitive, so floating bar also selects the floating toolbar.
            if (menuBarType.equalsIgnoreCase("Floating Bar")) {

                fab.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.GONE);

            } else {
                fab.setVisibility(View.GONE);
                mTabLayout.setVisibility(View.VISIBLE);

            }

        } else {
            fab.setVisibility(View.INVISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles one floating toolbar or tab item. Close hides the toolbar; Form, Report and Chart
     * filter menulist into a category popup; Exit asks to log out; Outbound runs the outbound
     * sync; Notification opens the notification screen.
     */
    @TargetApi(3)
    @RequiresApi(api = 3)
    private void loadTab_listItem(MenuItem item) {
        if (pwindo != null && pwindo.isShowing()) {
            pwindo.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    pwindo.dismiss();
                }
            });

        }
        // getSize returns the area available to the app, so the popup height below excludes any
        // bottom navigation bar.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        System.out.println("menuitemclick : " + item
                + "  mFloatingToolbar:: " + mFloatingToolbar.getHeight() + "  rv_fabmenu  : " + rv_fabmenu.getHeight()
                + " screenHeight :: " + height + " screenWidth :: " + width);
        int toolBarHeight = mFloatingToolbar.getHeight();
        int rvHeight = rv_fabmenu.getHeight();
        // Hiding collapses the floating toolbar back into the fab.
        if (item.getItemId() == R.id.action_close) {
            mFloatingToolbar.hide();
        } else if (item.getItemId() == R.id.action_form) {
            lClickedMenu = "Form";
            String menu_caption;
            ArrayList<String> listmenu = new ArrayList<String>();
            ArrayList<Menumodel> listMenuForm = new ArrayList<Menumodel>();
            String type = "";
            String chart_type = "";
            for (int j = 0; j < menulist.size(); j++) {
                String sname = menulist.get(j).getSname();
                System.out.println("getSname: " + sname);
                String menu_type = menulist.get(j).getStruct_type();
                // getIsPageVisible must not return null for S entries, since equalsIgnoreCase is
                // called on it.
                if (menu_type.equalsIgnoreCase("S") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                    // type and chart_type end as the values of the last matching entry, or empty
                    // strings when nothing matches.
                    type = menulist.get(j).getStruct_type();
                    menu_caption = menulist.get(j).getMenu_caption();
                    listmenu.add(menu_caption);
                    String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                    sname = menulist.get(j).getSname();
                    String offlinetstruct = menulist.get(j).getOfflinetstruct();
                    String modifiedon = menulist.get(j).getModifiedon();
                    String html_view = menulist.get(j).getHtml_view();
                    String button_param = menulist.get(j).getButton_param();
                    String mapview = menulist.get(j).getMapview();
                    String forcecamera = menulist.get(j).getForcecamera();
                    String geo = menulist.get(j).getGeo();
                    String pageorder = menulist.get(j).getPageorder();
                    chart_type = menulist.get(j).getChart_type();
                    String datawithreport = menulist.get(j).getDatawithreport();
                    String isattach = menulist.get(j).getIsattach();
                    String markerdata = menulist.get(j).getMarkerdata();
                    String bottompagination = menulist.get(j).getBottompagination();
                    String islistview = menulist.get(j).getIslistview();
                    System.out.println("menu_caption: " + menu_caption);
                    // The 21-argument constructor is used here, so isexport and the page-visible
                    // flag are not carried into the copy; the form click path reads neither.
                    listMenuForm.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param,
                            mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));
                }
            }

            // Example: a display 1920 high gives heightBy2 960, secdHeight 480 and finalHeight
            // 1440, and 960 is the height passed on for long popups.
            int heightBy2 = height / 2;
            int secdHeight = heightBy2 / 2;
            int finalHeight = heightBy2 + secdHeight;
            System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2
                    + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
            // defType default makes the popup show menu icons and route clicks by struct type.
            initiatePopupWindow(listMenuForm, listmenu, type, "default", heightBy2, chart_type);

        } else if (item.getItemId() == R.id.action_report) {
            lClickedMenu = "Report";
            String menu_caption;
            System.out.println("menu_captiontstruct: ");
            ArrayList<String> listmenu = new ArrayList<String>();
            String type = "";
            String chart_type = "";
            ArrayList<Menumodel> listMenuIview = new ArrayList<Menumodel>();
            for (int j = 0; j < menulist.size(); j++) {
                String menu_type = menulist.get(j).getStruct_type();
                if (menu_type.equalsIgnoreCase("I") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                    type = menulist.get(j).getStruct_type();
                    menu_caption = menulist.get(j).getMenu_caption();
                    System.out.println("menu_caption: " + menu_caption);
                    listmenu.add(menu_caption);
                    String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                    String sname = menulist.get(j).getSname();
                    String offlinetstruct = menulist.get(j).getOfflinetstruct();
                    String modifiedon = menulist.get(j).getModifiedon();
                    String html_view = menulist.get(j).getHtml_view();
                    String button_param = menulist.get(j).getButton_param();
                    String mapview = menulist.get(j).getMapview();
                    String forcecamera = menulist.get(j).getForcecamera();
                    String geo = menulist.get(j).getGeo();
                    String pageorder = menulist.get(j).getPageorder();
                    chart_type = menulist.get(j).getChart_type();
                    String isattach = menulist.get(j).getIsattach();
                    String datawithreport = menulist.get(j).getDatawithreport();
                    String markerdata = menulist.get(j).getMarkerdata();
                    String bottompagination = menulist.get(j).getBottompagination();
                    String islistview = menulist.get(j).getIslistview();
                    String isExport = menulist.get(j).getIsexport();
                    String isPageVisible = menulist.get(j).getIsPageVisible();

                    System.out.println("menu_caption: " + menu_caption);
                    listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param,
                            mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview, isExport, isPageVisible));
                }
            }

            int heightBy2 = height / 2;
            int secdHeight = heightBy2 / 2;
            int finalHeight = heightBy2 + secdHeight;
            System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2
                    + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
            initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);

        } else
            if (item.getItemId() == R.id.action_chart) {
                // Chart lists struct type ch entries with the page-visible flag T; their
                // chart_type picks the fallback icon and is passed to ChartActivity.
                lClickedMenu = "Chart";
                String menu_caption;

                System.out.println("menu_captiontstruct: ");
                ArrayList<String> listmenu = new ArrayList<String>();
                String type = "";
                String chart_type = "";
                ArrayList<Menumodel> listMenuIview = new ArrayList<Menumodel>();
                for (int j = 0; j < menulist.size(); j++) {
                    String menu_type = menulist.get(j).getStruct_type();
                    if (menu_type.equalsIgnoreCase("ch") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) { //ch charts
                        type = menulist.get(j).getStruct_type();
                        menu_caption = menulist.get(j).getMenu_caption();
                        System.out.println("menu_caption: " + menu_caption);
                        listmenu.add(menu_caption);
                        String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                        String sname = menulist.get(j).getSname();
                        String offlinetstruct = menulist.get(j).getOfflinetstruct();
                        String modifiedon = menulist.get(j).getModifiedon();
                        String html_view = menulist.get(j).getHtml_view();
                        String button_param = menulist.get(j).getButton_param();
                        String mapview = menulist.get(j).getMapview();
                        String forcecamera = menulist.get(j).getForcecamera();
                        String geo = menulist.get(j).getGeo();
                        String pageorder = menulist.get(j).getPageorder();
                        chart_type = menulist.get(j).getChart_type();
                        String isattach = menulist.get(j).getIsattach();
                        String datawithreport = menulist.get(j).getDatawithreport();
                        String markerdata = menulist.get(j).getMarkerdata();
                        String bottompagination = menulist.get(j).getBottompagination();
                        String islistview = menulist.get(j).getIslistview();

                        System.out.println("menu_caption: " + menu_caption);
                        listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param,
                                mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));
                    }
                }

                int heightBy2 = height / 2;
                int secdHeight = heightBy2 / 2;
                int finalHeight = heightBy2 + secdHeight;
                System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2
                        + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                // With no visible chart entries the popup opens empty and type is an empty string.
                initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);

            } else if (item.getItemId() == R.id.action_exit) {
                // Same logout prompt as the exit button and the options menu.
                System.out.println("exitClick in menu");
                exitAppDialog();
            } else if (item.getItemId() == R.id.action_outbound) {
                // The dialog is shown and hidden around ProcessOutbounds; it also receives pDialog
                // itself.
                if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                    CommonUtils.showProgressDialog(pDialog);
                    AXMControl axmControl = new AXMControl(DashboardActivity.this);
                    axmControl.ProcessOutbounds(DashboardActivity.this, coordinatorLayout_dashboard, pDialog);
                    CommonUtils.hideProgressDialog(pDialog);
                } else {
                    CommonUtils.netConnectivityFailed(DashboardActivity.this);
                }
            } else if (item.getItemId() == R.id.action_notfy) {
                // Records the category for rotation handling, then opens NotificationActivity
                // directly with notfyFor set to Pending; no popup is shown from this branch.
                lClickedMenu = "Notification";

                ArrayList<Menumodel> listMenuForm = new ArrayList<Menumodel>();
                ArrayList<String> listmenu = new ArrayList<String>();
                listmenu.add("All");
                listmenu.add("Pending");
                listmenu.add("Completed");
                int heightBy2 = height / 2;
                int secdHeight = heightBy2 / 2;
                int finalHeight = heightBy2 + secdHeight;
                System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2
                        + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                Intent allIntent = new Intent(DashboardActivity.this, NotificationActivity.class);
                allIntent.putExtra("notfyFor", "Pending");
                startActivity(allIntent);

            }
    }

    /**
     * Adds one tab per icon and labels tab i with tabName[i]. tabName must be at least as long as
     * tabIcons, or getTabAt text assignment runs past its end.
     */
    private void setupTabIcons(int[] tabIcons, String[] tabName) {
        for (int i = 0; i < tabIcons.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setIcon(tabIcons[i]));
            mTabLayout.getTabAt(i).setText(tabName[i]);
        }
    }

    /**
     * Finds the dashboard views and wires the exit and outbound buttons. It must run before any
     * code that touches fab, mTabLayout, mFloatingToolbar or listView1.
     */
    private void getViewCasting() {
        coordinatorLayout_dashboard = (CoordinatorLayout) findViewById(R.id.coordinatorLayout_dashboard);
        toolbar_dashboard = (Toolbar) findViewById(R.id.toolbar_dashboard);
        rv_fabmenu = (RecyclerView) findViewById(R.id.recyclerView);
        txtVw_dashBTitle = (TextView) findViewById(R.id.txtVw_dashBTitle);
        imgBtn_dashb_exit = (ImageButton) findViewById(R.id.imgBtn_dashb_exit);
        listView1 = (GridView) findViewById(R.id.listView1);
        // The title is a fixed string resource, not the project name.
        txtVw_dashBTitle.setText(R.string.str_dashboard);

        mFloatingToolbar = (FloatingToolbar) findViewById(R.id.floatingToolbar);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        BTN_OutBound = (ImageButton) findViewById(R.id.imgBtn_outBound);
        imgBtn_db_search = (ImageButton) findViewById(R.id.imgBtn_db_search);
        // The header exit button shows the same logout prompt as Back and the Exit menu item.
        imgBtn_dashb_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitAppDialog();
            }
        });

        // The outbound button is hidden, so its click handler only runs if the view is made
        // visible elsewhere.
        BTN_OutBound.setVisibility(View.GONE);
        BTN_OutBound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                    CommonUtils.showProgressDialog(pDialog);
                    AXMControl axmControl = new AXMControl(DashboardActivity.this);
                    axmControl.ProcessOutbounds(DashboardActivity.this, coordinatorLayout_dashboard, pDialog);
                    CommonUtils.hideProgressDialog(pDialog);
                } else {
                    CommonUtils.showAlertToast("No Internet Connection", DashboardActivity.this, coordinatorLayout_dashboard);
                }
            }
        });
    }

    /**
     * Returns true without inflating a menu, so the action bar has no option items of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Only the exit id is handled here; everything else, including the drawer toggle, goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_exit) {
            exitAppDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the menu header rows with a fixed select over menuhdrdtl and hands a parsed
     * response to parseMenuJSON. The dialog is hidden on both success and failure before the
     * response is handled.
     */
    public void makeMenuCall() {
        CommonUtils.showProgressDialog(pDialog);
        AXMInOut = new AxmIo(DashboardActivity.this);
        AXMInOut.getChoiceServiceCallRetroFit("", "", "Select menu_sname,title,caption,menutype,menuenabled," +
                "showdashboard,menuorder,mno,icon, detailimage from menuhdrdtl", "false", this, new RetrofitResultInterface() {

            @Override
            public void onGetSuccess(String menuResult) {

                System.out.println("MenuResponse :: " + menuResult);
                CommonUtils.hideProgressDialog(pDialog);
                try {
                    JSONObject menuResultObj = new JSONObject(menuResult);
                    parseMenuJSON(menuResultObj);
                } catch (Exception je) {
                    je.printStackTrace();
                }


            }

            @Override
            public void onGetFailed(String message, String errMsg) {
                System.out.println("MenuResponseFailed :: " + message);
                CommonUtils.hideProgressDialog(pDialog);
                String tstMsg = "";

                if (message != null && message.length() > 0) {
                    tstMsg = message;
                } else if (errMsg != null && errMsg.length() > 0) {
                    tstMsg = errMsg;
                }

                CommonUtils.showAlertToast(tstMsg, DashboardActivity.this, coordinatorLayout_dashboard);

            }

        });
    }

    /**
     * Turns each menu row into a DashboardMenuModel and collects each row's mno as a recid for the
     * icon request. An error block is only logged. If any ids were collected and the network is
     * up, the icon request starts; offline, a connectivity message is shown.
     */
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

                    // Clears menulist, the list the category popups filter; when parseJSON has
                    // run, menulist refers to the same object as Const.MENULIST, so that list is
                    // emptied too. The rows read below go into dashboardmenulist, which is not
                    // cleared, so repeated calls append.
                    menulist.clear();

                    menuRecrdIdArray = new JsonArray();

                    for (int j = 0; j < secondarr.length(); j++) {
                        JSONObject d = (JSONObject) secondarr.get(j);
                        DashboardMenuModel newMenuModel = new DashboardMenuModel();

                        JsonObject menuRecordIdObj = new JsonObject();

                        // getString throws on a missing key, and the outer catch then stops
                        // parsing; ids already collected are still sent for icons.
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

                        // The menu number becomes the recid the icon service is asked about, so
                        // icons are stored under mno values.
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

        // An empty array skips the icon call, and with it getMenuDTL, which only runs after icons
        // succeed.
        if (menuRecrdIdArray.size() > 0) {

            if (NetworkUtils.isNetworkAvailable(this)) {
                makeMenuIconsCall(menuRecrdIdArray);
            } else {
                CommonUtils.netConnectivityFailed(this);
            }
        }


    }

    /**
     * Sends the recid array to the icon service. On success icons are stored first and only then
     * is getMenuDTL called, so parseMenuList finds the fresh icons in the local table when it
     * builds tiles.
     */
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

                    // If icon parsing throws, getMenuDTL is skipped as well, because both calls
                    // share one try block.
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

    /**
     * Stores menu icons in the local TrnMenuIcon table. The result object becomes a map from
     * record id to a JSON string holding filename and base64 image; new ids are inserted and known
     * ids are updated when either value differs.
     */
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
                    // The map's keys are the record ids sent in the request and each value is the
                    // JSON text for one icon.
                    menuResultHashmap = CommonUtils.iterateOverJSON(recObj);

                    String hmKeyField;
                    String hmData;

                    System.out.println("menuResultHashmap  ::: " + menuResultHashmap.size());

                    if (menuResultHashmap.size() > 0) {


                        Set<String> hkey = menuResultHashmap.keySet();

                        for (Iterator<String> it = hkey.iterator(); it.hasNext(); ) {

                            hmKeyField = it.next();
                            hmData = menuResultHashmap.get(hmKeyField);

                            // Both filename and image must be present, since getString throws
                            // otherwise and the catch ends the remaining icons.
                            JSONObject resultDataObj = new JSONObject(hmData);

                            System.out.println("valueKeyMenuIcon:: " + hmKeyField + " & Data: " + hmData);

                            String imageFileName = resultDataObj.getString("filename");

                            String imageBase64Str = resultDataObj.getString("image");

                            System.out.println("imageFileName:: " + imageFileName + "    imageBase64Str:::   " + imageBase64Str);

                            // The table is opened for each icon and closed at the end of the same
                            // iteration.
                            TrnMenuIcon mMneuImageAdapt = new TrnMenuIcon(this);

                            mMneuImageAdapt.open();

                            Cursor rIdCursor = mMneuImageAdapt.fetchByRecordId(hmKeyField);

                            System.out.println("fetchByRecordIdCount::  "+rIdCursor.getCount());

                            // No row for this id yet, so the icon is inserted.
                            if(rIdCursor.getCount() < 1){

                                System.out.println("MenuIconRecord insert");
                                Cursor allCursor = mMneuImageAdapt.fetch();
                                // The new Sno is the current row count plus one. Example: 4 stored
                                // icons give Sno 5.
                                int reg_id_count = allCursor.getCount() + 1;
                                allCursor.close();

                                Calendar calendarObj = Calendar.getInstance();

                                System.out.println("Current time =&gt; " + calendarObj.getTime());
                                // Timestamp stored with the icon, in yyyy-MM-dd HH:mm:ss form from
                                // the device clock.
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                                String formattedDate = df.format(calendarObj.getTime());
                                System.out.println(" formattedDate : " + formattedDate);
                                System.out.println("showNotificationFromDb create ::"+reg_id_count);

                                // Entries with an empty filename or image are not stored at all.
                                if (imageFileName.length() > 0 && imageBase64Str.length() > 0) {

                                    if (mMneuImageAdapt.insert_menu_icons_data("" + reg_id_count, hmKeyField, imageFileName, imageBase64Str, formattedDate) != 0L) {
                                        System.out.println("MenuTableValueInserted in table ");
                                    } else {
                                        System.out.println("MenuTableValueInserted in table false ");
                                    }
                                }

                            }else {

                                System.out.println("MenuIconRecord update");

                                Cursor allCursor = mMneuImageAdapt.fetch();
                                int reg_id_count = allCursor.getCount() + 1;
                                allCursor.close();

                                Calendar calendarObj = Calendar.getInstance();

                                System.out.println("Current time =&gt; " + calendarObj.getTime());
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
                                String formattedDate = df.format(calendarObj.getTime());
                                System.out.println(" formattedDate : " + formattedDate);
                                System.out.println("showNotificationFromDb create ::"+reg_id_count);


                                // In the update path the stored Sno, name and data are read back
                                // to decide whether anything changed.
                                if (imageFileName.length() > 0 && imageBase64Str.length() > 0 && rIdCursor.getCount() > 0) {


                                    String prevListSno = rIdCursor.getString(rIdCursor.getColumnIndex("Sno"));
                                    String prevListImageName = rIdCursor.getString(rIdCursor.getColumnIndex("ImageName"));
                                    String prevListImageData = rIdCursor.getString(rIdCursor.getColumnIndex("ImageData"));

                                    // The comparison ignores case, so an image string that differs
                                    // only in letter case is treated as unchanged and not
                                    // rewritten.
                                    if(!prevListImageName.equalsIgnoreCase(imageFileName) || !prevListImageData.equalsIgnoreCase(imageBase64Str)){

                                        boolean updateValue = mMneuImageAdapt.updateImageDetailsByRecordId(prevListSno,hmKeyField,imageFileName,imageBase64Str,formattedDate);

                                        System.out.println("MenuTableValueupdateValue::  "+updateValue);


                                    }





                                }

                            }

                            // Closing here keeps one cursor and one open table per icon, never
                            // more.
                            rIdCursor.close();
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

    /**
     * Returns the height the display metrics report for the app window, which excludes system bars
     * that the window does not cover.
     */
    public static int getScreenH(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the full physical display height, read through getRealMetrics by reflection, or 0 if
     * that lookup fails.
     */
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
            return realDisplayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Height taken up by system decoration below the app window. Example: real height 1920 and
     * window height 1794 give 126. If getDpi falls back to 0 the result is negative, and
     * initiatePopupWindow then treats it as no bar.
     */
    public static int getBottomStatusHeight(Context context){
        int totalHeight = getDpi(context);

        int contentHeight = getScreenH(context);

        return totalHeight - contentHeight;
    }

    /**
     * Reports a bottom navigation bar only when the gap between the real display height and the
     * app's height equals the system navigation_bar_height dimension. Example: 1920 real, 1794
     * available and a 126 px dimension give true.
     */
    @TargetApi(17)
    public boolean hasNavBar (Context context) {
        Point realSize = new Point();
        Point screenSize = new Point();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        realSize.x = metrics.widthPixels;
        realSize.y = metrics.heightPixels;
        this.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Equal heights mean nothing sits below the window, as when the bar is on the side in
        // landscape, so the method returns false.
        if (realSize.y != screenSize.y) {
            int difference = realSize.y - screenSize.y;
            int navBarHeight = 0;
            Resources resources = context.getResources();
            // Looks the dimension up by name in the android package; 0 means it is not defined,
            // and the method then returns false.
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

        // Reads the registration id that a separate file stores in ah_firebase; here it is only
        // logged.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);

        String f_regId = pref.getString("regId", null);

        System.out.println("firebaseregIDDasdboard:::    " + f_regId);

    }

    //Check for Shared Preferences and set the server address global variables
    private boolean checkSharedPreference() {

        // Returns whether saved server details were found and copied into the globals.
        boolean isPrefAvailable = false;

        // Checks for the preferences file on disk first, so the globals are left as they were when
        // no server was ever saved.
        File f = new File(getApplicationInfo().dataDir, "shared_prefs/ServerDetails.xml");

        if(f.exists()){

            // Both values may be null if the file exists without those keys, and the globals then
            // become null.
            SharedPreferences pref = getSharedPreferences("ServerDetails", MODE_PRIVATE);

            String ServerIP = pref.getString("ServerIP", null);
            String ServerProjectName = pref.getString("ServerProjectName", null);

            System.out.println("server IP"+ServerIP);

            Const.BASE_URL = ServerIP;

            Const.PROJECT_NAME = ServerProjectName;

            isPrefAvailable = true;

        }


        return isPrefAvailable;

    }

    private void checkSharedPrefUserDetails() {

        // Missing values default to empty strings, so the globals are never null after this call.
        SharedPreferences loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);

        String str_userName = loginPreferences.getString("username", "");

        Const.BASE_USERNAME = str_userName;

        String str_userPwd = loginPreferences.getString("password", "");

        // The stored password is trimmed and hashed with md5, then hashed again with Const.SEED_V
        // in front; the result, not the plain text, goes into Const.BASE_PASSWORD.
        String pwdEncry = CommonUtils.md5(str_userPwd.trim());
        String pwdSeedEncry = CommonUtils.md5(Const.SEED_V + pwdEncry);
        Const.BASE_PASSWORD = pwdSeedEncry;

        String str_userSession = loginPreferences.getString("sessionId", "");

        // The session id goes into the global the request code reads.
        Const.SEESION_ID = str_userSession;

        // The session id is masked in the log, printed as stars when present.
        System.out.println("str_userSession ::" + (str_userSession.length() > 0 ? "****" : ""));


    }

    /**
     * Loads the shared menu list and starts the tile pipeline. With records and a network, it
     * sends their ids to the icon service, which continues to getMenuDTL; offline it parses the
     * cached DashResult and fills the grid straight away.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void parseJSON(JSONObject json) throws JSONException {



        // Clears the list menulist holds at this moment, the fresh list from settingMenuTabBar.
        menulist.clear();

        menuRecrdIdArray = new JsonArray();

        // Plain assignment, so menulist and Const.MENULIST are the same list from now on and later
        // clear calls on menulist empty the shared list as well.
        menulist = Const.MENULIST;

        // One recid per menu entry, taken from axmpagehdrid; parseMenuList later looks icons up by
        // that same id.
        for (int i = 0; i < menulist.size(); i++) {

            JsonObject menuRecordIdObj = new JsonObject();
            axmpagehdrid = menulist.get(i).getAxmpagehdrid();

            menuRecordIdObj.addProperty("recid", axmpagehdrid);

            menuRecrdIdArray.add(menuRecordIdObj);

        }
        System.out.println("  menuRecrdIdArray  :: " + menuRecrdIdArray.toString());

        // An empty menu list skips both the icon request and the offline rebuild, leaving the grid
        // without an adapter.
        if(menuRecrdIdArray.size() > 0) {

            if (NetworkUtils.isNetworkAvailable(this)) {

                makeMenuIconsCall(menuRecrdIdArray);

            }else {

                // offline: rebuild the dashboard from the cached login result
                String table = "axmlogin";
                String[] columns = new String[]{"DashResult"};
                // The values are quoted and single quotes doubled in code, so selectionArgs stays
                // null. Example: a user O'Neil becomes 'O''Neil'.
                String condition = "username = '" + String.valueOf(Const.BASE_USERNAME).replace("'", "''") + "' and project = '" + String.valueOf(Const.PROJECT_NAME).replace("'", "''") + "'";
                String[] selectionArgs = null;
                String groupBy = null;
                String orderBy = null;
                String limit = null;

                String dashresult = "";


                Cursor fetchSeqCursor = DatabaseConstants.commonTableQuery(this, table, columns, condition, selectionArgs, groupBy, orderBy, limit);

                // As with the chart cache, the last matching row's DashResult wins.
                for (int i = 0; i < fetchSeqCursor.getCount(); i++) {

                    fetchSeqCursor.moveToPosition(i);

                    dashresult = fetchSeqCursor.getString(fetchSeqCursor.getColumnIndex("DashResult"));

                }

                fetchSeqCursor.close();

                // The cache is written by getMenuDTL after a successful online load, so offline
                // use needs at least one earlier online visit.
                if (dashresult != null && dashresult.length() > 0) {

                    JSONObject menuResultObj = new JSONObject(dashresult);

                    parseMenuList(menuResultObj);

                    // PopulateDashBoardList requires API 16, so on older devices the offline tiles
                    // are parsed but never shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        PopulateDashBoardList();
                    }


                }

            }
        }
    }

    /**
     * Fetches the dashboard chart list, names, captions and types, from the dashchart table, then,
     * while still online, requests every listed iview in makeJsonobjreportsrequestVyIviewName.
     */
    private void makeJsonobjlistrequest() {
        String lChartQuery = "select iviewname,caption,charttype from dashchart";
        CommonUtils.showProgressDialog(pDialog);
        AXMInOut = new AxmIo(DashboardActivity.this);
        AXMInOut.getChoiceServiceCallRetroFit("", "", lChartQuery, "false", this, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                Log.e("response", getResponse.toString());
                try {
                    JSONObject loginResultObj = new JSONObject(getResponse);
                    // parseChartList fills chartlist and sets finalIViewLength, both of which the
                    // next step needs.
                    parseChartList(loginResultObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The iview requests start even if parsing failed; with an empty chartlist no
                // request is sent.
                if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                    makeJsonobjreportsrequestVyIviewName();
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

    /**
     * Requests the dashboard menu detail with the query from Const. A successful response is
     * cached in the DashResult column, the column parseJSON reads offline, then parsed into
     * dashMenuList, and the grid is filled while the network is up.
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
                    // The raw response is cached before parsing, so the offline path replays
                    // exactly what was received.
                    ContentValues dash_value = new ContentValues();
                    dash_value.put("DashResult", getResponse);
                    String condition = "username = " + DatabaseUtils.sqlEscapeString(String.valueOf(Const.BASE_USERNAME)) + " and project = " + DatabaseUtils.sqlEscapeString(String.valueOf(Const.PROJECT_NAME));
                    DatabaseConstants.updateDataToSqlite(DashboardActivity.this, "axmlogin", dash_value, condition);
                    JSONObject menuResultObj = new JSONObject(getResponse);
                    parseMenuList(menuResultObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Offline at this point, the tiles are parsed but not shown, and a connectivity
                // message appears instead.
                if (NetworkUtils.isNetworkAvailable(DashboardActivity.this)) {
                    CommonUtils.showProgressDialog(pDialog);
                    PopulateDashBoardList();
                    CommonUtils.hideProgressDialog(pDialog);
                } else {
                    CommonUtils.hideProgressDialog(pDialog);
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
                CommonUtils.hideProgressDialog(pDialog);
                CommonUtils.showAlertToast(loginErrorMsg, DashboardActivity.this, coordinatorLayout_dashboard);
            }
        });
    }

    /**
     * Attaches MenuGridViewAdapter over dashMenuList to the grid and routes tile taps. This
     * replaces any chart adapter set earlier, since both use listView1.
     */
    @RequiresApi(api= Build.VERSION_CODES.JELLY_BEAN)
    private void PopulateDashBoardList() {
        MenuGridViewAdapter myAdapter = new MenuGridViewAdapter(DashboardActivity.this, R.layout.menugrid_view_items, dashMenuList);
        listView1.setAdapter(myAdapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tiles carry sname and type only; every other flag is looked up again in myList.
                String listSname = dashMenuList.get(i).getMenuStructID();
                String type = dashMenuList.get(i).getMenuType();

                // The loop does not stop at the first match, so if myList holds the same sname and
                // type twice, each match starts its own screen.
                for (int index = 0; index < myList.size(); index++) {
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
                        if (listSType.equalsIgnoreCase("S")) {
                            // A form opens when the device is online or when its offline flag is
                            // T; otherwise only a toast is shown.
                            if (NetworkUtils.isNetworkAvailable(DashboardActivity.this) || listStructOffline.equalsIgnoreCase("T")) {
                                // An islistview flag of T opens ListviewActivity instead of
                                // FormActivity; both get the caption, the struct name and
                                // dashboard as their source.
                                Intent intent = new Intent(DashboardActivity.this, "T".equalsIgnoreCase(listislistview) ? ListviewActivity.class : FormActivity.class).putExtra("structName_caption", listStructCaptiom);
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
                            // html_view T wins over mapview T. Example: both flags T give
                            // htmlview; only mapview T gives mapview; neither gives default.
                            String iViewType = "default";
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
                                // The offline flag and the report options travel as extras, so
                                // ReportActivity decides for itself how to load offline.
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
                                // The chart type comes from myList, not from the tile, so it
                                // reflects the intent's menu data.
                                intent.putExtra("iviewtype", myList.get(index).getChart_type());
                                intent.putExtra("listDatawithreport", listDatawithreport);
                                intent.putExtra("caption", listStructCaptiom);
                                // chartDTLlist is an ArrayList, so it goes through the
                                // Serializable overload of putExtra and its elements must be
                                // serializable.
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

    /**
     * Turns the menu-detail response into tiles. Rows are kept only when their sname and menutype
     * match a myList entry; each kept row gets its stored icon or a default chart picture and its
     * offline flag, and is appended to dashMenuList.
     */
    @RequiresApi(api= Build.VERSION_CODES.FROYO)
    private void parseMenuList(JSONObject menuResultObj) {
        try {
            // An error block shows a toast and is skipped; later blocks are still parsed.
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
                        // optString gives empty strings for missing fields, so a row without
                        // menu_sname only matches a myList entry whose sname is also empty.
                        String menu_sname = valueObj.optString("menu_sname");
                        String menu_cap = valueObj.optString("menu_cap");
                        String menutype = valueObj.optString("menutype");
                        String chartWithData = valueObj.optString("datawithreport");
                        // The match is on both sname and struct type, ignoring case, so the same
                        // name under another type is not shown.
                        if (isDashlistInMenuList(menu_sname, menutype)) {
                            String recID = "";
                            // The icon id is taken from the first myList entry with this sname,
                            // whatever its type.
                            for (int index = 0; index < myList.size(); index++) {
                                if (menu_sname.equalsIgnoreCase(myList.get(index).getSname())) {
                                    recID = myList.get(index).getAxmpagehdrid();
                                    break;
                                }
                            }
                            TrnMenuIcon menuIconAdapt = new TrnMenuIcon(DashboardActivity.this);
                            menuIconAdapt.open();
                            // If the table holds several rows for an id, the last row read
                            // provides the image.
                            Cursor rIdCursor = menuIconAdapt.fetchByRecordId(recID);
                            System.out.println("fetchByRecordIdCount::  " + rIdCursor.getCount());
                            if (rIdCursor.getCount() > 0) {
                                for (int k = 0; k < rIdCursor.getCount(); k++) {
                                    rIdCursor.moveToPosition(k);
                                    String listImageName = rIdCursor.getString(rIdCursor.getColumnIndex("ImageName"));
                                    listImageData = rIdCursor.getString(rIdCursor.getColumnIndex("ImageData"));
                                    System.out.println("menuIconAdapterlist :: " + listImageName + "  listImageData:: " + listImageData.length());
                                }
                            }

                            rIdCursor.close();
                            // Closed before any return to the loop, so one table open per row at
                            // most.
                            TrnMenuIcon.close();

                            // Charts without a stored icon get a default image for their chart type
                            if (menutype.equalsIgnoreCase("ch") && "".equals(listImageData)) {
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
                                        bm = BitmapFactory.decodeResource(getResources(), R.drawable.pie_chart);
                                        break;
                                    default:
                                        System.out.println("Invalid grade");
                                        break;
                                }
                                // The chosen drawable is stored as base64 so every tile carries
                                // its image the same way as a downloaded icon.
                                listImageData = CommonUtils.convertBitmapToBase64(bm);
                            }
                            // F is used when no myList entry matches, which makes the tile
                            // disabled while offline.
                            String offlineStruct = "F";
                            for (int index = 0; index < myList.size(); index++) {
                                if (menu_sname.equalsIgnoreCase(myList.get(index).getSname())) {
                                    offlineStruct = myList.get(index).getOfflinetstruct();
                                    break;
                                }
                            }
                            // dashMenuList is never cleared here, so each call adds tiles after
                            // any already present.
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
     * Tells whether myList holds an entry with this sname and struct type, both compared ignoring
     * case. Example: SALES with type i matches an entry sales with type I.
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
     * Fills chartlist from the dashchart response, one Dashboardmodel per row, and sets
     * finalIViewLength to that block's row count. An error block shows a toast instead.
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
                    // With several result blocks, the last successful one sets the count, while
                    // chartlist keeps rows from every block.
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

    //Chart START
    private class ChartDataAdapter extends ArrayAdapter<ChartItem> {
        /**
         * Not read by the methods shown; each ChartItem builds its own row view.
         */
        View rowview;

        /**
         * Resource 0 is passed because getView never inflates from the adapter; each ChartItem
         * supplies its own view.
         */
        public ChartDataAdapter(Context con, List<ChartItem> objects) {
            super(con, 0, objects);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled convertView is only handed back for a row of the same view type, so each
            // ChartItem can reuse a view of its own kind.
            // Each ChartItem builds its own row view, which is how rows of different chart kinds share
            // one list.
            return getItem(position).getView(position, convertView, getContext());
        }

        @Override
        public int getItemViewType(int position) {
            // The returned type must lie in 0..8 because getViewTypeCount reports 9, and the
            // adapter framework uses it as an index into its recycle bins.
            // ListView requires each item type to fall in 0..getViewTypeCount()-1, so every ChartItem
            // type must be between 0 and 8.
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
            // The view type count is fixed at 9 whatever the item count is. It must stay at least one
            // more than the largest ChartItem type.
            return ChartItem.TYPE_COUNT;
        }
    }
    //Chart END

    // Requests every dashboard iview; once all responses have arrived, builds the chart items and fills the grid.
    private void makeJsonobjreportsrequestVyIviewName() {
        // The three lists restart empty for each round, while array and finalICount carry over
        // between rounds.
        arrayChartType = new ArrayList<String>();
        arrayChartIName = new ArrayList<String>();
        arrayChartINameCaption = new ArrayList<String>();

        // One asynchronous request per chart row. Example: three rows send three requests, and the
        // cells are built on whichever success arrives third.
        for (int k = 0; k < chartlist.size(); k++) {
            System.out.println("iviewrequestReceiveFor :   : " + chartlist.get(k).getCharttype());
            AXMInOut = new AxmIo(this);
            // Copied to a final local so the callback can use it; it is only used for logging, as
            // names and types come back through the callback's own parameters.
            final int finalK = k;
            AXMInOut.IVIEW_Service_call_Dashboard(chartlist.get(k).getCharttype(), Const.BASE_USERNAME, Const.BASE_PASSWORD,
                    chartlist.get(k).getIviewname(), chartlist.get(k).getCaption(),
                    this, new RetrofitResultInterfaceIDashboard() {

                        @Override
                        public void onGetSuccess(String getResponse, String resultIname, String resultChartType, String resultIviewCaption) {
                            System.out.println("IVIEW_Service_call_Dashboard Success:: " + getResponse);
                            // Callbacks arrive on the main thread through the network layer, so
                            // these counters and lists are updated one callback at a time.
                            finalICount = finalICount + 1;
                            finalJsonValue = getResponse.toString();
                            System.out.println("iviewrequestReceive :   : " + chartlist.get(finalK).getCharttype());
                            System.out.println("finalJsonValue : " + finalJsonValue.toString());

                            System.out.println("resultIname : " + resultIname + " : " + resultChartType);
                            String responSe = getResponse.toString();
                            array.add(responSe);
                            arrayChartType.add(resultChartType);
                            arrayChartIName.add(resultIname);
                            arrayChartINameCaption.add(resultIviewCaption);
                            Log.e("reportsiview", responSe);
                            System.out.println("finalArrayValue : " + array.toString());
                            try {
                                // Only the callback that brings finalICount up to finalIViewLength
                                // builds the cells; a failed request never counts, so if any
                                // request fails no cells are built in this round.
                                if (finalIViewLength == finalICount) {
                                    // array.toString joins the stored response texts as [a, b,
                                    // ...], and since each text is a JSON object the result parses
                                    // as a JSON array of those objects.
                                    JSONArray newJsonArray = new JSONArray(array.toString());
                                    System.out.println("finalICountfinalArrayValueOnSecondAPILast: " + array.toString());
                                    System.out.println("finalICountnewJsonArray : " + newJsonArray.length());
                                    // Both the series list and the cell list start empty, so the
                                    // grid shows only charts from this build.
                                    valueschartlistseries = new ArrayList<>();
                                    chartlistItem.clear();

                                    for (int p = 0; p < newJsonArray.length(); p++) {
                                        JSONObject jsonObjectInital = newJsonArray.getJSONObject(p);
                                        System.out.println("jsonObjectInitalLength : " + jsonObjectInital.length());
                                        System.out.println("jsonObjectInitalString : " + jsonObjectInital.toString() + " arrayChartType : "+arrayChartType.get(p));

                                        // The type recorded with response p picks how its rows are
                                        // read: pie, bar, halfpie, hbar, donut or line. Other
                                        // types produce no cell.
                                        if (arrayChartType.get(p).equalsIgnoreCase("pie")) {
                                            JSONArray ja = jsonObjectInital.getJSONArray("result");
                                            ReportviewModel reportviewModel = new ReportviewModel();
                                            System.out.println("ArraylengthResult : " + ja.toString());

                                            for (int i = 0; i < ja.length(); i++) {
                                                JSONObject jsonObject = ja.getJSONObject(i);
                                                JSONObject jObject = jsonObject.getJSONObject("headrow");
                                                System.out.println("response in click headerrow::" + jObject);
                                                String str_totalrows = jObject.optString("totalrows");
                                                String str_datarows = jObject.optString("datarows");
                                                System.out.println("piecshartstr_totalrows : " + str_totalrows + " str_datarows ::" + str_datarows);

                                                // Each headrow starts a fresh caption list, so
                                                // repcaption keeps the columns of the last block
                                                // read.
                                                repcaption.clear();
                                                repvalue.clear();

                                                Iterator<String> keys = jObject.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    // These keys describe rows, not columns, so they are
                                                    // skipped; every other key must map to an object, or
                                                    // getJSONObject throws and the build stops at the
                                                    // outer catch.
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

                                                // Pie slices use the data field only; value is kept
                                                // in the series list as the label text.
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
                                                        // Thousands separators are removed before parsing.
                                                        // Example: 1,250.5 becomes 1250.5; a non-numeric
                                                        // value drops just that slice.
                                                        yvalues.add(new PieEntry(Float.parseFloat(strData.replace(",",""))));
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("PIEyvalue size" + yvalues.size());
                                                // A block whose slices all failed to parse produces
                                                // no cell, so a response can yield no chart.
                                                if (yvalues.size() > 0) {
                                                    PieDataSet d = new PieDataSet(yvalues, "");
                                                    d.setSliceSpace(2f);
                                                    d.setValueFormatter(new MyValueFormatter());
                                                    // Each cell stores the name, type and caption at
                                                    // index p, the same index as this response.
                                                    d.setColors(ColorTemplate.Any_COLORS);
                                                    PieData cd = new PieData(d);
                                                    chartlistItem.add(new PieChartItem(cd, getApplicationContext(), arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }

                                        } else if (arrayChartType.get(p).equalsIgnoreCase("bar")) {
                                            // Bar entries use data1 as x, data as the bar height
                                            // and value as the entry label; every value also joins
                                            // the legend list.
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

                                                    String strValue = jsonvalue.getString("value");
                                                    String strData = jsonvalue.getString("data");
                                                    String strData1 = jsonvalue.getString("data1");

                                                    values.add(strValue);

                                                    System.out.println("objectStringBar: " + strValue + "  objectString2 :" + strData + "  : " + strData1);

                                                    Log.e("keyvalue", "" + jsonvalue);
                                                    valueschartlistseries.add(new Valuesmodel(strData, strValue));
                                                    try {
                                                        // An x or y that fails to parse skips this bar,
                                                        // though its label has already been added to values.
                                                        yvaluessss.add(new BarEntry(Float.parseFloat(strData1.replace(",","")), Float.parseFloat(strData.replace(",","")), strValue));

                                                        // A negative x skips on to the next row. The bar for
                                                        // that row has already been added above, but largest
                                                        // is not updated by it.
                                                        float inNumber = Float.parseFloat(strData1.replace(",",""));
                                                        if (inNumber < 0) {
                                                          continue;
                                                        }
                                                        if (inNumber > largest) {
                                                            largest = inNumber;
                                                        }

                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("BARyvaluessss size" + yvaluessss.size() + "   largest : " + largest);
                                                if (yvaluessss.size() > 0) {
                                                    BarDataSet barDataSet = new BarDataSet(yvaluessss, values.toString());
                                                    barDataSet.setColors(ColorTemplate.Any_COLORS);
                                                    BarData bardata = new BarData(barDataSet);
                                                    // Bars get a width in x units. Example: largest x
                                                    // 20000 gives width 2000; a largest x of 10000 or
                                                    // less gives 0.6.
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
                                            // Half pie rows are read exactly as pie rows; the
                                            // value formatter is set on the PieData here rather
                                            // than on the data set.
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
                                                    // Set on PieData, the formatter applies to every
                                                    // data set it holds.
                                                    cd.setValueFormatter(new MyValueFormatter());

                                                    chartlistItem.add(new HalfPieChartItem(cd, getApplicationContext(), arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }
                                        } else if (arrayChartType.get(p).equalsIgnoreCase("hbar")) {
                                            // Horizontal bars use the same x, y and label fields
                                            // as bars, but keep the chart library's default bar
                                            // width.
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

                                                    String strValue = jsonvalue.getString("value");
                                                    String strData = jsonvalue.getString("data");
                                                    String strData1 = jsonvalue.getString("data1");

                                                    values.add(strValue);

                                                    System.out.println("objectStringBar: " + strValue + "  objectString2 :" + strData + "  : " + strData1);

                                                    Log.e("keyvalue", "" + jsonvalue);
                                                    valueschartlistseries.add(new Valuesmodel(strData, strValue));
                                                    try {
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
                                                    // The formatter is set on the whole BarData,
                                                    // covering all its data sets.
                                                    bardata.setValueFormatter(new MyValueFormatter());

                                                    chartlistItem.add(new HorizontalBarChartItem(bardata, getApplicationContext(), values, arrayChartIName.get(p), arrayChartType.get(p),arrayChartINameCaption.get(p)));
                                                }
                                            }
                                        } else if (arrayChartType.get(p).equalsIgnoreCase("donut")) {
                                            // Donut rows are read exactly as pie rows and differ
                                            // only in the ChartItem subclass that draws them.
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

                                            // Line points use data1 as x and data as y with value
                                            // as the label; replaceAll with a plain comma removes
                                            // every comma, as replace does for the other types.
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
                                                        yvaluessss.add(new Entry(Float.parseFloat(strData1.replaceAll(",","")), Float.parseFloat(strData.replaceAll(",","")), strValue));
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                System.out.println("LINEyvaluessss size" + yvaluessss.size());
                                                if (yvaluessss.size() > 0) {
                                                    // One data set per response, so each line cell draws
                                                    // a single line.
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
                                    // Swapping in the chart adapter replaces the menu tiles in the
                                    // same grid with chart cells.
                                    ChartDataAdapter cda = new ChartDataAdapter(getApplicationContext(), chartlistItem);
                                    listView1.setAdapter(cda);
                                    // Positions map straight onto chartlistItem, since the adapter
                                    // was built from that list.
                                    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent(DashboardActivity.this, ChartActivity.class);
                                            // The item's view type, an int, goes under message,
                                            // where menu routes pass an empty string.
                                            intent.putExtra("message", chartlistItem.get(position).getItemType());
                                            intent.putExtra("iviewname", chartlistItem.get(position).getIname());
                                            intent.putExtra("iviewtype", chartlistItem.get(position).getChartType());
                                            intent.putExtra("caption", chartlistItem.get(position).getIviewCaption());
                                            intent.putExtra("chart_dtl_list", chartDTLlist);

                                            startActivity(intent);
                                        }
                                    });
                                    CommonUtils.hideProgressDialog(pDialog);
                                }


                                // Reached on every success, so jsonFinal ends up with the last
                                // response under response.
                                jsonFinal.put("response", new JSONObject(getResponse.toString()));
                                System.out.println("jsonFinalValue : " + jsonFinal.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            System.out.println("listvalueOnSecondAPI :: " + chartlistItem.size());
                            System.out.println("finalArrayValueOnSecondAPILast: " + array.toString());


                        }

                        // A failed iview hides the dialog and shows its message; finalICount is
                        // not increased for it.
                        @Override
                        public void onGetFailed(String message) {


                            System.out.println("IVIEW_Service_call_DashboardError:: " + message);
                            CommonUtils.hideProgressDialog(pDialog);
                            CommonUtils.showAlertToast("RESULT" + message, DashboardActivity.this, coordinatorLayout_dashboard);
                        }
                    });


        }
    }

    /**
     * Routes a drawer item: Form, Report and Chart open MenuListActivity titled with the category;
     * Purge opens the purge dialog; Settings, Inbound, offline table update, Outbound and
     * Notification start their screens or sync actions. The drawer is closed after every item.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        String title = getString(R.string.app_name);

        int id = item.getItemId();
        // The title string is both the extra and how MenuListActivity is told which category to
        // list.
        if (id == R.id.nav_Form) {
            title = getString(R.string.title_Form);
            Intent intent = new Intent(this, MenuListActivity.class);
            intent.putExtra("name", title);
            startActivity(intent);

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        else if (id == R.id.nav_Report) {
            title = getString(R.string.title_Report);
            Intent intent = new Intent(this, MenuListActivity.class);
            intent.putExtra("name", title);
            startActivity(intent);
        }

        else if (id == R.id.nav_Chart) {
            title = getString(R.string.title_Chart);
            Intent intent = new Intent(this, MenuListActivity.class);
            intent.putExtra("name", title);
            startActivity(intent);
        }

        else if(id == R.id.nav_Purge) {
                    // Opens the table and date dialog; nothing is deleted until its OK checks
                    // pass.
                    purgeData();
        }

        else if (id == R.id.nav_Settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);

        }
        else if (id == R.id.nav_Inbound) {

            // Each sync action needs a network; offline, only a toast appears and no dialog is
            // shown.
            if( NetworkUtils.isNetworkAvailable(this)) {

                CommonUtils.showProgressDialog(pDialog);
                AXMControl axmControl = new AXMControl(this);
                axmControl.ProcessInbounds(pDialog, coordinatorLayout_dashboard);
            }else {
                CommonUtils.showAlertToast("No Internet Connection", DashboardActivity.this, coordinatorLayout_dashboard);
            }
        }else if (id == R.id.nav_updateOffData) {
            if(NetworkUtils.isNetworkAvailable(this)) {
                CommonUtils.showProgressDialog(pDialog);
                AXMControl axmControl = new AXMControl(this);
                axmControl.UpdateOfflineTables(this, pDialog, coordinatorLayout_dashboard);
            }else {
                CommonUtils.showAlertToast("No Internet Connection", DashboardActivity.this, coordinatorLayout_dashboard);
            }
        }
        else if (id == R.id.nav_Outbound) {

          if(NetworkUtils.isNetworkAvailable(this)) {

                CommonUtils.showProgressDialog(pDialog);
                AXMControl axmControl = new AXMControl(this);
                axmControl.ProcessOutbounds(this, coordinatorLayout_dashboard, pDialog);
            }else {
                CommonUtils.showAlertToast("No Internet Connection", DashboardActivity.this, coordinatorLayout_dashboard);
            }
        }

        else if (id == R.id.nav_notification) {
            Intent allIntent = new Intent(this,NotificationActivity.class);
            allIntent.putExtra("notfyFor", "Pending");
            startActivity(allIntent);
        }

        // Runs for every item, including ones that start another screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning false leaves the drawer item unmarked as selected.
        return false;
    }

    /**
     * Shows the offline tables as a multiple-choice list with a from/to date range. On OK it
     * checks that both dates are set and in order, then deletes the rows of each checked table
     * modified within that range.
     */
    private void purgeData() {

        LayoutInflater inflater = LayoutInflater.from(this);
        promptsView = inflater.inflate(R.layout.purge_prompts, null);
        // The table names offered are whatever DatabaseConstants lists as offline tables; each
        // checked name is passed back to it as a table to delete from.
        String[] opts = DatabaseConstants.getAllOfflineTables(this);
        final ListView listView = promptsView.findViewById(R.id.purgedatalist);

        // Rows are drawn with red text on top of the standard multiple-choice layout.
        ArrayAdapter<String> valueArray = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_multiple_choice, opts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(Color.RED);
                return view;
            }
        };

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(valueArray);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Purge Table");
        // A null listener here keeps the button; the real handler is set in onShow so a failed
        // check does not close the dialog.
        alertDialogBuilder
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null);

        alertDialogBuilder.setView(promptsView);
        // Must run after promptsView is inflated above, because it finds the two date fields
        // inside it.
        DateSelectorForPurge();

        final AlertDialog mAlertDialog = alertDialogBuilder.create();
        // getButton returns the button only once the dialog is shown, which is why the handler is
        // attached here.
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(final DialogInterface dialog) {

                Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both date fields must be filled; otherwise a toast asks for the dates
                        // and the dialog stays open.
                        if (!purge_frmDate.getText().toString().matches("") && !purge_toDate.getText().toString().matches("")) {
                            if (isPurge_toDateGRTfrmDate(purge_frmDate.getText().toString(), purge_toDate.getText().toString())) {
                                List<String> l = new ArrayList<>();
                                int len = listView.getCount();
                                // The array holds entries only for changed positions, and get
                                // returns false for any position without one.
                                SparseBooleanArray selected = listView.getCheckedItemPositions();
                                for (int j = 0; j < len; j++) {
                                    if (selected.get(j)) {
                                        l.add(listView.getItemAtPosition(j).toString());
                                    }
                                }

                                // Each checked table is passed to deleteDataToSqlite separately,
                                // with the range in the stored yyyy-MM-dd form. The dialog closes
                                // only when at least one table was chosen, and stays open otherwise.
                                if (l.size() > 0) {
                                    String from = CommonUtils.getStrDateFormate(purge_frmDate.getText().toString(), "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                                    String to = CommonUtils.getStrDateFormate(purge_toDate.getText().toString(), "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                                    for (int i = 0; i < l.size(); i++) {
                                        DatabaseConstants.deleteDataToSqlite(DashboardActivity.this, l.get(i), "modifiedon between ? and ?", from, to);
                                    }
                                    dialog.cancel();
                                } else {
                                    Toast.makeText(DashboardActivity.this, "Please select the tables", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(DashboardActivity.this, "To Date should be greater than the from Date", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(DashboardActivity.this, "Please fill the Date", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        mAlertDialog.show();
    }

    /**
     * Builds the same table and date dialog as purgeData and applies the same date and selection
     * checks. It reuses promptsView and the two date fields, replacing whatever a purge dialog
     * left in them.
     */
    private void runSQLresults() {

        LayoutInflater inflater = LayoutInflater.from(this);
        promptsView = inflater.inflate(R.layout.purge_prompts, null);
        String[] opts = DatabaseConstants.getAllOfflineTables(this);
        final ListView listView = promptsView.findViewById(R.id.purgedatalist);

        ArrayAdapter<String> valueArray = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_multiple_choice, opts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(Color.RED);
                return view;
            }
        };

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(valueArray);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Purge Table");
        alertDialogBuilder
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", null);

        alertDialogBuilder.setView(promptsView);
        DateSelectorForPurge();

        final AlertDialog mAlertDialog = alertDialogBuilder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override

            public void onShow(final DialogInterface dialog) {

                Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!purge_frmDate.getText().toString().matches("") && !purge_toDate.getText().toString().matches("")) {
                            if (isPurge_toDateGRTfrmDate(purge_frmDate.getText().toString(), purge_toDate.getText().toString())) {
                                List<String> l = new ArrayList<>();
                                int len = listView.getCount();
                                SparseBooleanArray selected = listView.getCheckedItemPositions();
                                for (int j = 0; j < len; j++) {
                                    if (selected.get(j)) {
                                        l.add(listView.getItemAtPosition(j).toString());
                                    }
                                }

                                if (l.size() > 0) {

                                    dialog.cancel();
                                } else {
                                    Toast.makeText(DashboardActivity.this, "Please select the tables", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(DashboardActivity.this, "To Date should be greater than the from Date", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(DashboardActivity.this, "Please fill the Date", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        mAlertDialog.show();
    }

    /**
     * Parses both texts with the picker's dd/MM/yyyy HH:mm:ss pattern and returns true only when
     * the to date is strictly later. Both fields take their time of day from the same calendar, so
     * picking the same day for both gives equal times and false.
     */
    private boolean isPurge_toDateGRTfrmDate(String frmDate, String toDate) {
        Date D_frmDate = CommonUtils.getStrToDate(frmDate, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
        Date D_toDate = CommonUtils.getStrToDate(toDate, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
        return D_toDate.after(D_frmDate);
    }

    /**
     * Finds the two date fields in promptsView and has each open a date picker. A single listener
     * serves both, and edt records which field was clicked.
     */
    private void DateSelectorForPurge() {
        myCalendar = Calendar.getInstance();

        purge_frmDate = promptsView.findViewById(R.id.purge_frmDate);
        purge_frmDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconcalendar, 0);
        // Turning off focus in touch mode keeps the keyboard away, so the fields are filled only
        // by the picker.
        purge_frmDate.setFocusableInTouchMode(false);
        purge_toDate = promptsView.findViewById(R.id.purge_toDate);
        purge_toDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconcalendar, 0);
        purge_toDate.setFocusableInTouchMode(false);

        // Only year, month and day change; the time of day stays whatever the calendar held when
        // this method created it.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();

            }

        };

        purge_frmDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the picker opens, so updateLabel writes the chosen date into the
                // field that was tapped.
                edt = "1";
                new DatePickerDialog(DashboardActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        purge_toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt = "2";
                new DatePickerDialog(DashboardActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Writes the calendar into whichever field edt names, in the same pattern
     * isPurge_toDateGRTfrmDate parses.
     */
    private void updateLabel() {

        String myFormat = "dd/MM/yyyy HH:mm:ss";
        // Locale.US keeps the digits and separators fixed, so the text parses back with the same
        // pattern on any device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        if (edt.equalsIgnoreCase("1")) {
            purge_frmDate.setText(sdf.format(myCalendar.getTime()));
        } else if (edt.equalsIgnoreCase("2")) {
            purge_toDate.setText(sdf.format(myCalendar.getTime()));
        }
    }

    /**
     * Asks whether to log out. Yes starts the server setup or login screen and finishes this one;
     * No just closes the prompt.
     */
    private void exitAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to logout ?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // When hasServer is false, logout goes to FirstTimeActivity, and
                        // otherwise to LoginActivity. finish() removes the dashboard so Back
                        // cannot return to it.
                        boolean hasServer = DatabaseConstants.hasServer(DashboardActivity.this);
                        if (!hasServer) {
                            Intent logOutIntent = new Intent(DashboardActivity.this, FirstTimeActivity.class);
                            startActivity(logOutIntent);
                            finish();
                        } else {
                            Intent logOutIntent = new Intent(DashboardActivity.this, LoginActivity.class);
                            startActivity(logOutIntent);
                            finish();
                        }
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Back closes the drawer first, then an open popup, and only then asks about logout.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if(pwindo != null && pwindo.isShowing() ) {
            pwindo.dismiss();
            mFloatingToolbar.hide();
            // Selecting Home fires the tab listener, which calls onTabSelection with 0 and so also
            // handles floating menu item 6.
            mTabLayout.getTabAt(0).select();
        }else {
            exitAppDialog();
        }
    }

    /**
     * Shows a category list in a popup just above the bottom bar. listmenus and listMenuCaption
     * must line up by index, since the adapter draws captions while clicks read listmenus at the
     * same position.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void initiatePopupWindow(ArrayList<Menumodel> listmenus, ArrayList<String> listMenuCaption, String type, String defType, int pfinalHeight,String chart_type) {
        try {
            System.out.println("popupWindowType : "+type);
            LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.activity_popup,(ViewGroup) findViewById(R.id.popup_element));
            System.out.println("listmenusSIZE ::  "+listmenus.size());
            // Long menus get a fixed height, short ones wrap their content
            if(listmenus.size() > 6) {
                pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, pfinalHeight, true);
            }
            else
                pwindo = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable lets the outside-touch setting close the popup on older
            // platform versions.
            pwindo.setBackgroundDrawable(new BitmapDrawable());
            pwindo.setOutsideTouchable(true);
            // The popup is made non-focusable after creation, so Back reaches onBackPressed, which
            // closes it.
            pwindo.setFocusable(false);


            // A floating toolbar height of 0 means it is not laid out, so the tab bar height is
            // used. Example: a 144 px tab bar lifts the popup 154 px from the bottom.
            int mFloatToolBarHeight = 0;
                if(mFloatingToolbar.getHeight() == 0) {
                    mFloatToolBarHeight = mTabLayout.getHeight() + 10;
                } else {
                    mFloatToolBarHeight = mFloatingToolbar.getHeight() + 10;
                }

            System.out.println("mFloatToolBarHeight : "+mFloatToolBarHeight+"  lScreenHght  :: "+lScreenHght);


            // On phones with a navigation bar the offset also covers that bar. Example: 154 plus a
            // 126 px bar gives 280; tablets keep 154.
            int finalHeightOfNavigationBar = getBottomStatusHeight(this);
            if (hasNavigationBar && finalHeightOfNavigationBar > 0) {
                System.out.println("navigationBar true    "+ hasNavigationBar + "    ::  "+finalHeightOfNavigationBar);
                if(isTablet(this))
                    pwindo.showAtLocation(layout, Gravity.BOTTOM, 0, mFloatToolBarHeight);
                else
                    pwindo.showAtLocation(layout, Gravity.BOTTOM, 0, mFloatToolBarHeight + finalHeightOfNavigationBar);

            } else {

                System.out.println("navigationBar false else  "+hasNavigationBar+"    ::  "+finalHeightOfNavigationBar);
                pwindo.showAtLocation(layout, Gravity.BOTTOM, 0, mFloatToolBarHeight);
            }
            final ListView listView = (ListView) layout.findViewById(R.id.tsructlist);
            System.out.println("MenuPopupAdapter:type::"+type+" :defType::"+defType);
            // The adapter gets the captions, not listmenus; in default mode it finds icons by
            // matching each caption and struct type in menulist.
            final MenuPopupAdapter myAdapter = new MenuPopupAdapter(this, R.layout.activity_popup_item,type,listMenuCaption, defType);
            // Assign adapter to ListView
            listView.setAdapter(myAdapter);

            // ListView Item Click Listener
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // The toolbar and the popup are both closed before any screen is started.
                    mFloatingToolbar.hide();

                    if(pwindo.isShowing()) {
                        pwindo.dismiss();
                    }
                    // Routing uses the category type passed in, not each entry's own type, so
                    // every row of one popup goes the same way.
                    if(defType.equalsIgnoreCase("default")) {
                        String listSname = listmenus.get(i).getSname();
                        String listSType = listmenus.get(i).getStruct_type();
                        String listStructCaptiom = listmenus.get(i).getMenu_caption();
                        String listStructOffline = listmenus.get(i).getOfflinetstruct();
                        String listStructisattach = listmenus.get(i).getIsattach();
                        String listDatawithreport  = listmenus.get(i).getDatawithreport();
                        listmenus.get(i).getGeo();
                        String listmarker  = listmenus.get(i).getMarkerdata();
                        String listbottompagination  = listmenus.get(i).getBottompagination();
                        listmenus.get(i).getIslistview();
                        String listisexport = listmenus.get(i).getIsexport();
                        String c_type = listmenus.get(i).getChart_type();


                        System.out.println("listSnamelistSType : "+listSname+"  :  "+listSType+"  : "+listStructCaptiom + "  listStructOffline:: "+listStructOffline+"listStructAttach:: "+listStructisattach);

                        // A form opens when online or when its offline flag is T; the islistview
                        // flag chooses ListviewActivity over FormActivity.
                        if(type.equalsIgnoreCase("S")) {
                            if(NetworkUtils.isNetworkAvailable(DashboardActivity.this) || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, "T".equalsIgnoreCase(listmenus.get(i).getIslistview()) ? ListviewActivity.class : FormActivity.class).putExtra("structName_caption", listStructCaptiom);
                                intent.putExtra("structFrom","dashboard");
                                intent.putExtra("structName", listSname);
                                startActivity(intent);
                            } else {
                                CommonUtils.showAlertToast(listStructCaptiom +" is not a offline Form",DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        } else if (type.equalsIgnoreCase("I")) {
                            String listStructHtmlView = listmenus.get(i).getHtml_view();
                            String listStructMapView = listmenus.get(i).getMapview();
                            String listStructBtnParam = listmenus.get(i).getButton_param();
                            System.out.println("iviewlistStructHtmlView:: "+listStructHtmlView+"  listStructMapView:: "+listStructMapView+"   listStructBtnParam::  "+listStructBtnParam+"  listStructCaptiom:: "+listStructCaptiom);

                            String iViewType ="default";
                            if(listStructHtmlView.equalsIgnoreCase("T")) {
                                iViewType ="htmlview";
                            }  else if(listStructMapView.equalsIgnoreCase("T")) {
                                iViewType ="mapview";
                            }

                            if(NetworkUtils.isNetworkAvailable(DashboardActivity.this)  || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, ReportActivity.class);
                                intent.putExtra("iViewFrom","dashboard");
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
                                CommonUtils.showAlertToast(listStructCaptiom +" is not a offline Report",DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        } else if (type.equalsIgnoreCase("ch")) {
                            if(NetworkUtils.isNetworkAvailable(DashboardActivity.this) || listStructOffline.equalsIgnoreCase("T")) {
                                Intent intent = new Intent(DashboardActivity.this, ChartActivity.class);
                                intent.putExtra("message", "");
                                intent.putExtra("iviewname", listSname);
                                intent.putExtra("iviewtype", c_type);
                                intent.putExtra("listDatawithreport", listDatawithreport);
                                intent.putExtra("caption", listStructCaptiom);
                                intent.putExtra("chart_dtl_list", chartDTLlist);
                                intent.putExtra("offlineMode",listStructOffline);
                                startActivity(intent);
                            } else {
                                CommonUtils.showAlertToast(listStructCaptiom +" is not a offline chart",DashboardActivity.this, coordinatorLayout_dashboard);
                            }
                        }
                        System.out.println("itemClickListview listSname: "+listSname+"  : listSType  :  "+listSType);
                    } else if (defType.equalsIgnoreCase("notfy")) {
                        System.out.println("itemClickListview listSname: "+listMenuCaption.get(i));
                        Intent allIntent = new Intent(DashboardActivity.this, NotificationActivity.class);
                        allIntent.putExtra("notfyFor", "Pending");
                        startActivity(allIntent);
                    }
                    // After any choice the Home tab is selected, which also runs the Home tab
                    // route.
                    TabLayout.Tab tab = mTabLayout.getTabAt(0);
                    tab.select();
                }


            });
        } catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Returns false, so no toolbar item counts as handled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Counts notifications for one caption: All counts every row, Pending and Completed count by
     * status. Callers must pass one of these three; any other value leaves the cursor null.
     */
    public int loadCountOfNotifications( String str_notfy_clicked) {

        TrnNotification  notifyList;
        notifyList = new TrnNotification(this);
        notifyList.open();

        Cursor mNotfyCursor  = null;
        if (str_notfy_clicked.equalsIgnoreCase("All")) {
            mNotfyCursor = notifyList.fetch();
        } else if (str_notfy_clicked.equalsIgnoreCase("Pending")) {
            mNotfyCursor = notifyList.fetchByNotiyStatusZero();
        } else if (str_notfy_clicked.equalsIgnoreCase("Completed")) {
            mNotfyCursor = notifyList.fetchByNotiyStatusOne();
        }

        int mCountValue =0;
        System.out.println("mNotfyCursor.getCount() : "+mNotfyCursor.getCount());
        // An empty cursor keeps the count at 0, so the badge shows zero.
        if (mNotfyCursor.getCount() > 0) {
            mCountValue = mNotfyCursor.getCount();
        }
        // The table is closed before returning; the cursor is left as it is.
        TrnNotification.close();
        return mCountValue;
    }

    /**
     * Removes the listener added in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFloatingToolbar.removeMorphListener(this);
    }

    /**
     * The four morph callbacks are required by FloatingToolbar.MorphListener and do nothing here.
     */
    @Override
    public void onMorphStart() {

    }

    @Override
    public void onMorphEnd() {

    }

    @Override
    public void onUnmorphStart() {

    }

    @Override
    public void onUnmorphEnd() {

    }

    /**
     * Runs when the activity handles a rotation itself instead of being recreated. An open popup
     * is dismissed and rebuilt from lClickedMenu for the new display size, and the grid column
     * count is updated.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rechecked first, because the navigation bar can move from the bottom to the side when
        // the device turns.
        hasNavigationBar = hasNavBar(DashboardActivity.this);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // Do landscape stuff
            if (pwindo != null) {
                if (pwindo.isShowing()) {
                    // The old popup is dismissed before a new one is built, so only one is ever on
                    // screen.
                    pwindo.dismiss();
                    if (lClickedMenu.equalsIgnoreCase("Form")) {
                        lClickedMenu = "Form";
                        ArrayList<String> listmenu = new ArrayList<>();
                        ArrayList<Menumodel> listMenuForm = new ArrayList<>();
                        String type = "", chart_type = "";
                        for (int j = 0; j < menulist.size(); j++) {
                            System.out.println("getSname: " + menulist.get(j).getSname());
                            String menu_type = menulist.get(j).getStruct_type();
                            if (menu_type.equalsIgnoreCase("S") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);
                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                // Only the landscape rebuild copies chart_view into the entry; the
                                // portrait rebuild and loadTab_listItem pass an empty string.
                                String chart_view = menulist.get(j).getChart_view();
                                chart_type = menulist.get(j).getChart_type();
                                String datawithreport = menulist.get(j).getDatawithreport();
                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();
                                System.out.println("menu_caption: " + menu_caption);


                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();

                                listMenuForm.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, chart_view, isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));

                            }
                        }

                        // Measured after the rotation, so heightBy2 uses the new height. Example:
                        // a landscape height of 1080 gives a 540 px popup.
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);

                        initiatePopupWindow(listMenuForm, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Report")) {
                        lClickedMenu = "Report";
                        System.out.println("menu_captiontstruct: ");
                        ArrayList<String> listmenu = new ArrayList<>();
                        ArrayList<Menumodel> listMenuIview = new ArrayList<>();
                        String type = "", chart_type = "";
                        for (int j = 0; j < menulist.size(); j++) {
                            String menu_type = menulist.get(j).getStruct_type();

                            if (menu_type.equalsIgnoreCase("I") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);

                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                String chart_view = menulist.get(j).getChart_view();
                                chart_type = menulist.get(j).getChart_type();

                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();
                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();
                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();
                                String isexport = menulist.get(j).getIsexport();
                                String isPageVisible = menulist.get(j).getIsPageVisible();
                                System.out.println("menu_caption: " + menu_caption);

                                listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, chart_view, isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview, isexport, isPageVisible));
                            }
                        }
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                        initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Chart")) {
                        lClickedMenu = "Chart";
                        System.out.println("menu_captiontstruct: ");
                        ArrayList<String> listmenu = new ArrayList<>();
                        ArrayList<Menumodel> listMenuIview = new ArrayList<>();
                        String type = "", chart_type = "";
                        for (int j = 0; j < menulist.size(); j++) {
                            String menu_type = menulist.get(j).getStruct_type();

                            if (menu_type.equalsIgnoreCase("ch") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);

                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                String chart_view = menulist.get(j).getChart_view();
                                chart_type = menulist.get(j).getChart_type();
                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();

                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();
                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();
                                listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, chart_view, isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));
                            }
                        }

                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                        initiatePopupWindow(listMenuIview, listmenu, type, "default",heightBy2 , chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Notification")) {
                        lClickedMenu = "Notification";
                        ArrayList<Menumodel> listMenuNotify = new ArrayList<>();
                        ArrayList<String> list = new ArrayList<>();
                        list.add("All");
                        list.add("Pending");
                        list.add("Completed");
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;


                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);

                        Intent allIntent = new Intent(DashboardActivity.this, NotificationActivity.class);
                        allIntent.putExtra("notfyFor", "Pending");
                        startActivity(allIntent);
                    }
                }
                // pwindo now points at the rebuilt popup, if one was built, so this reports
                // whether it is showing.
                System.out.println("OrientationChangedTo  : Landscape " + pwindo.isShowing() + hasNavigationBar);

            } else {
                System.out.println("OrientationChangedTo  : Landscape " + hasNavigationBar);

            }

        } else {
            // Do portrait stuff
            if (pwindo != null) {
                // The portrait branch rebuilds the same categories, and the showing window is
                // dismissed before initiatePopupWindow runs.
                hasNavigationBar = hasNavBar(DashboardActivity.this);
                System.out.println("OrientationChangedTo  : Portratit " + pwindo.isShowing() + hasNavigationBar);
                if (pwindo.isShowing()) {
                    pwindo.dismiss();
                    if (lClickedMenu.equalsIgnoreCase("Form")) {
                        lClickedMenu = "Form";
                        ArrayList<String> listmenu = new ArrayList<>();
                        String type = "", chart_type = "";
                        ArrayList<Menumodel> listMenuForm = new ArrayList<>();
                        for (int j = 0; j < menulist.size(); j++) {
                            System.out.println("getSname: " + menulist.get(j).getSname());
                            String menu_type = menulist.get(j).getStruct_type();
                            // In portrait, as in landscape, only type S entries whose
                            // page-visible flag is T are listed.
                            if (menu_type.equalsIgnoreCase("S") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);
                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                chart_type = menulist.get(j).getChart_type();
                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();
                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();


                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();

                                listMenuForm.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));

                            }
                        }

                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);

                        initiatePopupWindow(listMenuForm, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Report")) {
                        lClickedMenu = "Report";
                        System.out.println("menu_captiontstruct: ");
                        ArrayList<String> listmenu = new ArrayList<>();
                        String type = "", chart_type = "";
                        ArrayList<Menumodel> listMenuIview = new ArrayList<>();
                        for (int j = 0; j < menulist.size(); j++) {
                            String menu_type = menulist.get(j).getStruct_type();

                            if (menu_type.equalsIgnoreCase("I") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);
                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                chart_type = menulist.get(j).getChart_type();
                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();
                                String isattach = menulist.get(j).getIsattach();
                                String markerdata = menulist.get(j).getMarkerdata();


                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();
                                String isExport = menulist.get(j).getIsexport();
                                String isPageVisible = menulist.get(j).getIsPageVisible();
                                listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview, isExport, isPageVisible));
                            }
                        }

                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                        initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Chart")) {
                        lClickedMenu = "Chart";
                        System.out.println("menu_captiontstruct: ");
                        ArrayList<String> listmenu = new ArrayList<>();
                        String type = "", chart_type = "";
                        ArrayList<Menumodel> listMenuIview = new ArrayList<>();
                        for (int j = 0; j < menulist.size(); j++) {
                            String menu_type = menulist.get(j).getStruct_type();

                            // Chart in portrait matches struct type ch with the visible flag T.
                            if (menu_type.equalsIgnoreCase("ch") && menulist.get(j).getIsPageVisible().equalsIgnoreCase("T")) {
                                type = menulist.get(j).getStruct_type();
                                String menu_caption = menulist.get(j).getMenu_caption();
                                System.out.println("menu_caption: " + menu_caption);
                                listmenu.add(menu_caption);

                                String axmpagehdrid = menulist.get(j).getAxmpagehdrid();
                                String sname = menulist.get(j).getSname();
                                String offlinetstruct = menulist.get(j).getOfflinetstruct();
                                String modifiedon = menulist.get(j).getModifiedon();
                                String html_view = menulist.get(j).getHtml_view();
                                String button_param = menulist.get(j).getButton_param();
                                String mapview = menulist.get(j).getMapview();
                                String forcecamera = menulist.get(j).getForcecamera();
                                String geo = menulist.get(j).getGeo();
                                String pageorder = menulist.get(j).getPageorder();
                                chart_type = menulist.get(j).getChart_type();
                                System.out.println("menu_caption: " + menu_caption);
                                String datawithreport = menulist.get(j).getDatawithreport();

                                String markerdata = menulist.get(j).getMarkerdata();
                                String isattach = menulist.get(j).getIsattach();
                                String bottompagination = menulist.get(j).getBottompagination();
                                String islistview = menulist.get(j).getIslistview();
                                listMenuIview.add(new Menumodel(axmpagehdrid, menu_caption, sname, type, offlinetstruct, modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, "", isattach, chart_type, "", datawithreport, markerdata, bottompagination, "", islistview));

                            }
                        }

                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);
                        initiatePopupWindow(listMenuIview, listmenu, type, "default", heightBy2, chart_type);
                    } else if (lClickedMenu.equalsIgnoreCase("Notification")) {
                        lClickedMenu = "Notification";
                        ArrayList<String> list = new ArrayList<>();
                        ArrayList<Menumodel> listMenuForm = new ArrayList<>();
                        list.add("All");
                        list.add("Pending");
                        list.add("Completed");
                        Display display = getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;
                        int heightBy2 = height / 2;
                        int secdHeight = heightBy2 / 2;
                        int finalHeight = heightBy2 + secdHeight;

                        System.out.println("displayHeight :: " + height + "  width :: " + width + "  heightBy2:: " + heightBy2 + " secdHeight:: " + secdHeight + "  finalHeight:: " + finalHeight);

                        Intent allIntent = new Intent(DashboardActivity.this, NotificationActivity.class);
                        allIntent.putExtra("notfyFor", "Pending");
                        startActivity(allIntent);
                    }
                }
            } else {
                System.out.println("OrientationChangedTo  : Portratit " + hasNavigationBar);
            }

        }


        // Screen metrics are read again after the change; like in onCreate they are only logged
        // here.
        int widthScreen = getResources().getDisplayMetrics().widthPixels;
        lScreenHght = getResources().getDisplayMetrics().heightPixels;

        System.out.println("ScrennHeightConfig : " + lScreenHght + "  widthScreen : " + widthScreen + "  heightScreen/2: " + lScreenHght / 3 + "  mFloatingToolbar :: " + mFloatingToolbar.getHeight() + "  fab  :  " + fab.getHeight());

        /* check for tablet */
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        // Tablets and phones get the same counts: 3 columns in landscape, 2 in portrait. The phone
        // spacing set in onCreate stays in place.
        if (tabletSize) {
            Log.e("CAPTION123", "" + tabletSize);
            int gridColumnNums = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
            listView1.setNumColumns(gridColumnNums);
        } else {/* for mobile */
            Log.e("CAPTION123", "" + tabletSize);
            listView1.setNumColumns(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2);
        }

        // The superclass is called last, after the popup and the grid have been updated.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Compares the screen size bits of the configuration with the large class, so large and xlarge
     * screens count as tablets. This test is separate from the isTablet resource used for grid
     * columns.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Draws one popup row per caption. In notfy mode it shows a count badge and a fixed icon; in
     * default mode it finds the matching menulist entry for its icon and greys the row when
     * offline and the entry is not offline-capable.
     */
    public class MenuPopupAdapter extends ArrayAdapter<String> {
        ArrayList<String> arrayList=new ArrayList<>();
        String menutype="";
        String selectedType="";
        /**
         * selType is the struct type of the category, used to match entries, and defType picks the
         * drawing mode.
         */
        public MenuPopupAdapter(@NonNull Context context, int textViewResourceId, String selType, ArrayList<String> objects,String defType) {
            super(context, textViewResourceId,objects);
            arrayList=objects;
            menutype=defType;
            selectedType=selType;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        /**
         * A new row view is inflated for every call, so convertView is never reused.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.FROYO)
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.activity_popup_item, null);
            TextView txtVw_popup_title=v.findViewById(R.id.txtVw_popup_title);
            ImageView imageView = (ImageView) v
                            .findViewById(R.id.imgvw_popup);
            NotificationBadge badge=(NotificationBadge)v.findViewById(R.id.badge);

            // Each notification row runs a database count while it is drawn.
            if(menutype.equalsIgnoreCase("notfy")){
                String value=arrayList.get(position);
                System.out.println("BadgeItemValue notfy: "+value);
                int   mcount = loadCountOfNotifications(value);
                badge.setVisibility(View.VISIBLE);
                badge.setNumber(mcount);

                if(value.equalsIgnoreCase("All")) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.fab_all));
                    imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }else if(value.equalsIgnoreCase("Pending")) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.fab_pending));
                    imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }else if(value.equalsIgnoreCase("Completed")) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.fab_completed));
                    imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }
            }else if(menutype.equalsIgnoreCase("default")){
                badge.setVisibility(View.INVISIBLE);
                // Every menulist entry with this caption and struct type is visited, so with
                // duplicates the last one decides the icon and greyed state.
                for(int k=0;k<menulist.size();k++){
                    if((arrayList.get(position)).equalsIgnoreCase(menulist.get(k).getMenu_caption())
                                    && selectedType.equalsIgnoreCase(menulist.get(k).getStruct_type())){

                        String listMenuRecId=(menulist.get(k).getAxmpagehdrid());
                        String listStructName=(menulist.get(k).getSname());
                        String listStructType=(menulist.get(k).getStruct_type());
                        String listStructCaptiom=(menulist.get(k).getMenu_caption());
                        String listStructOffline=(menulist.get(k).getOfflinetstruct());
                        System.out.println("listStructCaptiom:: "+listStructCaptiom+" :listStructOffline:"+listStructOffline);
                        TrnMenuIcon menuIconAdapt=new TrnMenuIcon(DashboardActivity.this);
                        menuIconAdapt.open();
                        // Icons are looked up by axmpagehdrid, the id sent as recid in parseJSON.
                        Cursor rIdCursor=menuIconAdapt.fetchByRecordId(listMenuRecId);
                        System.out.println("fetchByRecordIdCount::  "+rIdCursor.getCount());
                        String listImageName="";
                        String listImageData="";
                        // The last row for the id provides the name and image.
                        if(rIdCursor.getCount()>0){
                            for (int i=0; i<rIdCursor.getCount(); i++) {
                                rIdCursor.moveToPosition(i);
                                listImageName = rIdCursor.getString(rIdCursor.getColumnIndex("ImageName"));
                                listImageData = rIdCursor.getString(rIdCursor.getColumnIndex("ImageData"));
                                System.out.println("menuIconAdapterlist :: "+listImageName+"  listImageData:: "+listImageData.length());
                            }
                        }


                        // The table is closed for each matching entry; the cursor is left as it
                        // is.
                        TrnMenuIcon.close();

                        // A stored icon needs both a name and image data; otherwise the form
                        // drawable is tinted black.
                        if (selectedType.equalsIgnoreCase("S")) {
                            if(listImageName.length()>0 && listImageData.length()>0){
                                Bitmap finalBimap= CommonUtils.convertBase64ToBitmap(listImageData);
                                imageView.setImageBitmap(finalBimap);
                                imageView.setBackgroundColor(Color.TRANSPARENT);
                            }else{
                                imageView.setImageDrawable(getResources().getDrawable(R.drawable.form));
                                imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                                imageView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            // Greying disables only the text and the image; the row still takes
                            // clicks, and the click handler checks the network and offline flag
                            // again before opening anything.
                            if(!NetworkUtils.isNetworkAvailable(DashboardActivity.this)&&!(listStructOffline.equalsIgnoreCase("T"))) {
                                txtVw_popup_title.setEnabled(false);
                                imageView.setEnabled(false);
                                imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
                            }


                        } else if (selectedType.equalsIgnoreCase("I")) {
                            if(listImageName.length()>0 && listImageData.length()>0){
                                Bitmap finalBimap= CommonUtils.convertBase64ToBitmap(listImageData);
                                imageView.setImageBitmap(finalBimap);
                                imageView.setBackgroundColor(Color.TRANSPARENT);
                            }else{
                                imageView.setImageDrawable(getResources().getDrawable(R.drawable.report));
                                imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                                imageView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            if(!NetworkUtils.isNetworkAvailable(DashboardActivity.this)&&!(listStructOffline.equalsIgnoreCase("T"))) {
                                txtVw_popup_title.setEnabled(false);
                                imageView.setEnabled(false);
                                imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
                            }

                        } else if (selectedType.equalsIgnoreCase("ch")) {
                            if(listImageName.length()>0 && listImageData.length()>0){
                                Bitmap finalBimap= CommonUtils.convertBase64ToBitmap(listImageData);
                                imageView.setImageBitmap(finalBimap);
                                imageView.setBackgroundColor(Color.TRANSPARENT);
                            }else{
                                // Without a stored icon, the chart picture is chosen from the
                                // first visible-or-not ch entry whose caption matches this row.
                                // Example: a donut type gives the donut drawable; an unknown type
                                // leaves the layout's default image.
                                String chart_type="";
                                String caption = getItem(position);
                                for(int i=0;i<menulist.size();i++){
                                    if(menulist.get(i).getStruct_type().equalsIgnoreCase("ch")&& menulist.get(i).getMenu_caption().equalsIgnoreCase(caption)){
                                        chart_type=menulist.get(i).getChart_type();
                                        break;
                                    }
                                }
                                switch (chart_type) {
                                    case "pie":
                                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.pie_chart));
                                        break;
                                    case "bar":
                                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.bar_chart));
                                        break;
                                    case "hbar":
                                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.hb_chart));
                                        break;
                                    case "donut":
                                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.donut_chart));
                                        break;
                                    case "line":
                                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.line_chart));
                                        break;
                                    case "halfpie":
                                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.pie_chart));
                                        break;
                                    default:
                                        System.out.println("Invalid grade");
                                        break;
                                }
                                imageView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            if(!NetworkUtils.isNetworkAvailable(DashboardActivity.this)&&!(listStructOffline.equalsIgnoreCase("T"))) {
                                txtVw_popup_title.setEnabled(false);
                                imageView.setEnabled(false);
                                imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
                            }

                        }
                    }
                }
            }else{
                badge.setVisibility(View.INVISIBLE);
            }
            // The caption is set last, after the icon and the enabled state.
            String text = getItem(position);
            System.out.println("textvalue : "+text);
            txtVw_popup_title.setText(text);

            return v;

        }


    }

    /* new grid flow start*/

    public class MenuGridViewAdapter extends  ArrayAdapter{
        /**
         * The same list object as dashMenuList, so tiles added there appear on the next redraw.
         */
        ArrayList<DashMenuViewModel> m_list=new ArrayList<>();
        int width;
        int height;
        /**
         * Computes the tile size once, when the adapter is made; a rotation changes columns in
         * onConfigurationChanged but keeps this size until PopulateDashBoardList builds a new
         * adapter.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public MenuGridViewAdapter(@NonNull Context context, int textViewResourceId, ArrayList<DashMenuViewModel> objects) {
            super(context, textViewResourceId,objects);
            m_list=objects;

            setWidthHeight_resolution();

        }

        /**
         * Sets a square image size from the screen width. Tablets subtract a margin and never go
         * below 250 px; phones take a third of the width less 100 px.
         */
        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
        private void setWidthHeight_resolution(){

            width=getContext().getResources().getDisplayMetrics().widthPixels;
            height=getContext().getResources().getDisplayMetrics().heightPixels;
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

            if(tabletSize) { //is a tablet
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                    // Example: a tablet 2560 wide in landscape gives 853 minus 350, which is 503;
                    // a width below 1800 would give less than 250 and is raised to 250.
                    width=(width/3)-350;
                    if(width<250){
                        width=250;
                    }
                    height=width;
                }else{
                    // Example: a tablet 1600 wide in portrait gives 800 minus 300, which is 500.
                    width=(width/2)-300;
                    if(width<250){
                        width=250;
                    }
                    height=width;

                }



            } else { //is a phone
                // Example: a phone 1080 wide gives 360 minus 100, a 260 px square; phones have no
                // lower limit.
                width=getContext().getResources().getDisplayMetrics().widthPixels;
                width=((width/3)-100);
                height=width;
            }

        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        /**
         * Builds one tile: caption, icon and greyed state. The offline flag is looked up in
         * menulist by sname and struct type, and stays empty when no entry matches.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        @RequiresApi(api = Build.VERSION_CODES.FROYO)
        public View getView(int position, View convertView, ViewGroup parent) {
            String offlineStruct="";
            String structID=m_list.get(position).getMenuStructID();
            String m_type=m_list.get(position).getMenuType();
            // An empty offline flag counts as not offline-capable, so a tile without a menulist
            // match is greyed whenever the device is offline.
            for(int i=0;i<menulist.size();i++){
                if(structID.equalsIgnoreCase(menulist.get(i).getSname()) && m_type.equalsIgnoreCase(menulist.get(i).getStruct_type()) ){
                    offlineStruct=menulist.get(i).getOfflinetstruct();
                    break;
                }
            }
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.dashgrid_view_items, null);

            TextView textView =v.findViewById(R.id.textView_dashGrid);
            ImageView imageView=v.findViewById(R.id.imageView_dashgrid);
            // Each image is given the size computed in the constructor and centred in the tile.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            textView.setText(m_list.get(position).getMenuCap());
            textView.setTextSize(20);
            textView.setTextColor(Color.GRAY);

            // The font asset is loaded for every tile drawn.
            Typeface face= Typeface.createFromAsset(getAssets(),"OpenSans-Regular.ttf");
            textView.setTypeface(face);
            // Autofit shrinks the 20 sp caption as needed to fit the tile.
            AutofitHelper.create(textView);


            textView.setPadding(5,8,5,30);

            // Any non-empty image string is decoded from base64, including the default chart
            // pictures parseMenuList created.
            if(!"".equals(m_list.get(position).getMenuImage())) {
                Bitmap finalBimap= CommonUtils.convertBase64ToBitmap(m_list.get(position).getMenuImage());
                imageView.setImageBitmap(finalBimap);
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }else{
                // Only forms and reports have fallback drawables here; other types keep the
                // layout's image with a black tint.
                if (m_list.get(position).getMenuType().equalsIgnoreCase("S")) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.form));
                } else if (m_list.get(position).getMenuType().equalsIgnoreCase("I")) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.report));
                }
                imageView.setColorFilter(getResources().getColor(R.color.colorBlack));
                imageView.setBackgroundColor(Color.TRANSPARENT);
            }
            // The same rule as the popup: offline and not flagged T disables and greys the tile,
            // though taps still reach the click handler, which shows the offline toast.
            if(!NetworkUtils.isNetworkAvailable(DashboardActivity.this)&&!(offlineStruct.equalsIgnoreCase("T"))) {
                imageView.setEnabled(false);
                textView.setEnabled(false);
                imageView.setColorFilter(getResources().getColor(R.color.lightGrey));
            }

            return v;

        }
    }
    /* new grid flow end*/
}
