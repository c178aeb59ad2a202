package com.jalvono.axpertfieldforceV2.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.IviewReportModel;
import com.jalvono.axpertfieldforceV2.model.MainReportViewModel;
import com.jalvono.axpertfieldforceV2.model.ReportListmodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.github.clans.fab.FloatingActionMenu;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    String structName_str = "";
    String structName_caption = "";

    ScrollView sv_dtlReport;
    LinearLayout lLayout_rprt_detailView;
    RelativeLayout parent_report;
    WebView wv_report;
    FloatingActionMenu fabmenu_export;

    HashMap<String, String> hashMap;
    IviewReportModel iviewModelField = new IviewReportModel();
    ArrayList<MainReportViewModel> headrowreportArrayList = new ArrayList<>();
    /**
     * Rows of the current report, kept in key order so field lookups and the detail view see the
     * columns as received.
     */
    ArrayList<LinkedHashMap<String, String>> iviewrowArraylist = new ArrayList<>();
    /**
     * Row maps read by getMappedValues through an index.
     */
    ArrayList<HashMap<String, String>> hashMapList =new ArrayList<>();

    Boolean isOfflineMode = false;
    boolean isParamAvailable = false;
    boolean isParamAvailableTemp = false;
    AxmIo AXMInOut;
    private ProgressDialog pDialog;


    /**
     * Builds one card row per visible header column present in the given report row. Cards follow
     * the order of headrowreportArrayList, not the row's key order. Earlier detail rows are
     * removed first, so repeated calls do not stack.
     */
    private void createDetailReportView(LinkedHashMap<String, String> iviewrowArraylist1) {
        System.out.println("createDetailView:headrowreportArrayList::" + headrowreportArrayList.size());
        fabmenu_export.setVisibility(View.GONE);

        lLayout_rprt_detailView.removeAllViews();

        // The previous flag is kept in isParamAvailableTemp before clearing, so it can be restored
        // when leaving the detail view. The menu is rebuilt with the flag off.
        isParamAvailableTemp = isParamAvailable;
        isParamAvailable = false;

        invalidateOptionsMenu();

        // For each header column, every key of the row is scanned, so the work is the header count
        // times the row's key count.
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

            // An empty row produces no cards, but the export menu is still hidden and the menu
            // still refreshed.
            if (iviewrowArraylist1.size() > 0) {
                Set<String> hkey = iviewrowArraylist1.keySet();
                for (String hmKeyField : hkey) {


                    final String hmData = iviewrowArraylist1.get(hmKeyField);
                    System.out.println("Str_DtlreportKey:::hmKeyField::" + hmKeyField + "  hmData:: " + hmData + "  hkey:: " + hkey);

                    // Keys are compared after trimming, ignoring case. A row key with surrounding
                    // spaces still matches its header column.
                    if (hmKeyField.toLowerCase().trim().equalsIgnoreCase(str_dtl_fieldName.toLowerCase().trim())) {
                        System.out.println("Str_DtlreportKey:IF::hmKeyField::" + hmKeyField + "  hmData:: " + hmData + "  hkey:: " + hkey + "  str_dtl_fieldName:: " + str_dtl_fieldName);

                        // The "rowno" key never gets a card. A column is shown only when its hide
                        // flag reads exactly "false" after trimming, ignoring case, so any other
                        // value hides it.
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
                            txtVwField.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3f));
                            String fieldNameUpperCase = "";
                            // Only the first character is upper-cased. A null or empty caption
                            // gives an empty label instead of throwing.
                            if (str_dtl_fieldCaption != null && str_dtl_fieldCaption.length() > 0) {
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
                            if (hmData != null && hmData.length() > 0) {
                                fieldValueUpperCase = hmData.substring(0, 1).toUpperCase() + hmData.substring(1);
                            } else {
                                fieldValueUpperCase = "";
                            }

                            txtVwValue.setText(fieldValueUpperCase);
                            txtVwValue.setTextSize(16);
                            txtVwValue.setTypeface(txtVwValue.getTypeface(), Typeface.BOLD);
                            lLayout_dtlRprt_view.addView(txtVwValue);


                            lLayout_rprt_detailView.addView(lLayout_dtlRprt_view);

                            // Only values whose column has a non-empty hyperlink get an underline
                            // and a click handler.
                            if (str_dtl_fieldHyLink != null && str_dtl_fieldHyLink.length() > 0) {
                                txtVwValue.setPaintFlags(txtVwValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                txtVwValue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                        // The first character of the link is the target type (t = form, i = iview), the rest is its name
                                        String hLinkStructType = str_dtl_fieldHyLink.substring(0, 1);
                                        // For example, "tabc" gives type "t" and name "abc". A
                                        // one-character link gives an empty name.
                                        String hLinkStructName = str_dtl_fieldHyLink.substring(1);
                                        // The views switch before the type check, so a link whose
                                        // type is neither "t" nor "i" still hides the detail list
                                        // and shows the web view without opening anything.
                                        wv_report.setVisibility(View.VISIBLE);
                                        sv_dtlReport.setVisibility(View.GONE);
                                        System.out.println("splitedSteing :hLinkStructName :: " + hLinkStructType + "  hLinkStructName :: " + hLinkStructName);

                                        if (hLinkStructType.equalsIgnoreCase("t")) {
                                            txtVwValue.getText().toString().trim();

                                            // The map string is comma-separated "key=value"
                                            // entries. For example, "cust=:custid,mode=edit" gives
                                            // cust the row's custid value and mode the literal
                                            // "edit".
                                            List<String> hlMapList = Arrays.asList(str_dtl_fieldMap.split(","));
                                            System.out.println("hlMapList:: " + hlMapList.size());

                                            HashMap hm_params = new HashMap();

                                            for (int g = 0; g < hlMapList.size(); g++) {
                                                System.out.println("hlMapList::Inside::  " + hlMapList.get(g));

                                                // Every entry must contain '=' with text after it,
                                                // because parts[1] is read without a length check.
                                                // Only the first '=' split counts, so "a=b=c" yields
                                                // value "b".
                                                String parts[] = hlMapList.get(g).split("=");
                                                String keypart1 = parts[0];
                                                String valuepart1 = parts[1];

                                                System.out.println("hlMapList::InsideKey::" + keypart1);
                                                System.out.println("hlMapList::InsideValue::" + valuepart1);

                                                if (valuepart1.contains(":")) {


                                                    // Every colon is removed, not just a leading one, so
                                                    // ":cust:id" looks up the row field "custid".
                                                    String valueColonRemoved = valuepart1.replaceAll(":", "");
                                                    System.out.println("hlMapList:: valueSemicolon :>>" + valuepart1 + "  valueColonRemoved::>> " + valueColonRemoved);

                                                    // Take the value from the row's field named after the colon
                                                    LinkedHashMap<String, String> tmpData;

                                                    tmpData = iviewrowArraylist1;
                                                    Set<String> key = tmpData.keySet();
                                                    for (String hmKeyField : key) {
                                                        String hmData = tmpData.get(hmKeyField);
                                                        System.out.println("hashMapListKey: " + hmKeyField + " & Data: " + hmData);

                                                        // The row key matches case-insensitively and the
                                                        // first match wins. If no key matches, the parameter
                                                        // is left out of hm_params rather than set to empty.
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


                                            // A form link opens FormActivity and passes the
                                            // current iview's name and caption, presumably so it
                                            // can return to this report.
                                            Intent intent = new Intent(ReportActivity.this, FormActivity.class);
                                            intent.putExtra("structFrom", "report");
                                            intent.putExtra("structName", hLinkStructName);
                                            intent.putExtra("structHltype", str_dtl_fieldHylType);
                                            intent.putExtra("iviewName", structName_str);
                                            intent.putExtra("iviewCaption", structName_caption);
                                            intent.putExtra("hMapValues", hm_params);

                                            startActivity(intent);


                                        } else if (hLinkStructType.equalsIgnoreCase("i")) {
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
                                            String cap = axmControl.getCaption(hLinkStructName, "i");
                                            System.out.println("pClickedValue:: " + pClickedValue);
                                            // This reuses the intent that started this screen, so
                                            // this same activity opens again with the linked
                                            // iview. Extras from the earlier launch stay unless
                                            // overwritten here.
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
     * Same parsing as the click handlers, but the colon values come from hashMapList at hmIndex.
     * hmIndex must be a valid index into hashMapList, or get() throws.
     */
    private HashMap getMappedValues(String mapStr, int hmIndex) {
        List<String> hlMapList = Arrays.asList(mapStr.split(","));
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
                HashMap<String, String> tmpData;

                tmpData = hashMapList.get(hmIndex);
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

        return hm_params;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void makeGetChoiceServiceCall(final HashMap<String, String> hashMap) {
        CommonUtils.showProgressDialog(pDialog);
        String finalGetFormQury = Const.getIviewQuery(structName_str, false);

        // Online, the iview query goes to the server. Offline, the stored "FilteredFldDtl" column
        // for this iview is parsed instead, in the same format.
        if (!isOfflineMode) {
            AXMInOut = new AxmIo(this);
            AXMInOut.getChoiceServiceCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, finalGetFormQury, "false",
                    ReportActivity.this, new RetrofitResultInterface() {

                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onGetSuccess(String getResponse) {

                            // The dialog is closed before parsing, so a parse failure leaves no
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

                            System.out.println("reportResponseError : " + failureStr);
                            CommonUtils.hideProgressDialog(pDialog);
                            String str = "";
                            // failureStr takes precedence over failureMsg. If both are null or
                            // empty, the snackbar shows an empty message.
                            if (failureStr != null && failureStr.length() > 0) {
                                str = failureStr;
                            } else if (failureMsg != null && failureMsg.length() > 0) {
                                str = failureMsg;
                            }
                            // The snackbar lasts 5000 ms, spans the full width and uses a red
                            // background to mark the failure.
                            Snackbar snackbar = Snackbar.make(parent_report, str, 5000);
                            snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));
                            snackbar.show();

                        }
                    });

        } else {
            String result = DatabaseConstants.getColumnValue(ReportActivity.this, structName_str, "FilteredFldDtl");

            JSONObject reportResultObj = null;
            try {
                reportResultObj = new JSONObject(result);
                parseJSON(reportResultObj, hashMap);
                // This runs only if parseJSON returns without throwing.
                CommonUtils.hideProgressDialog(pDialog);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void parseJSON(JSONObject json, HashMap<String, String> hashMap) throws JSONException {

        JSONArray res, res1;
        Object jsonrow;
        try {
            JSONObject c;


            // A new model is made on each call, so fields from an earlier load do not pile up.
            iviewModelField = new IviewReportModel();
            res = json.getJSONArray("result");


            for (int i = 0; i < res.length(); i++) {
                c = (JSONObject) res.get(i);
                // An element carrying "error" shows its message and loads nothing, and later
                // elements are still processed.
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
                    // "row" can be an array of field rows or a plain string. A string adds no
                    // fields.
                    if (jsonrow instanceof JSONArray) {
                        res1 = (JSONArray) jsonrow;

                        for (int j = 0; j < res1.length(); j++) {


                            JSONObject d = (JSONObject) res1.get(j);
                            // getString throws when "type" is missing. The outer catch then stops
                            // parsing every remaining row and element, while the optString reads
                            // below fall back to "".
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

                            iviewModelField.fields.add(newFldList);
                        }


                    } else if (jsonrow instanceof String) {
                        String rowvalue = (String) jsonrow;
                        if (rowvalue.length() > 0) {

                        }
                    }
                    // The network check applies only online. Offline mode goes straight to the
                    // parameter call, which runs once per non-error element of "result".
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
}
