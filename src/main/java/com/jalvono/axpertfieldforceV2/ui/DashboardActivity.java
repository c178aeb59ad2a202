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

public class DashboardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        Toolbar.OnMenuItemClickListener, FloatingToolbar.MorphListener {

    public static final String PREFS_NAME = "AM_AXPERT";
    private static final String TAG = DashboardActivity.class.getSimpleName();
    ArrayList<Menumodel> myList = new ArrayList<>();
    ArrayList<ChartDTLmodel> chartDTLlist = new ArrayList<>();
    private String tag_json_obj = "jobj_req";
    private String tag_json_arry = "jarray_req";
    String message = null;
    ArrayList<String> repcaption = new ArrayList<>();
    ArrayList<Reportmodel> repvalue = new ArrayList<>();
    ReportviewModel reportviewModel = new ReportviewModel();
    HashMap<String, String> map = new HashMap<>();
    ArrayList<ChartItem> chartlistItem = new ArrayList<>();
    JSONObject jsonFinal = new JSONObject();
    String finalJsonValue = "";
    List<String> array = new ArrayList<>();
    List<String> arrayChartType = new ArrayList<>();
    List<String> arrayChartIName = new ArrayList<>();
    List<String> arrayChartINameCaption = new ArrayList<>();
    int finalICount = 0;

    AxmIo AXMInOut;
    JsonArray menuRecrdIdArray = new JsonArray();
    Calendar myCalendar;
    SharedPreferences mPrefs;

    ArrayList<Dashboardmodel> chartlist = new ArrayList<Dashboardmodel>();
    ArrayList<DashMenuViewModel> dashMenuList = new ArrayList<DashMenuViewModel>();
    ArrayList<Valuesmodel> valueschartlistseries = new ArrayList<>();
    ArrayList<String> valuesiviewlist = new ArrayList<String>();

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
    int lScreenHght;
    TextView project_name;
    GridView gridView;
    String offlinetstruct;
    private ProgressDialog pDialog;
    NavigationView navigationView;
    int finalIViewLength, lHghtPopup;
    ImageView profile_imm;
    ImageView roundimage;
    private PopupWindow pwindo;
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
    String menuBarType = "";
    String lClickedMenu = "";
    private String filepath = "Database";
    CoordinatorLayout coordinatorLayout_dashboard;
    boolean hasNavigationBar;
    private Toolbar toolbar_dashboard;

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Crash reporting is started before the layout is inflated, so failures during the rest of
        // setup are reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_dashboard);
        TypefaceHelper.getInstance().setTypeface(this, "fonts/OpenSans-Regular.ttf");
        mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Kept ahead of settingMenuTabBar and the toolbar setup below, which read fab, mTabLayout,
        // listView1 and mFloatingToolbar directly.
        getViewCasting();

        handler = new Handler();
        pDialog = new ProgressDialog(this);
        // Showing progress dialog
        pDialog.setMessage(getResources().getString(R.string.msg_progress));
        // The dialog cannot be dismissed by the user while the chart request runs.
        pDialog.setCancelable(false);

        //Check Navigation Bar present or not
        hasNavigationBar = hasNavBar(this);

        // getToken returns null until a token has been generated; the value is only printed here.
        String FirebaseId = FirebaseInstanceId.getInstance().getToken();

        System.out.println("onDashBoardConstMenu: " + Const.MENULIST);

        System.out.println("FirebaseId dashboard : " + FirebaseId);

        checkSharedPreference();

        checkSharedPrefUserDetails();

        checkFireBaseSharedPreferences();

