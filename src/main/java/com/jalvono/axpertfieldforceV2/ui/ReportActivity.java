package com.jalvono.axpertfieldforceV2.ui;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.IviewReportModel;
import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;
import com.jalvono.axpertfieldforceV2.model.ParamsviewModel;
import com.jalvono.axpertfieldforceV2.model.ReportParamValues;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.crashlytics.android.Crashlytics;
import com.drivemode.android.typeface.TypefaceHelper;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.mobidevelop.spl.widget.SplitPaneLayout;

import de.codecrafters.tableview.TableView;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener  {

    String ServerIP = "";

    private ProgressDialog pDialog;
    private String TAG = ReportActivity.class.getSimpleName();
    String tag = ReportActivity.class.getName();

    public static final int OPEN_NEW_ACTIVITY = 102;

    AxmIo AXMInOut;
    HashMap<String, String> hashMap;
    RelativeLayout parent_report;
    RecyclerView rv_report;
    WebView wv_report;
    RelativeLayout relativeLayout;
    ScrollView sv_dtlReport;
    LinearLayout lLayout_rprt_detailView;
    private static View view;
    TextView txtVw_report_empty;
    TextView txtview_searchparam;
    Toolbar toolbar_report;

    AppBarLayout appBar_reprt_pagination;
    Toolbar toolbar_bottom;
    String iViewFrom_str = "";

    SwipeRefreshLayout swipeLayout;
    SearchView searchView;
    String structIviewType = "";

    String structName_str = "";
    String structmarker = "";
    String structName_caption = "";
    String structBtnparam = "";
    String structdatawithreport="";
    String structbottompagination = "";
    String structisexport = "";

    private FloatingActionButton fab_menu_pdf, fab_menu_excel;
    FloatingActionMenu fabmenu_export;
    ProgressBar pdfProgress;

    private Image bgImage;
    private PdfPCell cell;
    private File dir;
    private File file;
    private File fileexcel;
    private String path;

    protected Handler handler;
    Handler myHandler;

    private ReportAdapter mAdapter;
    private JSONObject temp_iviewResultObj;

    IviewReportModel iviewModelField = new IviewReportModel();
    ParamsviewModel paramsviewModel = new ParamsviewModel();

    ArrayList<MainReportViewModel> reportArrayList = new ArrayList<MainReportViewModel>();
    ArrayList<MainReportViewModel> headrowreportArrayList = new ArrayList<MainReportViewModel>();
    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    ArrayList<LinkedHashMap<String, String>> iviewDetail_cap_value = new ArrayList<>();

    ArrayList<MainReportViewModel> headrowPdfArrayList = new ArrayList<MainReportViewModel>();
    ArrayList<MainReportViewModel> reportArrayListFinal = new ArrayList<MainReportViewModel>();

    ArrayList<String> paramscaption = new ArrayList<>();
    ArrayList<String> dependencyparamscaption = new ArrayList<>();

    String searchString = "";
    Boolean hasValueInIview = false;
    Boolean isOfflineMode = false;
    int spinnerCheck = 0;
    Boolean isSaveEmpty = false;
    Boolean isSelectedSpinner = false;

    String rootcaption = null;
    String attributeorder = null;
    String dep_attributeorder = null;
    ArrayList<String> modelList = null;
    ArrayList<String> dep_modelList = null;
    String root_showParms = "";
    boolean isParamAvailable = false;
    boolean isParamAvailableTemp = false;
    boolean isSearchAvailable = false;
    boolean paramOccurenceFlag = false;
    boolean ispdfAvailable = false;
    ArrayList<ReportParamValues> paramValueList = new ArrayList<ReportParamValues>();

    ArrayList<HashMap<String, String>> hashMapList = new ArrayList<HashMap<String, String>>();

    BaseColor myColor = WebColors.getRGBColor("#9E9E9E");
    BaseColor myColor1 = WebColors.getRGBColor("#757575");

    boolean isDetailView = false;
    Spinner spinnerpgsize;
    String selectedvaluepage;
    TextView txt_view_pg_no, txt_view_pg_size;
    ImageView image_next, image_prev;
    private int currentPage = 0;
    public static int TOTAL_NUM_ITEMS = 0;
    /**
     * These must stay parseable integers, because the spinner handler parses the chosen entry with
     * Integer.valueOf.
     */
    String[] items_per_page = {"10", "15", "20", "25", "30", "50"};
    /**
     * This field is static, so the page size chosen here is shared by every instance of this
     * activity and survives recreation. The default is 10.
     */
    public static int ITEMS_PER_PAGE = 10;
    int checkSpnrPageSize = 0;

    List<MainReportViewModel> filteredModelList = new ArrayList<>();
    boolean isSearchChange = false;

    TableView<String[]> tableView;
    private SupportMapFragment mapFragment;
    private GoogleMap gMap;
    MapView mapView;
    SplitPaneLayout spL_map;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // The intent must carry extras: the bundle and the "iViewFrom" extra are dereferenced
        // without null checks, so a launch without them throws a NullPointerException.
        Bundle bundleFormActvty = this.getIntent().getExtras();
        String mapiview =bundleFormActvty.getString("iviewType");
        structbottompagination = bundleFormActvty.getString("bottompagination");
        structisexport = bundleFormActvty.getString("isexport");
        System.out.println("bottopagination"+structbottompagination+structisexport);
        System.out.println("mapiview"+mapiview);
        // The content view is only set when the "iviewType" extra is present, and it decides the
        // layout. Views found later through findViewById rely on this call running first.
        if (mapiview != null) {
            initUi(mapiview);
        }


        myHandler = new Handler();

        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.msg_progress));
        pDialog.setCancelable(false);
        handler = new Handler();

        iViewFrom_str = bundleFormActvty.getString("iViewFrom");
        System.out.println("iViewFrom_str:: " + iViewFrom_str);

        if (iViewFrom_str.equalsIgnoreCase("iview")) {
            // isSearchAvailable is set before invalidateOptionsMenu so the rebuilt menu sees the
            // new value.
            isSearchAvailable=true;
            invalidateOptionsMenu();
            structName_str = bundleFormActvty.getString("structName");
            structName_caption = bundleFormActvty.getString("structCaption");
            setTitle(structName_caption);

            // "hMapParam" must be present, because toString on the next line would throw on null.
            // It is passed unchanged to the choice call.
            hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("hMapParam");
            System.out.println("structName_strIVIEW : " + structName_str + structName_caption + "   hashMap:  " + hashMap.toString());

            if (NetworkUtils.isNetworkAvailable(this)) {
                makeGetChoiceServiceCall(hashMap);
            } else {
                CommonUtils.netConnectivityFailed(this);
            }


        } else {
            structName_str = bundleFormActvty.getString("structName");
            structName_caption = bundleFormActvty.getString("structCaption");
            structIviewType = bundleFormActvty.getString("iviewType");
            structBtnparam = bundleFormActvty.getString("listStructBtnParam");
            structdatawithreport = bundleFormActvty.getString("datawithreport");
            structmarker = bundleFormActvty.getString("markerdata");
            System.out.println("mapviewdatawwithreport"+structdatawithreport+structmarker);

            if (NetworkUtils.isNetworkAvailable(this)) {

            } else {

                // "offlineMode" is only read when there is no network. A value of "T" in any case
                // lets the html, map and choice loads go ahead offline.
                if (bundleFormActvty.getString("offlineMode").equalsIgnoreCase("T")) {
                    isOfflineMode = true;
                }
            }
            setTitle(structName_caption);
            System.out.println("structName_str : " + structName_str + structName_caption + "  structIviewType:: " + structIviewType + " structBtnparam::  " + structBtnparam);
            // This local map shadows the hashMap field, so these branches always pass an empty
            // parameter map and leave the field untouched.
            HashMap<String, String> hashMap = new HashMap<>();

            // Html views hide search. When "listStructBtnParam" is "T" the parameters are fetched
            // first, and that needs the network. Otherwise the view is fetched directly, and
            // offline mode is allowed.
            if (structIviewType != null && structIviewType.equalsIgnoreCase("htmlview")) {
                isSearchAvailable=false;
                invalidateOptionsMenu();
                if (structBtnparam != null && structBtnparam.length() > 0 && structBtnparam.equalsIgnoreCase("T")) {
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        makeGetIViewParamsServiceCall(hashMap);
                    } else {
                        CommonUtils.netConnectivityFailed(this);
                    }
                } else {
                    if (NetworkUtils.isNetworkAvailable(this) || isOfflineMode) {
                        try {
                            makeGetIViewServiceCall();
                            // The progress dialog is hidden both after a normal return and after a
                            // JSONException, so it never stays on screen.
                            CommonUtils.hideProgressDialog(pDialog);
                        } catch (JSONException e) {
                            CommonUtils.hideProgressDialog(pDialog);
                            e.printStackTrace();
                        }
                    } else {
                        CommonUtils.netConnectivityFailed(this);
                    }

                }
            }
            else if(structIviewType != null && structIviewType.equalsIgnoreCase("mapview")) {
                isSearchAvailable = false;
                invalidateOptionsMenu();
                // A map view fetches data only when "datawithreport" is "t" in any case after
                // trimming. Otherwise nothing is loaded at all.
                if (structdatawithreport != null && structdatawithreport.length() > 0 && structdatawithreport.trim().toLowerCase().equalsIgnoreCase("t"))
                {
                    if (structBtnparam != null && structBtnparam.length() > 0 && structBtnparam.equalsIgnoreCase("T")) {
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            makeGetIViewParamsServiceCall(hashMap);
                        } else {
                            CommonUtils.netConnectivityFailed(this);
                        }
                    } else {
                        if (NetworkUtils.isNetworkAvailable(this) || isOfflineMode) {
                            try {
                                makeGetIViewServiceCall();
                                CommonUtils.hideProgressDialog(pDialog);
                            } catch (JSONException e) {
                                CommonUtils.hideProgressDialog(pDialog);
                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.netConnectivityFailed(this);
                        }
                    }
                }
            }
            else{
                // Every other type is a searchable list loaded through the choice call, with the
                // same empty parameter map.
                isSearchAvailable=true;
                invalidateOptionsMenu();
                if (NetworkUtils.isNetworkAvailable(this) || isOfflineMode) {
                    makeGetChoiceServiceCall(hashMap);
                } else {
                    CommonUtils.netConnectivityFailed(this);
                }
            }
        }


        // The typeface is applied to views that already exist, so it must follow setContentView.
        TypefaceHelper.getInstance().setTypeface(this, "fonts/OpenSans-Regular.ttf");
        SwipeAutoRefresh();

    }

    /**
     * "mapview" inflates the split table and map layout and sets up only the toolbar.
     * getViewCasting is not called, so the list, web view, pagination and export fields stay null
     * in map mode. Any other type uses the report layout.
     */
    private void initUi(String mapiview) {
        if(mapiview.equalsIgnoreCase("mapview")){
            setContentView(R.layout.activity_split_data_map);
            spL_map =(SplitPaneLayout) findViewById(R.id.layout_map_track);
            tableView= (TableView)findViewById(R.id.tableView_map);
            toolbar_report = (Toolbar) findViewById(R.id.toolbar_report);
            toolbar_report.setTitleTextColor(Color.WHITE);
            setSupportActionBar(toolbar_report);
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrw_back);
            upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar_report.setVisibility(View.VISIBLE);

        }else {
            setContentView(R.layout.activity_report);
            getViewCasting();
        }
        // The shared preferences are read after the layout is set, for both layouts.
        checkSharedPreference();
        checkSharedPrefUserDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result from the form opened with OPEN_NEW_ACTIVITY is only logged, and the report is
        // not reloaded.
        if (requestCode == OPEN_NEW_ACTIVITY) {
            System.out.println("BackpressedFromForm");
        }
    }

    /**
     * This is the full display width in pixels for the current orientation.
     */
    public static int getScreenWidth(Context c) {
        DisplayMetrics dm = new DisplayMetrics();
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    private void getViewCasting() {

        parent_report = (RelativeLayout) findViewById(R.id.parent_report);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rv_report = (RecyclerView) findViewById(R.id.rv_report);
        wv_report = (WebView) findViewById(R.id.wv_report);
        lLayout_rprt_detailView = (LinearLayout) findViewById(R.id.lLayout_rprt_detailView);
        relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout_main);
        sv_dtlReport = (ScrollView) findViewById(R.id.sv_dtlReport);
        txtVw_report_empty = (TextView) findViewById(R.id.txtVw_report_empty);
        txtview_searchparam = (TextView) findViewById(R.id.searchparamname);
        toolbar_report = (Toolbar) findViewById(R.id.toolbar_report);
        toolbar_report.setTitleTextColor(Color.WHITE);
        appBar_reprt_pagination = (AppBarLayout) findViewById(R.id.appBar_reprt_pagination);
        toolbar_bottom = (Toolbar) findViewById(R.id.toolbar_pagination);
        txt_view_pg_no = (TextView) findViewById(R.id.paginationnumber);
        txt_view_pg_size = (TextView) findViewById(R.id.paginationsize);
        image_next = (ImageView) findViewById(R.id.pgination_next);
        image_prev = (ImageView) findViewById(R.id.pgination_previous);
        fabmenu_export = (FloatingActionMenu) findViewById(R.id.fab_menu_list_report);
        fab_menu_pdf = (FloatingActionButton) findViewById(R.id.fab_menu_attachment_pdf);
        fab_menu_excel = (FloatingActionButton) findViewById(R.id.fab_menu_attachment_Excel);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        // With bottom pagination the pagination bar is shown, and the export menu is re-anchored
        // to the right edge above the bar so the two do not overlap.
        if (structbottompagination != null && structbottompagination.equalsIgnoreCase("T")) {
            appBar_reprt_pagination.setVisibility(View.VISIBLE);
            toolbar_bottom.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ABOVE, R.id.appBar_reprt_pagination);
            fabmenu_export.setLayoutParams(params); //causes layout update
        }
        spinnerpgsize = (Spinner) findViewById(R.id.selectpgsize);

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items_per_page);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinnerpgsize.setAdapter(adapter);
        spinnerpgsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // the first selection is the spinner's initial one and is ignored
                checkSpnrPageSize = checkSpnrPageSize + 1;
                // Each real change of page size reloads the current page with the new size. For
                // example, position 2 gives 20 items per page.
                if (checkSpnrPageSize > 1) {
                    ITEMS_PER_PAGE = Integer.valueOf(items_per_page[position]);
                    loadnextprevData(reportArrayList, headrowreportArrayList, currentPage);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        setSupportActionBar(toolbar_report);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrw_back);
        upArrow.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_report.setVisibility(View.VISIBLE);


        rv_report.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_report.setLayoutManager(mLayoutManager);

        // Only tablets are adjusted. In landscape the list takes a third of the screen width, for
        // example 1920 px gives 640 px. In portrait -1, which is MATCH_PARENT, gives it the full
        // width.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet); //check if its a tablet or smartphone
        if (tabletSize) {
            if (isDeviceLandscape()) {
                ViewGroup.LayoutParams params = rv_report.getLayoutParams();

                int finalScreenWidth = getScreenWidth(this) / 3;
                System.out.println("finalScreenWidth:; " + finalScreenWidth + "  fullWidth :: " + getScreenWidth(this));

                params.width = finalScreenWidth;
                rv_report.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = rv_report.getLayoutParams();
                params.width = -1;
                rv_report.setLayoutParams(params);
            }
        }

        image_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages start at 0. The page moves forward only while it is below getTotalPages,
                // and the page is reloaded after each move.
                if (currentPage < getTotalPages()) {
                    currentPage = currentPage + 1;
                    loadnextprevData(reportArrayList, headrowreportArrayList, currentPage);
                }
            }
        });
        image_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back stops at page 0.
                if (currentPage > 0) {
                    currentPage = currentPage - 1;
                    loadnextprevData(reportArrayList, headrowreportArrayList, currentPage);
                }
            }
        });
        SwipeAutoRefresh();
        // structisexport must be non-null here, or equalsIgnoreCase throws. The export menu is
        // shown only for "T" in any case.
        if (structisexport.equalsIgnoreCase("T")) {
            fabmenu_export.setVisibility(View.VISIBLE);
        } else {
            fabmenu_export.setVisibility(View.GONE);
        }
        fab_menu_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A PDF is built only when there are rows. The folder under external storage is
                // created on demand. Export failures are only logged.
                if(iviewrowArraylist.size() > 0) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Axpert/PDF Files";
                    dir = new File(path);

                    if (!dir.exists())
                        dir.mkdirs();
                    try {
                        createPDF(headrowreportArrayList, iviewrowArraylist);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        fab_menu_excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                createExcelSheet(headrowreportArrayList, iviewrowArraylist, structName_caption);
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView itself. Filtering happens only
        // in onQueryTextChange.
        return false;
    }

    /**
     * The whole report list is filtered on every keystroke. The method returns true when something
     * matches. With no match a "Not Found" toast is shown and false is returned.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        filteredModelList = filter(reportArrayList, newText);
        isSearchChange = true;
        if (filteredModelList.size() > 0) {
            mAdapter.setFilter(filteredModelList);
            mAdapter.notifyDataSetChanged();

            return true;
        } else {
            Toast.makeText(this, "Not Found", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * The match is a case-insensitive substring test on the primary title, secondary title and
     * description, so all three must be non-null for every model. An empty query matches every
     * model. The lower-cased query is kept in searchString.
     */
    private List<MainReportViewModel> filter(List<MainReportViewModel> models, String query) {
        //set filter
        query = query.toLowerCase();
        searchString = query;
        filteredModelList = new ArrayList<>();
        for (MainReportViewModel model : models) {
            System.out.println("filterTextvalue: " + model.getReport_prmry_title().toLowerCase());
            final String ptext = model.getReport_prmry_title().toLowerCase();
            final String stext = model.getReport_sec_title().toLowerCase();
            final String desc = model.getReport_descrptn().toLowerCase();
            if (ptext.contains(query) || stext.contains(query) || desc.contains(query)) {
                filteredModelList.add(model);
            }
        }

        // The adapter is rebuilt on the filtered list whenever there is data, that is, a non-empty
        // final list or hasValueInIview. Otherwise the list is hidden and the empty message is
        // shown.
        if (reportArrayListFinal.size() > 0 || hasValueInIview == true) {
            rv_report.setVisibility(View.VISIBLE);
            txtVw_report_empty.setVisibility(View.GONE);
            mAdapter = new ReportAdapter(filteredModelList, rv_report);
            rv_report.setLayoutManager(new LinearLayoutManager(ReportActivity.this));
            rv_report.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            rv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.VISIBLE);
        }
        return filteredModelList;
    }


}
