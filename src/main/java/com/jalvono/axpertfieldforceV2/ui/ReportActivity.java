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
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.ReportListmodel;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import java.util.Arrays;
import java.util.Set;
import org.json.JSONArray;
import com.jalvono.axpertfieldforceV2.model.ParamsModel;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import java.util.Calendar;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.google.gson.JsonObject;
import java.sql.SQLException;
import java.util.Map;
import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.webkit.WebSettings;
import com.jalvono.axpertfieldforceV2.model.mapmodel;
import com.jalvono.axpertfieldforceV2.utils.SimpleTableDataAdapter;
import com.jalvono.axpertfieldforceV2.utils.SimpleTableHeaderAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import de.codecrafters.tableview.listeners.TableDataClickListener;
import android.location.Address;
import android.location.Geocoder;
import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import com.jalvono.axpertfieldforceV2.utils.OnLoadMoreListener;
import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.widget.FrameLayout;
import com.jalvono.axpertfieldforceV2.utils.FileOpen;
import com.jalvono.axpertfieldforceV2.utils.WriteExcel;
import jxl.write.WriteException;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import java.util.Locale;

/**
 * Requests the report parameters, reads them from the server or local storage,
 * and builds the parameter models before showing the parameters dialog.
 *
 * Report screen that builds a dialog of report parameters from ParamsviewModel and shows the
 * chosen values in txtview_searchparam.
 *
 * Report screen whose parameter fields live in paramsviewModel.paramFields; dependency responses
 * refill the spinners and values of those fields, matched by their a0 field ID.
 *
 * Report screen that runs an iview with the entered parameters, either through the web service or
 * from local data, and parses the JSON result.
 *
 * Shows a report either as a list or, for the "mapview" type, as a split pane beside a map. It
 * also receives search queries and exports the rows to PDF.
 *
 * This activity shows report rows either as a growing list (loadInitialData) or one page at a time
 * (loadnextprevData). Both modes fill reportArrayListFinal and hand it to a new ReportAdapter.
 *
 * Shows a report as a list of rows. A tapped row opens a detail view, beside the list on a tablet
 * in landscape and in its place otherwise.
 */
