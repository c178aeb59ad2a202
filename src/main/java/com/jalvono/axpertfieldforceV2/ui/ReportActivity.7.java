package com.jalvono.axpertfieldforceV2.ui;
import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.IviewReportModel;
import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;
import com.jalvono.axpertfieldforceV2.model.mapmodel;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.SimpleTableDataAdapter;
import com.jalvono.axpertfieldforceV2.utils.SimpleTableHeaderAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mobidevelop.spl.widget.SplitPaneLayout;

import de.codecrafters.tableview.TableView;
import de.codecrafters.tableview.listeners.TableDataClickListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    TextView txtVw_report_empty;
    RecyclerView rv_report;
    TableView<String[]> tableView;
    WebView wv_report;
    SplitPaneLayout spL_map;

    String structName_caption = "";
    String structIviewType = "";
    String structmarker = "";
    String structbottompagination = "";
    IviewReportModel iviewModelField = new IviewReportModel();
    ArrayList<MainReportViewModel> reportArrayList = new ArrayList<>();
    ArrayList<MainReportViewModel> headrowreportArrayList = new ArrayList<>();
    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    ArrayList<MainReportViewModel> reportArrayListFinal = new ArrayList<>();

    private SupportMapFragment mapFragment;

    Boolean hasValueInIview = false;

    ArrayList<HashMap<String, String>> hashMapList = new ArrayList<>();
    private GoogleMap gMap;
    private int currentPage = 0;

    /*
     * Parses the iView result and shows it as HTML, as a table with a map,
     * or as a (paged) list, depending on structIviewType.
     */
    private void parseIviewJson(JSONObject json) throws JSONException {
        try {
            JSONArray ja = json.getJSONArray("result");
            MainReportViewModel newRModel = new MainReportViewModel();
            MainReportViewModel newHRModel;
            headrowreportArrayList = new ArrayList<>();
            ArrayList<String> resulttypelistMap = new ArrayList<>();
            ArrayList<String> resulttypecaptionlist = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
                JSONObject object1 = ja.getJSONObject(i);
                JSONObject object = object1.getJSONObject("headrow");
                String totalRowSize = object.getString("totalrows");
                String dataRowSize = object.getString("datarows");
                System.out.println("totalRowSize : " + totalRowSize + "  dataRowSize:  " + dataRowSize);
                headrowreportArrayList = new ArrayList<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!key.equalsIgnoreCase("pagesize") && !key.equalsIgnoreCase("axrowtype") && !key.equalsIgnoreCase("axp__font") && !key.equalsIgnoreCase("reccount") && !key.equalsIgnoreCase("totalrows") && !key.equalsIgnoreCase("datarows")) {
                        MainReportViewModel newHRModel1 = new MainReportViewModel();
                        newHRModel = newHRModel1;
                        Log.v("cateelsekeyhyperlink", key);
                        if (!key.equalsIgnoreCase("rowno")) {
                        }
                        if (object.has(key)) {
                            System.out.println("headRowObjInside:: " + object.toString());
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
                            String str_hide = "";
                            if (innerJObjecthperlink.has("hide")) {
                                str_hide = innerJObjecthperlink.getString("hide");
                                newHRModel.setHlinkhide(str_hide);
                            }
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
                JSONArray rowArray = object1.getJSONArray("row");
                System.out.println("rowjsonArray::" + rowArray);
                JSONObject rowJsonObject;
                if (totalRowSize.equalsIgnoreCase("0") && dataRowSize.equalsIgnoreCase("0")) {
                    hasValueInIview = false;
                    reportArrayList.clear();
                    headrowreportArrayList.clear();
                    rv_report.setVisibility(View.GONE);
                    txtVw_report_empty.setVisibility(View.VISIBLE);
                } else {
                    hasValueInIview = true;
                    System.out.println("structIviewTypeInside:: " + structIviewType);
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

                            for (int k = 0; k < iviewModelField.fields.size(); k++) {
                                String resulType = iviewModelField.fields.get(k).getrType();
                                String resulTypeValue = iviewModelField.fields.get(k).getrF_name();
                                System.out.println("resulTyperesulTypeValue : " + resulType + " resulTypeValue : " + resulTypeValue);
                                int lastIndexValue = iviewModelField.fields.size() - 1;
                                System.out.println("lastIndexValue: " + lastIndexValue);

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

                            reportArrayList.add(newRModel);
                            System.out.println("primaryFieldValueOutside : " + primaryFieldValue + " : " + secondaryFieldValue + "  :  " + descriptionFieldValue + "  :  " + countercolumnFieldValue + "  :  " + imageFieldValue);
                            System.out.println("rowJsonValueSIze:: " + rowJsonObject.length());
                            HashMap<String, String> hm_fullValue = new HashMap<>();
                            for (int hr = 0; hr < headrowreportArrayList.size(); hr++) {
                                String rowJsonValue = rowJsonObject.getString(headrowreportArrayList.get(hr).getHlinkcaptionname());
                                System.out.println("rowJsonValue :: " + hr + "   " + rowJsonValue);
                                hm_fullValue.put(headrowreportArrayList.get(hr).getHlinkcaptionname(), rowJsonValue);
                            }
                            hashMapList.add(hm_fullValue);
                        }
                    } else {
                        reportArrayList = new ArrayList<>();
                        reportArrayListFinal = new ArrayList<>();
                        hashMapList = new ArrayList<>();
                        iviewrowArraylist = new ArrayList<>();
                        ArrayList<mapmodel> mapmodelArrayList = new ArrayList<>();
                        mapmodel mapdata = new mapmodel();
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

                                        if (hmKeyField.equalsIgnoreCase("latitude")) {
                                            hmData = iviewrowArraylist.get(g).get(hmKeyField);
                                            latitude = hmData;

                                        }
                                        if (hmKeyField.equalsIgnoreCase("longitude")) {
                                            hmData = iviewrowArraylist.get(g).get(hmKeyField);
                                            longitude = hmData;

                                        }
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
                            final String valuemarker = iviewrowArraylist.get(g).get(structmarker);
                            mapmodelArrayList.add(new mapmodel(latitude, longitude, valuemarker));
                            Log.e("jsonmarkervalue", String.valueOf(valuemarker));
                        }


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
                            for (int bl = 0; bl < mapmodelArrayList.size(); bl++) {

                                if (mapmodelArrayList.get(bl).getMarkervalue() != null) {
                                    System.out.println("mapmodel" + mapmodelArrayList.size() + mapmodelArrayList.get(bl).getMarkervalue());
                                    initilizeMap(mapmodelArrayList.get(bl).getLatitude(), mapmodelArrayList.get(bl).getLongitude(), 0, mapmodelArrayList.get(bl).getMarkervalue());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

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
            rv_report.setVisibility(View.GONE);
            txtVw_report_empty.setVisibility(View.GONE);
            wv_report.setVisibility(View.GONE);
        } else {
            setTitle(structName_caption);
            if (structbottompagination.equalsIgnoreCase("T")) {
                loadnextprevData(reportArrayList, headrowreportArrayList, currentPage);

            } else {
                try {
                    loadInitialData(reportArrayList, headrowreportArrayList);
                } catch (Exception ex) {
                    System.out.println("exceptionLoadInitialData:;" + ex.getMessage());
                }
            }
        }
    }
}