        // For setting the menu tab bar and floating bar
        settingMenuTabBar();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_dashboard);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        View hView = navigationView.inflateHeaderView(R.layout.nav_header_dashboard);

        profile_imm = (ImageView) hView.findViewById(R.id.profile_image);
        project_name = (TextView) hView.findViewById(R.id.app_Name);

        FirstName = (TextView) hView.findViewById(R.id.profile_Name);
        Email_ID = (TextView) hView.findViewById(R.id.profile_Email_Id);
        FirstName.setText(Const.BASE_USERNAME);
        Email_ID.setText(Const.EMAIL_ID);
        project_name.setText(Const.PROJECT_NAME.toUpperCase());

        Email_ID.setVisibility(View.GONE);

        int widthScreen = getResources().getDisplayMetrics().widthPixels;

        lScreenHght = getResources().getDisplayMetrics().heightPixels;

        // Views are not yet measured in onCreate, so both getHeight calls report 0 here.
        System.out.println("ScrennHeightConfig : " + lScreenHght + "  widthScreen : " + widthScreen + "  heightScreen/2: " + lScreenHght / 3 + "  mFloatingToolbar :: "
                + mFloatingToolbar.getHeight() + "  fab  :  " +  fab.getHeight());
        // grid columns depend on device type and orientation
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        // Both branches give 3 columns in landscape and 2 in portrait. Only phones also get the
        // 5px grid spacing.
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

        // With no stored object the default empty string makes the JSONObject constructor throw
        // JSONException, so parseJSON is skipped rather than given an empty object.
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
        // The title order here fixes the positions that onTabSelection switches on, so reordering
        // titles means remapping that switch.
        setupTabIcons(icons, new String[]{"Home" , "Forms", "Reports", "Charts" ,"Notification"});
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = mTabLayout.getSelectedTabPosition();
                onTabSelection(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again reloads its list, the same as a fresh selection.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int tabPosition = mTabLayout.getSelectedTabPosition();
                onTabSelection(tabPosition);
            }
        });

        toolbar_dashboard.setOnMenuItemClickListener(this);

        mFloatingToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the toolbar stops the grid from taking focus.
                listView1.setFocusableInTouchMode(false);
                listView1.setFocusable(false);
            }
        });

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
        // The FAB morphs into the toolbar, and the toolbar reacts to scrolling in rv_fabmenu.
        mFloatingToolbar.attachFab(fab);
        mFloatingToolbar.attachRecyclerView(rv_fabmenu);
        mFloatingToolbar.addMorphListener(this);

        // Getting chart details if available
        chartlist = new ArrayList<Dashboardmodel>();
        chartlistItem = new ArrayList<ChartItem>();

        // Online, charts come from the server and are cached. Offline, the last cached
        // ChartDtlResult for this user and project is used.
        if (NetworkUtils.isNetworkAvailable(this)) {
            getChartDTLlist();// for getting the chart DTL
        } else {
            //Get chart from local DB,
            String table = "axmlogin";
            String columns[] = {"ChartDtlResult"};
            String condition = "username = ? and project = ?";
            String selectionArgs[] = {Const.BASE_USERNAME, Const.PROJECT_NAME};
            String groupBy = null;
            String orderBy = null;
            String limit = null;
            String dashresult = "";


            Cursor fetchSeqCursor = DatabaseConstants.commonTableQuery(this, table, columns, condition,
                    selectionArgs, groupBy, orderBy, limit);

            // Only the last row's value survives the loop. With no rows, dashresult stays empty
            // and nothing is parsed.
            for (int i = 0; i < fetchSeqCursor.getCount(); i++) {
                fetchSeqCursor.moveToPosition(i);
                dashresult = fetchSeqCursor.getString(fetchSeqCursor.getColumnIndex("ChartDtlResult"));
            }

            // getString returns null for a NULL column, hence the null check before length.
            if (dashresult != null && dashresult.length() > 0) {
                try {
                    JSONObject loginResultObj = new JSONObject(dashresult);
                    populateChartDTL(loginResultObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        CommonUtils.hideProgressDialog(pDialog);

        Const.isWrite_AppLog = false;
    }


    /**
     * Fetches chart details with the SQL from Const.getSQLforChart and shows the progress dialog
     * while the request is pending.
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
                    // The raw response is stored before parsing, so the offline branch in onCreate
                    // can replay it even if this parse fails.
                    dash_detail_value.put("ChartDtlResult", getResponse);
                    // sqlEscapeString quotes each value, so a user or project name containing an
                    // apostrophe still gives a valid SQL literal.
                    String condition = "username = " + DatabaseUtils.sqlEscapeString(Const.BASE_USERNAME)
                            + " and project = " + DatabaseUtils.sqlEscapeString(Const.PROJECT_NAME);
                    DatabaseConstants.updateDataToSqlite(
                            DashboardActivity.this, "axmlogin", dash_detail_value, condition);

                    JSONObject loginResultObj = new JSONObject(getResponse);
                    populateChartDTL(loginResultObj);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
                String errorMsg = "";
                // message wins over dtlMsg. If both are null or empty, the toast is shown with
                // empty text.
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
     * Fills chartDTLlist with one ChartDTLmodel per row (i_name, x_column, y_column, chart_label)
     * across every non-error result entry.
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
                    // Only read, but getString throws when "status" is absent, which aborts the
                    // rest of the parse.
                    errorJsonObj.getString("status");
                    CommonUtils.showAlertToast("Menu Chart loading failed  : " + erroraveMsg, DashboardActivity.this, coordinatorLayout_dashboard);
                } else {
                    JSONObject l = c.getJSONObject("result");
                    JSONArray res1 = l.getJSONArray("row");
                    // This local shadows the field of the same name, so the field is never updated
                    // here.
                    int finalIViewLength = res1.length();
                    System.out.println("finalIViewLength :" + finalIViewLength);
                    for (int j = 0; j < res1.length(); j++) {
                        JSONObject d = (JSONObject) res1.get(j);
                        String iviewname = d.optString("i_name");
                        String x_Column = d.optString("x_column");
                        String y_Column = d.optString("y_column");
                        String chart_label = d.optString("chart_label");
                        // Rows are appended without clearing chartDTLlist, so parsing a second
                        // response adds duplicates. Missing row keys become empty strings through
                        // optString.
                        chartDTLlist.add(new ChartDTLmodel(iviewname, x_Column, y_Column, chart_label));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps a bottom tab to its floating toolbar menu item and loads that item's list.
     */
    private void onTabSelection(int tabPosition) {
        int floatingTabIndex;

        // Tab positions follow the title order passed to setupTabIcons; floating menu indexes do
        // not, since Home maps to 6 while Forms to Notification map to 0 to 3. Any position
        // outside 0 to 4 falls through to Home.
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

        // getItem throws IndexOutOfBoundsException if the floating toolbar menu has fewer entries
        // than the index chosen above, so that menu needs at least seven items for Home (index 6).
        MenuItem item = mFloatingToolbar.getMenu().getItem(floatingTabIndex);

        loadTab_listItem(item);
    }

    /**
     * Reads the menu list from the launching intent and picks the FAB or the tab bar from the
     * first "M" entry's menubar type.
     */
    private void settingMenuTabBar() {

        Bundle bundle = getIntent().getExtras();
        menulist = new ArrayList<Menumodel>();
        myList = new ArrayList<Menumodel>();

        // Without extras myList stays an empty list, the loop below does nothing, and menuBarType
        // stays empty.
        if (getIntent().getExtras() != null) {
            myList = bundle.getParcelableArrayList("menulist");
            System.out.println("mylistvalue: "+ myList.toString());
        }

        // Only the first "M" entry counts, and later ones are ignored.
        for (int i = 0; i < myList.size(); i++) {
            System.out.println("setMEnuDataWihReport:: "+ myList.get(i).getDatawithreport());
            // the first menu with struct_type "M" carries the menu bar type
            if ((myList.get(i).getStruct_type().equalsIgnoreCase("M"))) {
                menuBarType = myList.get(i).getMenubar_type();
                break;
            }
        }

        if (menuBarType != "") {

            // The match ignores case. Any other non-empty value shows the tab bar.
            if (menuBarType.equalsIgnoreCase("Floating Bar")) {

                fab.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.GONE);

            } else {
                fab.setVisibility(View.GONE);
                mTabLayout.setVisibility(View.VISIBLE);

            }

        } else {
            // Reached when no "M" entry set a bar type. The FAB is hidden but still keeps its
            // layout space, since it is INVISIBLE rather than GONE.
            fab.setVisibility(View.INVISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        }

    }

}