public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener  {

    /**
     * Server address read from the ServerDetails preferences by checkSharedPreference, which also
     * copies it into Const.BASE_URL; it stays empty when that preferences file does not exist.
     */
    String ServerIP = "";

    /**
     * Progress dialog shown by makeGetChoiceServiceCall and hidden by the service callbacks;
     * onPause dismisses it and sets this field to null, and it stays null until the activity is
     * created again.
     */
    private ProgressDialog pDialog;
    private String TAG = ReportActivity.class.getSimpleName();
    String tag = ReportActivity.class.getName();

    /**
     * Request code compared in onActivityResult; a result carrying it is only logged, and its data
     * is not read.
     */
    public static final int OPEN_NEW_ACTIVITY = 102;

    /**
     * Service helper; each online call in this class creates a fresh AxmIo, here or in a local of
     * the same name, just before issuing its request.
     */
    AxmIo AXMInOut;
    /**
     * Parameter values handed over in the hMapParam extra when this screen is opened from an iview
     * hyperlink; parseIviewparamsJson matches its keys against parameter keys, ignoring case, to
     * preset their values.
     */
    HashMap<String, String> hashMap;
    /**
     * Activity Variables
     */
    RelativeLayout parent_report;
    /**
     * List of report rows; it stays null for map reports, because initUi only binds it through
     * getViewCasting for non-map layouts, and parseIviewJson checks for null before hiding it.
     */
    RecyclerView rv_report;
    /**
     * Web view for htmlview reports; parseIviewJson loads the joined row HTML into it, and a
     * tapped detail hyperlink also makes it visible.
     */
    WebView wv_report;
    RelativeLayout relativeLayout;
    ScrollView sv_dtlReport;
    /**
     * Container that createDetailReportView clears and then fills with one caption, colon and
     * value line per visible column of the tapped row.
     */
    LinearLayout lLayout_rprt_detailView;
    private static View view;
    TextView txtVw_report_empty;
    /**
     * Summary line of the chosen parameters in the form caption : value, rewritten on each submit
     * and after every list rotation because initUi then supplies a new, empty view.
     */
    TextView txtview_searchparam;
    Toolbar toolbar_report;

    /**
     * Bottom pagination bar, shown only when the bottompagination extra is T and hidden while a
     * detail view replaces the list.
     */
    AppBarLayout appBar_reprt_pagination;
    Toolbar toolbar_bottom;
    /**
     * Launch source; the value iview means the screen was opened from a hyperlink with preset
     * parameters, and any other value starts from the struct extras. onCreate calls
     * equalsIgnoreCase on it, so the extra must be present.
     */
    String iViewFrom_str = "";

    SwipeRefreshLayout swipeLayout;
    SearchView searchView;
    /**
     * Report kind from the iviewType extra: htmlview renders into the web view, mapview into the
     * table and map, and null or any other value into the list.
     */
    String structIviewType = "";

    String structName_str = "";
    /**
     * Name of the row column whose value titles each map marker; a row without that column gets no
     * marker when the table is built.
     */
    String structmarker = "";
    String structName_caption = "";
    /**
     * Value of the listStructBtnParam extra; for htmlview and mapview reports the value T makes
     * the parameters load before the rows.
     */
    String structBtnparam = "";
    /**
     * Value of the datawithreport extra; a map report loads anything only when this trims to t in
     * any case.
     */
    String structdatawithreport="";
    /**
     * Value of the bottompagination extra; T switches the list from load-more to fixed pages and
     * shows the page bar. Several methods call equalsIgnoreCase on it, so list reports need this
     * extra.
     */
    String structbottompagination = "";
    /**
     * Value of the isexport extra; T shows the PDF and Excel export menu. getViewCasting reads it,
     * which is why onCreate reads it before calling initUi.
     */
    String structisexport = "";

    private FloatingActionButton fab_menu_pdf, fab_menu_excel;
    /**
     * Export menu holding the PDF and Excel buttons; it is hidden while a detail view is open and
     * shown again per isexport when the list returns.
     */
    FloatingActionMenu fabmenu_export;
    ProgressBar pdfProgress;

    private Image bgImage;
    private PdfPCell cell;
    /**
     * Folder for PDF exports; the PDF button and menu item create it when missing, and createPDF
     * writes each new file into it.
     */
    private File dir;
    private File file;
    private File fileexcel;
    /**
     * External-storage path of the PDF folder, set just before each PDF export.
     */
    private String path;

    /**
     * Handler used by load-more to delay appending the next rows by 5000 ms.
     */
    protected Handler handler;
    Handler myHandler;

    /**
     * Adapter currently attached to rv_report; it is replaced on every load, filter and rotation,
     * and ReportAdapter.setFilter notifies through this field rather than through itself.
     */
    private ReportAdapter mAdapter;
    private JSONObject temp_iviewResultObj;

    /**
     * Field roles read by parseJSON: each entry names a row field and the list slot it fills, such
     * as primary title or counter column. parseIviewJson walks all of them for every row.
     */
    IviewReportModel iviewModelField = new IviewReportModel();
    /**
     * Parameter models built by parseIviewparamsJson. paramsdialog and fillDataToFields reach
     * paramFields through the class name ParamsviewModel, so it is a static list, and access
     * through this instance reads the same list.
     */
    ParamsviewModel paramsviewModel = new ParamsviewModel();

    /**
     * One list model per row of the last result, built by parseIviewJson in row order. Paging,
     * load-more and search all read this full list, so a search also finds rows that are not yet
     * in view.
     */
    ArrayList<MainReportViewModel> reportArrayList = new ArrayList<MainReportViewModel>();
    /**
     * Column definitions from the result's headrow object, one per column key, with caption, hide
     * flag and hyperlink settings. The detail view, PDF, table and hyperlink lookups all match row
     * keys against these names without regard to case.
     */
    ArrayList<MainReportViewModel> headrowreportArrayList = new ArrayList<MainReportViewModel>();
    /**
     * Rows of the current report, kept in key order so field lookups and the detail view see the
     * columns as received.
     *
     * Full rows read by the detail view, indexed by positions from clickedPosition or
     * navigationpage.
     */
    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    ArrayList<LinkedHashMap<String, String>> iviewDetail_cap_value = new ArrayList<>();

    ArrayList<MainReportViewModel> headrowPdfArrayList = new ArrayList<MainReportViewModel>();
    /**
     * Rows handed to the current adapter: the first 15 rows in load-more mode, growing by up to 10
     * per load, or exactly one page in paged mode. Rotation rebinds this list, so the shown rows
     * survive it.
     */
    ArrayList<MainReportViewModel> reportArrayListFinal = new ArrayList<MainReportViewModel>();

    ArrayList<String> paramscaption = new ArrayList<>();
    /**
     * Every non-root parameter key seen by parseIviewparamsJson, appended in parse order.
     */
    ArrayList<String> dependencyparamscaption = new ArrayList<>();

    /**
     * Lower-cased text of the last search; onBindViewHolder colours its first occurrence in the
     * title, subtitle and description red.
     */
    String searchString = "";
    /**
     * True when the last result did not report both totalrows and datarows as 0; both list loaders
     * copy rows only while it is true and show the empty message when it is false and nothing was
     * copied.
     */
    Boolean hasValueInIview = false;
    /**
     * Set as soon as parseIviewJson starts, so onResume reloads the report on every later resume
     * even if that first parse failed.
     */
    boolean isReportLoaded = false;
    /**
     * Set only when there is no network and the offlineMode extra is T; every service method then
     * reads stored JSON instead of calling the server. The iview launch branch never sets it, so
     * drilled-down reports need a network.
     */
    Boolean isOfflineMode = false;
    /**
     * Counts selection callbacks from every Select spinner of the dialog together and only ever
     * increases. A selection sends a dependency request only once the count exceeds 1, so the
     * first callback, raised while the dialog is being built, is ignored.
     */
    int spinnerCheck = 0;
    Boolean isSaveEmpty = false;
    Boolean isSelectedSpinner = false;

    /**
     * Caption from the parameter root object; kept together with attributeorder and modelList so
     * the parameters menu item can rebuild the same dialog later.
     */
    String rootcaption = null;
    String attributeorder = null;
    String dep_attributeorder = null;
    /**
     * Order values of the parameters of the last result item, sorted numerically before
     * paramsdialog walks them to lay out the fields in that order.
     */
    ArrayList<String> modelList = null;
    // attribute orders of the dependency params parsed from the last response
    ArrayList<String> dep_modelList = null;
    /**
     * Text copy of the root object's showparams flag; on the first load paramsdialog shows the
     * dialog only when it is true and some parameter is visible.
     */
    String root_showParms = "";
    /**
     * Whether the report has parameters; drives the parameters menu item. Opening a detail view
     * clears it and back or home restores it from isParamAvailableTemp.
     */
    boolean isParamAvailable = false;
    boolean isParamAvailableTemp = false;
    /**
     * Whether the search menu item is visible; htmlview and map reports turn it off, and detail
     * views toggle it depending on device and orientation.
     */
    boolean isSearchAvailable = false;
    /**
     * False until parameter values have been collected once, by auto-submit or by the Submit
     * button. From then on paramsdialog always shows the dialog, restores each field from
     * paramValueList, and populateSpinner preselects each stored value.
     */
    boolean paramOccurenceFlag = false;
    boolean ispdfAvailable = false;
    /**
     * Snapshot of each parameter's field id, value, hidden flag and caption, taken on each submit;
     * used to restore the dialog and to redraw the summary after rotation.
     */
    ArrayList<ReportParamValues> paramValueList = new ArrayList<ReportParamValues>();

    /**
     * One map per list row from head-row column name to the row's raw value; getMappedValues reads
     * it by index. It is filled in the same loop as iviewrowArraylist, so both lists share row
     * indexes.
     */
    ArrayList<HashMap<String, String>> hashMapList = new ArrayList<HashMap<String, String>>();

    BaseColor myColor = WebColors.getRGBColor("#9E9E9E");
    /**
     * Background of the column-name cells in the PDF header row.
     */
    BaseColor myColor1 = WebColors.getRGBColor("#757575");

    /**
     * True while a detail view stands in for the list; back and home then restore the list instead
     * of leaving the screen.
     */
    boolean isDetailView = false;
    Spinner spinnerpgsize;
    String selectedvaluepage;
    TextView txt_view_pg_no, txt_view_pg_size;
    ImageView image_next, image_prev;
    /**
     * Zero-based page shown in paged mode; loadnextprevData stores the page it draws here, and the
     * next and previous buttons step it.
     */
    private int currentPage = 0;
    /**
     * Row count of the last paged load, read by getTotalPages; being static, it is shared by every
     * instance of this screen.
     */
    public static int TOTAL_NUM_ITEMS = 0;
    /**
     * Page sizes offered by the page-size spinner; a choice is parsed into ITEMS_PER_PAGE.
     */
    String[] items_per_page = {"10", "15", "20", "25", "30", "50"};
    /**
     * Rows per page; static, so a size picked on one report stays in effect for the next report
     * opened in the same process.
     */
    public static int ITEMS_PER_PAGE = 10;
    /**
     * Counts page-size spinner callbacks so the one raised when the adapter is first set does not
     * reload the page.
     */
    int checkSpnrPageSize = 0;

    /**
     * Rows matching the current search, rebuilt on every change of the query.
     */
    List<MainReportViewModel> filteredModelList = new ArrayList<>();
    /**
     * Set once any query has been typed and never cleared in this class; paged row taps then
     * locate the tapped row by its row number, because positions in a filtered list no longer
     * match page arithmetic.
     */
    boolean isSearchChange = false;

    /**
     * Table shown beside the map for map reports, with one column per visible column plus a
     * serial-number column.
     */
    TableView<String[]> tableView;
    /**
     * Map fragment found by id R.id.map; when none is found, a new one is put into that container.
     */
    private SupportMapFragment mapFragment;
    private GoogleMap gMap;
    MapView mapView;
    /**
     * Split pane holding the table and the map; its orientation follows the screen orientation.
     */
    SplitPaneLayout spL_map;

    /**
     * Reads the launch extras, builds the layout and starts the loading chain that fits the launch
     * kind. The extras bundle and its iViewFrom value must exist, since both are dereferenced
     * without checks.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        Bundle bundleFormActvty = this.getIntent().getExtras();
        // The layout is chosen before anything else because the branches below and the service
        // callbacks use views that initUi binds.
        String mapiview =bundleFormActvty.getString("iviewType");
        // Read before initUi, because getViewCasting reads both values to set up the page bar and
        // the export menu.
        structbottompagination = bundleFormActvty.getString("bottompagination");
        structisexport = bundleFormActvty.getString("isexport");
        System.out.println("bottopagination"+structbottompagination+structisexport);
        System.out.println("mapiview"+mapiview);
        if (mapiview != null) {
            initUi(mapiview);
        }


        myHandler = new Handler();

        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.msg_progress));
        pDialog.setCancelable(false);
        // Handler later used by load-more to delay adding rows.
        handler = new Handler();

        iViewFrom_str = bundleFormActvty.getString("iViewFrom");
        System.out.println("iViewFrom_str:: " + iViewFrom_str);

        // Opened from an iview hyperlink: parameters arrive in hMapParam, search is on, and the
        // report goes through the full chain starting with the field-role request.
        if (iViewFrom_str.equalsIgnoreCase("iview")) {
            isSearchAvailable=true;
            invalidateOptionsMenu();
            structName_str = bundleFormActvty.getString("structName");
            structName_caption = bundleFormActvty.getString("structCaption");
            setTitle(structName_caption);

            // The hMapParam extra must be present here, because toString is called on it in the
            // next statement.
            hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("hMapParam");
            System.out.println("structName_strIVIEW : " + structName_str + structName_caption + "   hashMap:  " + hashMap.toString());

            // Only the network is checked here; isOfflineMode is still false on this branch, so
            // there is no fallback to stored data.
            if (NetworkUtils.isNetworkAvailable(this)) {
                makeGetChoiceServiceCall(hashMap);
            } else {
                CommonUtils.netConnectivityFailed(this);
            }


        } else {
            structName_str = bundleFormActvty.getString("structName");
            structName_caption = bundleFormActvty.getString("structCaption");
            // For launches from a struct, the report kind and the map and parameter switches all
            // come from extras.
            structIviewType = bundleFormActvty.getString("iviewType");
            structBtnparam = bundleFormActvty.getString("listStructBtnParam");
            structdatawithreport = bundleFormActvty.getString("datawithreport");
            structmarker = bundleFormActvty.getString("markerdata");
            System.out.println("mapviewdatawwithreport"+structdatawithreport+structmarker);

            // With a network the screen stays online; the offlineMode extra is only read, and must
            // then be present, when there is no network.
            if (NetworkUtils.isNetworkAvailable(this)) {

            } else {

                if (bundleFormActvty.getString("offlineMode").equalsIgnoreCase("T")) {
                    isOfflineMode = true;
                }
            }
            setTitle(structName_caption);
            System.out.println("structName_str : " + structName_str + structName_caption + "  structIviewType:: " + structIviewType + " structBtnparam::  " + structBtnparam);
            // A new empty map shadows the field, so reports opened this way start with no preset
            // parameter values.
            HashMap<String, String> hashMap = new HashMap<>();

            // HTML reports skip the field-role request: with listStructBtnParam T they load
            // parameters first, otherwise they fetch the rows at once with no parameters.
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
                            // Online the request is asynchronous, so the dialog is hidden before
                            // any reply arrives; offline the rows are already parsed when this
                            // call returns.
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
            else if(structIviewType != null && structIviewType.equalsIgnoreCase("mapview")) {
                isSearchAvailable = false;
                invalidateOptionsMenu();
                // Surrounding spaces and case are ignored, so a value such as " T " still counts
                // as t.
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
                // Every other kind is a list report: search is on and the chain starts with the
                // field-role request, either online or from stored data.
                isSearchAvailable=true;
                invalidateOptionsMenu();
                if (NetworkUtils.isNetworkAvailable(this) || isOfflineMode) {
                    makeGetChoiceServiceCall(hashMap);
                } else {
                    CommonUtils.netConnectivityFailed(this);
                }
            }
        }


        // Applies the regular font to every view of the activity.
        TypefaceHelper.getInstance().setTypeface(this, "fonts/OpenSans-Regular.ttf");
        // Sets up swipe-to-refresh again after the requests started; on map reports swipeLayout is
        // never bound, so this does nothing there.
        SwipeAutoRefresh();

    }

    /**
     * Sets the content view for the report kind: map reports get the split layout with only the
     * table, summary and toolbar bound, while all other kinds go through getViewCasting. Both then
     * load the server and login settings into Const, which must happen before any request is
     * built.
     */
    private void initUi(String mapiview) {
        if(mapiview.equalsIgnoreCase("mapview")){
            setContentView(R.layout.activity_split_data_map);
            // Only the split pane, table, parent, summary and toolbar exist in the map layout;
            // list-only fields such as rv_report, swipeLayout and the export menu stay null.
            spL_map =(SplitPaneLayout) findViewById(R.id.layout_map_track);
            tableView= (TableView)findViewById(R.id.tableView_map);
            parent_report = (RelativeLayout) findViewById(R.id.parent_report);
            txtview_searchparam = (TextView) findViewById(R.id.searchparamname);
            toolbar_report = (Toolbar) findViewById(R.id.toolbar_report);
            toolbar_report.setTitleTextColor(Color.WHITE);
            setSupportActionBar(toolbar_report);
            // The back arrow is tinted white to match the white toolbar title.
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
        // Server settings and credentials go into Const here, before the first service call reads
        // them.
        checkSharedPreference();
        checkSharedPrefUserDetails();
    }

    /**
     * A result coming back with OPEN_NEW_ACTIVITY is only logged; other results and the returned
     * intent are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == OPEN_NEW_ACTIVITY) {
            System.out.println("BackpressedFromForm");
        }
    }

    /**
     * Returns the current display width in pixels from the resources, so the value follows the
     * current orientation.
     */
    public static int getScreenWidth(Context c) {
        DisplayMetrics dm = new DisplayMetrics();
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Binds every view of the list layout and wires paging, page size, exports and swipe refresh.
     * It runs again on each rotation of a list report, so all listeners are attached afresh to the
     * newly inflated views.
     */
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
        // With paging on, the bottom bar is shown and the export menu is pinned to the right,
        // directly above that bar, so the two do not overlap.
        if (structbottompagination != null && structbottompagination.equalsIgnoreCase("T")) {
            appBar_reprt_pagination.setVisibility(View.VISIBLE);
            toolbar_bottom.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ABOVE, R.id.appBar_reprt_pagination);
            fabmenu_export.setLayoutParams(params); //causes layout update
        }
        // Page-size spinner; its listener reloads the first page whenever the user picks a new
        // size.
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
                // Each real change of page size reloads the first page with the new size. For
                // example, position 2 gives 20 items per page.
                if (checkSpnrPageSize > 1) {
                    ITEMS_PER_PAGE = Integer.valueOf(items_per_page[position]);
                    loadnextprevData(reportArrayList, headrowreportArrayList, 0);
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


        // Rows do not change the list's own size, so the layout can skip re-measuring it on each
        // change.
        rv_report.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_report.setLayoutManager(mLayoutManager);

        // On tablets in landscape the list takes a third of the screen so a detail view fits
        // beside it, for example 640 of 1920 pixels; in portrait the width -1 is MATCH_PARENT.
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

        // Next stops at the last page index from getTotalPages; for example 25 rows at 10 per page
        // give index 2, so pages 0 to 2 can be reached.
        image_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage < getTotalPages()) {
                    currentPage = currentPage + 1;
                    loadnextprevData(reportArrayList, headrowreportArrayList, currentPage);
                }
            }
        });
        // Previous stops at page 0.
        image_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage > 0) {
                    currentPage = currentPage - 1;
                    loadnextprevData(reportArrayList, headrowreportArrayList, currentPage);
                }
            }
        });
        SwipeAutoRefresh();
        // The export menu appears only when isexport is T; the extra must be present, since
        // equalsIgnoreCase is called on it.
        if (structisexport.equalsIgnoreCase("T")) {
            fabmenu_export.setVisibility(View.VISIBLE);
        } else {
            fabmenu_export.setVisibility(View.GONE);
        }
        fab_menu_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exports only when rows exist; the PDF folder under external storage is created
                // first, and exceptions are only printed.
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

                // Writes the head-row columns and full rows of the last result to an Excel file
                // named after the report caption.
                createExcelSheet(headrowreportArrayList, iviewrowArraylist, structName_caption);
            }
        });
    }

    /**
     * Returning false lets the SearchView handle the submit itself; the filtering already happens
     * as the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke filters the full row list and marks the search as changed, so row taps
        // then resolve rows by row number.
        filteredModelList = filter(reportArrayList, newText);
        isSearchChange = true;
        // With matches the adapter takes a copy of them and true reports the change as handled;
        // with none, filter has already bound an empty list and a Not Found toast appears.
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
     * Keeps rows whose primary title, secondary title or description contains the query, ignoring
     * case; for example the query Ab keeps a row titled Cable. It also stores the query for
     * highlighting and binds a fresh adapter over the matches, or shows the empty message when the
     * report has no rows.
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
            // All three texts must be non-null, because toLowerCase is called on each.
            if (ptext.contains(query) || stext.contains(query) || desc.contains(query)) {
                filteredModelList.add(model);
            }
        }

        // The adapter is replaced here, so the setFilter call in onQueryTextChange acts on this
        // new adapter.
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

    /**
     * Fills the detail pane with the given row after hiding the export menu and the parameters
     * menu item. Each head-row column, in head-row order, becomes one caption : value line when
     * the row has that key and the column is visible. Values whose column has a hyperlink are
     * underlined and open a form or another iview when tapped.
     */
    private void createDetailReportView(LinkedHashMap<String, String> iviewrowArraylist1) {
        System.out.println("createDetailView:headrowreportArrayList::" + headrowreportArrayList.size());
        fabmenu_export.setVisibility(View.GONE);

        lLayout_rprt_detailView.removeAllViews();

        // The current parameter flag is saved so back or home can restore the parameters menu item
        // when the list returns.
        isParamAvailableTemp = isParamAvailable;
        isParamAvailable = false;

        // Rebuilds the action bar so the parameters item disappears while the detail shows.
        invalidateOptionsMenu();

        // Walking the head row rather than the row map makes the lines follow the header's column
        // order.
        for (int i = 0; i < headrowreportArrayList.size(); i++) {


            String str_dtl_fieldName = headrowreportArrayList.get(i).getHlinkcaptionname();
            String str_dtl_fieldCaption = headrowreportArrayList.get(i).getHlinkcaption();
            headrowreportArrayList.get(i).getHlinkwidth();
            headrowreportArrayList.get(i).getHlinkdec();
            headrowreportArrayList.get(i).getHlinkalign();
            headrowreportArrayList.get(i).getHlinktype();
            final String str_dtl_fieldHyLink = headrowreportArrayList.get(i).getHlinkhlink();
            headrowreportArrayList.get(i).getHlinkpop();
            final String str_dtl_fieldHylType = headrowreportArrayList.get(i).getHlinkhltype();
            final String str_dtl_fieldMap = headrowreportArrayList.get(i).getHlinkmap();
            String str_dtl_fieldHide = headrowreportArrayList.get(i).getHlinkhide();

            // An empty row map produces no lines, leaving the detail pane blank.
            if (iviewrowArraylist1.size() > 0) {
                Set<String> hkey = iviewrowArraylist1.keySet();
                for (String hmKeyField : hkey) {


                    final String hmData = iviewrowArraylist1.get(hmKeyField);
                    System.out.println("Str_DtlreportKey:::hmKeyField::" + hmKeyField + "  hmData:: " + hmData + "  hkey:: " + hkey);

                    // Keys and column names are compared trimmed and without case, so Amount and
                    // amount  match.
                    if (hmKeyField.toLowerCase().trim().equalsIgnoreCase(str_dtl_fieldName.toLowerCase().trim())) {
                        System.out.println("Str_DtlreportKey:IF::hmKeyField::" + hmKeyField + "  hmData:: " + hmData + "  hkey:: " + hkey + "  str_dtl_fieldName:: " + str_dtl_fieldName);

                        // rowno is never shown, and only columns whose hide value is false, in any
                        // case, appear.
                        if (!hmKeyField.toLowerCase().trim().equalsIgnoreCase("rowno") && str_dtl_fieldHide.toLowerCase().trim().equalsIgnoreCase("false")) {

                            LinearLayout lLayout_rprt_detail = new LinearLayout(ReportActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 5, 0, 5);
                            lLayout_rprt_detail.setLayoutParams(params);

                            CardView cardLayout = new CardView(ReportActivity.this);
                            LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            cardLayout.setLayoutParams(tparams);

                            cardLayout.setRadius(9);
                            cardLayout.setContentPadding(15, 15, 15, 15);
                            cardLayout.setCardBackgroundColor(Color.parseColor("#FFE2E2E2"));
                            cardLayout.setCardElevation(9);

                            LinearLayout lLayout_dtlRprt_view = new LinearLayout(ReportActivity.this);
                            LinearLayout.LayoutParams paramsview = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lLayout_dtlRprt_view.setOrientation(LinearLayout.HORIZONTAL);
                            paramsview.setMargins(0, 10, 0, 10);
                            lLayout_dtlRprt_view.setLayoutParams(paramsview);

                            TextView txtVwField = new TextView(ReportActivity.this);
                            // The three text views share the line by weight: 0.3 for the caption,
                            // 0.1 for the colon and 0.6 for the value.
                            txtVwField.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3f));
                            String fieldNameUpperCase = "";
                            if (str_dtl_fieldCaption != null && str_dtl_fieldCaption.length() > 0) {
                                // Only the first letter is capitalised; for example amount becomes
                                // Amount, and an empty caption shows nothing.
                                fieldNameUpperCase = str_dtl_fieldCaption.substring(0, 1).toUpperCase() + str_dtl_fieldCaption.substring(1);
                            }

                            txtVwField.setText(fieldNameUpperCase);
                            txtVwField.setTextSize(16);

                            lLayout_dtlRprt_view.addView(txtVwField);

                            // txtVwColon

                            TextView txtVwColon = new TextView(ReportActivity.this);
                            txtVwColon.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));

                            txtVwColon.setText(" : ");
                            txtVwColon.setTextSize(16);

                            lLayout_dtlRprt_view.addView(txtVwColon);

                            // txtVwValue

                            final TextView txtVwValue = new TextView(ReportActivity.this);
                            txtVwValue.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f));
                            final String fieldValueUpperCase;
                            // A null or empty value shows as empty text instead of failing on
                            // substring.
                            if (hmData != null && hmData.length() > 0) {
                                fieldValueUpperCase = hmData.substring(0, 1).toUpperCase() + hmData.substring(1);
                            } else {
                                fieldValueUpperCase = "";
                            }

                            txtVwValue.setText(fieldValueUpperCase);
                            txtVwValue.setTextSize(16);
                            // The value is bold so it stands apart from its caption.
                            txtVwValue.setTypeface(txtVwValue.getTypeface(), Typeface.BOLD);
                            lLayout_dtlRprt_view.addView(txtVwValue);


                            lLayout_rprt_detailView.addView(lLayout_dtlRprt_view);

                            // Columns with a hyperlink get an underlined value that opens its
                            // target on tap.
                            if (str_dtl_fieldHyLink != null && str_dtl_fieldHyLink.length() > 0) {
                                txtVwValue.setPaintFlags(txtVwValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                txtVwValue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                        // The first character of the link is the target type (t = form, i = iview), the rest is its name
                                        String hLinkStructType = str_dtl_fieldHyLink.substring(0, 1);
                                        String hLinkStructName = str_dtl_fieldHyLink.substring(1);
                                        // The web view is shown and the detail pane hidden before
                                        // the target screen opens.
                                        wv_report.setVisibility(View.VISIBLE);
                                        sv_dtlReport.setVisibility(View.GONE);
                                        System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName);

                                        // A t link opens a form; the column's map string is turned
                                        // into the values passed to FormActivity.
                                        if (hLinkStructType.equalsIgnoreCase("t")) {
                                            txtVwValue.getText().toString().trim();

                                            // The map is a comma list of key=value pairs, where a
                                            // value with a colon names a row field to read; for
                                            // example pid=:code,mode=edit on a row whose code is
                                            // A12 gives pid=A12 and mode=edit. The string must be
                                            // non-null and each pair must contain '=', or split or
                                            // parts[1] throws inside this click handler.
                                            List<String> hlMapList = Arrays.asList(str_dtl_fieldMap.split(","));
                                            System.out.println("hlMapList:: " + hlMapList.size());

                                            HashMap hm_params = new HashMap();

                                            for (int g = 0; g < hlMapList.size(); g++) {
                                                System.out.println("hlMapList::Inside::  " + hlMapList.get(g));

                                                String parts[] = hlMapList.get(g).split("=");
                                                String keypart1 = parts[0];
                                                String valuepart1 = parts[1];

                                                System.out.println("hlMapList::InsideKey::" + keypart1);
                                                System.out.println("hlMapList::InsideValue::" + valuepart1);

                                                if (valuepart1.contains(":")) {


                                                    // Every colon is removed, not just a leading one,
                                                    // before the rest is used as the field name.
                                                    String valueColonRemoved = valuepart1.replaceAll(":", "");
                                                    System.out.println("hlMapList:: valueSemicolon :>>" + valuepart1 + "  valueColonRemoved::>> " + valueColonRemoved);

                                                    // Take the value from the row's field named after the colon
                                                    LinkedHashMap<String, String> tmpData;

                                                    // Colon values are read from the tapped row itself.
                                                    tmpData = iviewrowArraylist1;
                                                    Set<String> key = tmpData.keySet();
                                                    for (String hmKeyField : key) {
                                                        String hmData = tmpData.get(hmKeyField);
                                                        System.out.println("hashMapListKey: " + hmKeyField + " & Data: " + hmData);

                                                        // Field names match without case and the first match
                                                        // wins; a name with no match adds nothing for that
                                                        // key.
                                                        if (valueColonRemoved.equalsIgnoreCase(hmKeyField)) {
                                                            System.out.println("hashMapListKeyInside: " + hmKeyField + "   :valueColonRemoved ::  " + valueColonRemoved + "   & Data: " + hmData);
                                                            hm_params.put(keypart1, hmData);
                                                            break;
                                                        }

                                                    }
                                                } else {
                                                    System.out.println("hlMapList:: valueNotSemicolon :" + valuepart1);
                                                    // A value without a colon is passed on literally.
                                                    hm_params.put(keypart1, valuepart1);
                                                }

                                            }


                                            // The form learns that it came from a report, which
                                            // struct and hyperlink type to open, this iview's name
                                            // and caption, and the mapped values.
                                            Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                            intent.putExtra("structFrom", "report");
                                            intent.putExtra("structName", hLinkStructName);
                                            intent.putExtra("structHltype", str_dtl_fieldHylType);
                                            intent.putExtra("iviewName", structName_str);
                                            intent.putExtra("iviewCaption", structName_caption);
                                            intent.putExtra("hMapValues", hm_params);

                                            startActivity(intent);


                                        } else if (hLinkStructType.equalsIgnoreCase("i")) {
                                            // An i link opens another iview; its parameters are
                                            // mapped the same way as for a form.
                                            String pClickedValue = txtVwValue.getText().toString().trim();

                                            List<String> hlMapList = Arrays.asList(str_dtl_fieldMap.split(","));
                                            System.out.println("hlMapList:: " + hlMapList.size());

                                            HashMap hm_params = new HashMap();

                                            for (int g = 0; g < hlMapList.size(); g++) {
                                                System.out.println("hlMapList::Inside::  " + hlMapList.get(g));

                                                String parts[] = hlMapList.get(g).split("=");
                                                String keypart1 = parts[0];
                                                String valuepart1 = parts[1];

                                                System.out.println("hlMapList::InsideKey::" + keypart1);
                                                System.out.println("hlMapList::InsideValue::" + valuepart1);

                                                if (valuepart1.contains(":")) {


                                                    String valueColonRemoved = valuepart1.replaceAll(":", "");
                                                    System.out.println("hlMapList:: valueSemicolon :>>" + valuepart1 + "  valueColonRemoved::>> " + valueColonRemoved);

                                                    // Take the value from the row's field named after the colon
                                                    LinkedHashMap<String, String> tmpData;

                                                    tmpData = iviewrowArraylist1;


                                                    Set<String> key = tmpData.keySet();
                                                    for (String hmKeyField : key) {
                                                        String hmData = tmpData.get(hmKeyField);
                                                        System.out.println("hashMapListKey: " + hmKeyField + " & Data: " + hmData);

                                                        if (valueColonRemoved.equalsIgnoreCase(hmKeyField)) {
                                                            System.out.println("hashMapListKeyInside: " + hmKeyField + "   :valueColonRemoved ::  " + valueColonRemoved + "   & Data: " + hmData);
                                                            hm_params.put(keypart1, hmData);
                                                            break;
                                                        }


                                                    }
                                                } else {
                                                    System.out.println("hlMapList:: valueNotSemicolon :" + valuepart1);
                                                    hm_params.put(keypart1, valuepart1);
                                                }

                                            }


                                            AXMControl axmControl = new AXMControl(ReportActivity.this);
                                            // The target's caption is looked up by struct name
                                            // with type i.
                                            String cap = axmControl.getCaption(hLinkStructName, "i");
                                            System.out.println("pClickedValue:: " + pClickedValue);
                                            // The activity's own launch intent is reused: its
                                            // extras are overwritten and it starts a new instance
                                            // of this screen, which keeps extras not set here,
                                            // such as iviewType and bottompagination, from the
                                            // current launch.
                                            Intent intent = getIntent();
                                            intent.putExtra("iViewFrom", "iview");
                                            intent.putExtra("structName", hLinkStructName);
                                            intent.putExtra("structHltype", str_dtl_fieldHylType);
                                            intent.putExtra("structHlMap", str_dtl_fieldMap);
                                            intent.putExtra("structCaption", cap);
                                            intent.putExtra("hMapParam", hm_params);
                                            startActivity(intent);
                                        }


                                    }
                                });
                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Builds hyperlink values from a map string such as key=value,key=:field, taking colon values
     * from the row at hmIndex in hashMapList; for example id=:code on a row whose code is 7 gives
     * id=7. Callers get hmIndex from clickedPosition, which yields 0 for an unknown row number, so
     * the first row's values are used then.
     */
    private HashMap getMappedValues(String mapStr, int hmIndex) {
        List<String> hlMapList = Arrays.asList(mapStr.split(","));
        System.out.println("hlMapList:: " + hlMapList.size());

        HashMap hm_params = new HashMap();

        for (int g = 0; g < hlMapList.size(); g++) {
            System.out.println("hlMapList::Inside::  " + hlMapList.get(g));

            // Each pair must contain '=', or parts[1] throws.
            String parts[] = hlMapList.get(g).split("=");
            String keypart1 = parts[0];
            String valuepart1 = parts[1];

            System.out.println("hlMapList::InsideKey::" + keypart1);
            System.out.println("hlMapList::InsideValue::" + valuepart1);

            if (valuepart1.contains(":")) {


                String valueColonRemoved = valuepart1.replaceAll(":", "");
                System.out.println("hlMapList:: valueSemicolon :>>" + valuepart1 + "  valueColonRemoved::>> " + valueColonRemoved);

                // Take the value from the row's field named after the colon
                HashMap<String, String> tmpData;

                // The index must be within hashMapList, which only list reports fill.
                tmpData = hashMapList.get(hmIndex);
                Set<String> key = tmpData.keySet();
                for (String hmKeyField : key) {
                    String hmData = tmpData.get(hmKeyField);
                    System.out.println("hashMapListKey: " + hmKeyField + " & Data: " + hmData);

                    if (valueColonRemoved.equalsIgnoreCase(hmKeyField)) {
                        System.out.println("hashMapListKeyInside: " + hmKeyField + "   :valueColonRemoved ::  " + valueColonRemoved + "   & Data: " + hmData);
                        // The first field whose name matches without case supplies the value, and
                        // the search stops there.
                        hm_params.put(keypart1, hmData);
                        break;
                    }


                }
            } else {
                System.out.println("hlMapList:: valueNotSemicolon :" + valuepart1);
                hm_params.put(keypart1, valuepart1);
            }

        }

        return hm_params;
    }

    /**
     * Starts the list chain: shows the progress dialog and requests the report's field-role
     * definition, from the server or, offline, from the stored FilteredFldDtl column. Either way
     * the JSON goes to parseJSON together with the preset parameter values.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void makeGetChoiceServiceCall(final HashMap<String, String> hashMap) {
        CommonUtils.showProgressDialog(pDialog);
        // Query text for the definition request, built by Const.getIviewQuery from the report
        // name.
        String finalGetFormQury = Const.getIviewQuery(structName_str, false);

        if (!isOfflineMode) {
            AXMInOut = new AxmIo(this);
            // The request carries the user name and password value that initUi loaded into Const.
            AXMInOut.getChoiceServiceCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, finalGetFormQury, "false",
                    ReportActivity.this, new RetrofitResultInterface() {

                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onGetSuccess(String getResponse) {

                            // The dialog is hidden before parsing so a parse failure leaves no
                            // spinner behind.
                            CommonUtils.hideProgressDialog(pDialog);
                            System.out.println("reportResponse : " + getResponse.toString());
                            Log.e("reportResponse", getResponse.toString());
                            JSONObject reportResultObj = null;
                            try {
                                reportResultObj = new JSONObject(getResponse);
                                parseJSON(reportResultObj, hashMap);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                        }

                        @Override
                        public void onGetFailed(String failureStr, String failureMsg) {

                            // A failure shows the first non-empty of the two messages in a
                            // full-width red snackbar for 5000 ms, and the chain stops here.
                            System.out.println("reportResponseError : " + failureStr);
                            CommonUtils.hideProgressDialog(pDialog);
                            String str = "";
                            if (failureStr != null && failureStr.length() > 0) {
                                str = failureStr;
                            } else if (failureMsg != null && failureMsg.length() > 0) {
                                str = failureMsg;
                            }
                            Snackbar snackbar = Snackbar.make(parent_report, str, 5000);
                            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));
                            snackbar.show();

                        }
                    });

        } else {
            // Offline the definition comes from the stored FilteredFldDtl column of this report.
            String result = DatabaseConstants.getColumnValue(ReportActivity.this, structName_str, "FilteredFldDtl");

            // As online, the dialog is closed before parsing, so a missing or broken stored
            // definition leaves no spinner behind.
            CommonUtils.hideProgressDialog(pDialog);
            JSONObject reportResultObj = null;
            try {
                reportResultObj = new JSONObject(result);
                parseJSON(reportResultObj, hashMap);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Reads field roles from the definition into a fresh iviewModelField and continues the chain
     * with the parameter request. Each item of result is either an error, shown in a red snackbar,
     * or a result object whose row is an array of role entries or a plain string.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void parseJSON(JSONObject json, HashMap<String, String> hashMap) throws JSONException {

        JSONArray res, res1;
        Object jsonrow;
        try {
            JSONObject c;


            // A new model per load keeps roles from an earlier load from piling up.
            iviewModelField = new IviewReportModel();
            res = json.getJSONArray("result");


            for (int i = 0; i < res.length(); i++) {
                c = (JSONObject) res.get(i);
                // An error item stops the chain for that item; no parameter request follows it.
                if (c.has("error")) {
                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);
                    Snackbar snackbar = Snackbar.make(parent_report, "Report loading failed  : " + erroraveMsg, Snackbar.LENGTH_LONG);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));
                    snackbar.show();
                } else {
                    JSONObject l = c.getJSONObject("result");

                    jsonrow = l.get("row");
                    System.out.println("intervationjsonarray" + jsonrow);
                    // Only an array of rows carries roles; a plain string row adds none.
                    if (jsonrow instanceof JSONArray) {
                        res1 = (JSONArray) jsonrow;

                        for (int j = 0; j < res1.length(); j++) {


                            // getString on type throws when the key is missing, which ends the
                            // whole parse in the catch below; the other keys use optString and
                            // fall back to empty text.
                            JSONObject d = (JSONObject) res1.get(j);
                            Log.e("msg", "" + d.getString("type"));
                            ReportListmodel newFldList = new ReportListmodel();
                            String sno = d.optString("axmreporthdrrow");
                            newFldList.setRportRow(sno);

                            String sname = d.optString("type");
                            newFldList.setrType(sname);
                            String fldDetails = d.optString("f_name");
                            newFldList.setrF_name(fldDetails);
                            String fldName = d.optString("f_caption");
                            newFldList.setrF_caption(fldName);

                            // Roles keep their arrival order; parseIviewJson finishes each row on
                            // the last one.
                            iviewModelField.fields.add(newFldList);
                        }


                    } else if (jsonrow instanceof String) {
                        String rowvalue = (String) jsonrow;
                        if (rowvalue.length() > 0) {

                        }
                    }
                    // Every non-error result item goes on to the parameter request, with offline
                    // mode counting as connected.
                    if (!NetworkUtils.isNetworkAvailable(ReportActivity.this) && !isOfflineMode) {
                        CommonUtils.netConnectivityFailed(ReportActivity.this);
                    } else {
                        makeGetIViewParamsServiceCall(hashMap);
                    }

                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches the parameter definition from the server or, offline, from the stored Param column,
     * and hands it to parseIviewparamsJson with the preset values. Online failures show a red
     * snackbar and stop the chain.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void makeGetIViewParamsServiceCall(final HashMap<String, String> hashMap) {
        if (!isOfflineMode) {

            AxmIo AXMInOut = new AxmIo(this);
            Log.e("paramsiviewname", structName_str);

            AXMInOut.IVIEWParams_Service_call(structName_str, this, new RetrofitResultInterface() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onGetSuccess(String message) {
                    CommonUtils.hideProgressDialog(pDialog);

                    System.out.println("iviewParamSuccess:: " + message);
                    try {
                        JSONObject formResultObj = new JSONObject(message);
                        // Parse errors are only printed, which also stops the chain.
                        parseIviewparamsJson(formResultObj, hashMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onGetFailed(String message, String DetailedMsg) {
                    CommonUtils.hideProgressDialog(pDialog);
                    String msgToShow = "";
                    System.out.println("iviewParamError:: " + message);
                    if (message != null && message.length() > 0) {
                        msgToShow = message;
                    } else if (DetailedMsg != null && DetailedMsg.length() > 0) {
                        msgToShow = DetailedMsg;
                    }


                    Snackbar snackbar = Snackbar.make(parent_report, msgToShow, 5000);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));
                    snackbar.show();
                }
            });

        } else {
            // Offline the definition is the stored Param column of this report.
            String resResult = DatabaseConstants.getColumnValue(ReportActivity.this, structName_str, "Param");
            try {
                CommonUtils.hideProgressDialog(pDialog);



                JSONObject formResultObj = new JSONObject(resResult);
                parseIviewparamsJson(formResultObj, hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Turns the parameter definition into ParamsModel entries in the static field list, then opens
     * the parameter dialog or, when there are no parameters, loads the rows at once. The root key
     * supplies the dialog caption and the showparams flag; every other key becomes one parameter
     * with its a-keys, optional a15 dependency, order, preset value and response list.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void parseIviewparamsJson(JSONObject resultObj, HashMap<String, String> hashMap) throws JSONException {
        try {
            org.json.JSONArray res = resultObj.getJSONArray("result");
            // A fresh model per parse; its field list is still the static
            // ParamsviewModel.paramFields.
            paramsviewModel = new ParamsviewModel();

            for (int i = 0; i < res.length(); i++) {
                // Reset for each result item, so only the orders of the last item reach the
                // dialog.
                modelList = new ArrayList<String>();
                JSONObject c = (JSONObject) res.get(i);

                // An error item is reported in a red snackbar and adds no parameters.
                if (c.has("error")) {
                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);
                    Snackbar snackbar = Snackbar.make(parent_report, "Reportparams loading failed " + " : " + erroraveMsg, Snackbar.LENGTH_LONG);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));
                    snackbar.show();
                } else {
                    JSONObject l = c.getJSONObject("result");
                         int count = l.length();
                    // A result without a root object throws here, and the catch then jumps
                    // straight to the dialog-or-load decision with whatever was parsed.
                    JSONObject jsonRoot = l.getJSONObject("root");
                    System.out.println("paramscount" + count);
                    Iterator keys = l.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        if (key.equalsIgnoreCase("root")) {
                            JSONObject innerJObject = l.getJSONObject(key);
                            String rootname = innerJObject.getString("name");
                            String showparams = innerJObject.getString("showparams");
                            rootcaption = innerJObject.getString("caption");
                            Log.e("nparamsrootname", rootname);
                            Log.e("nparamssowparams", showparams);
                            // The root's flag and the line for each parameter both write
                            // isParamAvailable, so whichever key keys() returns last decides its
                            // final value.
                            if (showparams.equalsIgnoreCase("true")) {
                                isParamAvailable = true;
                                root_showParms = "true";
                            } else {
                                isParamAvailable = false;
                                root_showParms = "false";
                            }
                            // Rebuilds the menu so the parameters item follows the new flag.
                            invalidateOptionsMenu();
                        } else {
                            // Any real parameter marks the report as having parameters and
                            // refreshes the menu.
                            isParamAvailable = true;
                            invalidateOptionsMenu();
                            System.out.println("KeyOtherthnaRoot:::" + key);
                            Log.e("nparamssowparamsempty", key.isEmpty() + "");

                            JSONObject innerJObject = l.getJSONObject(key);
                            ParamsModel paramsModel = new ParamsModel();

                            // Each of these keys is read with getString, so a parameter missing
                            // any of them throws and ends parsing of the remaining keys.
                            String fieldid_a0 = innerJObject.getString("a0");
                            paramsModel.setFieldid_a0(fieldid_a0);
                            Log.e("fieldid_a0", fieldid_a0);

                            String fieldcaption_a2 = innerJObject.getString("a2");
                            paramsModel.setFieldcaption_a2(fieldcaption_a2);
                            Log.e("fieldcaption_a2", fieldcaption_a2);

                            String fieldtype_a4 = innerJObject.getString("a4");
                            paramsModel.setFieldtype_a4(fieldtype_a4);
                            Log.e("fieldtype_a4", fieldtype_a4);

                            String multiselect_a9 = innerJObject.getString("a9");
                            paramsModel.setMultiselect_a9(multiselect_a9);
                            Log.e("multiselect_a9", multiselect_a9);

                            String expression_a6 = innerJObject.getString("a6");
                            paramsModel.setExpression_a6(expression_a6);
                            Log.e("expression_a6", expression_a6);

                            String validateexp_a10 = innerJObject.getString("a10");
                            paramsModel.setValidateexp_a10(validateexp_a10);
                            Log.e("validateexp_a10", validateexp_a10);

                            String hidden_a21 = innerJObject.getString("a21");
                            paramsModel.setHidden_a21(hidden_a21);
                            Log.e("hidden_a21", hidden_a21);

                            String fielddecimal_a5 = innerJObject.getString("a5");
                            paramsModel.setFielddecimal_a5(fielddecimal_a5);
                            Log.e("fielddecimal_a5", fielddecimal_a5);

                            String savevalue_a12 = innerJObject.getString("a12");
                            paramsModel.setSavevalue_a12(savevalue_a12);
                            Log.e("savevalue_a12", savevalue_a12);

                            String dynamic_param_a14 = innerJObject.getString("a14");
                            paramsModel.setDynamic_param_a14(dynamic_param_a14);
                            Log.e("dynamic_param_a14", dynamic_param_a14);

                            String pvalue_a56 = innerJObject.getString("a56");
                            paramsModel.setPvalue_a56(pvalue_a56);
                            Log.e("pvalue_a56", pvalue_a56);


                            String moe_a13 = innerJObject.getString("a13");
                            Log.e("fieldidvalue",moe_a13);
                            paramsModel.setMoe_a13(moe_a13);

                            // Here a15 must be an object; its s value names the dependent child,
                            // and having that value is what later makes changes to this field send
                            // dependency requests.
                            if (innerJObject.has("a15")) {
                                Object jsonrowdep_a15 = innerJObject.get("a15");
                                JSONObject rowdep_a15 = (JSONObject) jsonrowdep_a15;
                                String valuerowdep_a15 = String.valueOf(rowdep_a15);
                                paramsModel.setDeps_a15(valuerowdep_a15);
                                String deps_child_s = rowdep_a15.getString("s");
                                paramsModel.setDeps_child_s(deps_child_s);
                            }
                            // The order goes both into the model and into modelList, which is
                            // sorted to place the fields.
                            if (innerJObject.has("attr")) {
                                JSONObject jsonObjectattribute = innerJObject.getJSONObject("attr");
                                attributeorder = jsonObjectattribute.getString("ord");
                                Log.e("attributeorder", attributeorder);
                                paramsModel.setAttrord(attributeorder);
                                modelList.add(attributeorder);

                                String attributevalue = "";
                                // For a drilled-down iview the preset comes from hMapParam under a
                                // key equal to this parameter key, ignoring case; if several keys
                                // match, the last one iterated wins.
                                if (iViewFrom_str.equalsIgnoreCase("iview")) {
                                    if (hashMap.size() > 0) {
                                        Set<String> hkey = hashMap.keySet();
                                        for (Iterator<String> it = hkey.iterator(); it.hasNext(); ) {
                                            String hmKeyField = it.next();
                                            String hmData = hashMap.get(hmKeyField);
                                            System.out.println("valueKey: " + hmKeyField + " & Data: " + hmData);
                                            if (key.equalsIgnoreCase(hmKeyField)) {
                                                System.out.println("valueKeyInside: " + hmKeyField + "   & Data: " + hmData);
                                                attributevalue = hmData;
                                            }

                                        }
                                    }
                                } else {
                                    // Otherwise the attr object's own value is used, and it must
                                    // exist.
                                    attributevalue = jsonObjectattribute.getString("value");
                                }


                                // An empty preset is not stored, leaving the model's value unset.
                                if (attributevalue != null && attributevalue.length() > 0) {
                                    paramsModel.setAttrvalue(attributevalue);
                                }

                            }
                            // The response array holds the choices for Select parameters.
                            if (innerJObject.has("response")) {
                                org.json.JSONArray fieldresponse = innerJObject.getJSONArray("response");
                                System.out.println("paramsmodeldependencyinsidevalue" + fieldresponse);
                                paramsModel.setFieldresponse(fieldresponse);
                            }
                            paramsModel.setParamscaption(key);
                            dependencyparamscaption.add(key);
                            // Parameters are kept in parse order; the dialog reorders them only
                            // through modelList.
                            paramsviewModel.paramFields.add(paramsModel);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Orders are compared as integers, so 10, 2 and 1 sort to 1, 2, 10 rather than the text
        // order 1, 10, 2; a non-number throws NumberFormatException, which nothing here catches.
        if (isParamAvailable) {
//Sorting attribute order
            Collections.sort(modelList, new Comparator<String>() {
                @Override
                public int compare(String s, String t1) {
                    return Integer.valueOf(s).compareTo(Integer.valueOf(t1));
                }
            });
            System.out.println("sorting model list" + modelList.toString());
            // Opens, or auto-submits, the parameter dialog with the sorted orders.
            paramsdialog(rootcaption, attributeorder, paramsviewModel, modelList);
        } else {
            // With no parameters the rows are fetched at once, with offline mode counting as
            // connected.
            if (!NetworkUtils.isNetworkAvailable(this) && !isOfflineMode) {
                CommonUtils.netConnectivityFailed(this);
            } else {
                makeGetIViewServiceCall();
            }
        }
    }

    /**
     * Builds the parameter dialog: for each order in modelList it finds the parameters with that
     * order and adds one input each, kept in the model's obj field. Accept parameters get a text,
     * number or date input and Select parameters a searchable spinner filled from the response
     * list. On first use with nothing to show, the dialog is skipped and the report runs with the
     * current values; Submit records all values, runs the report and closes, while Cancel only
     * closes.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void paramsdialog(final String rootcaption, final String attributeorder, final ParamsviewModel paramsviewModel, final ArrayList<String> modelList) {

        //region Dialog Initialization
        final Dialog dialog = new Dialog(ReportActivity.this, R.style.question_dialog);
        // The window gets the custom rounded background before its content is set.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.customparambkg);
        dialog.setContentView(R.layout.activity_paramsdialog);

        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int widthc = size.x;
        // The dialog is 89 percent of the display width, for example 961 pixels on a 1080-pixel
        // screen after truncation.
        dialog.getWindow().setLayout((int) (widthc * 0.89), WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setTitle("Parameters");
        // Neither back nor a tap outside closes it; only the two buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ScrollView view1 = (ScrollView) dialog.findViewById(R.id.scrolllayoutparams);
        final LinearLayout dialog_layout = (LinearLayout) dialog.findViewById(R.id.layoutparams);
        Button submitbutton = (Button) dialog.findViewById(R.id.btn_pDialogBtn);
        Button cancelbutton = (Button) dialog.findViewById(R.id.btn_pDialogcancelBtn);

        for (int p = 0; p < modelList.size(); p++) {
            // The current order sits in a one-element array so it can be read like a final value.
            String[] currentValue = {modelList.get(p)};

            System.out.println("currentValueModelList :::  " + currentValue[0].toString() + " paramssizefield" + ParamsviewModel.paramFields.size());



            // A parameter is placed where its order equals the current order; orders compare as
            // text, ignoring case.
            for (int q = 0; q < ParamsviewModel.paramFields.size(); q++) {
                //region check params with current attrib value
                if (currentValue[0].equalsIgnoreCase(ParamsviewModel.paramFields.get(q).getAttrord())) {
                    String hiddenZValue;

                    System.out.println("paramsviewModelsize" + ParamsviewModel.paramFields.size());
                    //region check accept with current position
                    System.out.println("paramsviewmodelpage" + ParamsviewModel.paramFields.get(q).getMoe_a13());
                    // Accept parameters are typed by the user, and the type a4 picks the input
                    // kind.
                    if (ParamsviewModel.paramFields.get(q).getMoe_a13().equalsIgnoreCase("Accept")) {
                        if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("true")) {
                            hiddenZValue = "T";
                        } else {
                            hiddenZValue = "F";
                        }
                        System.out.println("hiddenZValuetrue" + hiddenZValue);
                        final ParamsModel acceptModel = ParamsviewModel.paramFields.get(q);
                        // Each field gets its own map, holding only that field's id and current
                        // text, which is sent with its dependency requests.
                        HashMap hmdepdencyacceptvalue = new HashMap();

                        //region accept - Character
                        if (ParamsviewModel.paramFields.get(q).getFieldtype_a4().equals("Character")) {
                            System.out.println("paramsviewmodelacceptpage" + ParamsviewModel.paramFields.get(q).getMoe_a13());

                            final String paramsattrvalue = ParamsviewModel.paramFields.get(q).getAttrvalue();
                            System.out.println("depparamsattrvalue" + paramsattrvalue);

                            // The hint of the edit text floats in this layout once text is
                            // entered.
                            final TextInputLayout editinput = new TextInputLayout(this);
                            LinearLayout.LayoutParams chparamsed = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparamsed.setMargins(10, 30, 10, 0);
                            editinput.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                            editinput.setLayoutParams(chparamsed);
                            editinput.setHintTextAppearance(R.style.TextLabel);

                            final TextInputEditText et = new TextInputEditText(this);
                            LinearLayout.LayoutParams chparams = new LinearLayout.LayoutParams
                                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparams.setMargins(10, 30, 10, 0);

                            et.setLayoutParams(chparams);

                            // A preset of literal null text shows as empty.
                            if (paramsattrvalue != null && paramsattrvalue.length() > 0) {
                                if (paramsattrvalue.equalsIgnoreCase("null") || paramsattrvalue.equalsIgnoreCase("")) {
                                    et.setText("");
                                    et.setEnabled(true);
                                } else {
                                    et.setText(paramsattrvalue);
                                    et.setEnabled(true);
                                }
                            }

                            et.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                            et.setHintTextColor(Color.parseColor("#808080"));
                            // Plain text with the first letter of each sentence capitalised.
                            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                            et.setMaxLines(1);
                            et.setPadding(5, 5, 5, 20);
                            et.setHint(ParamsviewModel.paramFields.get(q).getFieldcaption_a2());
                            editinput.addView(et);

                            final int finalQ = q;
                            // The input layout, not the edit text, is stored as the field's obj
                            // and added to the dialog.
                            ParamsviewModel.paramFields.get(finalQ).obj = editinput;
                            dialog_layout.addView((View) ParamsviewModel.paramFields.get(finalQ).obj);

                            // The field id keys the dependency map and the restore lookup.
                            final String mField = ParamsviewModel.paramFields.get(finalQ).getFieldid_a0();
                            final HashMap finalHmdepdencyacceptvalue = hmdepdencyacceptvalue;

                            //region Edit- Restore Previous params value - Character
                            if (paramOccurenceFlag) {
                                // Reopening after a submit restores the value stored for this
                                // field id and sends its dependency request right away. The text
                                // watcher is only attached after this block, so this setText does
                                // not trigger it, which is why the request is sent here
                                // explicitly.
                                for (int k = 0; k < paramValueList.size(); k++) {
                                    if (ParamsviewModel.paramFields.get(q).getFieldid_a0().equalsIgnoreCase(paramValueList.get(k).getStrField())) {
                                        System.out.println("getStrFieldEditCharacter:: " + paramValueList.get(k).getStrField() + "  getStr_resultValue::" + paramValueList.get(k).getRpObj() + "  currentFieldName:: " + ParamsviewModel.paramFields.get(q).getFieldid_a0());
                                        et.setText(String.valueOf(paramValueList.get(k).getRpObj()));

                                        finalHmdepdencyacceptvalue.put(mField, et.getText().toString());

                                        if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                            System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                            if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                                makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue, paramsviewModel);
                                            } else {

                                                CommonUtils.netConnectivityFailed(ReportActivity.this);

                                            }
                                        }

                                    }
                                }
                            }
                            //endregion

                            et.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                                }

                                // After every edit the field's text is recorded in its map and,
                                // when the field has a dependent child and the network is up, a
                                // dependency request goes out, so each keystroke can send one
                                // request.
                                @Override
                                public void afterTextChanged(Editable editable) {
                                    editinput.setCounterEnabled(false);


                                    finalHmdepdencyacceptvalue.put(mField, et.getText().toString());

                                    if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                        System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                        if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                            makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue, paramsviewModel);
                                        } else {

                                            CommonUtils.netConnectivityFailed(ReportActivity.this);

                                        }
                                    }
                                }
                            });


                            // While focused the input shows its character counter; on losing focus
                            // the value is recorded and the dependency request is sent again.
                            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean hasFocus) {
                                    if (hasFocus) {
                                        editinput.setCounterEnabled(true);
                                    } else {
                                        editinput.setCounterEnabled(false);

                                        finalHmdepdencyacceptvalue.put(mField, et.getText().toString());

                                        if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                            System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                            if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                                makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue, paramsviewModel);
                                            } else {

                                                CommonUtils.netConnectivityFailed(ReportActivity.this);

                                            }
                                        }
                                    }
                                }
                            });

                            // Hidden parameters are still built and kept in obj, so their values
                            // travel with the report; they are only not shown.
                            if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("true")) {

                                editinput.setVisibility(View.GONE);

                            } else {
                                editinput.setVisibility(View.VISIBLE);
                            }

                        }

                        //region accept - Numeric
                        else if (ParamsviewModel.paramFields.get(q).getFieldtype_a4().equals("Numeric")) {

                            // Numeric Accept parameters work like Character ones but take digits
                            // only.
                            System.out.println("paramsviewmodelacceptpage" + ParamsviewModel.paramFields.get(q).getMoe_a13());
                            final String paramsattrvalue = ParamsviewModel.paramFields.get(q).getAttrvalue();

                            final TextInputLayout editinput = new TextInputLayout(this);
                            LinearLayout.LayoutParams chparamsed = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparamsed.setMargins(10, 30, 10, 0);
                            editinput.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                            editinput.setLayoutParams(chparamsed);
                            editinput.setHintTextAppearance(R.style.TextLabel);


                            final TextInputEditText et = new TextInputEditText(this);
                            LinearLayout.LayoutParams chparams = new LinearLayout.LayoutParams
                                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparams.setMargins(10, 30, 10, 0);
                            et.setLayoutParams(chparams);
                            if (paramsattrvalue != null && paramsattrvalue.length() > 0) {
                                if (paramsattrvalue.equalsIgnoreCase("null") || paramsattrvalue.equalsIgnoreCase("")) {
                                    et.setText("");
                                    et.setEnabled(true);
                                } else {
                                    et.setText(paramsattrvalue);
                                    et.setEnabled(true);
                                }
                            }

                            // TYPE_CLASS_NUMBER limits input to digits.
                            et.setInputType(InputType.TYPE_CLASS_NUMBER);
                            et.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                            et.setHintTextColor(Color.parseColor("#808080"));
                            et.setMaxLines(1);
                            et.setPadding(5, 5, 5, 20);
                            et.setHint(ParamsviewModel.paramFields.get(q).getFieldcaption_a2());
                            editinput.addView(et);

                            final int finalQ = q;

                            ParamsviewModel.paramFields.get(finalQ).obj = editinput;
                            dialog_layout.addView((View) ParamsviewModel.paramFields.get(finalQ).obj);


                            final String mField = ParamsviewModel.paramFields.get(finalQ).getFieldid_a0();
                            final HashMap finalHmdepdencyacceptvalue1 = hmdepdencyacceptvalue;

                            //region Edit- Restore Previous params value - Numeric
                            if (paramOccurenceFlag) {
                                // The stored value is restored before the watcher is attached, so
                                // the dependency request is sent explicitly, as for text fields.
                                for (int k = 0; k < paramValueList.size(); k++) {
                                    if (ParamsviewModel.paramFields.get(q).getFieldid_a0().equalsIgnoreCase(paramValueList.get(k).getStrField())) {
                                        System.out.println("getStrFieldEditNumeric:: " + paramValueList.get(k).getStrField() + "  getStr_resultValue::" + paramValueList.get(k).getRpObj() + "  currentFieldName:: " + ParamsviewModel.paramFields.get(q).getFieldid_a0());
                                        et.setText(String.valueOf(paramValueList.get(k).getRpObj()));

                                        finalHmdepdencyacceptvalue1.put(mField, et.getText().toString());
                                        if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                            System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                            if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                                makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue1, paramsviewModel);
                                            } else {

                                                CommonUtils.netConnectivityFailed(ReportActivity.this);

                                            }
                                        }
                                    }
                                }
                            }
                            //endregion

                            et.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                                }

                                // Same recording and dependency request as for text fields.
                                @Override
                                public void afterTextChanged(Editable editable) {
                                    editinput.setCounterEnabled(false);

                                    finalHmdepdencyacceptvalue1.put(mField, et.getText().toString());
                                    if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                        System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                        if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                            makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue1, paramsviewModel);
                                        } else {

                                            CommonUtils.netConnectivityFailed(ReportActivity.this);

                                        }
                                    }

                                }
                            });


                            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View view, boolean hasFocus) {
                                    if (hasFocus) {
                                        editinput.setCounterEnabled(true);
                                    } else {
                                        editinput.setCounterEnabled(false);

                                        finalHmdepdencyacceptvalue1.put(mField, et.getText().toString());
                                        if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                            System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                            if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                                makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue1, paramsviewModel);
                                            } else {

                                                CommonUtils.netConnectivityFailed(ReportActivity.this);

                                            }
                                        }
                                    }
                                }
                            });

                            if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("true")) {


                                editinput.setVisibility(View.GONE);


                            } else {
                                editinput.setVisibility(View.VISIBLE);
                            }

                        }


                        //region accept - Date/Time
                        else if (ParamsviewModel.paramFields.get(q).getFieldtype_a4().equals("Date/Time")) {
                            // Date parameters show a caption above a read-only field that opens a
                            // date picker.
                            final String paramsattrvalue = ParamsviewModel.paramFields.get(q).getAttrvalue();


                            LinearLayout.LayoutParams chparamsed = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparamsed.setMargins(10, 30, 10, 0);
                            final TextView tv_caption = new TextView(this);

                            tv_caption.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                            LinearLayout.LayoutParams chparamsedlay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparamsedlay.setMargins(10, 30, 10, 0);
                            tv_caption.setLayoutParams(chparamsedlay);
                            tv_caption.setText(ParamsviewModel.paramFields.get(q).getFieldcaption_a2());
                            dialog_layout.addView(tv_caption);

                            // The edit text takes the look of a spinner so it reads as a picker.
                            final EditText etv = new EditText(this, null, android.R.style.Widget_DeviceDefault_Light_Spinner);

                            LinearLayout.LayoutParams chparams = new LinearLayout.LayoutParams
                                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparams.setMargins(10, 0, 10, 0);
                            etv.setBackgroundResource(R.drawable.rectangle_edittext);

                            etv.setTag(etv.getKeyListener());
                            // A calendar icon sits at the right end of the field.
                            etv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconcalendar, 0);
                            // Not focusable, so a tap opens the picker instead of a keyboard.
                            etv.setFocusable(false);
                            etv.setFocusableInTouchMode(false);

                            etv.setLayoutParams(chparams);

                            final int finalQ = q;


                            final String mField = ParamsviewModel.paramFields.get(finalQ).getFieldid_a0();

                            // No preset leaves the field empty; a literal null text also shows as
                            // empty.
                            if (paramsattrvalue == null || paramsattrvalue.isEmpty()) {

                            } else {
                                if (paramsattrvalue.length() > 0) {
                                    if (paramsattrvalue.equalsIgnoreCase("null") || paramsattrvalue.equalsIgnoreCase("")) {
                                        etv.setText("");
                                    } else {
                                        etv.setText(paramsattrvalue);
                                    }
                                }
                            }
                            etv.setPadding(15, 5, 5, 5);
                            etv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);


                            final HashMap finalHmdepdencyacceptvalue2 = hmdepdencyacceptvalue;

                            //region Edit- Restore Previous params value - Date
                            if (paramOccurenceFlag) {
                                // The stored date is restored and its dependency request sent
                                // before the watcher is attached.
                                for (int k = 0; k < paramValueList.size(); k++) {
                                    if (ParamsviewModel.paramFields.get(finalQ).getFieldid_a0().equalsIgnoreCase(paramValueList.get(k).getStrField())) {
                                        System.out.println("getStrFieldEditDate:: " + paramValueList.get(k).getStrField() + "  getStr_resultValue::" + paramValueList.get(k).getRpObj() + "  currentFieldName:: " + ParamsviewModel.paramFields.get(finalQ).getFieldid_a0());
                                        etv.setText(String.valueOf(paramValueList.get(k).getRpObj()));

                                        finalHmdepdencyacceptvalue2.put(mField, etv.getText().toString());
                                        if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                            System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                            if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                                makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue2, paramsviewModel);
                                            } else {

                                                CommonUtils.netConnectivityFailed(ReportActivity.this);

                                            }
                                        }
                                    }
                                }
                            }
                            //endregion

                            etv.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                                }

                                // Runs whenever the picker sets or the Clear button empties the
                                // field, recording the text and sending the dependency request.
                                @Override
                                public void afterTextChanged(Editable editable) {

                                    finalHmdepdencyacceptvalue2.put(mField, etv.getText().toString());
                                    if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                        System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                        if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                            makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue2, paramsviewModel);
                                        } else {

                                            CommonUtils.netConnectivityFailed(ReportActivity.this);

                                        }
                                    }

                                }
                            });


                            etv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // process the calender
                                    Calendar c = Calendar.getInstance();
                                    int mYear, mMonth, mDay;

                                    String date = etv.getText().toString().trim();
                                    // A valid existing date seeds the picker, read as
                                    // day/month/year split on slashes, with the month reduced by
                                    // one because the picker counts months from 0; otherwise
                                    // today's date is used.
                                    if (date == null || date == "" || date.length() <= 0 || !CommonUtils.isValidDateFormat(date)) {
                                        mYear = c.get(Calendar.YEAR);
                                        mMonth = c.get(Calendar.MONTH);
                                        mDay = c.get(Calendar.DAY_OF_MONTH);

                                    } else {
                                        String[] data = date.split("/");
                                        mYear = Integer.parseInt(data[2]);
                                        mMonth = Integer.parseInt(data[1]);
                                        mMonth = mMonth - 1;
                                        mDay = Integer.parseInt(data[0]);


                                    }


                                    // The picker opens on the seeded day, month and year.
                                    DatePickerDialog dpd = new DatePickerDialog(ReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                              int dayOfMonth) {
                                            System.out.println("OnDateSetValue : " + etv.getText().toString());

                                            // The chosen date is built as day/month/year with the
                                            // month back to a 1-based number, then formatted by
                                            // CommonUtils.getShowDate before it is shown.
                                            String strDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                                            String formatedDate = CommonUtils.getShowDate(strDate);


                                            etv.setText(formatedDate);
                                            if (etv.getText().toString().trim().length() > 0) {

                                            }

                                        }
                                    }, mYear, mMonth, mDay);
                                    // The neutral Clear button empties a non-empty field, which
                                    // the watcher then records as an empty value.
                                    dpd.setButton(DialogInterface.BUTTON_NEUTRAL, "Clear", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (etv.getText().toString().trim().length() > 0) {
                                                etv.setText("");

                                            }
                                        }
                                    });
                                    dpd.show();

                                }
                            });


                            // For dates the edit text itself is the field's obj.
                            ParamsviewModel.paramFields.get(finalQ).obj = etv;

                            dialog_layout.addView((View) ParamsviewModel.paramFields.get(finalQ).obj);

                            if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("true")) {

                                etv.setVisibility(View.GONE);


                            } else {
                                etv.setVisibility(View.VISIBLE);

                            }


                        }
                        //endregion
                    }
                    //endregion

                    //region check select with current position
                    else if (ParamsviewModel.paramFields.get(q).getMoe_a13().equalsIgnoreCase("Select")) {
                        // Select parameters get a searchable spinner, and the hidden flag is
                        // passed to it as T or F.
                        if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("true")) {
                            hiddenZValue = "T";
                        } else {
                            hiddenZValue = "F";
                        }
                        LinearLayout.LayoutParams chparamsed = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        String spinnerFieldName = ParamsviewModel.paramFields.get(q).getFieldid_a0();
                        // The XmlGuiPickOne is added to the dialog as a view and stored as obj,
                        // while its inner spinner receives the selection listener.
                        XmlGuiPickOne spnr = new XmlGuiPickOne(this, "F", hiddenZValue, ParamsviewModel.paramFields.get(q).getFieldcaption_a2(), "", chparamsed);
                        final SearchableSpinner spnrFrom = spnr.spinnerView();
                        String finalSpinnerFieldName = spinnerFieldName;
                        ParamsModel paramsfieldValue = ParamsviewModel.paramFields.get(q);


                        ParamsviewModel.paramFields.get(q).obj = spnr;

                        dialog_layout.addView((View) ParamsviewModel.paramFields.get(q).obj);


                        System.out.println("paramsviewmodelselectpage" + ParamsviewModel.paramFields.get(q).getMoe_a13() + " spinnerFieldName::: " + spinnerFieldName + " paramsfieldValue " + paramsfieldValue);


                        //region Load Param Spinner

                        ArrayList<String> paramsspinnerlist = new ArrayList<String>();
                        // The choice list takes every value of every key of each response object,
                        // in order; two objects with one key each give two choices, and one object
                        // with two keys also gives two.
                        try {

                            JSONArray paramsarray = ParamsviewModel.paramFields.get(q).getFieldresponse();
                            System.out.println("paramsarrayjsonlength" + paramsarray);
                            // A parameter without a response array gets an empty choice list.
                            if (paramsarray != null) {
                                paramsspinnerlist = new ArrayList<String>();
                                for (int v = 0; v < paramsarray.length(); v++) {
                                    JSONObject c = (JSONObject) paramsarray.get(v);
                                    Iterator<String> keys = c.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        String valueparams = c.getString(key);
                                        Log.e("keyparams", ":" + key + ":" + valueparams);
                                        paramsspinnerlist.add(valueparams);
                                    }

                                }
                            }

                        } catch (JSONException e) {

                            System.out.println("errorDialgSpinner:: " + e.getMessage());
                            e.printStackTrace();
                        }

                        // Fills the spinner, preselecting the stored value once values have been
                        // collected.
                        populateSpinner("dialog", paramsfieldValue, paramsspinnerlist);
                        //endregion
                        spnrFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // On selecting a spinner item
                                System.out.println("onItemSelectedSpnnrdependencybefore :" + ParamsviewModel.paramFields.size());

                                spinnerCheck = spinnerCheck + 1;

                                // Ignores the first callback counted across all spinners; every
                                // later selection sends a dependency request.
                                if (spinnerCheck > 1) {
                                    isSelectedSpinner = true;
                                    String selectedValue;
                                    // No selected item counts as an empty value.
                                    if (spnrFrom != null && spnrFrom.getSelectedItem() != null) {


                                        selectedValue = spnrFrom.getSelectedItem().toString();

                                    } else {
                                        selectedValue = "";
                                    }

                                    Log.e("selectedValuedialogin", selectedValue);
                                    System.out.println("onItemSelectedSpnnrdependency : " + selectedValue + " p:  " + position + " paramssize " + ParamsviewModel.paramFields.size());
                                    if (ParamsviewModel.paramFields.size() > 0) {
                                        HashMap hmdepdencyselectedvalue = new HashMap<>();
                                        for (int q = 0; q < ParamsviewModel.paramFields.size(); q++) {
                                            System.out.println("selectedvaluedepinsideparamsclickout" + ParamsviewModel.paramFields.get(q).getFieldid_a0() + finalSpinnerFieldName);

                                            // Finds this spinner's parameter by field id; only a
                                            // parameter with a non-empty a15 sends its id and
                                            // selected value, in a new map, with the dependency
                                            // request.
                                            if (finalSpinnerFieldName.equalsIgnoreCase(ParamsviewModel.paramFields.get(q).getFieldid_a0())) {
                                                System.out.println("selectedvaluedepinsideparamsclickin" + ParamsviewModel.paramFields.get(q).getFieldid_a0() + finalSpinnerFieldName);

                                                if (ParamsviewModel.paramFields.get(q).getDeps_a15() != null && ParamsviewModel.paramFields.get(q).getDeps_a15().length() > 0) {
                                                    hmdepdencyselectedvalue.put(finalSpinnerFieldName, selectedValue);

                                                    String mField = ParamsviewModel.paramFields.get(q).getFieldid_a0();

                                                    System.out.println("hashmapselectedvaluedependency" + String.valueOf(hmdepdencyselectedvalue) + "  mField:: " + mField + "   getDeps_child_s:::   " + ParamsviewModel.paramFields.get(q).getDeps_child_s());
                                                    System.out.println("paramsviewmodelgetvaluedepdency" + ParamsviewModel.paramFields.get(q).getDeps_a15());

                                                    System.out.println("selectedvaluedepinsideIf::field  ::  " + ParamsviewModel.paramFields.get(q).getFieldid_a0() + " value:: " + selectedValue);
                                                    if (ParamsviewModel.paramFields.get(q).getDeps_child_s() != null) {
                                                        System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(q).getDeps_child_s());

                                                        if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                                            makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(q).getDeps_child_s(), hmdepdencyselectedvalue, paramsviewModel);
                                                        } else {

                                                            CommonUtils.netConnectivityFailed(ReportActivity.this);

                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    }
                    //endregion
                }
                //endregion
            }
        }

        //region Load when make servicecall for the first time

        System.out.println("param:root_showParms::" + root_showParms + " paramOccurenceFlag::" + paramOccurenceFlag);

        // Shows the dialog when the root asks for parameters and one is visible, or whenever
        // values were collected before, since && binds tighter than ||. Otherwise, on the first
        // load, the dialog stays closed and the current values are submitted as if Submit had been
        // pressed.
        if (root_showParms.equalsIgnoreCase("true") && !isAllParams_Hidden() || paramOccurenceFlag) {
            dialog.show();
        } else {
            //region Get field list Values
            paramOccurenceFlag = true;
            // Auto-submit: marks the values as collected, so later openings show the dialog and
            // restore them.
            HashMap hm = new HashMap<>();
            paramValueList.clear();

            //region Showing selected field list in search view
            for (int q = 0; q < ParamsviewModel.paramFields.size(); q++) {

                System.out.println("value text dialogoutside" + ParamsviewModel.paramFields.get(q).getParamscaption() + ParamsviewModel.paramFields.get(q).getData());

                // Only parameters whose a21 is false appear in the summary line.
                if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("false")) {
                    String selectedparamvalue = ParamsviewModel.paramFields.get(q).getFieldcaption_a2() + " : " + ParamsviewModel.paramFields.get(q).getData();
                    txtview_searchparam.append(selectedparamvalue + "   ");
                }

                // Each parameter's id, value, hidden flag and caption are saved for restoring the
                // dialog and the summary.
                ReportParamValues newRpPbj = new ReportParamValues();
                newRpPbj.setStrField(ParamsviewModel.paramFields.get(q).getFieldid_a0());
                newRpPbj.setRpObj(ParamsviewModel.paramFields.get(q).getData());
                newRpPbj.setHidden(ParamsviewModel.paramFields.get(q).getHidden_a21());
                newRpPbj.setFldCaption(ParamsviewModel.paramFields.get(q).getFieldcaption_a2());
                hm.put(ParamsviewModel.paramFields.get(q).getParamscaption(), ParamsviewModel.paramFields.get(q).getData());
                paramValueList.add(newRpPbj);
            }

            //endregion


            if (NetworkUtils.isNetworkAvailable(ReportActivity.this) || isOfflineMode) {
                // Runs the report with the values just recorded; offline mode counts as connected.
                try {
                    makeGetIViewServiceCall();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                CommonUtils.netConnectivityFailed(ReportActivity.this);


            }
            //endregion
        }
        //endregion


        //region Submit param value


        submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submit clears the summary, records every parameter again, runs the report and
                // then closes the dialog, even when the request could not be sent.
                paramOccurenceFlag = true;
                HashMap hm = new HashMap<>();
                paramValueList.clear();
                txtview_searchparam.setText("");
                for (int q = 0; q < ParamsviewModel.paramFields.size(); q++) {

                    System.out.println("value text dialog" + ParamsviewModel.paramFields.get(q).getParamscaption() + ParamsviewModel.paramFields.get(q).getData());

                    if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("false")) {
                        String selectedparamvalue = ParamsviewModel.paramFields.get(q).getFieldcaption_a2() + " : " + ParamsviewModel.paramFields.get(q).getData();
                        txtview_searchparam.append(selectedparamvalue + "   ");
                    }

                    ReportParamValues newRpPbj = new ReportParamValues();
                    newRpPbj.setStrField(ParamsviewModel.paramFields.get(q).getFieldid_a0());
                    newRpPbj.setRpObj(ParamsviewModel.paramFields.get(q).getData());
                    newRpPbj.setHidden(ParamsviewModel.paramFields.get(q).getHidden_a21());
                    newRpPbj.setFldCaption(ParamsviewModel.paramFields.get(q).getFieldcaption_a2());
                    hm.put(ParamsviewModel.paramFields.get(q).getParamscaption(), ParamsviewModel.paramFields.get(q).getData());
                    paramValueList.add(newRpPbj);
                }


                //get param value - information

                if (NetworkUtils.isNetworkAvailable(ReportActivity.this) || isOfflineMode) {
                    try {

                        makeGetIViewServiceCall();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {


                    CommonUtils.netConnectivityFailed(ReportActivity.this);

                }


                dialog.dismiss();

            }
        });

        //endregion

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        //region cancel param value
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without recording values or loading; when it was the
                // first dialog, no report is loaded.
                dialog.dismiss();

            }

        });
        //endregion

        System.out.println("paramValueList::" + paramValueList.size());
    }

    /**
     * Get dependency parameters
     * AXMInOut.IVIEWDependentParams_Service_call()
     * Pass Field ID
     * Service response --> parseIviewDependencyparamsJson()
     *
     * @param hmdepdencyselectedvalue Dependent fields and its values ,Used in Service call for dependency
     */
    private void makeGetIViewDependencyParamsServiceCall(final String pMfield, String deps_child_s, HashMap hmdepdencyselectedvalue, ParamsviewModel paramsviewModel) {


        AxmIo AXMInOut;
        // Nothing is requested for a field with no dependent child.
        if (deps_child_s != null) {

            AXMInOut = new AxmIo(this);

            // The request carries the report name, the changed field, its child and the map
            // holding the changed field's value.
            AXMInOut.IVIEWDependentParams_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName_str, pMfield, deps_child_s, hmdepdencyselectedvalue, paramsviewModel, ReportActivity.this, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {

                    CommonUtils.hideProgressDialog(pDialog);

                    System.out.println("iviewdependencyParamSuccess:: " + getResponse);
                    try {
                        JSONObject formResultObj = new JSONObject(getResponse);
                        // The reply refreshes the choices and values of the dependent fields.
                        parseIviewDependencyparamsJson(formResultObj);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }

                @Override
                public void onGetFailed(String msg, String errMsg) {
                    CommonUtils.hideProgressDialog(pDialog);

                    System.out.println("iviewParamError:: " + msg);
                    String errorMsg = "";
                    if (msg != null && msg.length() > 0) {
                        errorMsg = msg;
                    } else if (errMsg != null && errMsg.length() > 0) {
                        errorMsg = errMsg;
                    }
                    // Failures show the first non-empty message in a full-width red snackbar for
                    // 5000 ms; the dependent fields keep their old choices.
                    final Snackbar snackbar = Snackbar.make(parent_report, errorMsg, 5000);

                    android.view.ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
                    params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));
                    snackbar.show();
                }
            });
        }
    }

    /**
     * Parse Dependency Papams JSON
     * Based on (dependency parent's) selected value service response will be changed
     */
    private void parseIviewDependencyparamsJson(JSONObject formResultObj) throws JSONException {
        // For each returned field, a response list refills the matching parameter's spinner;
        // without one, that spinner is emptied and the parameter's value is set from the returned
        // value or to empty text. The ParamsModel built here only gathers the parsed keys; the
        // changes go to the existing entries of paramFields, matched by a0.
        try {

            JSONArray res = formResultObj.getJSONArray("result");
            for (int i = 0; i < res.length(); i++) {

                // Reset per result item, as modelList is in the first parse.
                dep_modelList = new ArrayList<>();
                JSONObject c = (JSONObject) res.get(i);
                // An error item is reported in a red snackbar and changes no field.
                if (c.has("error")) {
                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);

                    final Snackbar snackbar = Snackbar.make(parent_report, "Reportdependencyparams loading failed  : " + erroraveMsg, Snackbar.LENGTH_LONG);
                    android.view.ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
                    params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
                    snackbar.show();

                } else {

                    JSONObject l = c.getJSONObject("result");
                    int k = l.length();
                    // A reply without a root object throws here and ends the parse in the catch.
                    JSONObject innerJObjectrowout1 = l.getJSONObject("root");

                    Iterator<?> keys = l.keys();
                    while (keys.hasNext()) {
                        final String key = (String) keys.next();
                        if (key.equalsIgnoreCase("root")) {

                            JSONObject innerJObject = l.getJSONObject(key);
                            //row(Attribute) caption
                            String dep_paramscaption = innerJObject.getString("name");


                            //fieldvalue
                            String valueone = innerJObject.getString("depparams");


                        } else {
                            // The menu is rebuilt for each returned key.
                            invalidateOptionsMenu();
                            System.out.println("KeyOtherthnadependencyRoot:::" + key);
                            Object innerJObjectrow = l.get(key);
                            // Only object entries are parameters; a string entry is only logged.
                            if (innerJObjectrow instanceof JSONObject) {


                                JSONObject rowObj = (JSONObject) innerJObjectrow;

                                JSONObject innerJObject = rowObj;

                                ParamsModel dep_paramsModel = new ParamsModel();

                                String dep_attributevalue = null;

                                //Attributes
                                if (innerJObject.has("attr")) {
                                    JSONObject jsonObjectattribute = innerJObject.getJSONObject("attr");

                                    dep_attributeorder = jsonObjectattribute.getString("ord");
                                    Log.e("attributeorder", dep_attributeorder);
                                    dep_paramsModel.setAttrord(dep_attributeorder);
                                    dep_modelList.add(dep_attributeorder);


                                    // A value of literal null text is not stored; any other value
                                    // becomes the returned value.
                                    if (jsonObjectattribute.has("value")) {

                                        if (jsonObjectattribute.getString("value").equalsIgnoreCase("null")) {
                                            jsonObjectattribute.put("jsonObjectattribute", 0);
                                        } else {
                                            //dependency parameter attribute value

                                            String dep_attributevalue_in = jsonObjectattribute.getString("value");
                                            if (dep_attributevalue_in != null) {
                                                dep_attributevalue = dep_attributevalue_in;
                                                Log.e("attributevalue", dep_attributevalue);
                                                dep_paramsModel.setAttrvalue(dep_attributevalue);
                                            }
                                        }
                                    }
                                }

                                //Dependency param ID
                                String dep_fieldid_a0 = innerJObject.getString("a0");
                                // The field id and the other a-keys are read with getString, so
                                // one missing key throws and stops the rest of the reply.
                                dep_paramsModel.setFieldid_a0(dep_fieldid_a0);
                                Log.e("dep_fieldid_a0", dep_fieldid_a0);

                                //Dependency param caption
                                String dep_fieldcaption_a2 = innerJObject.getString("a2");
                                dep_paramsModel.setFieldcaption_a2(dep_fieldcaption_a2);
                                Log.e("dep_fieldcaption_a2", dep_fieldcaption_a2);

                                //Dependency param type
                                String dep_fieldtype_a4 = innerJObject.getString("a4");
                                dep_paramsModel.setFieldtype_a4(dep_fieldtype_a4);
                                Log.e("dep_fieldtype_a4", dep_fieldtype_a4);

                                //Dependency param multiselect a9
                                String dep_multiselect_a9 = innerJObject.getString("a9");
                                dep_paramsModel.setMultiselect_a9(dep_multiselect_a9);
                                Log.e("dep_multiselect_a9", dep_multiselect_a9);

                                //Dependency param expression a6
                                String dep_expression_a6 = innerJObject.getString("a6");
                                dep_paramsModel.setExpression_a6(dep_expression_a6);
                                Log.e("dep_expression_a6", dep_expression_a6);

                                //Dependency param validate expression a10
                                String dep_validateexp_a10 = innerJObject.getString("a10");
                                dep_paramsModel.setValidateexp_a10(dep_validateexp_a10);
                                Log.e("dep_validateexp_a10", dep_validateexp_a10);

                                //Dependency param hidden
                                String dep_hidden_a21 = innerJObject.getString("a21");
                                dep_paramsModel.setHidden_a21(dep_hidden_a21);
                                Log.e("dep_hidden_a21", dep_hidden_a21);

                                //Dependency param fielddecimal a5
                                String dep_fielddecimal_a5 = innerJObject.getString("a5");
                                dep_paramsModel.setFielddecimal_a5(dep_fielddecimal_a5);
                                Log.e("dep_fielddecimal_a5", dep_fielddecimal_a5);

                                //Dependency param Savevalue
                                String dep_savevalue_a12 = innerJObject.getString("a12");
                                dep_paramsModel.setSavevalue_a12(dep_savevalue_a12);
                                Log.e("dep_savevalue_a12", dep_savevalue_a12);

                                //Dependency param Dynamic Parameter a14
                                String dep_dynamic_param_a14 = innerJObject.getString("a14");
                                dep_paramsModel.setDynamic_param_a14(dep_dynamic_param_a14);
                                Log.e("dep_dynamic_param_a14", dep_dynamic_param_a14);

                                //Dependency param pvalue a56
                                String dep_pvalue_a56 = innerJObject.getString("a56");
                                dep_paramsModel.setPvalue_a56(dep_pvalue_a56);
                                Log.e("dep_pvalue_a56", dep_pvalue_a56);

                                //Dependency param moe a13 -Mode of Entry
                                String dep_moe_a13 = innerJObject.getString("a13");
                                Log.e("dep_moe_a13", dep_moe_a13);
                                dep_paramsModel.setMoe_a13(dep_moe_a13);

                                //SlectedRow for responese
                                if (innerJObject.has("a15")) {
                                    Object jsonrowdep_a15 = innerJObject.get("a15");
                                    System.out.println("intervationjsonobject_15out" + jsonrowdep_a15);
                                    // a15 may be an object, whose s value names the child, or an
                                    // array of child names, of which the last one is kept.
                                    if (jsonrowdep_a15 instanceof JSONObject) {
                                        //handle as JSONObject
                                        JSONObject rowdep_a15 = (JSONObject) jsonrowdep_a15;
                                        String valuerowdep_a15 = String.valueOf(rowdep_a15);
                                        Log.e("valuerowdep_a15", valuerowdep_a15);
                                        dep_paramsModel.setDeps_a15(valuerowdep_a15);
                                        String deps_child_s = rowdep_a15.getString("s");
                                        Log.e("deps_child_s", deps_child_s);
                                        System.out.println("deps_child_s" + "  :: keyValue:: " + " " + key + "  " + "child ::" + " " + deps_child_s);
                                        if (deps_child_s != null) {
                                            dep_paramsModel.setDeps_child_s(deps_child_s);
                                        }


                                    } else if (jsonrowdep_a15 instanceof JSONArray) {
                                        //handle as JSONArray
                                        JSONArray rowdep_a15 = (JSONArray) jsonrowdep_a15;
                                        String valuerowdep_a15 = String.valueOf(rowdep_a15);
                                        Log.e("valuerowdep_a15array", valuerowdep_a15);
                                        if (valuerowdep_a15 != null) {
                                            dep_paramsModel.setDeps_a15(valuerowdep_a15);

                                        }
                                        for (int h = 0; h < rowdep_a15.length(); h++) {


                                            String deps_child_s = rowdep_a15.getString(h);
                                            Log.e("..........", "" + deps_child_s);
                                            if (deps_child_s != null) {
                                                dep_paramsModel.setDeps_child_s(deps_child_s);

                                            }


                                        }
                                    }
                                }

                                //table responese
                                final String paramsfieldValue = dep_fieldid_a0;
                                System.out.println("paramfieldvaluedepfielda0" + paramsfieldValue);
                                // With a response, the choices are flattened as in the dialog and
                                // pushed to the matching parameter.
                                if (innerJObject.has("response")) {
                                    JSONArray dep_fieldresponse = innerJObject.getJSONArray("response");
                                    System.out.println("paramsfieldValueField:: " + paramsfieldValue + "  dep_fieldid_a0 ::" + dep_fieldid_a0);
                                    System.out.println("paramsmodeldep_fieldresponseinsidevalue" + dep_fieldresponse + "  paramsfieldValue:: " + paramsfieldValue + "  dep_fieldid_a0 ::" + dep_fieldid_a0);
                                    dep_paramsModel.setFieldresponse(dep_fieldresponse);

                                    ArrayList<String> dependencyparamsspinnerlist = new ArrayList<String>();
                                    for (int v = 0; v < dep_fieldresponse.length(); v++) {
                                        JSONObject paramsc = (JSONObject) dep_fieldresponse.get(v);
                                        Iterator<?> paramskeys = paramsc.keys();
                                        while (paramskeys.hasNext()) {
                                            String paramskey = (String) paramskeys.next();
                                            String valueparams = paramsc.getString(paramskey);
                                            Log.e("keyparamsdependency", "" + valueparams);
                                            dependencyparamsspinnerlist.add(valueparams);
                                        }
                                    }

                                    // The matching parameter's spinner gets the new list, and its
                                    // data is then reset to its own preset from the first parse,
                                    // not to the value in this reply.
                                    for (int kl = 0; kl < paramsviewModel.paramFields.size(); kl++) {
                                        final ParamsModel fieldValue = paramsviewModel.paramFields.get(kl);
                                        if (paramsviewModel.paramFields.get(kl).getFieldid_a0().equalsIgnoreCase(paramsfieldValue)) {
                                            System.out.println("insideParsing::" + "  fieldValue :: " + fieldValue.getFieldid_a0() + "  paramsfieldValue:; " + paramsfieldValue + dep_attributevalue);
                                            populateSpinner("parsing", fieldValue, dependencyparamsspinnerlist);

                                        }
                                        if (paramsviewModel.paramFields.get(kl).getFieldid_a0().equalsIgnoreCase(dep_fieldid_a0)) {
                                            fieldValue.setData(fieldValue.getAttrvalue());
                                        }

                                    }


                                } else {
                                    // Without a response, the matching parameter's spinner is
                                    // emptied, and for every other entry in the list
                                    // fillDataToFields writes the returned value, or empty text
                                    // when there is none, into the matching parameter's data.
                                    for (int kl = 0; kl < paramsviewModel.paramFields.size(); kl++) {
                                        final ParamsModel fieldValue = paramsviewModel.paramFields.get(kl);
                                        ArrayList<String> dependencyparamsspinnerlistEmpty = new ArrayList<String>();

                                        if (paramsviewModel.paramFields.get(kl).getFieldid_a0().equalsIgnoreCase(paramsfieldValue)) {
                                            System.out.println("insideParsingELSE::" + "  fieldValue :: " + fieldValue.getFieldid_a0() + "  paramsfieldValue:; " + paramsfieldValue);
                                            populateSpinner("parsing", fieldValue, dependencyparamsspinnerlistEmpty);

                                        } else if (dep_attributevalue != null && dep_attributevalue.length() > 0) {
                                            System.out.println("depvalueemptynot" + dep_attributevalue);
                                            fillDataToFields(paramsfieldValue, dep_attributevalue);
                                        } else {
                                            System.out.println("depvalueempty" + dep_attributevalue);
                                            fillDataToFields(paramsfieldValue, "");
                                        }


                                    }


                                }
                                dep_paramsModel.setParamscaption(key);
                            } else if (innerJObjectrow instanceof String) {

                                String rowvalue = (String) innerJObjectrow;
                                System.out.println("rowvaluemainthing" + rowvalue);
                            }
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * To Get Position For Default Value
     */
    private int toGetPositionForDefaultValue(List<String> sepStringArray, String defaultValue) {


        // Returns the index of the first entry exactly equal to defaultValue, case included, or
        // -1; for example B in the list A, B gives 1, while b gives -1.
        int index = -1;

        for (int i = 0; i < sepStringArray.size(); i++) {
            System.out.println("sepStringArray.get(i) :: " + sepStringArray.get(i));
            if (sepStringArray.get(i).equals(defaultValue)) {
                index = i;
                break;
            }
        }

        return index;
    }

    private void getAllValues() {


        try {
            for (int i = 0; i < paramsviewModel.paramFields.size(); i++) {

                String fldName = paramsviewModel.paramFields.get(i).getParamscaption();
                String fldModeOfEntry = paramsviewModel.paramFields.get(i).getMoe_a13();
                String fldType = paramsviewModel.paramFields.get(i).getFieldtype_a4();
                String fieldValueOut = (String) paramsviewModel.paramFields.get(i).getData();
                System.out.println("ReportGetAllValues : " + fldName + "  fldModeOfEntry:: " + fldModeOfEntry + "   :  fldType  " + fldType + "   : fieldValueOut " + fieldValueOut);
                if (fldModeOfEntry.equalsIgnoreCase("Select")) {

                    try {
                        JSONArray paramsarray = paramsviewModel.paramFields.get(i).getFieldresponse();
                        ArrayList<String> dependencyparamsspinnerlist = new ArrayList<String>();
                        for (int v = 0; v < paramsarray.length(); v++) {
                            JSONObject c = (JSONObject) paramsarray.get(v);
                            Iterator<?> keys = c.keys();
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                String valueparams = c.getString(key);
                                Log.e("keyparamsReport", "key ::" + key + valueparams);
                                if (fieldValueOut.equalsIgnoreCase(valueparams)) {
                                    Log.e("keyparamsReportIF", "key ::" + key + valueparams);
                                    System.out.println("reportSelectedSpnr:: " + v + "  valueparams:" + valueparams);
                                    XmlGuiPickOne po = (XmlGuiPickOne) paramsviewModel.paramFields.get(i).obj;
                                    po.setSelection(v);
                                }
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else if (fldModeOfEntry.equalsIgnoreCase("Accept")) {

                    EditText eTxtSelect = (EditText) paramsviewModel.paramFields.get(i).obj;
                    eTxtSelect.setText(fieldValueOut);

                }


            }

        } catch (Exception e) {
            Log.e("ReportActivity", "Error in ReprtValue()::" + e.getMessage());
            e.printStackTrace();
        }
    }

    private String getShowDate(String dateStr) {

        String mytime = dateStr;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date myDate = null;
        try {
            myDate = dateFormat.parse(mytime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
        String finalDate = timeFormat.format(myDate);

        return finalDate;
    }

    private void makeGetIViewServiceCallparameters(HashMap parameters) {

        JsonObject paramJsonColumns = new JsonObject();

        try {
            Set mapSet = parameters.entrySet();
            //Creating Iterator on HashMap Set
            Iterator mapIterator = mapSet.iterator();
            while (mapIterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) mapIterator.next();
                String keyValue = (String) mapEntry.getKey();
                Object value = mapEntry.getValue();
                System.out.println("keyvalueservicallkey" + keyValue);
                System.out.println("keyvalueservicallvalue" + value);
                if (value != null && keyValue.length() > 0) {




                    paramJsonColumns.addProperty(keyValue, (String) value);





                }
                else {


                    paramJsonColumns.addProperty(keyValue, "");
                }
            }


        } catch (Exception e) {
            Log.e( TAG,"Error in ivieparam::" + e.getMessage());
            e.printStackTrace();
        }
        System.out.println("paramJsonColumns: "+paramJsonColumns.toString());

        if (!isOfflineMode) {
            AXMInOut = new AxmIo(this);
            AXMInOut.IVIEW_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName_str, paramJsonColumns, ReportActivity.this, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {
                    CommonUtils.hideProgressDialog(pDialog);
                    System.out.println("reportResponseIView : " + getResponse.toString());
                    try {
                        JSONObject iviewResultObj= new JSONObject( getResponse);
                        temp_iviewResultObj = iviewResultObj;
                        parseIviewJson(iviewResultObj);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onGetFailed(String message, String dtlMsg) {
                    System.out.println("ReportIViewResponseerror: " + message);
                    CommonUtils.hideProgressDialog(pDialog);

                    String errorMsg = "";
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    } else if (dtlMsg != null && dtlMsg.length() > 0) {

                        errorMsg = dtlMsg;
                    }

                    final Snackbar snackbar = Snackbar.make(parent_report, errorMsg, 5000);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));

                    snackbar.show();

                }
            });

        }else

        {
            AXMControl axmControl = new AXMControl(this);
            try {
                String iViewResult = axmControl.getOfflineIviewRes(structName_str,paramJsonColumns);
                System.out.println("reportResponseIViewOffline : " + iViewResult);
                JSONObject iviewResultObj = new JSONObject(iViewResult);

                parseIviewJson(iviewResultObj);



            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Gives a parameter its choice list. Before values have been collected the first choice is
     * preselected; after that, the position of the parameter's stored data in the list, or -1 when
     * it is absent. pSpnrFrom only labels the log line.
     */
    private void populateSpinner(String pSpnrFrom,ParamsModel paramsfieldValue, ArrayList<String> pParamsList) {


        String currentFieldName = paramsfieldValue.getFieldid_a0();

        System.out.println("paramsfieldValue:: "+paramsfieldValue+"  currentFieldName:: "+currentFieldName+"  pParamsList :: "+pParamsList.size()+"  pSpnrFrom:: "+pSpnrFrom);

        ArrayList<String> parameterfields = new ArrayList<>();


        String[] stringArray =pParamsList.toArray(new String[0]);

        System.out.println("Stringarraypopulatereload::  "+pParamsList.toString());

        List<String> finalValue = new ArrayList<>();

        for(int i=0;i<stringArray.length;i++) {
            Log.e("keypopulatestringarray",""+stringArray[i]);

            finalValue.add(stringArray[i]);
        }



        String[] finalArray = finalValue.toArray(new String[0]);

        System.out.println("paramOccurenceFlag::"+paramOccurenceFlag);

        if (paramOccurenceFlag) {
            int position=0;
            System.out.println("paramsoccurenceflagtrue");
            // setAdapterData runs once per parameter in the list, and position only changes on the
            // matching field id, so the final call carries the stored value's position.
            for (int k = 0; k < paramsviewModel.paramFields.size(); k++) {
                if (currentFieldName.equalsIgnoreCase(paramsviewModel.paramFields.get(k).getFieldid_a0())) {

                    position= toGetPositionForDefaultValue(pParamsList, String.valueOf(paramsviewModel.paramFields.get(k).getData()));

                }

                paramsfieldValue.setAdapterData(stringArray,position);
            }

            System.out.println("getStrFieldPopulatePOst::   currentFieldName:: "+currentFieldName+"  position:: "+position);



        } else {


            // First load: the first choice is selected.
            paramsfieldValue.setAdapterData(stringArray,0);


        }



    }

    /**
     * Fetches the report rows with every parameter's field id mapped to its current data as text,
     * from the server or, offline, from AXMControl, and passes the JSON to parseIviewJson. Each
     * parameter's data must be non-null, as toString is called on it; with no parameters an empty
     * object is sent.
     */
    private void makeGetIViewServiceCall() throws JSONException {

        JsonObject paramJsonColumns = new JsonObject();


        for (int i = 0; i < paramsviewModel.paramFields.size(); i++) {
            String fldID = paramsviewModel.paramFields.get(i).getFieldid_a0();

            String datavalueParam = paramsviewModel.paramFields.get(i).getData().toString();
            paramJsonColumns.addProperty(fldID, datavalueParam);

        }
        // Online failures show the first non-empty message in a red snackbar and leave the old
        // rows on screen.
        if (!isOfflineMode) {

            AXMInOut = new AxmIo(this);
            AXMInOut.IVIEW_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName_str, paramJsonColumns, ReportActivity.this, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {
                    CommonUtils.hideProgressDialog(pDialog);
                    System.out.println("reportResponseIView : " + getResponse.toString());
                    try {
                         JSONObject iviewResultObj= new JSONObject(getResponse);
                         temp_iviewResultObj = iviewResultObj;
                         // Parse errors are only printed, also leaving the old rows.
                         parseIviewJson(iviewResultObj);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onGetFailed(String message, String dtlMsg) {
                    System.out.println("ReportIViewResponseerror: " + message);
                    CommonUtils.hideProgressDialog(pDialog);

                    String errorMsg = "";
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    } else if (dtlMsg != null && dtlMsg.length() > 0) {

                        errorMsg = dtlMsg;
                    }

                    final Snackbar snackbar = Snackbar.make(parent_report, errorMsg, 5000);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));

                    snackbar.show();

                }
            });
        } else {
            // Offline the same parameter object is handed to AXMControl, which returns the result
            // as JSON text.
            AXMControl axmControl = new AXMControl(this);
            try {
                String iViewResult = axmControl.getOfflineIviewRes(structName_str, paramJsonColumns);
                JSONObject iviewResultObj = new JSONObject(iViewResult);

                parseIviewJson(iviewResultObj);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    /*
     * Parses the iView result and shows it as HTML, as a table with a map,
     * or as a (paged) list, depending on structIviewType.
     */
    private void parseIviewJson(JSONObject json) throws JSONException {
        // Marked before parsing, so onResume refreshes even if this parse fails.
        isReportLoaded = true;
        try {
            JSONArray ja = json.getJSONArray("result");
            MainReportViewModel newRModel = new MainReportViewModel();
            MainReportViewModel newHRModel;
            // The head row is rebuilt for every result item, so only the last item's columns
            // remain.
            headrowreportArrayList = new ArrayList<>();
            ArrayList<String> resulttypelistMap = new ArrayList<>();
            ArrayList<String> resulttypecaptionlist = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
                JSONObject object1 = ja.getJSONObject(i);
                // a report the server refuses answers its message in place of the rows
                if (object1.has("error")) {
                    CommonUtils.showAlertToast("Report loading failed  : " + object1.getJSONObject("error").getString("msg"), this, findViewById(android.R.id.content));
                    continue;
                }
                // Each item needs a headrow with totalrows and datarows; a missing key throws and
                // ends the parse in the catch.
                JSONObject object = object1.getJSONObject("headrow");
                String totalRowSize = object.getString("totalrows");
                String dataRowSize = object.getString("datarows");
                System.out.println("totalRowSize : " + totalRowSize + "  dataRowSize:  " + dataRowSize);
                headrowreportArrayList = new ArrayList<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Bookkeeping keys are skipped, and every other key, rowno included, is a
                    // column; for example a headrow of totalrows, datarows and name yields the
                    // single column name.
                    if (!key.equalsIgnoreCase("pagesize") && !key.equalsIgnoreCase("axrowtype") && !key.equalsIgnoreCase("axp__font") && !key.equalsIgnoreCase("reccount") && !key.equalsIgnoreCase("totalrows") && !key.equalsIgnoreCase("datarows")) {
                        MainReportViewModel newHRModel1 = new MainReportViewModel();
                        newHRModel = newHRModel1;
                        Log.v("cateelsekeyhyperlink", key);
                        if (!key.equalsIgnoreCase("rowno")) {
                        }
                        if (object.has(key)) {
                            System.out.println("headRowObjInside:: " + object.toString());
                            // Each column entry must be an object; its optional keys width, dec,
                            // align, type, hlink, pop, hltype, map and hide are copied into the
                            // model.
                            JSONObject innerJObjecthperlink = object.getJSONObject(key);
                            System.out.println("innerJObject   : " + innerJObjecthperlink);
                            newHRModel.setHlinkcaptionname(key);
                            if (innerJObjecthperlink.has("width")) {
                                String str_width = innerJObjecthperlink.getString("width");
                                System.out.println("str_hlink" + str_width);
                                newHRModel.setHlinkwidth(str_width);
                            }
                            if (innerJObjecthperlink.has("dec")) {
                                String str_dec = innerJObjecthperlink.getString("dec");
                                newHRModel.setHlinkdec(str_dec);
                            }
                            if (innerJObjecthperlink.has("align")) {
                                String str_align = innerJObjecthperlink.getString("align");
                                newHRModel.setHlinkalign(str_align);
                            }
                            if (innerJObjecthperlink.has("type")) {
                                String str_type = innerJObjecthperlink.getString("type");
                                newHRModel.setHlinktype(str_type);
                            }
                            if (innerJObjecthperlink.has("hlink")) {
                                String str_hlink = innerJObjecthperlink.getString("hlink");
                                System.out.println("str_hlink" + str_hlink);
                                newHRModel.setHlinkhlink(str_hlink);
                            }
                            if (innerJObjecthperlink.has("pop")) {
                                String str_pop = innerJObjecthperlink.getString("pop");
                                newHRModel.setHlinkpop(str_pop);
                            }
                            if (innerJObjecthperlink.has("hltype")) {
                                String str_hltype = innerJObjecthperlink.getString("hltype");
                                newHRModel.setHlinkhltype(str_hltype);
                            }
                            if (innerJObjecthperlink.has("map")) {
                                String str_map = innerJObjecthperlink.getString("map");
                                newHRModel.setHlinkmap(str_map);
                            }
                            // hide stays empty when absent, which keeps the column out of the map
                            // table.
                            String str_hide = "";
                            if (innerJObjecthperlink.has("hide")) {
                                str_hide = innerJObjecthperlink.getString("hide");
                                newHRModel.setHlinkhide(str_hide);
                            }
                            // The caption sits under the column's own key; for example column amt
                            // with amt set to Amount and hide false gets caption Amount and a
                            // table column.
                            if (innerJObjecthperlink.has(key)) {
                                System.out.println("keycaption" + innerJObjecthperlink.getString(key));
                                String headermapcaption = innerJObjecthperlink.getString(key);
                                if (str_hide.toLowerCase().equalsIgnoreCase("false")) {
                                    resulttypecaptionlist.add(headermapcaption);
                                    resulttypelistMap.add(key);
                                }
                                newHRModel.setHlinkcaption(headermapcaption);
                            }
                            headrowreportArrayList.add(newHRModel);
                        }
                    } else {
                        Log.v("categorykeyhyperlink", key);
                    }
                }
                // Every non-error item must carry a row array, or the parse ends here.
                JSONArray rowArray = object1.getJSONArray("row");
                System.out.println("rowjsonArray::" + rowArray);
                JSONObject rowJsonObject;
                // Both counts must be the text 0 for the report to count as empty, and every row
                // list is then cleared.
                if (totalRowSize.equalsIgnoreCase("0") && dataRowSize.equalsIgnoreCase("0")) {
                    hasValueInIview = false;
                    reportArrayList.clear();
                    headrowreportArrayList.clear();
                    reportArrayListFinal.clear();
                    iviewrowArraylist.clear();
                    // the map layout has no list
                    if (rv_report != null) {
                        rv_report.setVisibility(View.GONE);
                        txtVw_report_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    hasValueInIview = true;
                    System.out.println("structIviewTypeInside:: " + structIviewType);
                    // HTML reports join every value except rowno of every row, in key order, into
                    // one HTML string for the web view.
                    if (structIviewType != null && structIviewType.equalsIgnoreCase("htmlview")) {
                        System.out.println("str_htmlDatarowArray:::  " + rowArray.length());
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < rowArray.length(); j++) {
                            rowJsonObject = rowArray.getJSONObject(j);
                            HashMap<String, String> menuResultHashmap = CommonUtils.iterateOverJSON(rowJsonObject);
                            if (menuResultHashmap.size() > 0) {
                                Set<String> hkey = menuResultHashmap.keySet();
                                Iterator<String> iterator = hkey.iterator();

                                while (iterator.hasNext()) {
                                    String hmKeyField = iterator.next();
                                    String hmData = menuResultHashmap.get(hmKeyField);
                                    System.out.println("str_htmlDataloc_htmlData:::  " + hmData);
                                    if (!hmKeyField.equalsIgnoreCase("rowno")) {
                                        sb.append(hmData);
                                    }
                                }
                            }
                        }
                        String str_htmlData = sb.toString();
                        System.out.println("str_htmlData:::  " + str_htmlData);
                        // A null base URL loads the string as standalone HTML.
                        wv_report.loadDataWithBaseURL(null, str_htmlData, "text/html", "utf-8", null);
                    } else if (structIviewType == null || !structIviewType.equalsIgnoreCase("mapview")) {
                        reportArrayList = new ArrayList<>();
                        reportArrayListFinal = new ArrayList<>();
                        hashMapList = new ArrayList<>();
                        iviewrowArraylist = new ArrayList<>();
                        for (int j = 0; j < rowArray.length(); j++) {
                            rowJsonObject = rowArray.getJSONObject(j);
                            LinkedHashMap<String, String> iviewrowhashMap = CommonUtils.iterateOverJSONLinkedHashMap(rowJsonObject, headrowreportArrayList);
                            iviewrowArraylist.add(iviewrowhashMap);
                            String primaryFieldValue = "";
                            String secondaryFieldValue = "";
                            String descriptionFieldValue = "";
                            String countercolumnFieldValue = "";
                            String imageFieldValue = "";
                            String primaryField = "";
                            String secondaryField = "";
                            String descriptionField = "";
                            String countercolumnField = "";
                            String imageField = "";

                            String primaryFieldHlink = "";
                            String primaryFieldPop = "";
                            String primaryFieldHLType = "";
                            String primaryFieldHmap = "";

                            String secondaryFieldHlink = "";
                            String secondaryFieldPop = "";
                            String secondaryFieldHLType = "";
                            String secondaryFieldHmap = "";

                            String descriptionFieldHlink = "";
                            String descriptionFieldPop = "";
                            String descriptionFieldHLType = "";
                            String descriptionFieldHmap = "";


                            String countercolumnFieldHlink = "";
                            String countercolumnFieldPop = "";
                            String countercolumnFieldHLType = "";
                            String countercolumnFieldHmap = "";

                            String imageFieldHlink = "";
                            String imageFieldPop = "";
                            String imageFieldHLType = "";
                            String imageFieldHmap = "";

                            // For each field role the row's value is read into the matching slot;
                            // a role whose field is missing from the row throws in getString and
                            // ends the parse.
                            for (int k = 0; k < iviewModelField.fields.size(); k++) {
                                String resulType = iviewModelField.fields.get(k).getrType();
                                String resulTypeValue = iviewModelField.fields.get(k).getrF_name();
                                System.out.println("resulTyperesulTypeValue : " + resulType + " resulTypeValue : " + resulTypeValue);
                                int lastIndexValue = iviewModelField.fields.size() - 1;
                                System.out.println("lastIndexValue: " + lastIndexValue);

                                // A new model is made on every role pass and only filled on the
                                // last one, so the model added below is the one from the final
                                // pass.
                                newRModel = new MainReportViewModel();

                                if (resulType.equalsIgnoreCase("Primary title")) {
                                    if (resulTypeValue != null && resulTypeValue.length() > 0) {
                                        primaryFieldValue = rowJsonObject.getString(resulTypeValue);
                                        primaryField = resulTypeValue;
                                    } else {
                                        primaryFieldValue = "";
                                    }
                                } else if (resulType.equalsIgnoreCase("Secondary title")) {
                                    if (resulTypeValue != null && resulTypeValue.length() > 0) {
                                        secondaryFieldValue = rowJsonObject.getString(resulTypeValue);
                                        secondaryField = resulTypeValue;
                                    } else {
                                        secondaryFieldValue = "";
                                    }
                                } else if (resulType.equalsIgnoreCase("Description")) {
                                    if (resulTypeValue != null && resulTypeValue.length() > 0) {
                                        descriptionFieldValue = rowJsonObject.getString(resulTypeValue);
                                        descriptionField = resulTypeValue;
                                    } else {
                                        descriptionFieldValue = "";
                                    }
                                } else if (resulType.equalsIgnoreCase("Counter Column")) {
                                    if (resulTypeValue != null && resulTypeValue.length() > 0) {
                                        countercolumnFieldValue = rowJsonObject.getString(resulTypeValue);
                                        countercolumnField = resulTypeValue;
                                    } else {
                                        countercolumnFieldValue = "";
                                    }
                                } else if (resulType.equalsIgnoreCase("Image Column")) {
                                    System.out.println("Imagecolumn : " + k + "  resulTypeValue: " + resulTypeValue);
                                    if (resulTypeValue != null && resulTypeValue.length() > 0) {
                                        imageFieldValue = rowJsonObject.getString(resulTypeValue);
                                        imageField = resulTypeValue;
                                    } else {
                                        imageFieldValue = "";
                                    }
                                }


                                // On the last role the row's transid, recid and rowno are read
                                // when present, and each slot gets the hyperlink settings of the
                                // head-row column it came from.
                                if (k == lastIndexValue) {
                                    System.out.println("headrowreportArrayListParse: " + headrowreportArrayList.size());
                                    String transid1 = "";
                                    if (rowJsonObject.has("transid")) {
                                        transid1 = rowJsonObject.getString("transid");
                                    }
                                    String recid1 = "";
                                    if (rowJsonObject.has("recid")) {
                                        recid1 = rowJsonObject.getString("recid");
                                    }
                                    String record_row_no1 = "";
                                    if (rowJsonObject.has("rowno")) {
                                        record_row_no1 = rowJsonObject.getString("rowno");
                                    }
                                    System.out.println("transIdRec:  " + transid1 + " : " + recid1);
                                    System.out.println("lastIndexValueInsideIF: " + lastIndexValue);

                                    for (int p = 0; p < headrowreportArrayList.size(); p++) {
                                        String hdRowCptn = headrowreportArrayList.get(p).getHlinkcaptionname();
                                        // The chain is an if-else, so each column fills at most
                                        // one slot, checked in slot order.
                                        if (hdRowCptn.equalsIgnoreCase(primaryField)) {
                                            System.out.println("hdRowCptn  primary: " + hdRowCptn + "  hlink ::" + headrowreportArrayList.get(p).getHlinkhlink());
                                            primaryFieldHlink = headrowreportArrayList.get(p).getHlinkhlink();
                                            primaryFieldHLType = headrowreportArrayList.get(p).getHlinkhltype();
                                            primaryFieldHmap = headrowreportArrayList.get(p).getHlinkmap();
                                            primaryFieldPop = headrowreportArrayList.get(p).getHlinkpop();

                                        } else if (hdRowCptn.equalsIgnoreCase(secondaryField)) {
                                            System.out.println("hdRowCptn  secondaryFieldValue: " + hdRowCptn + "  hlink ::" + headrowreportArrayList.get(p).getHlinkhlink());
                                            secondaryFieldHlink = headrowreportArrayList.get(p).getHlinkhlink();
                                            secondaryFieldHLType = headrowreportArrayList.get(p).getHlinkhltype();
                                            secondaryFieldHmap = headrowreportArrayList.get(p).getHlinkmap();
                                            secondaryFieldPop = headrowreportArrayList.get(p).getHlinkpop();

                                        } else if (hdRowCptn.equalsIgnoreCase(descriptionField)) {
                                            System.out.println("hdRowCptn  descriptionFieldValue: " + hdRowCptn + "  hlink ::" + headrowreportArrayList.get(p).getHlinkhlink());
                                            descriptionFieldHlink = headrowreportArrayList.get(p).getHlinkhlink();
                                            descriptionFieldHLType = headrowreportArrayList.get(p).getHlinkhltype();
                                            descriptionFieldHmap = headrowreportArrayList.get(p).getHlinkmap();
                                            descriptionFieldPop = headrowreportArrayList.get(p).getHlinkpop();

                                        } else if (hdRowCptn.equalsIgnoreCase(countercolumnField)) {
                                            System.out.println("hdRowCptn  countercolumnFieldValue: " + hdRowCptn + "  hlink ::" + headrowreportArrayList.get(p).getHlinkhlink());
                                            countercolumnFieldHlink = headrowreportArrayList.get(p).getHlinkhlink();
                                            countercolumnFieldHLType = headrowreportArrayList.get(p).getHlinkhltype();
                                            countercolumnFieldHmap = headrowreportArrayList.get(p).getHlinkmap();
                                            countercolumnFieldPop = headrowreportArrayList.get(p).getHlinkpop();

                                        } else if (hdRowCptn.equalsIgnoreCase(imageField)) {
                                            imageFieldHlink = headrowreportArrayList.get(p).getHlinkhlink();
                                            imageFieldHLType = headrowreportArrayList.get(p).getHlinkhltype();
                                            imageFieldHmap = headrowreportArrayList.get(p).getHlinkmap();
                                            imageFieldPop = headrowreportArrayList.get(p).getHlinkpop();
                                        }
                                    }
                                    newRModel.setReport_prmry_title(primaryFieldValue);
                                    newRModel.setRprt_prmry_title_hLink(primaryFieldHlink);
                                    newRModel.setRprt_prmry_title_hLtype(primaryFieldHLType);
                                    newRModel.setRprt_prmry_title_hLmap(primaryFieldHmap);
                                    newRModel.setRprt_prmry_title_hLpop(primaryFieldPop);

                                    newRModel.setReport_sec_title(secondaryFieldValue);
                                    newRModel.setRprt_sec_title_hLink(secondaryFieldHlink);
                                    newRModel.setRprt_sec_title_hLtype(secondaryFieldHLType);
                                    newRModel.setRprt_sec_title_hLmap(secondaryFieldHmap);
                                    newRModel.setRprt_sec_title_hLpop(secondaryFieldPop);

                                    newRModel.setReport_descrptn(descriptionFieldValue);
                                    newRModel.setRprt_desc_hLink(descriptionFieldHlink);
                                    newRModel.setRprt_desc_hLtype(descriptionFieldHLType);
                                    newRModel.setRprt_desc_hLmap(descriptionFieldHmap);
                                    newRModel.setRprt_desc_hLpop(descriptionFieldPop);

                                    newRModel.setReport_counterColmn(countercolumnFieldValue);
                                    newRModel.setRprt_counterColmn_hLink(countercolumnFieldHlink);
                                    newRModel.setRprt_counterColmn_hLtype(countercolumnFieldHLType);
                                    newRModel.setRprt_counterColmn_hLmap(countercolumnFieldHmap);
                                    newRModel.setRprt_counterColmn_hLpop(countercolumnFieldPop);

                                    newRModel.setReport_imageColmn(imageFieldValue);
                                    newRModel.setRprt_imageColmn_hLink(imageFieldHlink);
                                    newRModel.setRprt_imageColmn_hLtype(imageFieldHLType);
                                    newRModel.setRprt_imageColmn_hLmap(imageFieldHmap);
                                    newRModel.setRprt_imageColmn_hLpop(imageFieldPop);

                                    newRModel.setReport_transId(transid1);
                                    newRModel.setReport_recId(recid1);
                                    newRModel.setReport_row_no(record_row_no1);
                                }

                            }

                            // The row model is appended in row order, keeping it aligned with
                            // iviewrowArraylist and hashMapList.
                            reportArrayList.add(newRModel);
                            System.out.println("primaryFieldValueOutside : " + primaryFieldValue + " : " + secondaryFieldValue + "  :  " + descriptionFieldValue + "  :  " + countercolumnFieldValue + "  :  " + imageFieldValue);
                            System.out.println("rowJsonValueSIze:: " + rowJsonObject.length());
                            HashMap<String, String> hm_fullValue = new HashMap<>();
                            // The full value map holds every head-row column; each must exist in
                            // the row, or getString throws.
                            for (int hr = 0; hr < headrowreportArrayList.size(); hr++) {
                                String rowJsonValue = rowJsonObject.getString(headrowreportArrayList.get(hr).getHlinkcaptionname());
                                System.out.println("rowJsonValue :: " + hr + "   " + rowJsonValue);
                                hm_fullValue.put(headrowreportArrayList.get(hr).getHlinkcaptionname(), rowJsonValue);
                            }
                            hashMapList.add(hm_fullValue);
                        }
                    } else {
                        // Map reports: rows feed a table and a marker list instead of list models.
                        reportArrayList = new ArrayList<>();
                        reportArrayListFinal = new ArrayList<>();
                        hashMapList = new ArrayList<>();
                        iviewrowArraylist = new ArrayList<>();
                        ArrayList<mapmodel> mapmodelArrayList = new ArrayList<>();
                        mapmodel mapdata = new mapmodel();
                        // One extra column holds the serial number, so three visible columns make
                        // a four-column table.
                        int columns = resulttypelistMap.size() + 1;
                        tableView.setColumnCount(columns);
                        for (int j = 0; j < rowArray.length(); j++) {
                            rowJsonObject = rowArray.getJSONObject(j);
                            System.out.println("str_rowData:::  " + rowJsonObject);
                            LinkedHashMap<String, String> iviewrowhashMap = CommonUtils.iterateOverJSONLinkedHashMap(rowJsonObject, headrowreportArrayList);
                            iviewrowArraylist.add(iviewrowhashMap);
                        }
                        String latitude = "";
                        String longitude = "";

                        // In landscape the split pane uses orientation 0 and in portrait 1, with a
                        // 25-pixel splitter and the same drawables either way.
                        if (CommonUtils.isDeviceLandscape(this)) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                            } else {
                                spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                            }
                            spL_map.setOrientation(0);
                            spL_map.setSplitterSize(25);
                        } else {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                            } else {
                                spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                                spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                            }
                            spL_map.setOrientation(1);
                            spL_map.setSplitterSize(25);
                        }

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                        int rows = iviewrowArraylist.size();
                        final List<String[]> tableList = new ArrayList<>();
                        // Table cells: column 0 is the row number counted from 1, and each later
                        // column takes the value of the visible column named by the header list,
                        // matched by trimmed name without case.
                        for (int g = 0; g < rows; g++) {
                            String[] rowItems;
                            rowItems = new String[columns];
                            for (int k = 0; k < columns; k++) {
                                if (k == 0) {
                                    rowItems[k] = String.valueOf(g + 1);
                                } else {
                                    String colmnName = resulttypelistMap.get(k - 1);
                                    for (Iterator<String> iterator = iviewrowArraylist.get(g).keySet().iterator(); iterator.hasNext(); ) {
                                        String hmData;
                                        String hmKeyField = iterator.next();

                                        // latitude and longitude are picked up while scanning the
                                        // keys, and keep their values from the previous row when a
                                        // row lacks them.
                                        if (hmKeyField.equalsIgnoreCase("latitude")) {
                                            hmData = iviewrowArraylist.get(g).get(hmKeyField);
                                            latitude = hmData;

                                        }
                                        if (hmKeyField.equalsIgnoreCase("longitude")) {
                                            hmData = iviewrowArraylist.get(g).get(hmKeyField);
                                            longitude = hmData;

                                        }
                                        // rowno is read but never put into a cell.
                                        if (hmKeyField.equalsIgnoreCase("rowno")) {
                                            hmData = iviewrowArraylist.get(g).get(hmKeyField);

                                        } else {

                                            if (colmnName.toLowerCase().trim().equalsIgnoreCase(hmKeyField.toLowerCase().trim())) {
                                                hmData = iviewrowArraylist.get(g).get(hmKeyField);
                                                System.out.println("TableDataAdapterhmKeyField:: " + hmKeyField + "  hmData:: " + hmData);
                                                for (int l = 0; l < headrowreportArrayList.size(); l++) {
                                                    System.out.println("TableDataAdapterhmKeyField:: " + hmKeyField + "  hmData:: " + hmData + headrowreportArrayList.get(l).getHlinkcaptionname());
                                                    if (hmKeyField.toLowerCase().trim().equalsIgnoreCase(headrowreportArrayList.get(l).getHlinkcaptionname().toLowerCase().trim())) {
                                                        if (headrowreportArrayList.get(l).getHlinkhide().toLowerCase().trim().equalsIgnoreCase("false")) {
                                                            rowItems[k] = hmData;
                                                            System.out.println("value of rowitems" + rowItems[k]);
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }

                            }
                            System.out.println("value of rowitemsoutside" + rowItems.toString());

                            tableList.add(rowItems);
                            // The marker title is the row's value under the structmarker column,
                            // and is null when the row lacks that column.
                            final String valuemarker = iviewrowArraylist.get(g).get(structmarker);
                            mapmodelArrayList.add(new mapmodel(latitude, longitude, valuemarker));
                            Log.e("jsonmarkervalue", String.valueOf(valuemarker));
                        }


                        // The header is S.NO followed by the visible captions, in the same order
                        // as the table columns.
                        List<String> headList = new ArrayList<>();
                        headList.add(0, "S.NO");
                        headList.addAll(resulttypecaptionlist);
                        System.out.println("size of headlist" + headList.size());
                        String[] mStringArrayHead = new String[headList.size()];
                        mStringArrayHead = headList.toArray(mStringArrayHead);
                        SimpleTableHeaderAdapter headAdapt = new SimpleTableHeaderAdapter(this, mStringArrayHead);
                        tableView.setHeaderBackgroundColor(getResources().getColor(R.color.red));
                        headAdapt.setTextColor(ContextCompat.getColor(this, R.color.white));
                        tableView.setHeaderAdapter(headAdapt);
                        SimpleTableDataAdapter mapadapter = new SimpleTableDataAdapter(this, tableList, tableView);
                        tableView.setDataAdapter(mapadapter);
                        try {
                            // A marker is placed for each row that has a title, with zoom level 0.
                            for (int bl = 0; bl < mapmodelArrayList.size(); bl++) {

                                if (mapmodelArrayList.get(bl).getMarkervalue() != null) {
                                    System.out.println("mapmodel" + mapmodelArrayList.size() + mapmodelArrayList.get(bl).getMarkervalue());
                                    initilizeMap(mapmodelArrayList.get(bl).getLatitude(), mapmodelArrayList.get(bl).getLongitude(), 0, mapmodelArrayList.get(bl).getMarkervalue());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Tapping a row highlights it and, when it has latitude and longitude,
                        // adds a marker there with its info window open and zooms to level 25.
                        tableView.addDataClickListener(new TableDataClickListener<String[]>() {

                            @Override
                            public void onDataClicked(int rowIndex, String[] clickedData) {
                                System.out.println("mapRoeCLick::" + clickedData.toString());


                                String valuemarkerclick;
                                String latitudeclick = null;
                                String longitudeclick = null;
                                final String str = "Click: " + clickedData + "  rowIndex:: " + rowIndex;
                                Set<String> hkey = iviewrowArraylist.get(rowIndex).keySet();
                                for (Iterator<String> iterator = hkey.iterator(); iterator.hasNext(); ) {
                                    String hmKeyField = iterator.next();

                                    String hmData = iviewrowArraylist.get(rowIndex).get(hmKeyField);
                                    System.out.println("onDataClickedhmKeyField:: " + hmKeyField + "  hmData:: " + hmData);

                                    if (hmKeyField.equalsIgnoreCase("latitude")) {
                                        latitudeclick = hmData;

                                    }
                                    if (hmKeyField.equalsIgnoreCase("longitude")) {
                                        longitudeclick = hmData;

                                    }
                                }
                                valuemarkerclick = iviewrowArraylist.get(rowIndex).get(structmarker);

                                final LinkedHashMap<String, String> clickedList = iviewrowArraylist.get(rowIndex);
                                refreshTableColors(tableView, clickedList, rowIndex);

                                System.out.println("latitudeclick..." + latitudeclick + "longitudeclick" + longitudeclick + "valueclick" + valuemarkerclick);

                                if (latitudeclick != null && longitudeclick != null) {
                                    // Both orientations do the same work here.
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        if (gMap == null) {

                                            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                                            if (mapFragment != null) {

                                                final String finalLatitudeclick = latitudeclick;
                                                final String finalLongitudeclick = longitudeclick;
                                                final String finalValuemarkerclick = valuemarkerclick;
                                                mapFragment.getMapAsync(new OnMapReadyCallback() {
                                                    @Override
                                                    public void onMapReady(GoogleMap googleMap) {
                                                        try {
                                                            LatLng latLng = new LatLng(Double.parseDouble(finalLatitudeclick), Double.parseDouble(finalLongitudeclick));
                                                            MarkerOptions marker = new MarkerOptions().position(new LatLng(Double.parseDouble(finalLatitudeclick), Double.parseDouble(finalLongitudeclick)))
                                                                    .title(finalValuemarkerclick);
                                                            marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                                                            Marker m = googleMap.addMarker(marker);
                                                            m.showInfoWindow();
                                                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                                                    .target(new LatLng(Double.parseDouble(finalLatitudeclick), Double.parseDouble(finalLongitudeclick)))
                                                                    .zoom(25)
                                                                    .build();
                                                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                                                            if (ActivityCompat.checkSelfPermission(ReportActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(ReportActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                                                googleMap.getUiSettings().setZoomControlsEnabled(true);
                                                                googleMap.getUiSettings().setZoomGesturesEnabled(true);

                                                            }
                                                        } catch (NumberFormatException ne) {
                                                            ne.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } else {
                                                // When the map fragment is missing, a new one
                                                // replaces the container and this tap draws no
                                                // marker.
                                                Toast.makeText(ReportActivity.this, "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();
                                                FragmentManager fm = getSupportFragmentManager();
                                                mapFragment = SupportMapFragment.newInstance();
                                                fm.beginTransaction().replace(R.id.map, mapFragment).commit();

                                            }
                                        }
                                    } else {

                                        if (gMap == null) {
                                            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                                            if (mapFragment != null) {
                                                final String finalLatitudeclick1 = latitudeclick;
                                                final String finalLongitudeclick1 = longitudeclick;
                                                final String finalValuemarkerclick1 = valuemarkerclick;
                                                mapFragment.getMapAsync(new OnMapReadyCallback() {
                                                    @Override
                                                    public void onMapReady(GoogleMap googleMap) {
                                                        try {

                                                            LatLng latLng = new LatLng(Double.parseDouble(finalLatitudeclick1), Double.parseDouble(finalLongitudeclick1));
                                                            MarkerOptions marker = new MarkerOptions().position(new LatLng(Double.parseDouble(finalLatitudeclick1), Double.parseDouble(finalLongitudeclick1)))
                                                                    .title(finalValuemarkerclick1);
                                                            marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                                                            Marker m = googleMap.addMarker(marker);
                                                            m.showInfoWindow();
                                                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                                                    .target(new LatLng(Double.parseDouble(finalLatitudeclick1), Double.parseDouble(finalLongitudeclick1)))
                                                                    .zoom(25)
                                                                    .build();
                                                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                                                            if (ActivityCompat.checkSelfPermission(ReportActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(ReportActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                                                googleMap.getUiSettings().setZoomControlsEnabled(true);
                                                                googleMap.getUiSettings().setZoomGesturesEnabled(true);

                                                            }
                                                        } catch (NumberFormatException ne) {
                                                            ne.printStackTrace();
                                                        }
                                                    }
                                                });
                                            } else {
                                                FragmentManager fm = getSupportFragmentManager();
                                                Toast.makeText(ReportActivity.this, "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();
                                                mapFragment = SupportMapFragment.newInstance();
                                                fm.beginTransaction().replace(R.id.map, mapFragment).commit();
                                            }
                                        }
                                    }
                                }

                            }
                        });

                        // The split pane is shown only once the table and markers are set up.
                        spL_map.setVisibility(View.VISIBLE);

                    }
                }
            }

        }catch (JSONException e) {
            System.out.println("exceptionLast: " + e);
            e.printStackTrace();
        }
        System.out.println("hashMapListSize::: " + hashMapList.size() + "  iviewrowhashmap:: " + iviewrowArraylist.size());
        System.out.println("iviewModelField.fields.size()Inside" + iviewModelField.fields.size());
        System.out.println("reportArrayList.size()Inside" + reportArrayList.size() + "  headrowreportArrayList::" + headrowreportArrayList.size());
        // After parsing, the layout for the kind is shown: the web view with JavaScript and zoom
        // controls for HTML, only the title for maps, and a paged or load-more list otherwise.
        if (structIviewType != null && structIviewType.equalsIgnoreCase("htmlview")) {
            setTitle(structName_caption);
            rv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.GONE);
            wv_report.setVisibility(View.VISIBLE);
            WebSettings webSetting = wv_report.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setDisplayZoomControls(true);
        } else if (structIviewType != null && structIviewType.equalsIgnoreCase("mapview")) {
            setTitle(structName_caption);
        } else {
            setTitle(structName_caption);
            // Paged mode redraws the current page, so a refresh keeps the page number.
            if (structbottompagination.equalsIgnoreCase("T")) {
                loadnextprevData(reportArrayList, headrowreportArrayList, currentPage);

            } else {
                try {
                    // Load-more mode restarts from the first 15 rows.
                    loadInitialData(reportArrayList, headrowreportArrayList);
                } catch (Exception ex) {
                    System.out.println("exceptionLoadInitialData:;" + ex.getMessage());
                }
            }
        }
    }

    /*Update the Row Colors and highlight the selected row*/
    private void refreshTableColors(TableView<String[]> pTableView, final LinkedHashMap<String, String> pClickedDataList, int pRowIndex) {
        // Marks the clicked row in the table's adapter and redraws the table so only that row is
        // highlighted.
        SimpleTableDataAdapter customTableDataAdapter = (SimpleTableDataAdapter) pTableView.getDataAdapter();
        customTableDataAdapter.setSelectedRowIdx(pRowIndex);
        pTableView.getDataAdapter().notifyDataSetChanged();
        pTableView.refreshDrawableState();
    }

    /**
     * Adds one marker at the given coordinates once the map is ready and moves the camera to it.
     * Each call waits for the map separately, so with many rows the camera ends on whichever
     * marker's callback runs last. Coordinates that are not numbers are skipped through the caught
     * NumberFormatException.
     */
    private void initilizeMap(final String latitude, final String longitude, final int zoomlevel, final String valuemarker1) {
        System.out.println("latitude:" + latitude + longitude + valuemarker1);
        Configuration newConfig = getResources().getConfiguration();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (gMap == null) {
                mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                if (mapFragment != null) {
                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {

                            try {
                                LatLng markerposition = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                MarkerOptions marker = new MarkerOptions().position(new LatLng(
                                        Double.parseDouble(latitude), Double.parseDouble(longitude))).title(valuemarker1);
                                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                                googleMap.addMarker(marker);
                                // In landscape a marker click is only logged; returning false
                                // keeps the map's default click behaviour.
                                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker) {
                                        System.out.println("markerclickevent" + marker.getTitle());
                                        return false;
                                    }
                                });
                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))).zoom(zoomlevel).build();
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                // Zoom controls and gestures are enabled only when a location
                                // permission has been granted.
                                if (ActivityCompat.checkSelfPermission(ReportActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(ReportActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    googleMap.getUiSettings().setZoomControlsEnabled(true);
                                    googleMap.getUiSettings().setZoomGesturesEnabled(true);
                                }

                            } catch (NumberFormatException ne) {
                                ne.printStackTrace();
                            }

                        }
                    });
                } else {
                    // Without the fragment a new one replaces the map container, and this marker
                    // is not drawn.
                    Toast.makeText(this, "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();
                    FragmentManager fm = getSupportFragmentManager();
                    mapFragment = SupportMapFragment.newInstance();
                    fm.beginTransaction().replace(R.id.map, mapFragment).commit();
                }
            }
        } else {
            if (gMap == null) {
                mapFragment = (SupportMapFragment) this
                        .getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                if (mapFragment != null) {
                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {

                            try {
                                LatLng markerposition = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                MarkerOptions marker = new MarkerOptions().position(new LatLng(
                                        Double.parseDouble(latitude), Double.parseDouble(longitude))).title(valuemarker1);
                                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                                googleMap.addMarker(marker);
                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))).zoom(zoomlevel).build();
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                if (ActivityCompat.checkSelfPermission(ReportActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(ReportActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    googleMap.getUiSettings().setZoomControlsEnabled(true);
                                    googleMap.getUiSettings().setZoomGesturesEnabled(true);
                                }

                            } catch (NumberFormatException ne) {
                                ne.printStackTrace();
                            }

                        }
                    });
                } else {
                    FragmentManager fm = getSupportFragmentManager();
                    Toast.makeText(this, "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();
                    mapFragment = SupportMapFragment.newInstance();
                    fm.beginTransaction().replace(R.id.map, mapFragment).commit();

                }
            }
        }
    }

    /*Getting Address from LatLng*/
    private String getAddressFromLatLng(LatLng latLng) {
        Geocoder geocoder = new Geocoder(this);
        String address = "";
        try {
            List<Address> addresses = geocoder
                    .getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
        }

        return address;
    }

    /**
     * Handles rotation without recreating the activity. HTML reports are passed straight to the
     * superclass; map reports reorient the split pane with the splitter at half the screen width;
     * list reports rebuild their layout through initUi and rebind the shown rows. The parameter
     * summary is then rewritten, because the rebuilt layout starts with an empty text view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (structIviewType != null && structIviewType.equalsIgnoreCase("htmlview")) {
            super.onConfigurationChanged(newConfig);
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            if (tabletSize) {
                Log.e("CAPTION123", "" + tabletSize);
                if (structIviewType != null && (structIviewType.toLowerCase().trim().equalsIgnoreCase("mapview"))) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    } else {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    }

                    spL_map.setOrientation(0);
                    spL_map.setSplitterSize(25);
                    // The splitter sits at half the width, for example 960 of 1920 pixels.
                    int widthScreen = CommonUtils.getScreenWidth(this);
                    int portWidth = widthScreen / 2;
                    spL_map.setSplitterPosition(portWidth);
                    isSearchAvailable = false;
                    ispdfAvailable = false;
                } else {
                    System.out.println("onConfig:LandScapeTablet:: " + structIviewType);
                    RelativeLayout rl = (RelativeLayout) findViewById(R.id.relative_layout_main);
                    // For list reports the whole main layout is cleared and rebuilt by initUi
                    // for the new configuration. The list then gets a fresh adapter over the same
                    // final row list, so the rows survive the rotation.
                    rl.removeAllViews();

                    super.onConfigurationChanged(newConfig);

                    initUi(structIviewType);
                    rv_report.setVisibility(View.VISIBLE);
                    wv_report.setVisibility(View.GONE);
                    txtVw_report_empty.setVisibility(View.GONE);
                    // The new adapter shows the same rows that were visible before rotating.
                    mAdapter = new ReportAdapter(reportArrayListFinal, rv_report);
                    rv_report.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                Log.e("CAPTION123", "" + tabletSize);
                if (structIviewType != null && (structIviewType.toLowerCase().trim().equalsIgnoreCase("mapview"))) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    } else {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    }

                    spL_map.setOrientation(0);
                    spL_map.setSplitterSize(25);
                    int widthScreen = CommonUtils.getScreenWidth(this);
                    int portWidth = widthScreen / 2;
                    spL_map.setSplitterPosition(portWidth);
                    isSearchAvailable = false;
                    ispdfAvailable = false;
                } else {
                    System.out.println("onConfig:LandScapeTablet:: " + structIviewType);
                    RelativeLayout rl = (RelativeLayout) findViewById(R.id.relative_layout_main);
                    rl.removeAllViews();

                    super.onConfigurationChanged(newConfig);

                    initUi(structIviewType);
                    rv_report.setVisibility(View.VISIBLE);
                    wv_report.setVisibility(View.GONE);
                    txtVw_report_empty.setVisibility(View.GONE);
                    mAdapter = new ReportAdapter(reportArrayListFinal, rv_report);
                    rv_report.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            if (tabletSize) {
                if (structIviewType != null && (structIviewType.equalsIgnoreCase("mapview"))) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    } else {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    }

                    spL_map.setOrientation(1);
                    spL_map.setSplitterSize(25);
                    int widthScreen = CommonUtils.getScreenWidth(this);
                    int portWidth = widthScreen / 2;
                    spL_map.setSplitterPosition(portWidth);
                    isSearchAvailable = false;
                    ispdfAvailable = false;
                    // The menu is rebuilt so the search item follows the flag just cleared.
                    invalidateOptionsMenu();
                } else {
                    System.out.println("onConfig:portraitTablet:: " + structIviewType);
                    RelativeLayout rl = (RelativeLayout) findViewById(R.id.relative_layout_main);
                    rl.removeAllViews();
                    super.onConfigurationChanged(newConfig);

                    initUi(structIviewType);
                    rv_report.setVisibility(View.VISIBLE);
                    wv_report.setVisibility(View.GONE);
                    txtVw_report_empty.setVisibility(View.GONE);
                    mAdapter = new ReportAdapter(reportArrayListFinal, rv_report);
                    rv_report.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (structIviewType != null && (structIviewType.equalsIgnoreCase("mapview"))) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    } else {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    }

                    spL_map.setOrientation(1);
                    spL_map.setSplitterSize(25);
                    int widthScreen = CommonUtils.getScreenWidth(this);
                    int portWidth = widthScreen / 2;
                    spL_map.setSplitterPosition(portWidth);
                    isSearchAvailable = false;
                    ispdfAvailable = false;
                    invalidateOptionsMenu();
                } else {
                    System.out.println("onConfig:portraitTablet:: " + structIviewType);
                    RelativeLayout rl = (RelativeLayout) findViewById(R.id.relative_layout_main);
                    rl.removeAllViews();

                    super.onConfigurationChanged(newConfig);

                    initUi(structIviewType);
                    rv_report.setVisibility(View.VISIBLE);
                    wv_report.setVisibility(View.GONE);
                    txtVw_report_empty.setVisibility(View.GONE);
                    mAdapter = new ReportAdapter(reportArrayListFinal, rv_report);
                    rv_report.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // The summary is redrawn only if at least one parameter is visible.
        if (!isAllParams_Hidden()) {
            for (int k = 0; k < paramValueList.size(); k++) {
                if (paramValueList.get(k).getHidden().equalsIgnoreCase("false")) {
                    String selectedparamvalue = paramValueList.get(k).getFldCaption() + ":" + paramValueList.get(k).getRpObj();
                    txtview_searchparam.append(selectedparamvalue + "   ");
                }
            }
        }
        int widthScreen = getResources().getDisplayMetrics().widthPixels;
        int lScreenHght = getResources().getDisplayMetrics().heightPixels;
        System.out.println("ScrennHeightConfig : " + lScreenHght + "  widthScreen : " + widthScreen + "  heightScreen/2: " + lScreenHght / 3);
        super.onConfigurationChanged(newConfig);
    }

    /*Creating PDF*/
    private void createPDF(ArrayList<MainReportViewModel> headrowreportArrayList, ArrayList<LinkedHashMap<String, String>> iviewrowArraylist) throws FileNotFoundException, DocumentException {
        // Writes the report to an A4 PDF without margins: a title cell, a header row of visible
        // column names taken from the first row, then one cell per visible column of each row.
        // Cells flow left to right into a table with one column per visible column.
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        ArrayList<String> resulthiddenecaption = new ArrayList<>();
        FileOutputStream fOut = null;
        try {
            Log.e("PDFCreator", "PDF Path: " + path);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The file name is the trimmed caption followed by the current time as yyyy-MM-dd
            // HH:mm:ss.
            file = new File(dir, structName_caption.trim() + sdf.format(Calendar.getInstance().getTimeInMillis()) + ".pdf");
            System.out.println("PDFCreatorFILELOC:: " + file.toString());
            fOut = new FileOutputStream(file);

            PdfWriter.getInstance(document, fOut);
            document.open();
            // Visible means hide is false in any case, and the count sets the table's column
            // number.
            for (int i = 0; i < headrowreportArrayList.size(); i++) {
                if (headrowreportArrayList.get(i).getHlinkhide().toLowerCase().trim().equalsIgnoreCase("false")) {
                    String captionvalue = headrowreportArrayList.get(i).getHlinkcaptionname();
                    resulthiddenecaption.add(captionvalue);
                }
            }
            PdfPTable table = new PdfPTable(resulthiddenecaption.size());
            table.setWidthPercentage(100);
            table.setSpacingBefore(0f);
            table.setSpacingAfter(0f);

            // The title cell carries the report caption across the top.
            PdfPCell cell = new PdfPCell(new Phrase(structName_caption));
            cell.setColspan(headrowreportArrayList.size());
            cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            cell.setPadding(5.0f);
            cell.setBackgroundColor(new BaseColor(140, 221, 8));
            table.addCell(cell);
            for (int k = 0; k < iviewrowArraylist.size(); k++) {
                HashMap<String, String> hashmapvalue = iviewrowArraylist.get(k);
                if (hashmapvalue.size() > 0) {
                    Set<String> hkey = hashmapvalue.keySet();
                    // The header cells come from the first row's keys, in that row's order and
                    // upper-cased.
                    if (k == 0) {
                        for (String key : hashmapvalue.keySet()) {
                            for (int m = 0; m < headrowreportArrayList.size(); m++) {
                                String stringhidepdf = headrowreportArrayList.get(m).getHlinkhide();
                                if (key.toLowerCase().trim().equalsIgnoreCase(headrowreportArrayList.get(m).getHlinkcaptionname().toLowerCase().trim())) {
                                    if (stringhidepdf.toLowerCase().trim().equalsIgnoreCase("false")) {
                                        PdfPCell cellfirstrow = new PdfPCell(new Phrase(key.toUpperCase()));
                                        cellfirstrow.setBackgroundColor(myColor1);
                                        table.addCell(cellfirstrow);
                                    }
                                }
                            }
                        }
                    }
                    Iterator iterator = hkey.iterator();
                    // Data cells follow each row's key order and keep only visible columns.
                    while (iterator.hasNext()) {
                        String hmKeyField = (String) iterator.next();
                        for (int m = 0; m < headrowreportArrayList.size(); m++) {
                            String stringhidepdf = headrowreportArrayList.get(m).getHlinkhide();
                            if (stringhidepdf.toLowerCase().trim().equalsIgnoreCase("false")) {
                                if (hmKeyField.toLowerCase().trim().equalsIgnoreCase(headrowreportArrayList.get(m).getHlinkcaptionname().toLowerCase().trim())) {
                                    System.out.println("value of pdfkeyvalue::" + hmKeyField + stringhidepdf);
                                    String hmData = hashmapvalue.get(hmKeyField);
                                    table.addCell(hmData);
                                }
                            }
                        }
                    }
                }
            }

            // Success depends on the result of add; on success the file is offered through the
            // two-button snackbar.
            boolean pdfvalue = document.add(table);
            document.close();
            if (pdfvalue == true)
                showTwoButtonSnackbar("PDF Downloaded Successfully", file, structName_caption);
            else {
                Snackbar snackbar = Snackbar
                        .make(parent_report, "Error Downloading PDF", Snackbar.LENGTH_LONG);
                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
                snackbar.show();
            }
        } catch (Exception e) {
            // Any failure shows its message in a red snackbar.
            Log.e("expection", e.getMessage());
            Snackbar snackbar = Snackbar
                    .make(parent_report, e.getMessage() + "", Snackbar.LENGTH_LONG);
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
            snackbar.show();
            e.printStackTrace();
        } finally {
            // The document and stream are closed whatever happened; a document that is already
            // closed is skipped.
            try {
                if (document.isOpen()) {
                    document.close();
                }
            } catch (Exception closeEx) {
                closeEx.printStackTrace();
            }
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the first 15 rows and, when there are more than 15, lets scrolling load up to 10 more
     * at a time. Rows are copied field by field into new models in reportArrayListFinal, which
     * backs a new adapter.
     */
    private void loadInitialData(ArrayList<MainReportViewModel> reportArayList, ArrayList<MainReportViewModel> headrowreportArrayList) {
        System.out.println("loadinitialData:reportArayList:" + reportArayList.size() + "  :headrowreportArrayList::" + headrowreportArrayList.size() + " :hasValueInIview::" + hasValueInIview);
        // The old shown list is emptied first, so with no rows to copy the adapter gets an empty
        // list.
        reportArrayListFinal.clear();

        if (reportArayList.size() > 0 && headrowreportArrayList.size() > 0  && hasValueInIview) {
            reportArrayListFinal = new ArrayList<>();
            System.out.println("totalnumberofitems" + reportArayList.size());

            // i runs from 0 to 14, taking up to 15 rows.
            for (int i = 0; i <= 14; i++) {
                if (i < reportArayList.size()) {

                    MainReportViewModel newReprtModel = new MainReportViewModel();

                    String primaryTitle = reportArayList.get(i).getReport_prmry_title();
                    System.out.println("" + "hlinkcaptionrow" + primaryTitle);
                    newReprtModel.setReport_prmry_title(primaryTitle);
                    String prmryTitle_hLink = reportArayList.get(i).getRprt_prmry_title_hLink();
                    newReprtModel.setRprt_prmry_title_hLink(prmryTitle_hLink);
                    String prmryTitle_hLtype = reportArayList.get(i).getRprt_prmry_title_hLtype();
                    newReprtModel.setRprt_prmry_title_hLtype(prmryTitle_hLtype);
                    String prmryTitle_hLmap = reportArayList.get(i).getRprt_prmry_title_hLmap();
                    newReprtModel.setRprt_prmry_title_hLmap(prmryTitle_hLmap);
                    String prmryTitle_hLpop = reportArayList.get(i).getRprt_prmry_title_hLpop();
                    newReprtModel.setRprt_prmry_title_hLpop(prmryTitle_hLpop);
                    String secondaryTitle = reportArayList.get(i).getReport_sec_title();
                    newReprtModel.setReport_sec_title(secondaryTitle);
                    String secTitle_hLink = reportArayList.get(i).getRprt_sec_title_hLink();
                    newReprtModel.setRprt_sec_title_hLink(secTitle_hLink);
                    String secTitle_hLtype = reportArayList.get(i).getRprt_sec_title_hLtype();
                    newReprtModel.setRprt_sec_title_hLtype(secTitle_hLtype);
                    String secTitle_hLmap = reportArayList.get(i).getRprt_sec_title_hLmap();
                    newReprtModel.setRprt_sec_title_hLmap(secTitle_hLmap);
                    String secTitle_hLpop = reportArayList.get(i).getRprt_sec_title_hLpop();
                    newReprtModel.setRprt_sec_title_hLpop(secTitle_hLpop);
                    String reprtDesc = reportArayList.get(i).getReport_descrptn();
                    newReprtModel.setReport_descrptn(reprtDesc);
                    String desc_hLink = reportArayList.get(i).getRprt_desc_hLink();
                    newReprtModel.setRprt_desc_hLink(desc_hLink);
                    String desc_hLtype = reportArayList.get(i).getRprt_desc_hLtype();
                    newReprtModel.setRprt_desc_hLtype(desc_hLtype);
                    String desc_hLmap = reportArayList.get(i).getRprt_desc_hLmap();
                    newReprtModel.setRprt_desc_hLmap(desc_hLmap);
                    String desc_hlpop = reportArayList.get(i).getRprt_desc_hLpop();
                    newReprtModel.setRprt_desc_hLpop(desc_hlpop);
                    String reprtCounter = reportArayList.get(i).getReport_counterColmn();
                    newReprtModel.setReport_counterColmn(reprtCounter);
                    String counter_hLink = reportArayList.get(i).getRprt_counterColmn_hLink();
                    newReprtModel.setRprt_counterColmn_hLink(counter_hLink);
                    String counter_hLtype = reportArayList.get(i).getRprt_counterColmn_hLtype();
                    newReprtModel.setRprt_counterColmn_hLtype(counter_hLtype);
                    String counter_hLmap = reportArayList.get(i).getRprt_counterColmn_hLmap();
                    newReprtModel.setRprt_counterColmn_hLmap(counter_hLmap);
                    String counter_hLpop = reportArayList.get(i).getRprt_counterColmn_hLpop();
                    newReprtModel.setRprt_counterColmn_hLpop(counter_hLpop);
                    String reprtImage = reportArayList.get(i).getReport_imageColmn();
                    newReprtModel.setReport_imageColmn(reprtImage);
                    String image_hLink = reportArayList.get(i).getRprt_imageColmn_hLink();
                    newReprtModel.setRprt_imageColmn_hLink(image_hLink);
                    String image_hLtype = reportArayList.get(i).getRprt_imageColmn_hLtype();
                    newReprtModel.setRprt_imageColmn_hLtype(image_hLtype);
                    String image_hLmap = reportArayList.get(i).getRprt_imageColmn_hLmap();
                    newReprtModel.setRprt_imageColmn_hLmap(image_hLmap);
                    String image_hLpop = reportArayList.get(i).getRprt_imageColmn_hLpop();
                    newReprtModel.setRprt_imageColmn_hLpop(image_hLpop);
                    String reprtTransId = reportArayList.get(i).getReport_transId();
                    newReprtModel.setReport_transId(reprtTransId);
                    String reprtRecId = reportArayList.get(i).getReport_recId();
                    newReprtModel.setReport_recId(reprtRecId);
                    String reprtRowNo = reportArayList.get(i).getReport_row_no();
                    newReprtModel.setReport_row_no(reprtRowNo);
                    reportArrayListFinal.add(newReprtModel);
                }
            }

        }
        System.out.println("reportArrayListSize : " + reportArrayList.size());
        System.out.println("reportArrayListFinalSizeInitital : " + reportArrayListFinal.size()+"   :: hasValueInIview:"+hasValueInIview);
        // The empty message only shows when nothing was copied and the result was empty.
        if (reportArrayListFinal.size() <= 0 && !hasValueInIview) {
            System.out.println("reportArrayListFinalSizeInitital :if ");
            rv_report.setVisibility(View.GONE);
            wv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.VISIBLE);
        } else {
            System.out.println("reportArrayListFinalSizeInitital :else ");
            rv_report.setVisibility(View.VISIBLE);
            wv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.GONE);

            mAdapter = new ReportAdapter(reportArrayListFinal, rv_report);
            rv_report.setAdapter(mAdapter);

            if (reportArrayList.size()>15 &&  reportArrayListFinal.size()>0) {
                // Each time scrolling nears the end a null row is appended so the adapter shows a
                // progress item; 5000 ms later it is removed and the next up to 10 rows are copied
                // in. For example with 32 rows the first load adds rows 15 to 24 and the second
                // rows 25 to 31.
                mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        //add null , so the adapter will check view_type and show progress bar at bottom
                        if (reportArrayList.size() >= 15) {
                            System.out.println("loadMore :  reportArrayList : " + reportArrayList.size() + "   reportArrayListFinal.size() : " + reportArrayListFinal.size());
                            reportArrayListFinal.add(null);
                            mAdapter.notifyItemInserted(reportArrayListFinal.size() - 1);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //   remove progress item
                                    reportArrayListFinal.remove(reportArrayListFinal.size() - 1);
                                    mAdapter.notifyItemRemoved(reportArrayListFinal.size());
                                    //add items one by one
                                    int start = reportArrayListFinal.size();
                                    int end = start + 10;
                                    System.out.println("setOnLoadMoreListener :  start  : " + start + "  end: " + end);

                                    for (int i = start; i < end; i++) {
                                        System.out.println("setOnLoadMoreListener :  i  : " + i + "  reportArrayList: " + reportArrayList.size() );

                                        // Stops once the full row list is used up.
                                        if (i < reportArrayList.size()) {
                                        } else {
                                            break;
                                        }
                                        MainReportViewModel newReprtModel = new MainReportViewModel();

                                        String primaryTitle = (reportArayList.get(i)).getReport_prmry_title();
                                        newReprtModel.setReport_prmry_title(primaryTitle);

                                        String prmryTitle_hLink = (reportArayList.get(i)).getRprt_prmry_title_hLink();
                                        newReprtModel.setRprt_prmry_title_hLink(prmryTitle_hLink);

                                        String prmryTitle_hLtype = (reportArayList.get(i)).getRprt_prmry_title_hLtype();
                                        newReprtModel.setRprt_prmry_title_hLtype(prmryTitle_hLtype);

                                        String prmryTitle_hLmap = (reportArayList.get(i)).getRprt_prmry_title_hLmap();
                                        newReprtModel.setRprt_prmry_title_hLmap(prmryTitle_hLmap);

                                        String prmryTitle_hLpop = (reportArayList.get(i)).getRprt_prmry_title_hLpop();
                                        newReprtModel.setRprt_prmry_title_hLpop(prmryTitle_hLpop);

                                        String secondaryTitle = (reportArayList.get(i)).getReport_sec_title();
                                        newReprtModel.setReport_sec_title(secondaryTitle);

                                        String secTitle_hLink = (reportArayList.get(i)).getRprt_sec_title_hLink();
                                        newReprtModel.setRprt_sec_title_hLink(secTitle_hLink);

                                        String secTitle_hLtype = (reportArayList.get(i)).getRprt_sec_title_hLtype();
                                        newReprtModel.setRprt_sec_title_hLtype(secTitle_hLtype);

                                        String secTitle_hLmap = (reportArayList.get(i)).getRprt_sec_title_hLmap();
                                        newReprtModel.setRprt_sec_title_hLmap(secTitle_hLmap);

                                        String secTitle_hLpop = (reportArayList.get(i)).getRprt_sec_title_hLpop();
                                        newReprtModel.setRprt_sec_title_hLpop(secTitle_hLpop);

                                        String reprtDesc = (reportArayList.get(i)).getReport_descrptn();
                                        newReprtModel.setReport_descrptn(reprtDesc);

                                        String desc_hLink = (reportArayList.get(i)).getRprt_desc_hLink();
                                        newReprtModel.setRprt_desc_hLink(desc_hLink);

                                        String desc_hLtype = (reportArayList.get(i)).getRprt_desc_hLtype();
                                        newReprtModel.setRprt_desc_hLtype(desc_hLtype);

                                        String desc_hLmap = (reportArayList.get(i)).getRprt_desc_hLmap();
                                        newReprtModel.setRprt_desc_hLmap(desc_hLmap);

                                        String desc_hlpop = (reportArayList.get(i)).getRprt_desc_hLpop();
                                        newReprtModel.setRprt_desc_hLpop(desc_hlpop);

                                        String reprtCounter = (reportArayList.get(i)).getReport_counterColmn();
                                        newReprtModel.setReport_counterColmn(reprtCounter);

                                        String counter_hLink = (reportArayList.get(i)).getRprt_counterColmn_hLink();
                                        newReprtModel.setRprt_counterColmn_hLink(counter_hLink);

                                        String counter_hLtype = (reportArayList.get(i)).getRprt_counterColmn_hLtype();
                                        newReprtModel.setRprt_counterColmn_hLtype(counter_hLtype);

                                        String counter_hLmap = (reportArayList.get(i)).getRprt_counterColmn_hLmap();
                                        newReprtModel.setRprt_counterColmn_hLmap(counter_hLmap);

                                        String counter_hLpop = (reportArayList.get(i)).getRprt_counterColmn_hLpop();
                                        newReprtModel.setRprt_counterColmn_hLpop(counter_hLpop);

                                        String reprtImage = (reportArayList.get(i)).getReport_imageColmn();
                                        newReprtModel.setReport_imageColmn(reprtImage);

                                        String image_hLink = (reportArayList.get(i)).getRprt_imageColmn_hLink();
                                        newReprtModel.setRprt_imageColmn_hLink(image_hLink);

                                        String image_hLtype = (reportArayList.get(i)).getRprt_imageColmn_hLtype();
                                        newReprtModel.setRprt_imageColmn_hLtype(image_hLtype);

                                        String image_hLmap = (reportArayList.get(i)).getRprt_imageColmn_hLmap();
                                        newReprtModel.setRprt_imageColmn_hLmap(image_hLmap);

                                        String image_hLpop = (reportArayList.get(i)).getRprt_imageColmn_hLpop();
                                        newReprtModel.setRprt_imageColmn_hLpop(image_hLpop);

                                        String reprtTransId = (reportArayList.get(i)).getReport_transId();
                                        newReprtModel.setReport_transId(reprtTransId);

                                        String reprtRecId = (reportArayList.get(i)).getReport_recId();
                                        newReprtModel.setReport_recId(reprtRecId);

                                        String reprtRowNo = (reportArayList.get(i)).getReport_row_no();
                                        newReprtModel.setReport_row_no(reprtRowNo);

                                        reportArrayListFinal.add(newReprtModel);
                                        mAdapter.notifyItemInserted(reportArrayListFinal.size());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Clears the adapter's loading flag so the next scroll to the
                                    // end can load again.
                                    mAdapter.setLoaded();

                                }
                            }, 5000);


                        } else {
                            // With fewer than 15 rows in total, reaching the end only shows a
                            // toast.
                            Toast.makeText(ReportActivity.this, "Loading data completed", Toast.LENGTH_SHORT).show();
                            System.out.println("reportArraylistsizeofvalue" + (reportArayList.size() - 1));

                        }
                    }
                });
            }
        }
    }

    /**
     * Shows one page: rows from currentPage times ITEMS_PER_PAGE up to the next page boundary, cut
     * at the list end. For example page 2 at 10 per page shows rows 20 to 29, and with 25 rows
     * only 20 to 24. The label reads page plus one over getTotalPages plus one, such as 3/3 for 25
     * rows.
     */
    private void loadnextprevData(ArrayList<MainReportViewModel> reportArayList, ArrayList<MainReportViewModel> headrowreportArrayList, int currentPage) {

        if (reportArayList.size() > 0  && headrowreportArrayList.size() > 0  && hasValueInIview) {
            reportArrayListFinal = new ArrayList<>();
            System.out.println("totalnumberofitems" + reportArayList.size());
            // The row count is stored for getTotalPages and the Next button's limit.
            TOTAL_NUM_ITEMS = reportArayList.size();
            this.currentPage = currentPage;
            int startItem = this.currentPage * ITEMS_PER_PAGE;
            int lastItem = startItem + ITEMS_PER_PAGE;
            // navigationpage later reads the page number back from this label.
            txt_view_pg_no.setText(String.valueOf(currentPage + 1) + "/" + String.valueOf(this.getTotalPages() + 1));
            for (int i = startItem; i < lastItem; i++) {
                if (i < reportArayList.size()) {
                    if (i >= startItem && i < lastItem) {
                        MainReportViewModel newReprtModel = new MainReportViewModel();

                        String primaryTitle = reportArayList.get(i).getReport_prmry_title();
                        System.out.println("" + "hlinkcaptionrow" + primaryTitle);
                        newReprtModel.setReport_prmry_title(primaryTitle);
                        String prmryTitle_hLink = reportArayList.get(i).getRprt_prmry_title_hLink();
                        newReprtModel.setRprt_prmry_title_hLink(prmryTitle_hLink);
                        String prmryTitle_hLtype = reportArayList.get(i).getRprt_prmry_title_hLtype();
                        newReprtModel.setRprt_prmry_title_hLtype(prmryTitle_hLtype);
                        String prmryTitle_hLmap = reportArayList.get(i).getRprt_prmry_title_hLmap();
                        newReprtModel.setRprt_prmry_title_hLmap(prmryTitle_hLmap);
                        String prmryTitle_hLpop = reportArayList.get(i).getRprt_prmry_title_hLpop();
                        newReprtModel.setRprt_prmry_title_hLpop(prmryTitle_hLpop);
                        String secondaryTitle = reportArayList.get(i).getReport_sec_title();
                        newReprtModel.setReport_sec_title(secondaryTitle);
                        String secTitle_hLink = reportArayList.get(i).getRprt_sec_title_hLink();
                        newReprtModel.setRprt_sec_title_hLink(secTitle_hLink);
                        String secTitle_hLtype = reportArayList.get(i).getRprt_sec_title_hLtype();
                        newReprtModel.setRprt_sec_title_hLtype(secTitle_hLtype);
                        String secTitle_hLmap = reportArayList.get(i).getRprt_sec_title_hLmap();
                        newReprtModel.setRprt_sec_title_hLmap(secTitle_hLmap);
                        String secTitle_hLpop = reportArayList.get(i).getRprt_sec_title_hLpop();
                        newReprtModel.setRprt_sec_title_hLpop(secTitle_hLpop);
                        String reprtDesc = reportArayList.get(i).getReport_descrptn();
                        newReprtModel.setReport_descrptn(reprtDesc);
                        String desc_hLink = reportArayList.get(i).getRprt_desc_hLink();
                        newReprtModel.setRprt_desc_hLink(desc_hLink);
                        String desc_hLtype = reportArayList.get(i).getRprt_desc_hLtype();
                        newReprtModel.setRprt_desc_hLtype(desc_hLtype);
                        String desc_hLmap = reportArayList.get(i).getRprt_desc_hLmap();
                        newReprtModel.setRprt_desc_hLmap(desc_hLmap);
                        String desc_hlpop = reportArayList.get(i).getRprt_desc_hLpop();
                        newReprtModel.setRprt_desc_hLpop(desc_hlpop);
                        String reprtCounter = reportArayList.get(i).getReport_counterColmn();
                        newReprtModel.setReport_counterColmn(reprtCounter);
                        String counter_hLink = reportArayList.get(i).getRprt_counterColmn_hLink();
                        newReprtModel.setRprt_counterColmn_hLink(counter_hLink);
                        String counter_hLtype = reportArayList.get(i).getRprt_counterColmn_hLtype();
                        newReprtModel.setRprt_counterColmn_hLtype(counter_hLtype);
                        String counter_hLmap = reportArayList.get(i).getRprt_counterColmn_hLmap();
                        newReprtModel.setRprt_counterColmn_hLmap(counter_hLmap);
                        String counter_hLpop = reportArayList.get(i).getRprt_counterColmn_hLpop();
                        newReprtModel.setRprt_counterColmn_hLpop(counter_hLpop);
                        String reprtImage = reportArayList.get(i).getReport_imageColmn();
                        newReprtModel.setReport_imageColmn(reprtImage);
                        String image_hLink = reportArayList.get(i).getRprt_imageColmn_hLink();
                        newReprtModel.setRprt_imageColmn_hLink(image_hLink);
                        String image_hLtype = reportArayList.get(i).getRprt_imageColmn_hLtype();
                        newReprtModel.setRprt_imageColmn_hLtype(image_hLtype);
                        String image_hLmap = reportArayList.get(i).getRprt_imageColmn_hLmap();
                        newReprtModel.setRprt_imageColmn_hLmap(image_hLmap);
                        String image_hLpop = reportArayList.get(i).getRprt_imageColmn_hLpop();
                        newReprtModel.setRprt_imageColmn_hLpop(image_hLpop);
                        String reprtTransId = reportArayList.get(i).getReport_transId();
                        newReprtModel.setReport_transId(reprtTransId);
                        String reprtRecId = reportArayList.get(i).getReport_recId();
                        newReprtModel.setReport_recId(reprtRecId);
                        String reprtRowNo = reportArayList.get(i).getReport_row_no();
                        newReprtModel.setReport_row_no(reprtRowNo);

                        reportArrayListFinal.add(newReprtModel);
                    }
                }

            }

        }
        System.out.println("reportArrayListSize : " + reportArrayList.size());
        System.out.println("reportArrayListFinalSize : " + reportArrayListFinal.size());
        // The empty message only shows when nothing was copied and the result was empty; otherwise
        // a new adapter shows the page.
        if (reportArrayListFinal.size() <= 0 && !hasValueInIview) {
            rv_report.setVisibility(View.GONE);
            wv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.VISIBLE);
        } else {
            rv_report.setVisibility(View.VISIBLE);
            wv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.GONE);

            mAdapter = new ReportAdapter(reportArrayListFinal, rv_report);
            rv_report.setAdapter(mAdapter);
        }
    }

    /**
     * Returns the zero-based index of the last page: 25 rows at 10 per page give 2, 30 rows also
     * give 2, and 0 rows give -1.
     */
    public int getTotalPages() {
        int prod = TOTAL_NUM_ITEMS % ITEMS_PER_PAGE;
        if (prod > 0) {
            return TOTAL_NUM_ITEMS / ITEMS_PER_PAGE;
        }
        return TOTAL_NUM_ITEMS / ITEMS_PER_PAGE - 1;
    }

    /**
     * Loads the server address and project name into Const when the ServerDetails preferences file
     * exists in the app's data folder, and returns whether it was found.
     */
    private boolean checkSharedPreference() {
        File f = new File(getApplicationInfo().dataDir, "shared_prefs/ServerDetails.xml");
        if (f.exists()) {

            SharedPreferences pref = getSharedPreferences("ServerDetails", MODE_PRIVATE);
            ServerIP = pref.getString("ServerIP", null);
            String ServerProjectName = pref.getString("ServerProjectName", null);
            System.out.println("server IP" + ServerIP);
            Const.BASE_URL = ServerIP;
            Const.PROJECT_NAME = ServerProjectName;
            return true;
        }
        return false;
    }

    /**
     * Loads login details into Const: the user name, the session id, and a password value made by
     * passing the trimmed password through CommonUtils.md5 and then passing Const.SEED_V followed
     * by that result through CommonUtils.md5 again.
     */
    private void checkSharedPrefUserDetails() {
        File f1 = new File(getApplicationInfo().dataDir, "shared_prefs/ServerDetails.xml");
        SharedPreferences loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        String str_userName = loginPreferences.getString("username", "");
        Const.BASE_USERNAME = str_userName;
        String str_userPwd = loginPreferences.getString("password", "");
        String pwdEncry = CommonUtils.md5(str_userPwd.trim());
        String pwdSeedEncry = CommonUtils.md5(Const.SEED_V + pwdEncry);
        Const.BASE_PASSWORD = pwdSeedEncry;
        String str_userSession = loginPreferences.getString("sessionId", "");
        Const.SEESION_ID = str_userSession;
    }

    /**
     * Sets the data of every parameter whose field id equals pFieldValue, ignoring case; errors
     * are only logged.
     */
    private void fillDataToFields(String pFieldValue, String pDepenDpValue) {
        try {
            System.out.println("loadDataToFieldsformModelField.fields.size()" + ParamsviewModel.paramFields.size());
            for (int i = 0; i < ParamsviewModel.paramFields.size(); i++) {
                ParamsModel fieldValue = ParamsviewModel.paramFields.get(i);
                System.out.println("fieldValue  ::  " + fieldValue + "pDepenDpValue   " + pDepenDpValue);
                if (fieldValue.getFieldid_a0().equalsIgnoreCase(pFieldValue)) {
                    System.out.println("fillDataToFieldsFIELDNAME  :: " + fieldValue.getFieldid_a0());
                    System.out.println("fillDataToFieldspFieldValue :: " + pFieldValue + "fieldValue  : " + fieldValue.getFieldid_a0() + " getFldName  : " + ParamsviewModel.paramFields.get(i).getFieldid_a0() + "  pDepenDpValue::" + pDepenDpValue);
                    fieldValue.setData(pDepenDpValue);


                }

            }


        } catch (Exception e) {
            Log.e("ReportActivity", "Error Filling  Data to Form  : " + e);
        }
    }

    /**
     * Builds the action bar: parameters only when the report has some and at least one is visible,
     * search as isSearchAvailable says. Each invalidateOptionsMenu call elsewhere reruns this to
     * apply changed flags.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_report, menu);

        final MenuItem searchitem = menu.findItem(R.id.action_search);
        MenuItem paramitem = menu.findItem(R.id.action_parameters);
        MenuItem refreshitem = menu.findItem(R.id.action_refresh);
        System.out.println("optionMenu:isParamAvailable:: " + isParamAvailable + " :size::" + paramsviewModel.paramFields.size());
        // A visible parameters item also reveals the summary line.
        if (isParamAvailable && !isAllParams_Hidden()) {
            paramitem.setVisible(true);
            txtview_searchparam.setVisibility(View.VISIBLE);
        } else {
            paramitem.setVisible(false);
        }

        if (isSearchAvailable) {
            searchitem.setVisible(true);
        } else {
            searchitem.setVisible(false);

        }
        // The search view reports text changes to this activity's onQueryTextChange.
        searchView = (SearchView) MenuItemCompat.getActionView(searchitem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);

        TextView searchText = (TextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchText.setHint("Search ...");


        searchView.setOnQueryTextListener(this);

        if (Build.VERSION.SDK_INT >= 11) {

            searchView.setIconifiedByDefault(true);

            EditText text = (EditText) findViewById(R.id.search_src_text);


            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);

            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("clickedonsearch");
                }
            });

            // The close button collapses the search view and its menu item.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchView.onActionViewCollapsed();
                    //Collapse the action view
                    searchitem.collapseActionView();
                }
            });
        }
        MenuItemCompat.setOnActionExpandListener(searchitem,
                new MenuItemCompat.OnActionExpandListener() {
                    // Collapsing the search gives the adapter the currently shown rows back.
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {

                        System.out.println("setOnActionExpandListener : collapse");
                        mAdapter.setFilter(reportArrayListFinal);
                        return true; // Return true to collapse action view
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        System.out.println("setOnActionExpandListener : Expand");

                        return true; // Return true to expand action view
                    }
                });


        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Removes any open searchable-spinner dialog and dismisses the progress dialog before the
     * screen is paused; the field is null afterwards.
     */
    @Override
    public void onPause() {
        removeSearchableDialog();
        super.onPause();
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        pDialog = null;
    }

    public void removeSearchableDialog() {
        // The searchable spinner's dialog fragment is found under the tag TAG and removed only
        // while it is added.
        Fragment searchableSpinnerDialog = getSupportFragmentManager().findFragmentByTag("TAG");
        if (searchableSpinnerDialog != null) {
            if (searchableSpinnerDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(searchableSpinnerDialog).commit();
            }
        }
    }

    /**
     * Home closes a detail view as back does; the parameters item reopens the dialog with the
     * saved data; the PDF item exports as the PDF button does; refresh refetches the rows.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Leaving the detail view shows the list, the export menu and the page bar per the
            // extras, and restores the parameters item from the saved flag.
            if (isDetailView) {
                rv_report.setVisibility(View.VISIBLE);
                txtVw_report_empty.setVisibility(View.GONE);
                wv_report.setVisibility(View.GONE);
                sv_dtlReport.setVisibility(View.GONE);

                if (structisexport.equalsIgnoreCase("T")) {
                    fabmenu_export.setVisibility(View.VISIBLE);
                } else {
                    fabmenu_export.setVisibility(View.GONE);
                }
                if (fabmenu_export.isOpened()) {
                    fabmenu_export.close(true);
                }
                isSearchAvailable = true;
                ispdfAvailable = true;
                if (structbottompagination.equalsIgnoreCase("T")) {
                    appBar_reprt_pagination.setVisibility(View.VISIBLE);
                } else {
                    appBar_reprt_pagination.setVisibility(View.GONE);
                }
                if (isParamAvailableTemp) {
                    isParamAvailable = true;
                } else {
                    isParamAvailable = false;
                }
                invalidateOptionsMenu();
                isDetailView = false;
            } else {
                super.onBackPressed();
            }
        }


        if (id == R.id.action_parameters) {
            paramsdialog(rootcaption, attributeorder, paramsviewModel, modelList);
        }
        if (id == R.id.action_rprt_pdf) {
            if (iviewrowArraylist.size() > 0) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Axpert/PDF Files";
                dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try {
                    createPDF(headrowreportArrayList, iviewrowArraylist);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }
        }
        if (id == R.id.action_refresh) {
            try {
                makeGetIViewServiceCall();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows an indefinite full-width snackbar with a custom layout holding the message and Dismiss
     * and View buttons. View opens the file through FileOpen and, if that throws, shows a toast
     * chosen by the file's extension.
     */
    private void showTwoButtonSnackbar(String pmessage, final File pUri, final String pFileName) {
        LinearLayout.LayoutParams objLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), pmessage, Snackbar.LENGTH_INDEFINITE);
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layout.setLayoutParams(parentParams);
        layout.setPadding(0, 0, 0, 0);
        layout.setLayoutParams(parentParams);


        // Inflate our custom view
        View snackView = getLayoutInflater().inflate(R.layout.my_snackbar, null);
        // Configure the view
        TextView messageTextView = (TextView) snackView.findViewById(R.id.message_text_view);
        messageTextView.setText(pmessage);
        // Dismiss button
        TextView textViewOne = (TextView) snackView.findViewById(R.id.first_text_view);
        textViewOne.setText("Dismiss");
        textViewOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Dismiss", "showTwoButtonSnackbar() : allow clicked");
                snackbar.dismiss();
            }
        });
        // View button
        TextView textViewTwo = (TextView) snackView.findViewById(R.id.second_text_view);
        textViewTwo.setText("View");
        textViewTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.d("Deny", "showTwoButtonSnackbar() : deny clicked");
                    new FileOpen();
                    try {
                        // An IOException from opening is only printed; other exceptions reach the
                        // outer catch and its toast.
                        FileOpen.openFile(ReportActivity.this, pUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pUri.toString().contains(".pdf")) {
                        Toast.makeText(ReportActivity.this, "PDF cannot be opened", Toast.LENGTH_SHORT).show();
                    } else if (pUri.toString().contains(".xls") || pUri.toString().contains(".xlsx")) {
                        Toast.makeText(ReportActivity.this, "Excel cannot be opened", Toast.LENGTH_SHORT).show();
                    }

                }
                snackbar.dismiss();
            }
        });

        // Add the view to the Snackbar's layout
        layout.addView(snackView, objLayoutParams);

        // Show the Snackbar
        snackbar.show();

    }

    //This method will return the navigation bar height
    public static int getNavBarHeight(Context c) {
        int result = 0;
        // Looks up the platform dimension navigation_bar_height; when it is not defined the id is
        // 0 and the result stays 0.
        int resourceId = c.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Back closes an open detail view and restores the list state as home does, but leaves
     * ispdfAvailable unchanged; otherwise it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isDetailView) {
            rv_report.setVisibility(View.VISIBLE);
            txtVw_report_empty.setVisibility(View.GONE);
            wv_report.setVisibility(View.GONE);
            sv_dtlReport.setVisibility(View.GONE);

            if (structisexport.equalsIgnoreCase("T")) {
                fabmenu_export.setVisibility(View.VISIBLE);
            } else {
                fabmenu_export.setVisibility(View.GONE);
            }
            if (fabmenu_export.isOpened()) {
                fabmenu_export.close(true);
            }
            isSearchAvailable = true;

            if (structbottompagination.equalsIgnoreCase("T")) {
                appBar_reprt_pagination.setVisibility(View.VISIBLE);
            } else {
                appBar_reprt_pagination.setVisibility(View.GONE);
            }
            if (isParamAvailableTemp) {
                isParamAvailable = true;
            } else {
                isParamAvailable = false;
            }

            invalidateOptionsMenu();
            isDetailView = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reloads the rows on every resume after a report has loaded, so returning from a form shows
     * fresh data; the first resume loads nothing extra.
     */
    @Override
    protected void onResume() {
        if (isReportLoaded) {
            AutoRefresh();
        }
        super.onResume();
    }

    /**
     * Refetches the rows with the current parameter values.
     */
    private void AutoRefresh() {
        try {
            makeGetIViewServiceCall();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh refetches the rows unless a detail view is open; the spinner stops after
     * 1000 ms whether or not the reply has arrived.
     */
    private void SwipeAutoRefresh() {

        if (swipeLayout != null) {

            swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
            swipeLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            if (swipeLayout != null && !isDetailView) {
                                try {
                                    makeGetIViewServiceCall();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeLayout.setRefreshing(false);
                                    }
                                }, 1000);
                            } else {
                                swipeLayout.setRefreshing(false);
                            }
                        }

                    });
        }

    }

    /**
     * Treats 90 and 270 degree rotations as landscape and 0 and 180 as portrait.
     */
    private boolean isDeviceLandscape() {
        boolean isLandscape = false;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Get the current Display.
        final Display display = wm.getDefaultDisplay();
        final Point displaySize = new Point();
        display.getSize(displaySize);
        // Surface.ROTATION_90 and Surface.ROTATION_270 are equal to 1 and 3 respectively.
        final int rotation = display.getRotation();
        if (rotation == Surface.ROTATION_0) {// Portrait

        } else if (rotation == Surface.ROTATION_90) {// Landscape (Right)
            isLandscape = true;
        } else if (rotation == Surface.ROTATION_180) {// Portrait (Reverse)

        } else if (rotation == Surface.ROTATION_270) {// Landscape (Left)
            isLandscape = true;
        }
        return isLandscape;
    }

    /**
     * From Android N the URI comes from the FileProvider with authority package name plus
     * .Provider, and a file outside its paths raises SecurityException; older versions use a plain
     * file URI.
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                String Packagename = context.getPackageName();
                System.out.println("packagename" + Packagename);

                imageUri = FileProvider.getUriForFile(context, Packagename+".Provider", file);
            } catch (IllegalArgumentException e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The file is outside the FileProvider's configured paths.
                    throw new SecurityException();
                } else { // Lower than API 24 (M, L, K)
                    imageUri = Uri.fromFile(file);
                }
            }
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * Turns a position on the current page into an index in the full row list, reading the page
     * from the label; for example label 3/5, 10 per page and position 4 give 2 times 10 plus 4,
     * which is 24.
     */
    private int navigationpage(int position) {
        int currentpage = Integer.valueOf(txt_view_pg_no.getText().toString().split("/")[0]);
        int finalcurrentpage = currentpage - 1;
        int finalitemperpage = finalcurrentpage * ReportActivity.ITEMS_PER_PAGE;
        return finalitemperpage + position;
    }

    /**
     * Returns the index of the first row whose rowno equals str_row_no ignoring case, or 0 when
     * none does.
     */
    private int clickedPosition(String str_row_no) {
        for (int i = 0; i < iviewrowArraylist.size(); i++) {
            if (str_row_no.equalsIgnoreCase(iviewrowArraylist.get(i).get("rowno"))) {
                return i;

            }
        }
        return 0;
    }

    /**
     * Returns n number signs, such as ### for 3, and empty text for 0 or less.
     */
    public static String generateNumberSigns(int n) {
        String s = "";
        for (int i = 0; i < n; i++) {
            s += "#";
        }
        return s;
    }

    /**
     * Writes an .xls file named after the trimmed caption and the current milliseconds into an
     * Excel folder on external storage, creating the folder when needed, then offers it through
     * the two-button snackbar; write errors show a toast.
     */
    private void createExcelSheet(final ArrayList<MainReportViewModel> headrowreportArrayList, final ArrayList<LinkedHashMap<String, String>> iviewrowArraylist, String structName_caption) {
        WriteExcel excel = new WriteExcel();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String Fnamexls = structName_caption.trim() + System.currentTimeMillis() + ".xls";
        File sdCard = Environment.getExternalStorageDirectory();
        File directory = new File(sdCard.getAbsolutePath() + "/Axpert/Excel Files");
        directory.mkdirs();
        fileexcel = new File(directory, Fnamexls);
        excel.setOutputFile(String.valueOf(fileexcel));
        try {
            excel.write(headrowreportArrayList, iviewrowArraylist, structName_caption);
            showTwoButtonSnackbar("Excel Downloaded Successfully", fileexcel, structName_caption);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error Downloading Excel", Toast.LENGTH_SHORT).show();
        } catch (WriteException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error Downloading Excel", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True unless some parameter's a21 is false in any case; an empty parameter list counts as all
     * hidden.
     */
    private boolean isAllParams_Hidden() {
        boolean isAllHidden = true;
        for (int i = 0; i < paramsviewModel.paramFields.size(); i++) {
            if (paramsviewModel.paramFields.get(i).getHidden_a21().equalsIgnoreCase("false")) {
                isAllHidden = false;
                break;
            }
        }
        return isAllHidden;
    }

    /**
     * Binds report rows from reportRows. Each row has four text columns, each with an optional
     * link, plus a letter badge. Tapping the row or its detail icon opens the detail view.
     */
    public class ReportAdapter extends RecyclerView.Adapter {
        /**
         * Row view types: a null entry in reportRows becomes a progress item.
         */
        private final int VIEW_ITEM = 1;
        private final int VIEW_PROG = 0;

        ArrayList<MainReportViewModel> mModel;

        // The minimum amount of items to have below your current scroll position
        // before loading more.
        private int visibleThreshold = 5;
        /**
         * Scroll values refreshed on every scroll event.
         */
        private int lastVisibleItem, totalItemCount;
        /**
         * Set once a load has been triggered and cleared only by setLoaded, so one approach to the
         * end fires one load.
         */
        private boolean loading;
        private OnLoadMoreListener onLoadMoreListener;

        private List<MainReportViewModel> reportRows;
        /**
         * Holds the rows and, for a linear layout manager, attaches the load-more scroll listener.
         */
        public ReportAdapter(List<MainReportViewModel> rows, RecyclerView recyclerView) {
            this.reportRows = rows;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();

                // the list gets a new adapter on each load; only this one's listener may load more
                recyclerView.clearOnScrollListeners();
                recyclerView
                        .addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView,
                                                   int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                totalItemCount = linearLayoutManager.getItemCount();
                                lastVisibleItem = linearLayoutManager
                                        .findLastVisibleItemPosition();
                                System.out.println("lastvisibleitem" + lastVisibleItem);
                                // Loads more when the last visible row is within 5 rows of the
                                // end; for example 15 rows with row 10 visible give 15 <= 15.
                                if (!loading
                                        && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                    // End has been reached
                                    if (onLoadMoreListener != null) {
                                        onLoadMoreListener.onLoadMore();
                                    }
                                    loading = true;
                                }
                            }
                        });
            }
        }
        @Override
        public int getItemViewType(int position) {
            // Null rows are the load-more placeholder.
            return reportRows.get(position) != null ? VIEW_ITEM : VIEW_PROG;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            // Real rows inflate list_row and placeholders inflate progress_item.
            if (viewType == VIEW_ITEM) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);

                vh = new ReportViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);

                vh = new ProgressViewHolder(v);
            }
            return vh;
        }

        /**
         * Binds one row: its texts, a hyperlink on each linked text slot, the letter badge, the
         * row and detail taps, and the search highlight.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ReportAdapter.ReportViewHolder) {

                // The position indexes reportRows, the same list getItemCount reports, so it
                // stays in range.
                final MainReportViewModel reportRow = reportRows.get(position);

                ((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.setText(reportRow.getReport_prmry_title());
                final String prmryTitle_hLink = reportRow.getRprt_prmry_title_hLink();
                String prmryTitle_hLtype = reportRow.getRprt_prmry_title_hLtype();
                final String prmryTitle_hLmap = reportRow.getRprt_prmry_title_hLmap();
                reportRow.getRprt_prmry_title_hLpop();
                final String rowNo = reportRow.getReport_row_no();
                // A link's first letter picks the target type and the rest names it; the tap maps
                // values from the tapped row, found by its row number.
                if (prmryTitle_hLink != null && prmryTitle_hLink.length() > 0) {
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.setPaintFlags(((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String hLinkStructType = prmryTitle_hLink.substring(0, 1);
                            String hLinkStructName = prmryTitle_hLink.substring(1);

                            String hLink_Report_Caption = "";
                            for (int i = 0; i < Const.MENULIST.size(); i++) {

                                String sname = Const.MENULIST.get(i).getSname();
                                if (Const.MENULIST.get(i).getStruct_type().equalsIgnoreCase("I")) {
                                    if (sname.equalsIgnoreCase(hLinkStructName)) {
                                        hLink_Report_Caption = Const.MENULIST.get(i).getMenu_caption();
                                        break;
                                    }
                                }
                            }

                            System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName + "  getReport_prmry_title:: " + reportRow.getReport_prmry_title());

                            int positionByRowno = clickedPosition(rowNo);
                            HashMap mappedVal = getMappedValues(prmryTitle_hLmap, positionByRowno);

                            if (hLinkStructType.equalsIgnoreCase("t")) {
                                Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "report");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", prmryTitle_hLtype);
                                intent.putExtra("iviewName", structName_str);
                                // For the mtdsp form the primary title is also passed as
                                // selctdtedPoId.
                                if (hLinkStructName.equalsIgnoreCase("mtdsp")) {
                                    intent.putExtra("selctdtedPoId", reportRow.getReport_prmry_title());
                                }
                                intent.putExtra("iviewCaption", structName_caption);
                                intent.putExtra("hMapValues", mappedVal);
                                startActivity(intent);
                            } else if (hLinkStructType.equalsIgnoreCase("i")) {

                                // As in the detail view, the current launch intent is reused to
                                // open the target iview in a new instance of this screen.
                                Intent intent = getIntent();
                                intent.putExtra("iViewFrom", "iview");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", prmryTitle_hLtype);
                                intent.putExtra("structHlMap", prmryTitle_hLmap);
                                intent.putExtra("structCaption", hLink_Report_Caption);
                                intent.putExtra("hMapParam", mappedVal);
                                startActivity(intent);
                            }
                        }
                    });
                }
                String secTitle_hLink = reportRow.getRprt_sec_title_hLink();
                String secTitle_hLtype = reportRow.getRprt_sec_title_hLtype();
                final String secTitle_hLmap = reportRow.getRprt_sec_title_hLmap();
                reportRow.getRprt_sec_title_hLpop();

                // The secondary, description and counter links work like the primary one, except
                // that their iview captions come from AXMControl.
                if (secTitle_hLink != null && secTitle_hLink.length() > 0) {
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.setPaintFlags(((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String hLinkStructType = secTitle_hLink.substring(0, 1);
                            String hLinkStructName = secTitle_hLink.substring(1);

                            System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName);

                            int positionByRowno = clickedPosition(rowNo);
                            HashMap mappedVal = getMappedValues(secTitle_hLmap, positionByRowno);

                            if (hLinkStructType.equalsIgnoreCase("t")) {
                                Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "report");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", secTitle_hLtype);
                                intent.putExtra("iviewName", structName_str);
                                if (hLinkStructName.equalsIgnoreCase("mtdsp")) {
                                    intent.putExtra("selctdtedPoId", reportRow.getReport_prmry_title());
                                }
                                intent.putExtra("iviewCaption", structName_caption);
                                intent.putExtra("hMapValues", mappedVal);
                                startActivity(intent);
                            } else if (hLinkStructType.equalsIgnoreCase("i")) {

                                Intent intent = getIntent();
                                intent.putExtra("iViewFrom", "iview");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", secTitle_hLtype);
                                intent.putExtra("structHlMap", secTitle_hLmap);
                                intent.putExtra("structCaption", new AXMControl(ReportActivity.this).getCaption(hLinkStructName, "i"));
                                intent.putExtra("hMapParam", mappedVal);
                                startActivity(intent);
                            }
                        }
                    });
                }

                String desc_hLink = reportRow.getRprt_desc_hLink();
                String desc_hLtype = reportRow.getRprt_desc_hLtype();
                final String desc_hLmap = reportRow.getRprt_desc_hLmap();
                reportRow.getRprt_desc_hLpop();

                if (desc_hLink != null && desc_hLink.length() > 0) {
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.setPaintFlags(((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String hLinkStructType = desc_hLink.substring(0, 1);
                            String hLinkStructName = desc_hLink.substring(1);

                            System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName);

                            int positionByRowno = clickedPosition(rowNo);
                            HashMap mappedVal = getMappedValues(desc_hLmap, positionByRowno);

                            if (hLinkStructType.equalsIgnoreCase("t")) {
                                Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "report");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", desc_hLtype);
                                intent.putExtra("iviewName", structName_str);
                                if (hLinkStructName.equalsIgnoreCase("mtdsp")) {
                                    intent.putExtra("selctdtedPoId", reportRow.getReport_prmry_title());
                                }
                                intent.putExtra("iviewCaption", structName_caption);
                                intent.putExtra("hMapValues", mappedVal);
                                startActivity(intent);
                            } else if (hLinkStructType.equalsIgnoreCase("i")) {

                                Intent intent = getIntent();
                                intent.putExtra("iViewFrom", "iview");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", desc_hLtype);
                                intent.putExtra("structHlMap", desc_hLmap);
                                intent.putExtra("structCaption", new AXMControl(ReportActivity.this).getCaption(hLinkStructName, "i"));
                                intent.putExtra("hMapParam", mappedVal);
                                startActivity(intent);
                            }
                        }
                    });
                }

                String counter_hLink = reportRow.getRprt_counterColmn_hLink();
                String counter_hLtype = reportRow.getRprt_counterColmn_hLtype();
                final String counter_hLmap = reportRow.getRprt_counterColmn_hLmap();
                reportRow.getRprt_counterColmn_hLpop();

                if (counter_hLink != null && counter_hLink.length() > 0) {
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_cColmn.setPaintFlags(((ReportAdapter.ReportViewHolder) holder).tv_rprt_cColmn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    ((ReportAdapter.ReportViewHolder) holder).tv_rprt_cColmn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String hLinkStructType = counter_hLink.substring(0, 1);
                            String hLinkStructName = counter_hLink.substring(1);

                            System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName);

                            int positionByRowno = clickedPosition(rowNo);
                            HashMap mappedVal = getMappedValues(counter_hLmap, positionByRowno);

                            if (hLinkStructType.equalsIgnoreCase("t")) {
                                Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                intent.putExtra("structFrom", "report");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", counter_hLtype);
                                intent.putExtra("iviewName", structName_str);
                                if (hLinkStructName.equalsIgnoreCase("mtdsp")) {
                                    intent.putExtra("selctdtedPoId", reportRow.getReport_prmry_title());
                                }
                                intent.putExtra("iviewCaption", structName_caption);
                                intent.putExtra("hMapValues", mappedVal);
                                startActivity(intent);
                            } else if (hLinkStructType.equalsIgnoreCase("i")) {

                                Intent intent = getIntent();
                                intent.putExtra("iViewFrom", "iview");
                                intent.putExtra("structName", hLinkStructName);
                                intent.putExtra("structHltype", counter_hLtype);
                                intent.putExtra("structHlMap", counter_hLmap);
                                intent.putExtra("structCaption", new AXMControl(ReportActivity.this).getCaption(hLinkStructName, "i"));
                                intent.putExtra("hMapParam", mappedVal);
                                startActivity(intent);
                            }
                        }
                    });
                }


                String image_hLink = reportRow.getRprt_imageColmn_hLink();

                System.out.println("adpater::prmryTitle_hLink :: " + prmryTitle_hLink + "  prmryTitle_hLmap : " + prmryTitle_hLmap + "  secTitle_hLink :: " + secTitle_hLink + "  desc_hLink :: " + desc_hLink + "  counter_hLink :: " + counter_hLink + "  image_hLink ::  " + image_hLink);

                ((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.setText(reportRow.getReport_sec_title());
                ((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.setText(reportRow.getReport_descrptn());
                ((ReportAdapter.ReportViewHolder) holder).tv_rprt_cColmn.setText(reportRow.getReport_counterColmn());

                // The badge shows the first letter of the primary title upper-cased, or A when
                // there is no title.
                String primaryTitle = "";
                if (reportRow.getReport_prmry_title() != null && reportRow.getReport_prmry_title().length() > 0) {
                    primaryTitle = String.valueOf(reportRow.getReport_prmry_title().charAt(0)).toUpperCase();
                    System.out.println("primaryTitlefirstLetter : " + primaryTitle);
                } else {
                    primaryTitle = "A";
                    System.out.println("primaryTitle : " + primaryTitle);
                }

                // color derived from the row item
                ColorGenerator generator = ColorGenerator.MATERIAL;
                int color = generator.getColor(reportRows.get(position));

                TextDrawable drawable = TextDrawable.builder()
                        .buildRound(primaryTitle, color);
                ((ReportAdapter.ReportViewHolder) holder).iv_rprt_image.setImageDrawable(drawable);

                ((ReportAdapter.ReportViewHolder) holder).layout_report_items.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A tap on the row opens its detail: on a tablet in landscape the list
                        // stays and the detail shows beside it, while on a tablet in portrait and
                        // on phones the detail replaces the list and the page bar. The full row
                        // comes from page arithmetic in paged mode before any search, and from its
                        // row number otherwise.
                        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

                        if (tabletSize) {

                            if (isDeviceLandscape()) {
                                rv_report.setVisibility(View.VISIBLE);
                                txtVw_report_empty.setVisibility(View.GONE);
                                wv_report.setVisibility(View.GONE);
                                sv_dtlReport.setVisibility(View.VISIBLE);
                                isSearchAvailable = true;
                                ispdfAvailable = true;

                                if (isParamAvailable) {
                                    isParamAvailable = true;
                                } else {
                                    isParamAvailable = false;
                                }
                                invalidateOptionsMenu();

                                // Paged positions are relative to the page, so navigationpage adds
                                // the page offset; after a search the positions belong to the
                                // filtered list, so the row number is used instead.
                                if (structbottompagination.equalsIgnoreCase("T")) {
                                    if (isSearchChange) {
                                        String str_row_no = reportRow.getReport_row_no();
                                        int positionByRowno = clickedPosition(str_row_no);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        createDetailReportView(clickedDtlList);
                                    } else {
                                        int positionByRowno = navigationpage(position);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    }
                                } else {
                                    String str_row_no = reportRow.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = false;
                                    createDetailReportView(clickedDtlList);
                                }
                            } else {
                                appBar_reprt_pagination.setVisibility(View.GONE);
                                rv_report.setVisibility(View.GONE);
                                txtVw_report_empty.setVisibility(View.GONE);
                                wv_report.setVisibility(View.GONE);
                                sv_dtlReport.setVisibility(View.VISIBLE);
                                isSearchAvailable = false;
                                ispdfAvailable = false;

                                if (structbottompagination.equalsIgnoreCase("T")) {
                                    if (isSearchChange) {
                                        String str_row_no = reportRow.getReport_row_no();
                                        int positionByRowno = clickedPosition(str_row_no);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    } else {
                                        int positionByRowno = navigationpage(position);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    }
                                } else {
                                    String str_row_no = reportRow.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                }

                            }
                        } else {
                            rv_report.setVisibility(View.GONE);
                            txtVw_report_empty.setVisibility(View.GONE);
                            wv_report.setVisibility(View.GONE);
                            sv_dtlReport.setVisibility(View.VISIBLE);
                            appBar_reprt_pagination.setVisibility(View.GONE);
                            isSearchAvailable = false;
                            ispdfAvailable = false;
                            if (structbottompagination.equalsIgnoreCase("T")) {
                                if (isSearchChange) {
                                    String str_row_no = reportRow.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                } else {
                                    int positionByRowno = navigationpage(position);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                }
                            } else {
                                String str_row_no = reportRow.getReport_row_no();
                                int positionByRowno = clickedPosition(str_row_no);
                                LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                isDetailView = true;
                                createDetailReportView(clickedDtlList);
                            }

                        }

                    }
                });

                ((ReportAdapter.ReportViewHolder) holder).imgVw_rprt_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail icon does exactly what a row tap does.
                        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);

                        if (tabletSize) {
                            if (isDeviceLandscape()) {
                                rv_report.setVisibility(View.VISIBLE);
                                txtVw_report_empty.setVisibility(View.GONE);
                                wv_report.setVisibility(View.GONE);
                                sv_dtlReport.setVisibility(View.VISIBLE);
                                isSearchAvailable = true;
                                ispdfAvailable = true;

                                if (isParamAvailable) {
                                    isParamAvailable = true;
                                } else {
                                    isParamAvailable = false;
                                }
                                invalidateOptionsMenu();

                                if (structbottompagination.equalsIgnoreCase("T")) {
                                    if (isSearchChange) {
                                        String str_row_no = reportRow.getReport_row_no();
                                        int positionByRowno = clickedPosition(str_row_no);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        createDetailReportView(clickedDtlList);
                                    } else {
                                        int positionByRowno = navigationpage(position);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    }
                                } else {
                                    String str_row_no = reportRow.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = false;
                                    createDetailReportView(clickedDtlList);
                                }
                            } else {
                                appBar_reprt_pagination.setVisibility(View.GONE);
                                rv_report.setVisibility(View.GONE);
                                txtVw_report_empty.setVisibility(View.GONE);
                                wv_report.setVisibility(View.GONE);
                                sv_dtlReport.setVisibility(View.VISIBLE);
                                isSearchAvailable = false;
                                ispdfAvailable = false;

                                if (structbottompagination.equalsIgnoreCase("T")) {
                                    if (isSearchChange) {
                                        String str_row_no = reportRow.getReport_row_no();
                                        int positionByRowno = clickedPosition(str_row_no);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    } else {
                                        int positionByRowno = navigationpage(position);
                                        LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                        isDetailView = true;
                                        createDetailReportView(clickedDtlList);
                                    }
                                } else {
                                    String str_row_no = reportRow.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                }

                            }
                        } else {
                            rv_report.setVisibility(View.GONE);
                            txtVw_report_empty.setVisibility(View.GONE);
                            wv_report.setVisibility(View.GONE);
                            sv_dtlReport.setVisibility(View.VISIBLE);
                            appBar_reprt_pagination.setVisibility(View.GONE);
                            isSearchAvailable = false;
                            ispdfAvailable = false;
                            if (structbottompagination.equalsIgnoreCase("T")) {
                                if (isSearchChange) {
                                    String str_row_no = reportRow.getReport_row_no();
                                    int positionByRowno = clickedPosition(str_row_no);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                } else {
                                    int positionByRowno = navigationpage(position);
                                    LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                    isDetailView = true;
                                    createDetailReportView(clickedDtlList);
                                }
                            } else {
                                String str_row_no = reportRow.getReport_row_no();
                                int positionByRowno = clickedPosition(str_row_no);
                                LinkedHashMap<String, String> clickedDtlList = iviewrowArraylist.get(positionByRowno);
                                isDetailView = true;
                                createDetailReportView(clickedDtlList);
                            }

                        }
                    }
                });


                // Only the first occurrence of the search text is coloured, found in the text
                // lower-cased with the default locale.
                if (reportRow.getReport_prmry_title() != null && reportRow.getReport_prmry_title().length() > 0) {
                    String ptitle = reportRow.getReport_prmry_title().toLowerCase(Locale.getDefault());
                    if (ptitle.contains(searchString)) {
                        int startPos = ptitle.indexOf(searchString);
                        int endPos = startPos + searchString.length();
                        Spannable spanString = Spannable.Factory.getInstance().newSpannable(((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.getText());
                        ForegroundColorSpan fcs_red = new ForegroundColorSpan(Color.RED);
                        spanString.setSpan(fcs_red, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((ReportAdapter.ReportViewHolder) holder).tv_rprt_ptitle.setText(spanString);
                    }
                }
                if (reportRow.getReport_sec_title() != null && reportRow.getReport_sec_title().length() > 0) {
                    String stitle = reportRow.getReport_sec_title().toLowerCase(Locale.getDefault());
                    if (stitle.contains(searchString)) {
                        int startPos = stitle.indexOf(searchString);
                        int endPos = startPos + searchString.length();
                        Spannable spanString = Spannable.Factory.getInstance().newSpannable(((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.getText());
                        ForegroundColorSpan fcs_red = new ForegroundColorSpan(Color.RED);
                        spanString.setSpan(fcs_red, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((ReportAdapter.ReportViewHolder) holder).tv_rprt_stitle.setText(spanString);
                    }
                }
                if (reportRow.getReport_descrptn() != null && reportRow.getReport_descrptn().length() > 0) {
                    String descvalue = reportRow.getReport_descrptn().toLowerCase(Locale.getDefault());
                    if (descvalue.contains(searchString)) {
                        int startPos = descvalue.indexOf(searchString);
                        int endPos = startPos + searchString.length();
                        Spannable spanString = Spannable.Factory.getInstance().newSpannable(((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.getText());
                        ForegroundColorSpan fcs_red = new ForegroundColorSpan(Color.RED);
                        spanString.setSpan(fcs_red, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((ReportAdapter.ReportViewHolder) holder).tv_rprt_desc.setText(spanString);
                    }
                }
                ((ReportAdapter.ReportViewHolder) holder).reportRow = reportRow;
            } else {
                ((ReportAdapter.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        }

        /**
         * Allows the next load-more once the new rows have been added.
         */
        public void setLoaded() {
            loading = false;
        }

        @Override
        public int getItemCount() {
            // reportRows must be set before the adapter is attached; a null list throws here.
            return reportRows.size();
        }

        /**
         * Only load-more mode sets a listener; in paged mode reaching the end does nothing.
         */
        public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
            this.onLoadMoreListener = onLoadMoreListener;
        }

        /**
         * Copies filteredRows into a new list held in mModel, so later changes to the caller's
         * list do not reach it. It then notifies the activity's mAdapter rather than this
         * instance.
         */
        public void setFilter(List<MainReportViewModel> filteredRows) {
            mModel = new ArrayList<>();
            mModel.addAll(filteredRows);
            reportRows = mModel;
            mAdapter.notifyDataSetChanged();
        }

        /**
         * Holder for the progress placeholder row.
         */
        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            public ProgressBar progressBar;

            public ProgressViewHolder(View v) {
                super(v);
                progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
            }
        }

        /**
         * Holder for one report row with four text slots, the letter badge and the detail icon.
         */
        public class ReportViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_rprt_ptitle, tv_rprt_stitle, tv_rprt_desc, tv_rprt_cColmn;
            public ImageView iv_rprt_image, imgVw_rprt_detail;
            public RelativeLayout layout_report_items;
            /**
             * Row last bound to this holder, set at the end of binding.
             */
            public MainReportViewModel reportRow;

            public ReportViewHolder(View v) {
                super(v);
                layout_report_items = (RelativeLayout) v.findViewById(R.id.layout_report_items);
                TypefaceHelper.getInstance().setTypeface(layout_report_items, "fonts/OpenSans-Regular.ttf");
                tv_rprt_ptitle = (TextView) v.findViewById(R.id.tv_rprt_ptitle);
                tv_rprt_stitle = (TextView) v.findViewById(R.id.tv_rprt_stitle);
                tv_rprt_desc = (TextView) v.findViewById(R.id.tv_rprt_desc);
                tv_rprt_cColmn = (TextView) v.findViewById(R.id.tv_rprt_cColmn);
                iv_rprt_image = (ImageView) v.findViewById(R.id.iv_rprt_image);
                imgVw_rprt_detail = (ImageView) v.findViewById(R.id.imgVw_rprt_detail);
            }
        }
    }
}
