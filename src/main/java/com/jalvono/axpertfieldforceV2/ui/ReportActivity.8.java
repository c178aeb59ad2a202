package com.jalvono.axpertfieldforceV2.ui;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;
import com.jalvono.axpertfieldforceV2.model.ReportParamValues;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.SimpleTableDataAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.mobidevelop.spl.widget.SplitPaneLayout;

import de.codecrafters.tableview.TableView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Shows a report either as a list or, for the "mapview" type, as a split pane beside a map. It
 * also receives search queries and exports the rows to PDF.
 */
public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    TextView txtVw_report_empty;
    WebView wv_report;
    RelativeLayout parent_report;
    SplitPaneLayout spL_map;
    String structName_caption = "", structIviewType = "";
    TextView txtview_searchparam;
    ArrayList<MainReportViewModel> headrowreportArrayList = new ArrayList<>();
    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    ArrayList<MainReportViewModel> reportArrayListFinal = new ArrayList<>();

    boolean isSearchAvailable = false, ispdfAvailable = false;
    RecyclerView rv_report;
    private ReportAdapter mAdapter;
    BaseColor myColor1 = WebColors.getRGBColor("#757575");
    ArrayList<ReportParamValues> paramValueList = new ArrayList<>();
    private PdfPCell cell;
    private String path;
    private File file;
    private File dir;
    private GoogleMap gMap;
    private SupportMapFragment mapFragment;

    /*Update the Row Colors and highlight the selected row*/
    private void refreshTableColors(TableView<String[]> pTableView, final LinkedHashMap<String, String> pClickedDataList, int pRowIndex) {
        // The table's adapter must be a SimpleTableDataAdapter, or the cast throws
        // ClassCastException. The selected index is set before the redraw so the highlighted row
        // is painted in the same pass.
        SimpleTableDataAdapter customTableDataAdapter = (SimpleTableDataAdapter) pTableView.getDataAdapter();
        customTableDataAdapter.setSelectedRowIdx(pRowIndex);
        pTableView.getDataAdapter().notifyDataSetChanged();
        pTableView.refreshDrawableState();
    }

    private void initilizeMap(final String latitude, final String longitude, final int zoomlevel, final String valuemarker1) {
        System.out.println("latitude:" + latitude + longitude + valuemarker1);
        Configuration newConfig = getResources().getConfiguration();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Map setup runs only while gMap is null; otherwise this method does nothing.
            if (gMap == null) {
                mapFragment = (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
                if (mapFragment != null) {
                    // The marker and camera are set only once the map is ready, on a later
                    // callback, so this method returns before the map shows anything.
                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {

                            try {
                                // Latitude and longitude must parse as decimal strings. A
                                // non-numeric value means no marker, no camera move and no zoom
                                // controls. A null value throws NullPointerException from
                                // parseDouble, which this catch does not handle.
                                LatLng markerposition = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                MarkerOptions marker = new MarkerOptions().position(new LatLng(
                                        Double.parseDouble(latitude), Double.parseDouble(longitude))).title(valuemarker1);
                                marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ROSE));
                                googleMap.addMarker(marker);
                                // Returning false keeps the default marker click behaviour of
                                // centring the map and showing the title window. Only the
                                // landscape branch sets this listener.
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
                                // Zoom controls and gestures are switched on only when at least
                                // one location permission is granted.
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
                    // No map fragment was found, so a new one is put into the map container. The
                    // commit is asynchronous and no map callback is registered on the new fragment
                    // in this call, so no marker appears until the method runs again.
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
        // Returns the first address line of at most one match. It returns "" when nothing is found
        // or the lookup throws IOException.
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
            if (tabletSize) {
                Log.e("CAPTION123", "" + tabletSize);
                // Landscape matching lowercases and trims the type, so " MapView " counts as a map
                // here. The portrait branches do not trim.
                if (structIviewType != null && (structIviewType.toLowerCase().trim().equalsIgnoreCase("mapview"))) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    } else {
                        spL_map.setSplitterDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_v));
                        spL_map.setSplitterDraggingDrawable(ContextCompat.getDrawable(this, R.drawable.splitter_bg_h));
                    }

                    // Landscape uses splitter orientation 0 and portrait uses 1. The splitter sits
                    // at half the screen width, e.g. 540 on a 1080 px wide screen.
                    spL_map.setOrientation(0);
                    spL_map.setSplitterSize(25);
                    int widthScreen = CommonUtils.getScreenWidth(this);
                    int portWidth = widthScreen / 2;
                    spL_map.setSplitterPosition(portWidth);
                    // The map layout offers neither search nor PDF export.
                    isSearchAvailable = false;
                    ispdfAvailable = false;
                } else {
                    System.out.println("onConfig:LandScapeTablet:: " + structIviewType);
                    RelativeLayout rl = (RelativeLayout) findViewById(R.id.relative_layout_main);
                    // For non-map reports the whole main layout is cleared and rebuilt by initUi
                    // for the new configuration. The list then gets a fresh adapter over the same
                    // final row list, so the rows survive the rotation.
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
                    // This rebuilds the options menu so the cleared search and PDF flags take
                    // effect; the landscape map branches do not rebuild it.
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
        // Each visible parameter is appended as "caption:value" followed by three spaces. The
        // hidden flag must be the string "false" to be shown.
        if (!isAllParams_Hidden()) {
            for (int k = 0; k < paramValueList.size(); k++) {
                if (paramValueList.get(k).getHidden().equalsIgnoreCase("false")) {
                    String selectedparamvalue = paramValueList.get(k).getFldCaption() + ":" + paramValueList.get(k).getRpObj();
                    txtview_searchparam.append(selectedparamvalue + "   ");
                }
            }
        }
        // Screen size is read here only for logging.
        int widthScreen = getResources().getDisplayMetrics().widthPixels;
        int lScreenHght = getResources().getDisplayMetrics().heightPixels;
        System.out.println("ScrennHeightConfig : " + lScreenHght + "  widthScreen : " + widthScreen + "  heightScreen/2: " + lScreenHght / 3);
        super.onConfigurationChanged(newConfig);
    }


    /*Creating PDF*/
    private void createPDF(ArrayList<MainReportViewModel> headrowreportArrayList, ArrayList<LinkedHashMap<String, String>> iviewrowArraylist) throws FileNotFoundException, DocumentException {
        // A4 with zero margins, so the table at 100% width fills the whole page width.
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        ArrayList<String> resulthiddenecaption = new ArrayList<>();
        try {
            Log.e("PDFCreator", "PDF Path: " + path);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The name is the trimmed caption followed by the time to the second and ".pdf". The
            // time contains spaces and colons. Two exports of the same report within one second
            // share a name, and FileOutputStream overwrites the earlier file.
            file = new File(dir, structName_caption.trim() + sdf.format(Calendar.getInstance().getTimeInMillis()) + ".pdf");
            System.out.println("PDFCreatorFILELOC:: " + file.toString());
            FileOutputStream fOut = new FileOutputStream(file);

            PdfWriter.getInstance(document, fOut);
            document.open();
            for (int i = 0; i < headrowreportArrayList.size(); i++) {
                if (headrowreportArrayList.get(i).getHlinkhide().toLowerCase().trim().equalsIgnoreCase("false")) {
                    String captionvalue = headrowreportArrayList.get(i).getHlinkcaptionname();
                    resulthiddenecaption.add(captionvalue);
                }
            }
            // The column count is the number of headers whose hide flag is "false". Any header
            // flagged otherwise is left out of both the heading and the data rows.
            PdfPTable table = new PdfPTable(resulthiddenecaption.size());
            table.setWidthPercentage(100);
            table.setSpacingBefore(0f);
            table.setSpacingAfter(0f);

            // This local cell shadows the field of the same name.
            PdfPCell cell = new PdfPCell(new Phrase(structName_caption));
            // The colspan is the full header count, hidden headers included. With 5 headers of
            // which 2 are hidden, the table has 3 columns but this cell asks for 5.
            cell.setColspan(headrowreportArrayList.size());
            cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            cell.setPadding(5.0f);
            cell.setBackgroundColor(new BaseColor(140, 221, 8));
            table.addCell(cell);
            for (int k = 0; k < iviewrowArraylist.size(); k++) {
                HashMap<String, String> hashmapvalue = iviewrowArraylist.get(k);
                // Rows with an empty map add no cells, and a first row that is empty means no
                // header row is written.
                if (hashmapvalue.size() > 0) {
                    Set<String> hkey = hashmapvalue.keySet();
                    // Header cells come from the first row's keys, in that map's insertion order,
                    // not from the header list order. Later rows must keep the same key order or
                    // their values land under the wrong heading.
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
                    // Each row emits one cell per key that matches a visible caption, in the row's
                    // own key order. The table wraps cells by column count, so a row missing a
                    // visible column shifts every later cell. A key that matches two visible
                    // captions emits two cells.
                    Iterator iterator = hkey.iterator();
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

            boolean pdfvalue = document.add(table);
            document.close();
            // The success snackbar, with the file and caption passed on, appears only when the
            // document accepted the table. Otherwise a red full-width error bar is shown.
            if (pdfvalue == true)
                showTwoButtonSnackbar("PDF Downloaded Successfully", file, structName_caption);
            else {
                Snackbar snackbar = Snackbar
                        .make(parent_report, "Error Downloading PDF", Snackbar.LENGTH_LONG);
                // The snackbar is stretched to the full parent width before it is shown.
                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
                snackbar.show();
            }
        } catch (Exception e) {
            Log.e("expection", e.getMessage());
            Snackbar snackbar = Snackbar
                    .make(parent_report, e.getMessage() + "", Snackbar.LENGTH_LONG);
            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
            snackbar.show();
            e.printStackTrace();
        }
    }

}
