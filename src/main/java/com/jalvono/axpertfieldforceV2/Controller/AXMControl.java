/*
 * Downloads form structures, report definitions, master-table layouts and master-table data from
 * the server into the local SQLite store, and uploads locally saved records back to it. Structure
 * sync starts several asynchronous calls at once: the table map, the field rows, one form-load per
 * structure and the relation rows. Each callback fills a shared field and counts down
 * pendingStructCalls, and the last one runs afterStructCalls, which writes AxpStructure rows and
 * then starts the report and master-table chains. Master tables go from gettablestructure (create
 * or alter tables, record them in AXPTABLES) to gettablesdata (fill them) until the first-time
 * sync flag is set. Outbound sync reads AxpAudit, uploads a record's images before saving the
 * record, and writes the server's record id back; all sync state sits in instance fields, so
 * overlapping syncs on one instance share it.
 */
package com.jalvono.axpertfieldforceV2.Controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalvono.axpertfieldforceV2.dal.DataAccessLayer;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.CreateTableModel;
import com.jalvono.axpertfieldforceV2.model.Depententencymodel;
import com.jalvono.axpertfieldforceV2.model.DoFormTableModel;
import com.jalvono.axpertfieldforceV2.model.Doformlistmodel;
import com.jalvono.axpertfieldforceV2.model.Fieldlistmodel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.model.TableSructureModel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.NamedParamStatement;
import com.jalvono.axpertfieldforceV2.utils.Network.APIError;
import com.jalvono.axpertfieldforceV2.utils.Network.ErrorUtils;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitApiInterface;
import com.jalvono.axpertfieldforceV2.utils.Network.RetroFitClient;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the state of one sync run in its fields; the constructor only stores the context, and each
 * public entry point resets the parts it fills.
 */
public class AXMControl {

    /**
     * Used for every database helper and service call, including the ones made inside asynchronous
     * callbacks after the starting method has returned.
     */
    Context context;
    /**
     * Replaced with a new AxmIo by several methods before each service call; a running callback is
     * not affected when it is replaced.
     */
    AxmIo AXMInOut;

    /**
     * Pairs of structure name and table name, filled by parseTableJSON; insertIntoAxpStructure
     * looks up each structure's table here.
     */
    ArrayList<TableSructureModel> tableStructList = new ArrayList<>();
    /**
     * Raw form-load responses in the order the server answered, not the order the structures were
     * requested.
     */
    List<String> doFormArrayList = new ArrayList<>();
    /**
     * Counts successful form-load answers; compared with the structure count to spot the last one.
     * Failed answers do not add to it.
     */
    int finalICount = 0;
    /**
     * Filled by parseStructureJSON, which clears it first, with one Fieldlistmodel per field row.
     */
    public ArrayList<Fieldlistmodel> fieldArrayList = new ArrayList<>();
    /**
     * Appended to by parseJSONDoFormload and cleared at the start of
     * getDoformLoadValuesAllStructs.
     */
    public List<Doformlistmodel> doformLoadArrayList = new ArrayList<>();
    /**
     * Filled by parseDependenctyJSON with one Depententencymodel per relation row.
     */
    ArrayList<Depententencymodel> depententArrayList = new ArrayList<>();
    /**
     * Structure name with its raw form-load response; insertIntoAxpStructure matches entries by
     * name to fill DoFormLoadResult.
     */
    ArrayList<DoFormTableModel> doFormTableArrayList = new ArrayList<>();
    /**
     * Raw body of the field-row query from getChoice_Call; while it is empty
     * insertIntoAxpStructure skips field parsing.
     */
    String structResult = "";
    /**
     * Raw body of the relation query; reset to empty before each request so an earlier run's rows
     * are not reused.
     */
    String axmRelationStr = "";
    /**
     * Scratch list of the columns of the structure being processed, rebuilt per structure in
     * insertIntoAxpStructure and passed to createStructTable.
     */
    ArrayList<CreateTableModel> createTableStructList = new ArrayList<>();
    /**
     * Counts outbound records the server rejected; shown in the summary toast after the last
     * record.
     */
    int error_recCount = 0;
    /**
     * Number of audit rows picked up by ProcessOutbounds, read by the save callbacks for the
     * summary.
     */
    int TotalRecord = 0;
    ProgressDialog progressBar;
    /**
     * Maps each report name to the raw parameter response for that report, filled by
     * getOfflineIviewParam.
     */
    JsonObject JofflineParamValue = new JsonObject();
    /**
     * Gets one entry per newly created structure table, with its table name and a name-to-type map
     * of its columns.
     */
    JsonArray array_TableFldDTL_List = new JsonArray();

    /**
     * Number of structure calls still unanswered; set by PopulateOffline_Structure_NeededData and
     * decremented in structCallDone.
     */
    int pendingStructCalls = 0;
    /**
     * Work to run once pendingStructCalls reaches zero; each entry point assigns its own runnable.
     */
    Runnable afterStructCalls;
    private int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();

    /**
     * Only keeps the context; no call is made until a sync method is invoked.
     */
    public AXMControl(Context c) {
        this.context = c;
    }

    /** Starts the first-time sync, which goes on as the server answers: true once it has started. */
    public boolean ProcessFirstTimeSync(Activity mActivity, ArrayList<String> offlineStructList, JsonArray j_OfflineReportArray, ProgressDialog pDialog, View rLayout_parentLogin) {

        // Starts the calls before afterStructCalls is assigned; structCallDone checks for null and
        // fires only when the count reaches zero, after the server answers.
        PopulateOffline_Structure_NeededData(offlineStructList, mActivity, pDialog, rLayout_parentLogin);
        /**
         * runs when the server has answered every structure call.
         */
        afterStructCalls = new Runnable() {
            @Override
            public void run() {
                System.out.println("AllvaluesFinal:fieldArrayList:: " + fieldArrayList.size() + "  doFormTableArrayList:: " + doFormTableArrayList.size() + "  depententArrayList:: " + depententArrayList.size() + "  tableStructList::  " + tableStructList.size());
                // Combines everything the callbacks collected (table map, field rows, form-load
                // values, relations) into AxpStructure and AxpSequence rows.
                insertIntoAxpStructure(offlineStructList);

                try {
                    // Both calls only start further server requests, so reports and master tables
                    // are fetched side by side once the structures are stored.
                    cacheOffline_ReportData(mActivity, rLayout_parentLogin, pDialog, j_OfflineReportArray);
                    // Starts the gettablestructure request; on first sync
                    // PopulateMasterTableStructure then goes on to ProcessInbounds and the data
                    // download.
                    createMasterTable(rLayout_parentLogin, pDialog);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        };
        // Always true; the real outcome shows later through database writes, messages and the
        // progress dialog.
        return true;
    }

    /**
     * Starts i at size / 4 and counts up until it equals size; for any positive size that happens,
     * so value comes back unchanged (size 8: i runs 2..8, returns value). For size 0, i jumps to 1
     * and the loop ends, so 0 is returned; for a negative size such as -4 the loop never runs and
     * -4 is returned.
     */
    private int doOperation(int size, int value) {

        System.out.println("sizeof before splitting" + size);
        int Totalsize = size;
        int i = size / 4;

        System.out.println("sizeof after splitting" + i);

        while (i <= Totalsize) {
            ++i;
            if (i == Totalsize)
                return value;
        }
        value = Totalsize;
        return value;
    }


    /**
     * this method is used to call OFFLINE DATA
     *
     * @param offlineStructList
     * @param mActivity
     * @param pDialog
     * @param rLayout_parentLogin
     */
    private void PopulateOffline_Structure_NeededData(ArrayList<String> offlineStructList, Activity mActivity, ProgressDialog pDialog, View rLayout_parentLogin) {
        // One table-structure call, one field-row call and one relation call, plus one form-load
        // call per structure: two structures give 5.
        pendingStructCalls = 3 + offlineStructList.size();
        // CommonUtils.getQuotedStr turns the structure names into one string that the Const query
        // builders embed in their SQL.
        String offlineFormatedStructStr = CommonUtils.getQuotedStr(offlineStructList);
        System.out.println("offlineStructList:: " + offlineStructList.toString() + "  offlineFormatedStructStr::  " + offlineFormatedStructStr);

        String tableStructQuery = Const.queryTable(offlineFormatedStructStr);
        System.out.println("tableStructQuery:: " + tableStructQuery);
        /** sending the params to table structure..*/
        getTableStructure(tableStructQuery, pDialog, rLayout_parentLogin);

        String tableFieldQuery = Const.formrquery(offlineFormatedStructStr, true);
        // Answer is stored raw in structResult.
        getChoice_Call(mActivity, tableFieldQuery, pDialog, rLayout_parentLogin);

        /**
         * Doform Load call for all structs.
         */
        getDoformLoadValuesAllStructs(mActivity, offlineStructList, pDialog, rLayout_parentLogin);


        String dependencyQuery = Const.getDepdentencyquery(offlineFormatedStructStr, true);
        /** get Dependenecy Values from server  */
        getAxmRelationValues(mActivity, dependencyQuery, pDialog, rLayout_parentLogin);
    }

    /** Each answer (or failure) of a structure call counts down; the last one runs afterStructCalls. */
    private void structCallDone() {
        // Pre-decrement, so the call that takes the count from 1 to 0 runs the runnable; later
        // calls drive it below zero and do not run it again.
        if (--pendingStructCalls == 0 && afterStructCalls != null)
            afterStructCalls.run();
    }

    /**
     * Takes the report list, asks the server for the filtered-field rows of all reports in one
     * query, then fetches each report's parameters and stores the reports in AxpReport.
     */
    public void cacheOffline_ReportData(Activity mActivity, View rLayout_parentLogin, ProgressDialog pDialog, JsonArray j_offlineReportArray) {
        try {
            // An empty list starts no request, so nothing is written to AxpReport.
            if (j_offlineReportArray.size() > 0) {
                ArrayList<String> offlineReportList = new ArrayList<>();
                for (int i = 0; i < j_offlineReportArray.size(); i++) {
                    // Every element must have an sname; a missing one makes get return null, the
                    // call throw, and the whole batch is dropped in the catch below.
                    offlineReportList.add(j_offlineReportArray.get(i).getAsJsonObject().get("sname").getAsString());
                }


                // One query covers every listed report; the answer is split per report later by
                // getReportFldVal.
                String SQLforFilterdFld = Const.getIviewQuery(CommonUtils.getQuotedStr(offlineReportList), true);

                /** Get filtered field values for Ireport's */
                getFilterdReortfld(mActivity, SQLforFilterdFld, pDialog, rLayout_parentLogin, j_offlineReportArray, offlineReportList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /** The reports are stored once every report's parameters have been answered. */
    private void getOfflineIviewParam(Context context, ArrayList<String> offlineReportList, JsonArray j_offlineReportArray, JSONArray resReportfiltrfld) {
        // The service call uses the instance context; the context parameter is only handed on to
        // the storing method.
        AxmIo AXMInOut = new AxmIo(this.context);
        // A one-element array lets the anonymous callbacks increment a shared counter, since a
        // captured local must be effectively final.
        int[] answered = {0};
        for (int index = 0; index < offlineReportList.size(); index++) {
            final String sname = offlineReportList.get(index);

            AXMInOut.IVIEWParams_Service_call(sname, this.context, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {
                    // The raw response string is kept per report; getIviewParamRes_inserValues
                    // reads it back by name.
                    JofflineParamValue.addProperty(sname, getResponse);
                    if (++answered[0] == offlineReportList.size())
                        getIviewParamRes_inserValues(context, resReportfiltrfld, j_offlineReportArray, JofflineParamValue);
                }

                @Override
                public void onGetFailed(String message, String dtlMsg) {
                    // Failures count too, so one failing report does not hold up storage; that
                    // report is stored with a null Param.
                    if (++answered[0] == offlineReportList.size())
                        getIviewParamRes_inserValues(context, resReportfiltrfld, j_offlineReportArray, JofflineParamValue);
                }
            });
        }

    }


    private void getFilterdReortfld(Activity mActivity, String sqLforFilterdFld, ProgressDialog pDialog, View rLayout_parentLogin, JsonArray j_offlineReportArray, ArrayList<String> offlineReportList) {
        AxmIo axmControl = new AxmIo(context);
        // Runs the filtered-field query through getchoices with the base credentials and "false"
        // as the fourth argument.
        axmControl.getChoiceServiceCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, sqLforFilterdFld, "false", context, new RetrofitResultInterface() {
            @SuppressLint("LongLogTag")
            @Override
            public void onGetSuccess(String getResponse) {
                JSONArray JArray_temp;

                JSONArray resReportfiltrfld = new JSONArray();
                System.out.println("TABLEFieldGetChoiceSuccess:: " + getResponse.toString());
                Log.e("TABLEFieldGetChoiceSuccess", getResponse.toString());

                try {
                    if (getResponse != null) {

                        // Only the first element of the result array is read.
                        JSONArray jArrayResult = new JSONObject(getResponse).getJSONArray("result");
                        JSONObject JObj = (JSONObject) jArrayResult.get(0);
                        // On a server error nothing is stored and no parameter calls are made, so
                        // none of the reports reach AxpReport.
                        if (JObj.has("error")) {
                            JSONObject errorJsonObj = JObj.getJSONObject("error");
                            String erroraveMsg = errorJsonObj.getString("msg");

                        } else {

                            JSONObject JResult = JObj.getJSONObject("result");
                            // A missing row array leaves resReportfiltrfld empty; the reports are
                            // still stored, with an empty filtered-field value.
                            try {
                                JArray_temp = JResult.getJSONArray("row");
                                resReportfiltrfld = JArray_temp;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            /** trying to get param values using filtered field value from offline iview*/
                            getOfflineIviewParam(context, offlineReportList, j_offlineReportArray, resReportfiltrfld);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }


            @Override
            public void onGetFailed(String message, String dtlMsg) {
                // Prefers message, then dtlMsg; when both are empty the snackbar shows empty text.
                String errorMsg = "";
                if (message != null && message.length() > 0) {
                    errorMsg = message;
                } else if (dtlMsg != null && dtlMsg.length() > 0) {
                    errorMsg = dtlMsg;
                }
                System.out.println("TABLEGetChoiceSuccess:: " + message);

                // 5000 is the display time in milliseconds.
                Snackbar snackbar = Snackbar.make(rLayout_parentLogin, errorMsg, 5000);

                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));

                snackbar.show();
            }
        });

    }

    /**
     * Picks the rows whose iname equals sname, ignoring case, and passes them as one JSON array
     * string to Const.getJsonAppendData; returns null when no row matches or the rows cannot be
     * read.
     */
    private String getReportFldVal(JSONArray JArray_FilteredDtl, String sname) {
        String resString = null;

        JSONArray resArray = new JSONArray();
        try {
            for (int i = 0; i < JArray_FilteredDtl.length(); i++) {
                JSONObject JObj = JArray_FilteredDtl.getJSONObject(i);
                String name = JObj.getString("iname");

                if (sname.equalsIgnoreCase(name)) {
                    resArray.put(JObj);
                }
            }

            // Staying null here means the report's FilteredFldDtl column is written as null.
            if (resArray.length() > 0) {
                resString = Const.getJsonAppendData(resArray.toString());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return resString;
    }

    /**
     * Writes one AxpReport row per report object, filling in the report's parameter response and
     * its filtered-field rows; each report is updated by TransID first and inserted only if no row
     * was updated.
     */
    private void getIviewParamRes_inserValues(Context context, JSONArray resReportfiltrfld, JsonArray j_offlineReportArray, JsonObject jofflineParamValue) {

        for (int i = 0; i < j_offlineReportArray.size(); i++) {

            String paramValue = null, sname, report_sql, filtrd_report_fieldValue;
            try {
                ContentValues values = new ContentValues();

                JsonObject Jobj = j_offlineReportArray.get(i).getAsJsonObject();
                sname = Jobj.get("sname").getAsString();
                // Defaults used when the report has no SQL or there are no filtered-field rows.
                report_sql = "";
                filtrd_report_fieldValue = "";
                // A JSON null report_sql keeps the empty default; a missing key makes get return
                // null, and the call throws.
                if (!Jobj.get("report_sql").isJsonNull())
                    report_sql = Jobj.get("report_sql").getAsString();

                // Skips the lookup when the filtered-field query returned no rows.
                if (resReportfiltrfld.length() > 0)
                    filtrd_report_fieldValue = getReportFldVal(resReportfiltrfld, sname);

                // Reports whose parameter call failed have no entry and keep a null Param.
                if (jofflineParamValue.has(sname))
                    paramValue = jofflineParamValue.get(sname).getAsString();

                // These keys match the objects built by getReportListForUpdate, which is where the
                // report list comes from on refresh.
                values.put("TransID", sname);
                values.put("MenuCaption", Jobj.get("menu_caption").getAsString());
                values.put("ReportType", Jobj.get("struct_type").getAsString());
                values.put("HTMLView", Jobj.get("html_view").getAsString());
                values.put("ButtonParam", Jobj.get("button_param").getAsString());
                values.put("MapView", Jobj.get("mapview").getAsString());
                values.put("SQL", report_sql);
                values.put("UpdatedDate", CommonUtils.getCurrentDateTime());
                // Server dates come as dd/MM/yyyy HH:mm:ss and are stored as yyyy-MM-dd HH:mm:ss.
                values.put("Modifiedon", CommonUtils.getStrDateFormate(Jobj.get("modifiedon").getAsString(), "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));
                values.put("Param", paramValue);
                values.put("FilteredFldDtl", filtrd_report_fieldValue);

                // sqlEscapeString quotes the name so it can be embedded in the WHERE clause.
                String condition = "TransID = " + DatabaseUtils.sqlEscapeString(Jobj.get("sname").getAsString());
                // Update first and insert only when no row changed, so a report is stored once
                // even across repeated syncs.
                if (DatabaseConstants.updateDataToSqlite(context, "AxpReport", values, condition) <= 0) {
                    DatabaseConstants.insertDataToSqlite(context, "AxpReport", values);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Same structure download as ProcessFirstTimeSync, but its runnable only writes the structures
     * and does not touch reports or master tables.
     */
    public void structTableCall(Activity mActivity, ArrayList<String> offlineStructList, ProgressDialog pDialog, View rLayout_parentLogin) {
        PopulateOffline_Structure_NeededData(offlineStructList, mActivity, pDialog, rLayout_parentLogin);

        /***runs when the server has answered every structure call.*/
        afterStructCalls = new Runnable() {
            @Override
            public void run() {
                System.out.println("AllvaluesFinal:fieldArrayList:: " + fieldArrayList.size() + "  doFormTableArrayList:: " + doFormTableArrayList.size() + "  depententArrayList:: " + depententArrayList.size() + "  tableStructList::  " + tableStructList.size());
                insertIntoAxpStructure(offlineStructList);
            }
        };
    }


    /**
     * Asks the server for master-table structures newer than the stored watermark and hands the
     * answer to PopulateMasterTableStructure; a failure only shows a message.
     */
    public void createMasterTable(View rLayout_parentLogin, ProgressDialog pDialog) {

        JsonObject paramResultJObj = new JsonObject();
        paramResultJObj = createParamGetTableStruct();

        AXMInOut = new AxmIo(context);
        AXMInOut.getTableStructServiceCall(paramResultJObj, context, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {

                System.out.println("saveDatavalue :: " + getResponse);
                try {
                    JSONObject getTableStructResponseObj = new JSONObject(getResponse);
                    System.out.println("resultTableStruct : " + getTableStructResponseObj.toString());

                    // Invalid JSON is only logged, so neither the table creation nor the data
                    // download runs.
                    PopulateMasterTableStructure(pDialog, rLayout_parentLogin, getTableStructResponseObj);

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
                System.out.println("saveDataError :: " + message);
                String errorMsg = "";
                if (message != null && message.length() > 0) {
                    errorMsg = message;
                } else if (dtlMsg != null && dtlMsg.length() > 0) {
                    errorMsg = dtlMsg;
                }

                Snackbar snackbar = Snackbar.make(rLayout_parentLogin, errorMsg, 5000);

                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                snackbar.show();

            }
        });
    }

    /**
     * Builds {"_parameters":[{"gettablestructure":{axpapp, tabslastmodifiedon, s}}]}.
     */
    private JsonObject createParamGetTableStruct() {

        JsonArray JArray_AxpTabl = DatabaseConstants.InboundDataReq(context);

        String lastModifiedOn = "";
        JsonObject ColJObj = new JsonObject(), mainJObj = new JsonObject(), resultOBj = new JsonObject();
        JsonArray JArray = new JsonArray();

        ColJObj.addProperty("axpapp", Const.PROJECT_NAME);
        // The watermark is sent only after the first sync has completed and inbound tables are
        // known; otherwise it stays empty.
        if (DatabaseConstants.isFirstTimeSyncCompleted(context) && JArray_AxpTabl.size() > 0) {
            lastModifiedOn = DatabaseConstants.getLastModifiedOn(context);
        }

        // An empty value is sent when no watermark applies.
        ColJObj.addProperty("tabslastmodifiedon", lastModifiedOn);
        ColJObj.addProperty("s", Const.SEESION_ID);

        mainJObj.add("gettablestructure", ColJObj);
        JArray.add(mainJObj);
        resultOBj.add("_parameters", JArray);

        return resultOBj;
    }

    /**
     * Builds {"_parameters":[{"gettablesdata":{axpapp, s, tables}}]}, with tables taken as given.
     */
    private JsonObject createParamGetMasterTableData(JsonArray JtablArray) {
        JsonObject ColJObj = new JsonObject(), mainJObj = new JsonObject(), resultOBj = new JsonObject();
        JsonArray JArray = new JsonArray();

        ColJObj.addProperty("axpapp", Const.PROJECT_NAME);
        ColJObj.addProperty("s", Const.SEESION_ID);
        ColJObj.add("tables", JtablArray);

        mainJObj.add("gettablesdata", ColJObj);
        JArray.add(mainJObj);

        resultOBj.add("_parameters", JArray);

        return resultOBj;
    }

    /**
     * Creates or extends one local table per returned structure and records it in AXPTABLES, then
     * stamps the last sync date and, until the first sync is flagged done, starts the data
     * download.
     */
    private void PopulateMasterTableStructure(ProgressDialog pDialog, View rLayout_parentLogin, JSONObject responseResult) throws JSONException {
        try {
            String tableName = "", FillSQL = "", isActive = "", sqlmodifiedon = "";

            JSONObject JObj;
            JSONArray JArray_temp = responseResult.getJSONArray("result");


            JObj = (JSONObject) JArray_temp.get(0);
            // An error reply skips all table work, but the first-sync check at the end still runs.
            if (JObj.has("error")) {
                JSONObject errorJsonObj = JObj.getJSONObject("error");
                String erroraveMsg = errorJsonObj.getString("msg");
                String errorMsgStatus = errorJsonObj.getString("status");
                System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);
                Snackbar snackbar = Snackbar.make(rLayout_parentLogin, "Structure Update failed  : " + erroraveMsg, 0);

                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                snackbar.show();

            } else {
                // One builder is shared by every table; it is cleared after each table so the next
                // statement does not start with the previous text.
                StringBuilder query = new StringBuilder();
                JSONArray InnerJArray_temp = JObj.getJSONArray("tablestructures");
                /*for i to multiple table cretion*/
                for (int i1 = 0; i1 < InnerJArray_temp.length(); i1++) {
                    JSONObject list_temp = (JSONObject) InnerJArray_temp.get(i1);


                    String StructID = list_temp.getString("tstructid").trim();
                    isActive = list_temp.getString("istactive");
                    tableName = list_temp.getString("tablenme").trim();
                    // Converted from dd/MM/yyyy HH:mm:ss to yyyy-MM-dd HH:mm:ss for storage.
                    sqlmodifiedon = CommonUtils.getStrDateFormate(list_temp.getString("sqlmodifiedon"), "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                    FillSQL = list_temp.getString("fillsql");
                    JSONObject tStructure = list_temp.getJSONObject("structure");

                    // A table with an empty structure is skipped entirely, including its AXPTABLES
                    // row.
                    if (tStructure.length() > 0) {

                        query.append("CREATE TABLE IF NOT EXISTS ");
                        query.append(tableName+ " ( ");

                    /*to add all the structure , from the json got from server*/
                        for (int i = 0; i < tStructure.length(); i++) {
                            String fldName = tStructure.names().get(i).toString();
                            String fldType = tStructure.getString(fldName);
                            // float maps to INTEGER, datetime to DATETIME, anything else to TEXT:
                            // for table orders with {"ordersID":"float","name":"char"} the
                            // statement is CREATE TABLE IF NOT EXISTS orders ( ordersID INTEGER
                            // PRIMARY KEY, name TEXT ).
                            if (fldType.equalsIgnoreCase("float"))
                                query.append(fldName + " INTEGER");
                            else if (fldType.equalsIgnoreCase("datetime"))
                                query.append(fldName + " DATETIME");
                            else
                                query.append(fldName + " TEXT");

                            // The column named table name plus ID, ignoring case, is the key;
                            // updateTableData later matches rows on it.
                            if (fldName.equalsIgnoreCase((tableName + "ID")))
                                query.append(" PRIMARY KEY");

                            // No comma after the last column.
                            if (i != tStructure.length() - 1) {
                                query.append(", ");
                            }
                        }
                        Boolean isTblExists = false, isAltered = false;
                        isTblExists = false;
                        /**
                         * if table is existing inorder to get the extra fields and alter query is called;
                         * if table is not existing create table query is called.
                         * */
                        query.append(" )");
                        // For an existing table the CREATE text is dropped and each column is
                        // offered separately as an ALTER statement built by
                        // Const.getAlterTableQuery.
                        if (DatabaseConstants.isTableExists(context, tableName)) {

                            for (int i = 0; i < tStructure.length(); i++) {
                                // Clears the builder so each ALTER carries one column definition
                                // only.
                                query.setLength(0);
                                String fldName = tStructure.names().get(i).toString();
                                String fldType = tStructure.getString(fldName);
                                if (fldType.equalsIgnoreCase("float"))
                                    query.append(fldName + " INTEGER");
                                else if (fldType.equalsIgnoreCase("datetime"))
                                    query.append(fldName + " DATETIME");
                                else
                                    query.append(fldName + " TEXT");

                                String alt_query = Const.getAlterTableQuery(tableName, query.toString());
                                if (DatabaseConstants.isTableAltered(context, alt_query.toString())) {
                                    isAltered = true;
                                }

                            }
                        } else {
                            // New table: the CREATE statement built above runs once.
                            if (DatabaseConstants.isTableCreated(context, query.toString())) {
                                isTblExists = true;
                                isAltered = true;
                            }
                        }
                        // Clears the builder before the next table in the loop.
                        query.setLength(0);

                        ContentValues values = new ContentValues();
                        values.put("TabName", tableName);
                        values.put("SQLModifiedon", sqlmodifiedon);
                        values.put("SQLTransID", StructID);
                        values.put("FillSQL", FillSQL);
                        values.put("isActive", isActive);
                        // DataLstModifiedon starts at 0 only for tables not yet in AXPTABLES, so
                        // an update keeps the existing data watermark.
                        if (!DatabaseConstants.isTExistsInAXPTABLE(context, tableName))
                            values.put("DataLstModifiedon", 0);

                        // The stored structure is read back by updateTableData to decide which
                        // incoming fields become columns.
                        values.put("TBLStruct", tStructure.toString());
                        values.put("username", Const.BASE_USERNAME);

                        String condition = "TabName = " + DatabaseUtils.sqlEscapeString(tableName);
                        // Update by table name first, insert only if no row changed.
                        if (DatabaseConstants.updateDataToSqlite(context, "AXPTABLES", values, condition) <= 0) {
                            DatabaseConstants.insertDataToSqlite(context, "AXPTABLES", values);
                        }
                    }
                }
                // Stamped only when the reply had no error, even if some tables failed inside the
                // try.
                insertLastSyncDate(context);
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }
        // Outside the try, so it runs after errors too; once the first-sync flag is set, later
        // structure updates no longer download data here.
        if (!DatabaseConstants.isFirstTimeSyncCompleted(context))
            ProcessInbounds(pDialog, rLayout_parentLogin);
    }

    /**
     * Returns the fields of JObj_CompareWith that have no same-named key in JObj_CompareTo,
     * ignoring case: {"a":"text","b":"float"} against {"A":"x"} gives {"b":"float"}.
     */
    private JSONObject getAlterdFLDList(JSONObject JObj_CompareWith, JSONObject JObj_CompareTo) throws JSONException {
        JSONObject alt_fldList = new JSONObject();
        for (int i = 0; i < JObj_CompareWith.length(); i++) {

            Boolean isExists = null;
            String fldName = JObj_CompareWith.names().get(i).toString();
            String fldType = JObj_CompareWith.getString(fldName);

            for (int j = 0; j < JObj_CompareTo.length(); j++) {
                isExists = false;

                String StructFLD = JObj_CompareTo.names().get(j).toString();
                if (fldName.equalsIgnoreCase(StructFLD)) {
                    isExists = true;
                    break;
                }
            }

            // Each field is checked after scanning the whole comparison object, unless a match
            // ended the scan early.
            if (!isExists) {
                alt_fldList.put(fldName, fldType);
            }
        }

        return alt_fldList;
    }


    /**
     * Sends every pending audit row to the server: rows with images upload them first, the others
     * go straight to the save call.
     */
    public void ProcessOutbounds(Activity context, View rLayout_parentLogin, ProgressDialog pDialog) {


        JsonArray JArray = new JsonArray();
        JArray = DatabaseConstants.getAuditJArray(context);

        // Also read by the save callbacks for the summary toast.
        TotalRecord = JArray.size();
        Boolean lastRec = false;
        for (int i = 0; i < JArray.size(); i++) {

            JsonObject JObject = JArray.get(i).getAsJsonObject();

            String tblName = JObject.get("tblname").getAsString();
            String RecID = JObject.get("recordid").getAsString();
            String TransID = JObject.get("transid").getAsString();

            JsonObject paramResultJObj = new JsonObject();
            // The save request for one record is built by DatabaseConstants from the table name,
            // record id and structure id.
            paramResultJObj = DatabaseConstants.createParamForOffOutboundeData(context, tblName, RecID, TransID);

            JsonArray imageArray = new JsonArray();


            final int finalI = i;
            imageArray = DatabaseConstants.getFldImage(context, tblName, RecID);
            // Only the row at the last index is flagged, so only its save callback shows the
            // summary and hides the dialog.
            if (finalI == (TotalRecord - 1)) {
                lastRec = true;
            }

            // Images are uploaded before the record; uploadOfflineFldImage starts the save itself.
            if (imageArray.size() > 0) {

                uploadOfflineFldImage(context, pDialog, rLayout_parentLogin, paramResultJObj, tblName, RecID, TransID, imageArray, lastRec);

            } else {
                Call_SaveOfflineRecord(context, rLayout_parentLogin, paramResultJObj, pDialog, TransID, RecID, tblName, lastRec);
            }

        }

        // With no audit rows the dialog is hidden here, since no callback will do it.
        if (TotalRecord <= 0) {
            CommonUtils.showToast("No data to sync", context, rLayout_parentLogin);
            CommonUtils.hideProgressDialog(pDialog);
        }

    }

    /**
     * Sends one record's save request and updates AxpAudit and the local table through
     * validataOutboundData; a failure hides the dialog and shows the message.
     */
    private void Call_SaveOfflineRecord(Activity context, View rLayout_parentLogin, JsonObject paramResultJObj, ProgressDialog pDialog, String transID, String recID, String tblName, boolean lastRec) {

        AXMInOut = new AxmIo(context);
        AXMInOut.saveDataServiceCall(paramResultJObj, context, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                System.out.println("saveDataOutBoundvalue :: " + getResponse);
                try {
                    JSONObject getResponseObj = new JSONObject(getResponse);
                    System.out.println("resultsaveDataOutBound : " + getResponseObj.toString());

                    validataOutboundData(context, getResponseObj, transID, recID, tblName);
                    // The summary counts come from the fields; error_recCount has been incremented
                    // by the earlier validations.
                    if (lastRec) {
                        CommonUtils.showToast("Data synced successfully (Total Records =" + TotalRecord + ", Error = " + error_recCount + ")", context, rLayout_parentLogin);
                        CommonUtils.hideProgressDialog(pDialog);
                    }

                } catch (JSONException ex) {
                    ex.printStackTrace();
                    CommonUtils.hideProgressDialog(pDialog);
                    CommonUtils.showAlertToast(ex.getMessage(), context, rLayout_parentLogin);
                }
            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
                {
                    // Any failed save hides the dialog even if other records are still in flight.
                    CommonUtils.hideProgressDialog(pDialog);
                    System.out.println("saveDataOutBoundError :: " + message);
                    String errorMsg = "";
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    } else if (dtlMsg != null && dtlMsg.length() > 0) {
                        errorMsg = dtlMsg;
                    }

                    Snackbar snackbar = Snackbar.make(rLayout_parentLogin, errorMsg, 5000);

                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();
                }
            }
        });

    }


    /**
     * Records the server's verdict on one saved record: a rejection marks the audit row Failed
     * with the message; acceptance marks it Success and writes the server record id into the local
     * table row.
     */
    private void validataOutboundData(Context context, JSONObject getResponseObj, String transID, String recID, String tblName) {
        try {
            JSONObject JObj = new JSONObject();
            JSONArray jArr = getResponseObj.getJSONArray("result");

            JObj = jArr.getJSONObject(0);
            String newRECID = "";

            if (JObj.has("error")) {

                JObj = JObj.getJSONObject("error");
                String msg = JObj.getString("msg");
                String status = JObj.optString("save");
                // Feeds the error count shown in the summary toast.
                error_recCount++;
                ContentValues value = new ContentValues();
                value.put("Status", "Failed");
                value.put("FAILDMSG", msg);
                // The audit row is found by structure id and local record id together.
                String condition = "TransID = " + DatabaseUtils.sqlEscapeString(transID) + " and RECORDID = " + DatabaseUtils.sqlEscapeString(recID);
                CommonUtils.writeLog("Save error: " + msg + ", TransID, ReccID, TablName: " + transID + ", " + recID + ", " + tblName);

                int n = DatabaseConstants.updateDataToSqlite(this.context, "AxpAudit", value, condition);

            } else {
                // The new record id is read from the first message entry.
                JObj = JObj.getJSONArray("message").getJSONObject(0);

                String newRec_status = JObj.getString("msg");
                newRECID = JObj.getString("recordid");

                ContentValues value = new ContentValues();
                value.put("Status", "Success");

                String condition = "TransID = " + DatabaseUtils.sqlEscapeString(transID) + " and RECORDID = " + DatabaseUtils.sqlEscapeString(recID);
                int n = DatabaseConstants.updateDataToSqlite(this.context, "AxpAudit", value, condition);

                ContentValues valueForstruct = new ContentValues();
                valueForstruct.put("recordid", newRECID);
                // syncstatus 1 marks the local row as synced.
                valueForstruct.put("syncstatus", 1);
                // For two-way tables the key column is also set to the server id, but only on a
                // row whose key is still null. Example: table orders, local id 7, server id 1234
                // sets recordid and ordersID to 1234 where axmrecid is '7' and ordersID is null.
                if (DatabaseConstants.isTwoWay_sync(context, tblName)) {
                    condition = "axmrecid = " + DatabaseUtils.sqlEscapeString(recID) + " and " + tblName + "ID is null";
                    valueForstruct.put(tblName + "ID", newRECID);

                } else {
                    // Other tables match on the local axmrecid alone.
                    condition = "axmrecid = " + DatabaseUtils.sqlEscapeString(recID);
                }

                int i = DatabaseConstants.updateDataToSqlite(this.context, tblName, valueForstruct, condition);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads each image of one record as its own request, deletes the local copy of each accepted
     * image, and chains the record save to the answer for the image at the last index.
     */
    private void uploadOfflineFldImage(Activity context, ProgressDialog pDialog, View rLayout_parentLogin, JsonObject paramResultJObj, String tblName, String recID, String transID, JsonArray imageArray1, boolean lastRec) {
        String imageName;
        String image;
        int imageCount = imageArray1.size();
        if (imageCount > 0) {
            for (int i = 0; i < imageArray1.size(); i++) {
                JsonObject JObj = new JsonObject();
                JObj = imageArray1.get(i).getAsJsonObject();
                imageName = JObj.get("imageName").getAsString();
                image = JObj.get("Image").getAsString();

                JsonObject paramResult = new JsonObject();

                paramResult = createParamforUploadFile(imageName, image);

                // The instance context is used for the service and database calls; the Activity
                // parameter is kept for the save call and messages.
                AXMInOut = new AxmIo(this.context);
                final String finalImageName = imageName;
                // Captured so the callback knows whether it belongs to the last image.
                final int finalI = i;
                AXMInOut.uploadFileServiceCall(paramResult, this.context, new RetrofitResultInterface() {
                    @Override
                    public void onGetSuccess(String getResponse) {
                        System.out.println("uploadFilevalue :: " + getResponse);
                        try {
                            JSONObject getTableStructResponseObj = new JSONObject(getResponse);
                            System.out.println("resultuploadFile : " + getTableStructResponseObj.toString());

                            String status = validateUploadFileResult(rLayout_parentLogin, getTableStructResponseObj);
                            // Only images the server answered with status success are removed
                            // locally; the others stay for a later sync.
                            if (status.equalsIgnoreCase("success")) {
                                DatabaseConstants.deleteImageRecord(AXMControl.this.context, tblName, recID, finalImageName);
                            }
                            // The record is saved from the last image's answer; if that upload
                            // fails, this branch is not reached and the record is not saved in
                            // this pass.
                            if (finalI == (imageCount - 1)) {
                                Call_SaveOfflineRecord(context, rLayout_parentLogin, paramResultJObj, pDialog, transID, recID, tblName, lastRec);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onGetFailed(String message, String dtlMsg) {
                        System.out.println("uploadFileError :: " + message);
                        String errorMsg = "";
                        if (message != null && message.length() > 0) {
                            errorMsg = message;
                        } else if (dtlMsg != null && dtlMsg.length() > 0) {
                            errorMsg = dtlMsg;
                        }

                        Snackbar snackbar = Snackbar.make(rLayout_parentLogin, errorMsg, 5000);

                        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(AXMControl.this.context, android.R.color.holo_red_light));
                        snackbar.show();
                    }
                });

            }
        }


    }

    /**
     * Returns the status from the error object or from result.status; a reply that cannot be read
     * returns null.
     */
    private String validateUploadFileResult(View rLayout_parentLogin, JSONObject ResponseObj) {
        String result = null;
        JSONObject JObj;
        try {
            StringBuilder query = new StringBuilder();
            JSONArray JArray_temp = ResponseObj.getJSONArray("result");
            JObj = (JSONObject) JArray_temp.get(0);
            if (JObj.has("error")) {
                JSONObject errorJsonObj = JObj.getJSONObject("error");
                String erroraveMsg = errorJsonObj.getString("msg");
                result = errorJsonObj.getString("status");
                System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + result);
                // A zero duration here is the short display length.
                Snackbar snackbar = Snackbar.make(rLayout_parentLogin, "Login failed  : " + erroraveMsg, 0);

                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                snackbar.show();

            } else {
                result = JObj.getJSONObject("result").getString("status");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;

    }

    /**
     * Builds {"_parameters":[{"uploadfile":{axpapp, s, filename, filedata}}]}; returns null if
     * building throws.
     */
    public JsonObject createParamforUploadFile(String imageName, String image) {

        JsonObject resultObj = new JsonObject();
        JsonObject colObj = new JsonObject();
        try {
            colObj.addProperty("axpapp", Const.PROJECT_NAME);
            colObj.addProperty("s", Const.SEESION_ID);
            colObj.addProperty("filename", imageName);
            colObj.addProperty("filedata", image);

            JsonObject tempObj = new JsonObject();
            tempObj.add("uploadfile", colObj);

            JsonArray JArray = new JsonArray();
            JArray.add(tempObj);

            resultObj.add("_parameters", JArray);
            System.out.println("parametersupload" + resultObj);
            CommonUtils.writeLog("uploadimage parameters" + resultObj);


        } catch (Exception ex) {
            ex.printStackTrace();
            resultObj = null;
        }

        return resultObj;
    }


    /**
     * Requests the data of every inbound table, writes it through PopulateMTabData, sets the
     * first-time sync flag, and always hides the dialog when an answer arrives.
     */
    public void ProcessInbounds(ProgressDialog pDialog, View rLayout_parentLogin) {

        JsonObject JObject = new JsonObject();
        JsonArray JArray = new JsonArray();

        // DatabaseConstants.InboundDataReq supplies the table list sent in the request.
        JArray = DatabaseConstants.InboundDataReq(context);

        JsonObject paramResultJObj = createParamGetMasterTableData(JArray);
        CommonUtils.writeLog("Inbound request JSON: " + paramResultJObj.toString());
        AXMInOut = new AxmIo(context);
        AXMInOut.getMasterTableDataServiceCall(paramResultJObj, context, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                System.out.println("getMasterTableDataRespons :: " + getResponse);
                try {
                    JSONObject MTableDataResponseObj = new JSONObject(getResponse);
                    System.out.println("MTableDataResponseObj : " + MTableDataResponseObj.toString());

                    PopulateMTabData(rLayout_parentLogin, MTableDataResponseObj);

                    // Set after the data is written; later structure updates then skip the inbound
                    // download in PopulateMasterTableStructure.
                    FirstTimeSyncCompleted(true, context);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } finally {
                    // Hides the dialog whether or not parsing succeeded.
                    CommonUtils.hideProgressDialog(pDialog);
                }
            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
                {
                    CommonUtils.hideProgressDialog(pDialog);
                    System.out.println("saveDataError :: " + message);
                    String errorMsg = "";
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    } else if (dtlMsg != null && dtlMsg.length() > 0) {
                        errorMsg = dtlMsg;
                    }

                    Snackbar snackbar = Snackbar.make(rLayout_parentLogin, errorMsg, 5000);

                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();
                }
            }
        });

    }


    /**
     * Reads the tablesdata array from the first element of the reply's result array and writes
     * each table object through updateTableData; an error element only shows a message.
     */
    private void PopulateMTabData(View rLayout_parentLogin, JSONObject JObj) throws JSONException {
        try {
            JSONArray jArr, res = JObj.getJSONArray("result");

            tableStructList.clear();
            for (int j = 0; j < res.length(); j++) {
                JSONObject c = (JSONObject) res.get(j);
                if (c.has("error")) {

                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    CommonUtils.writeLog("Error in gettablesdata response : " + erroraveMsg);
                    Snackbar snackbar = Snackbar.make(rLayout_parentLogin, "Form loading failed  : " + erroraveMsg, 0);

                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();

                } else {
                    JObj = JObj.getJSONArray("result").getJSONObject(0);

                    JSONArray JArray = JObj.getJSONArray("tablesdata");
                    CommonUtils.writeLog("Tablesdatacount" + JArray.toString());
                    System.out.println("JArray sizeof inbounds" + JArray.length() + JArray.toString());
                    // Each table is processed on its own; updateTableData catches its own errors,
                    // so one failing table does not stop the rest.
                    for (int i = 0; i < JArray.length(); i++) {
                        JObj = JArray.getJSONObject(i);
                        updateTableData(JObj);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Upserts every row of one downloaded table, keeping only fields that appear in the table's
     * stored structure, then stores the latest modifiedon of the batch as the table's
     * DataLstModifiedon watermark.
     */
    private void updateTableData(JSONObject JObj) throws JSONException {
        String tableName, tblStruct = null, Updatecondition = null;
        JSONObject dataObj, tblStructObj;
        JSONArray jTableData;
        Date maxmodified = null, tmpdatetime;
        tableName = JObj.getString("tablename");
        CommonUtils.writeLog("Inserting " + tableName + " table Data");

        try {
            SQLiteDatabase db;
            SQLiteOpenHelper helper = DataAccessLayer.DatabaseHelper.getInstance(context);
            db = helper.getWritableDatabase();

            // The structure saved by PopulateMasterTableStructure decides which fields are kept.
            String querySQL = "select TBLStruct from axptables where tabname = ?";
            Cursor mCursorFetch = db.rawQuery(querySQL, new String[]{tableName});
            if (mCursorFetch != null) {
                mCursorFetch.moveToFirst();

                tblStruct = mCursorFetch.getString(mCursorFetch.getColumnIndex("TBLStruct"));
                mCursorFetch.close();
            }

            // If the table has no AXPTABLES row, the cursor read or this parse throws and the
            // whole table is skipped by the catch.
            tblStructObj = new JSONObject(tblStruct);

            jTableData = JObj.getJSONArray("tabledata");
            CommonUtils.writeLog("Totale Record of " + tableName + " table " + jTableData.length());

            for (int i = 0; i < jTableData.length(); i++) {
                dataObj = jTableData.getJSONObject(i);
                ContentValues values = new ContentValues();

                String fldName, fldData;
                Iterator<String> iter = dataObj.keys();
                while (iter.hasNext()) {
                    fldName = iter.next();
                    // JSON nulls become empty strings so the checks below can call string methods.
                    fldData = dataObj.isNull(fldName) ? "" : dataObj.getString(fldName);


                    // The table-name-plus-ID column becomes the update condition; without it the
                    // row is matched by whatever condition an earlier row left.
                    if (fldName.equalsIgnoreCase(tableName + "ID")) {
                        Updatecondition = fldName + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(fldData));
                    }
                    // Keeps the latest modifiedon seen so far; it is tracked before the structure
                    // check, so it counts even if modifiedon is not a column.
                    if (fldName.equalsIgnoreCase("modifiedon")) {
                        tmpdatetime = CommonUtils.getStrToDate(fldData, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                        if (maxmodified != null && tmpdatetime != null) {
                            if (tmpdatetime.after(maxmodified))
                                maxmodified = tmpdatetime;
                        } else {
                            maxmodified = tmpdatetime;
                        }
                    }

                    // An empty axmrecid is stored as null so the UNIQUE column does not get
                    // several empty values.
                    if (fldName.equalsIgnoreCase("axmrecid")) {
                        if (fldData.isEmpty())
                            fldData = null;
                    }
                    // Structure keys are compared in upper case, so stored structure keys must be
                    // upper case for a field to be kept.
                    if (!tblStructObj.has(fldName.toUpperCase()))
                        continue;
                    String fldType = tblStructObj.get(fldName.toUpperCase()).toString();
                    if (fldType.equalsIgnoreCase("DateTime")) {
                        if (!fldData.isEmpty()) {
                            // A date-only value (dd/MM/yyyy, 10 characters) is at most 13 long; a
                            // full value (dd/MM/yyyy HH:mm:ss, 19 characters) is longer and keeps
                            // its time.
                            if (fldData.length() > 13) {
                                fldData = CommonUtils.getStrDateFormate(fldData, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss");

                            } else {
                                fldData = CommonUtils.getStrDateFormate(fldData, "dd/MM/yyyy", "yyyy-MM-dd");

                            }
                        }
                        values.put(fldName, fldData);

                    } else {
                        values.put(fldName, fldData);
                    }
                }

                // Update by key first, insert when no row matched.
                if (DatabaseConstants.updateDataToSqlite(context, tableName, values, Updatecondition) <= 0) {
                    DatabaseConstants.insertDataToSqlite(context, tableName, values);
                }
            }
            Updatecondition = "TabName = " + DatabaseUtils.sqlEscapeString(tableName);
            CommonUtils.writeLog("All records of " + tableName + " table is inserted");

            ContentValues newVal = new ContentValues();

            // The batch's latest modifiedon becomes the table's data watermark.
            newVal.put("DataLstModifiedon", CommonUtils.getDateToStr(maxmodified));
            DatabaseConstants.updateDataToSqlite(context, "AXPTABLES", newVal, Updatecondition);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.writeLog("error in inserting record for " + tableName + " table. Error status :" + e.getMessage());
        }
    }


    /**
     * Sets parvalue of the firsttimesync row to 1 or 0 and returns whether a row was updated; no
     * row is inserted, so it must already exist.
     */
    public boolean FirstTimeSyncCompleted(boolean val, Context loginActivity) {
        ContentValues values = new ContentValues();
        if (val)
            values.put("parvalue", 1);
        else
            values.put("parvalue", 0);

        String condition = "particular = 'firsttimesync' ";
        return DatabaseConstants.updateDataToSqlite(loginActivity, "axappData", values, condition) > 0;

    }


    /**
     * Upserts the lastSyncDate row of axappData with the current date and time.
     */
    public void insertLastSyncDate(Context context) {
        ContentValues values = new ContentValues();
        values.put("particular", "lastSyncDate");
        values.put("parvalue", CommonUtils.getCurrentDateTime());

        String condition = "particular = 'lastSyncDate' ";
        if (DatabaseConstants.updateDataToSqlite(context, "axappData", values, condition) <= 0)
            DatabaseConstants.insertDataToSqlite(context, "axappData", values);
    }

    /**
     * For each structure name, gathers its table name, field rows, form-load value and relation
     * rows from the shared fields, creates or alters its table, and upserts its AxpStructure and
     * AxpSequence rows.
     */
    private void insertIntoAxpStructure(ArrayList<String> pOfflineStructList) {
        System.out.println("insertIntoAxpStructureSIZE:: " + pOfflineStructList.size() + " structResult:: " + structResult.length() + " axmRelationStr:: " + axmRelationStr.toString());
        for (int i = 0; i < pOfflineStructList.size(); i++) {


            String str_current_structName = pOfflineStructList.get(i);
            String str_structName = null, str_TableName = null;
            // The last matching entry wins; with no match both names stay null.
            for (int j = 0; j < tableStructList.size(); j++) {
                if (str_current_structName.equalsIgnoreCase(tableStructList.get(j).gettStructName())) {
                    str_structName = tableStructList.get(j).gettStructName();
                    str_TableName = tableStructList.get(j).getTableName();
                }

            }

            System.out.println("insideOfStructue::str_structName:: " + str_structName + "  str_TableName::  " + str_TableName);
            JSONArray structJsonArray = new JSONArray();
            // While structResult is empty nothing is parsed and createTableStructList keeps its
            // current contents.
            if (structResult.length() > 0) {
                JSONArray res, res1;
                JSONObject formResultObj, c, d;

                try {
                    formResultObj = new JSONObject(structResult.toString());
                    res = formResultObj.getJSONArray("result");
                    for (int n = 0; n < res.length(); n++) {
                        c = (JSONObject) res.get(n);
                        if (c.has("error")) {
                            JSONObject errorJsonObj = c.getJSONObject("error");
                            String erroraveMsg = errorJsonObj.getString("msg");
                        } else {
                            JSONObject l = c.getJSONObject("result");
                            res1 = l.getJSONArray("row");
                            // Cleared for each result element, so the column list holds only the
                            // current structure's fields.
                            createTableStructList.clear();

                            for (int j = 0; j < res1.length(); j++) {


                                d = (JSONObject) res1.get(j);
                                String currentSname = d.getString("sname");
                                System.out.println("resultRow: " + res1.get(j).toString());

                                // Rows of other structures are skipped by sname, ignoring case.
                                if (str_current_structName.equalsIgnoreCase(currentSname)) {
                                    JSONObject resObj = (JSONObject) res1.get(j);
                                    structJsonArray.put(resObj);

                                    CreateTableModel nTableObj = new CreateTableModel();
                                    String fldName = d.optString("fld_name");
                                    // axmrecid and modifiedon are left out because
                                    // createStructTable adds them among its default columns.
                                    if (!fldName.equalsIgnoreCase("axmrecid") && !fldName.equalsIgnoreCase("modifiedon")) {

                                        String dataType = d.optString("data_type");

                                        nTableObj.setStr_field_name(fldName);
                                        nTableObj.setStr_field_type(dataType);
                                        createTableStructList.add(nTableObj);

                                    }
                                }

                            }
                        }
                    }


                } catch (JSONException e) {

                    System.out.println("insideOfStructueExcep:: " + e.getMessage());

                    e.printStackTrace();
                }
            }
            System.out.println("insideOfStructue:: " + structJsonArray.length() + " createTableStructList:: " + createTableStructList.size() + "  str_TableName:: " + str_TableName);

            // Existing tables get ALTERs for these columns; new tables also get the default
            // columns.
            createStructTable(createTableStructList, str_TableName);
            // "0" is stored when the structure has no field rows.
            String structAppendJson = "0";
            if (structJsonArray.length() > 0)
                structAppendJson = Const.getJsonAppendData(structJsonArray.toString());


            System.out.println("insideOfStructue:APPEND: " + structAppendJson);


            ArrayList<DoFormTableModel> doFormLoadTableArrayList = new ArrayList<>();

            String doForm_sname = null, doFormValue = null;
            // If several entries match, the last one's value is stored.
            for (int k = 0; k < doFormTableArrayList.size(); k++) {


                if (pOfflineStructList.get(i).equalsIgnoreCase(doFormTableArrayList.get(k).getStr_doform_name())) {
                    DoFormTableModel newModel = new DoFormTableModel();
                    doForm_sname = doFormTableArrayList.get(k).getStr_doform_name();
                    newModel.setStr_doform_name(doForm_sname);
                    doFormValue = doFormTableArrayList.get(k).getStr_doform_value();
                    newModel.setStr_doform_value(doFormValue);
                    doFormLoadTableArrayList.add(newModel);
                }
            }

            System.out.println("insideOfStructue::doForm_sname:: " + doForm_sname + "  doFormValue::  " + doFormValue);


            JSONArray axmRelaJsonArray = new JSONArray();
            // Relation rows belong to a structure when their mstruct matches its name, ignoring
            // case.
            if (axmRelationStr.length() > 0) {
                JSONArray resultArray, relaRes;
                JSONObject resultRowObj, relaResultObj, jsonObj, resultObj, d;

                try {
                    relaResultObj = new JSONObject(axmRelationStr.toString());
                    relaRes = relaResultObj.getJSONArray("result");
                    for (int n = 0; n < relaRes.length(); n++) {
                        jsonObj = (JSONObject) relaRes.get(n);
                        if (jsonObj.has("error")) {
                            JSONObject errorJsonObj = jsonObj.getJSONObject("error");
                            String erroraveMsg = errorJsonObj.getString("msg");
                        } else {
                            resultObj = jsonObj.getJSONObject("result");
                            resultArray = resultObj.getJSONArray("row");

                            for (int j = 0; j < resultArray.length(); j++) {

                                d = (JSONObject) resultArray.get(j);
                                String currentSname = d.getString("mstruct");
                                System.out.println("resultRow: " + resultArray.get(j).toString());

                                if (str_current_structName.equalsIgnoreCase(currentSname)) {
                                    resultRowObj = (JSONObject) resultArray.get(j);
                                    axmRelaJsonArray.put(resultRowObj);
                                }
                            }
                        }
                    }


                } catch (JSONException e) {

                    System.out.println("insideOfStructueExcep:: " + e.getMessage());


                    e.printStackTrace();
                }
            }
            System.out.println("insideOfStructueaxmRelaJsonArray:: " + axmRelaJsonArray.length());

            String appendRelaJson = null;

            // Stays null, and is stored as null, when the structure has no relations.
            if (axmRelaJsonArray.length() > 0)
                appendRelaJson = Const.getJsonAppendData(axmRelaJsonArray.toString());
            System.out.println("insideOfStructue:APPEND:axmRelaJsonArray " + appendRelaJson);


            String strCurentDateTime = CommonUtils.getCurrentDateTime();
            ContentValues values = new ContentValues();
            values.put("TransID", str_structName);
            values.put("UpdatedDate", strCurentDateTime);
            values.put("TblName", str_TableName);
            values.put("StructResult", structAppendJson);
            values.put("DoFormLoadResult", doFormValue);
            values.put("RelationResult", appendRelaJson);
            values.put("username", Const.BASE_USERNAME);

            // Rows are kept per structure and per user, so each user has its own copy.
            String condition = "TransID = " + DatabaseUtils.sqlEscapeString(String.valueOf(str_structName)) + " AND " + "username" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(Const.BASE_USERNAME));
            if (DatabaseConstants.updateDataToSqlite(context, "AxpStructure", values, condition) <= 0) {
                DatabaseConstants.insertDataToSqlite(context, "AxpStructure", values);
            }

            ContentValues valuesAxpSequence = new ContentValues();
            valuesAxpSequence.put("TransID", str_structName);
            valuesAxpSequence.put("FieldName", "axmrecid");
            valuesAxpSequence.put("Prefix", Const.BASE_USERNAME);
            valuesAxpSequence.put("Steps", "1");
            valuesAxpSequence.put("NOOFDigits", "0");

            String conditionAxpSeq = "TransID = " + DatabaseUtils.sqlEscapeString(String.valueOf(str_structName)) + " AND " + "Prefix" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(Const.BASE_USERNAME));
            // Update first; NextVal is set to 1 only when inserting, so an existing sequence keeps
            // its counter.
            if (DatabaseConstants.updateDataToSqlite(context, "AxpSequence", valuesAxpSequence, conditionAxpSeq) <= 0) {
                valuesAxpSequence.put("NextVal", "1");
                DatabaseConstants.insertDataToSqlite(context, "AxpSequence", valuesAxpSequence);
            }
        }

        System.out.println("createTableStructList::" + createTableStructList.size());
    }

    /**
     * Adds an entry {table_name, fld_names:{name: type}} to array_TableFldDTL_List; the same field
     * name twice keeps the later type.
     */
    private void temp_TableFldDTL(ArrayList<CreateTableModel> createTableStructList, String str_tableName) {

        JsonObject JObj_fldNames = new JsonObject();
        JsonObject JObj_temp = new JsonObject();

        for (int i = 0; i < createTableStructList.size(); i++) {
            JObj_fldNames.addProperty(createTableStructList.get(i).getStr_field_name(), createTableStructList.get(i).getStr_field_type());
        }
        JObj_temp.addProperty("table_name", str_tableName);
        JObj_temp.add("fld_names", JObj_fldNames);

        array_TableFldDTL_List.add(JObj_temp);
    }

    /**
     * Adds each listed column to an existing table with one ALTER per column, or creates a new
     * table with six fixed columns followed by the listed ones.
     */
    private void createStructTable(ArrayList<CreateTableModel> createTableStructList, String pTableName) {


        try {
            if (DatabaseConstants.isTableExists(context, pTableName)) {

                StringBuilder query = new StringBuilder();
                for (int i = 0; i < createTableStructList.size(); i++) {
                    query.setLength(0);
                    String fieldName = createTableStructList.get(i).getStr_field_name();
                    // DatabaseConstants.GetSqliteType maps the server data type to a SQLite column
                    // type.
                    String fieldType = DatabaseConstants.GetSqliteType(createTableStructList.get(i).getStr_field_type());
                    query.append(fieldName + " " + fieldType);

                    String alt_query = Const.getAlterTableQuery(pTableName, query.toString());
                    // The outcome of each ALTER is not checked.
                    DatabaseConstants.isTableAltered(context, alt_query.toString());

                }

            } else {

                // Fixed columns recordid, syncstatus, createdby, createdon, modifiedon and
                // axmrecid come first; validataOutboundData later writes recordid and syncstatus
                // and matches rows on axmrecid.
                ArrayList<CreateTableModel> createTableStructListDefault = new ArrayList<>();
                CreateTableModel newTableObj = new CreateTableModel();

                newTableObj = new CreateTableModel();
                newTableObj.setStr_field_name("recordid");
                newTableObj.setStr_field_type("INTEGER");
                createTableStructListDefault.add(newTableObj);

                newTableObj = new CreateTableModel();
                newTableObj.setStr_field_name("syncstatus");
                newTableObj.setStr_field_type("INTEGER");
                createTableStructListDefault.add(newTableObj);

                newTableObj = new CreateTableModel();
                newTableObj.setStr_field_name("createdby");
                newTableObj.setStr_field_type("TEXT");
                createTableStructListDefault.add(newTableObj);

                newTableObj = new CreateTableModel();
                newTableObj.setStr_field_name("createdon");
                newTableObj.setStr_field_type("DATETIME");
                createTableStructListDefault.add(newTableObj);
                newTableObj = new CreateTableModel();
                newTableObj.setStr_field_name("modifiedon");
                newTableObj.setStr_field_type("DATETIME");
                createTableStructListDefault.add(newTableObj);

                newTableObj = new CreateTableModel();
                newTableObj.setStr_field_name("axmrecid");
                // UNIQUE with a null default lets many unsynced rows have no local id while two
                // rows cannot share one.
                newTableObj.setStr_field_type("INTEGER UNIQUE DEFAULT NULL");
                createTableStructListDefault.add(newTableObj);

                // Structure fields go after the fixed columns.
                createTableStructListDefault.addAll(createTableStructList);

                System.out.println("createTableStructList:: " + createTableStructList.size() + "  createTableStructListDefault:: " + createTableStructListDefault.size());
                DatabaseConstants.createTable(context, pTableName, createTableStructListDefault);

                // Only newly created tables are recorded in array_TableFldDTL_List.
                temp_TableFldDTL(createTableStructListDefault, pTableName);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * table structure call
     *
     * @param pTableQuery
     * @param pDialog
     * @param rLayout_parentLogin
     */
    private void getTableStructure(String pTableQuery, ProgressDialog pDialog, View rLayout_parentLogin) {
        // Sends the table-map query through getchoices; both outcomes count down the pending
        // structure calls.
        AxmIo axmControl = new AxmIo(context);
        axmControl.getChoiceServiceCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, pTableQuery, "false", context, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                System.out.println("TABLEGetChoiceSuccess:: " + getResponse.toString());
                Log.e("TABLEGetChoiceSuccess", getResponse.toString());
                try {
                    JSONObject formResultObj = new JSONObject(getResponse);
                    parseTableJSON(formResultObj, rLayout_parentLogin);
                } catch (Exception ex) {
                    System.out.println("ADDformModelFieldEr: " + ex.getMessage());

                    ex.printStackTrace();
                }
                // Runs after parsing, and also after a parse failure, so the count always drops
                // once per answer.
                structCallDone();
            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
                {
                    System.out.println("TABLEGetChoiceSuccess:: " + message);
                    String errorMsg = "";
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    } else if (dtlMsg != null && dtlMsg.length() > 0) {
                        errorMsg = dtlMsg;
                    }

                    Snackbar snackbar = Snackbar.make(rLayout_parentLogin, errorMsg, 5000);

                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();
                }
                structCallDone();
            }
        });
    }

    /**
     * Rebuilds tableStructList from the reply's rows, reading tstruct and tablename from each; an
     * error element only shows a message.
     */
    private void parseTableJSON(JSONObject resultJson, View rLayout_parentLogin) throws JSONException {
        try {
            JSONArray jArr, res = resultJson.getJSONArray("result");

            // Cleared first, so only this reply's pairs remain.
            tableStructList.clear();
            for (int i = 0; i < res.length(); i++) {
                JSONObject c = (JSONObject) res.get(i);
                if (c.has("error")) {

                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");

                    Snackbar snackbar = Snackbar.make(rLayout_parentLogin, "Form loading failed  : " + erroraveMsg, 0);

                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();

                } else {
                    JSONObject l = c.getJSONObject("result");
                    JSONArray res1 = l.getJSONArray("row");

                    for (int j = 0; j < res1.length(); j++) {
                        System.out.println("resultRow: " + res1.get(j).toString());
                        JSONObject d = (JSONObject) res1.get(j);
                        TableSructureModel tStructModel = new TableSructureModel();
                        // optString gives an empty string for a missing key instead of throwing.
                        String tStructName = d.optString("tstruct");
                        tStructModel.settStructName(tStructName);

                        String tableName = d.optString("tablename");
                        tStructModel.setTableName(tableName);

                        tableStructList.add(tStructModel);
                    }
                }
            }
        } catch (JSONException e) {
            System.out.println("ADDformModelField: " + e.getMessage());
            e.printStackTrace();
        }
        System.out.println("tableStructListSIZE:: " + tableStructList.size());
    }


    /**
     * Posts a getchoices request built here ({"_parameters":[{"getchoices":{axpapp, seed, s, sql,
     * params}}]}) and stores the raw body in structResult for insertIntoAxpStructure.
     */
    private void getChoice_Call(Activity pActivity, String query, ProgressDialog pDialog, View rLayout_parentLogin) {

        String[] results = new String[]{""};
        JsonObject jsonobject_one = new JsonObject();
        jsonobject_one.addProperty("axpapp", Const.PROJECT_NAME);
        jsonobject_one.addProperty("seed", Const.SEED_V);
        jsonobject_one.addProperty("s", Const.SEESION_ID);

        jsonobject_one.addProperty("sql", query);
        jsonobject_one.addProperty("params", "");

        JsonObject jsonobject_tag = new JsonObject();
        jsonobject_tag.add("getchoices", jsonobject_one);


        JsonArray jsonsavedataArray = new JsonArray();
        jsonsavedataArray.add(jsonobject_tag);

        JsonObject jsonparametersGson = new JsonObject();
        jsonparametersGson.add("_parameters", jsonsavedataArray);

        System.out.println("jsonparametersGson:: " + jsonparametersGson.toString());

        RetroFitApiInterface loginApiService = RetroFitClient.getClient().create(RetroFitApiInterface.class);
        Call<ResponseBody> bhCall = loginApiService.getMenuDetails(jsonparametersGson);
        bhCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    StringBuilder sb = new StringBuilder();
                    try {
                        // Joins the body line by line; line breaks are dropped, which JSON does
                        // not need.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                        String line;
                        try {
                            while ((line = reader.readLine()) != null) {
                                sb.append(line);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        reader.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Stored even when reading failed part-way, in which case it holds whatever
                    // was read.
                    structResult = sb.toString();

                } else {
                    // Non-2xx replies are decoded by ErrorUtils.parseError and shown; structResult
                    // keeps its previous value.
                    APIError error = ErrorUtils.parseError(response);
                    Log.e("getErrorDescription", response.code() + "   message:::  " + response.message() + "    body:::  " + response.body());
                    Log.e("getError", "" + error.getError());
                    Snackbar snackbar = Snackbar.make(rLayout_parentLogin, error.getErrorDescription(), 0);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();
                }
                // Counts down on both branches so the sync goes on after an error reply.
                structCallDone();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                {
                    Snackbar snackbar = Snackbar.make(rLayout_parentLogin, t.toString(), 0);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();
                }
                structCallDone();
            }
        });
    }


    /**
     * Fills fieldArrayList with one Fieldlistmodel per field row of the reply, copying each column
     * with optString so missing keys become empty strings.
     */
    public void parseStructureJSON(Activity pActivity, JSONObject resultJson, View pView) throws JSONException {
        try {

            JSONArray jArr, res = resultJson.getJSONArray("result");

            // Cleared first, so only this reply's fields remain.
            fieldArrayList.clear();
            for (int i = 0; i < res.length(); i++) {
                JSONObject c = (JSONObject) res.get(i);
                if (c.has("error")) {

                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    CommonUtils.showAlertToast("GetStructurefailed  : " + erroraveMsg, pActivity, pView);

                } else {
                    JSONObject l = c.getJSONObject("result");
                    JSONArray res1 = l.getJSONArray("row");

                    for (int j = 0; j < res1.length(); j++) {
                        System.out.println("resultRow: " + res1.get(j).toString());
                        JSONObject d = (JSONObject) res1.get(j);

                        // getString throws when data_type is missing, and the outer catch then
                        // ends the parse with the rows read so far.
                        Log.e("msg", "" + d.getString("data_type"));
                        Fieldlistmodel newFldList = new Fieldlistmodel();


                        String sno = d.optString("sno");
                        newFldList.setSno(sno);
                        String sname = d.optString("sname");
                        newFldList.setSname(sname);
                        String fldDetails = d.optString("fld_details");
                        newFldList.setFldDetails(fldDetails);
                        String fldName = d.optString("fld_name");
                        newFldList.setFldName(fldName);
                        String fldCaption = d.optString("fld_caption");
                        newFldList.setFldCaption(fldCaption);
                        String dataType = d.optString("data_type");
                        newFldList.setDataType(dataType);
                        String hidden = d.optString("hidden");
                        newFldList.setHidden(hidden);
                        String readonly = d.optString("readonly");
                        newFldList.setReadonly(readonly);


                        String fldsql = d.optString("fldsql");
                        newFldList.setFldsql(fldsql);
                        String srcfld = d.optString("srcfld");
                        newFldList.setSrcfld(srcfld);
                        String expression = d.optString("expression");
                        newFldList.setExpression(expression);
                        String axdatawidth = d.optString("data_width");
                        newFldList.setDataWidth(axdatawidth);

                        String allowEmpty = d.optString("allowempty");
                        newFldList.setAllowEmpty(allowEmpty);

                        fieldArrayList.add(newFldList);
                    }
                }
            }
        } catch (JSONException e) {
            System.out.println("ADDformModelField: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Requests the form-load data of each structure in turn; each success stores the raw response
     * by structure name and each answer counts down the pending structure calls.
     */
    private void getDoformLoadValuesAllStructs(Activity mActivity, ArrayList<String> offlineStructList, ProgressDialog pDialog, View pView) {
        System.out.println("DoformLoadValuesAll:: " + offlineStructList.size());

        // Cleared before the requests start so answers from an earlier run are not mixed in.
        doFormArrayList.clear();
        doFormTableArrayList.clear();
        doformLoadArrayList.clear();
        for (int i = 0; i < offlineStructList.size(); i++) {
            final String structName_str = offlineStructList.get(i);
            AxmIo AXMInOut = new AxmIo(mActivity);
            // "0" is passed as the fourth argument of every form-load request.
            AXMInOut.doformloadCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName_str, "0", mActivity, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {
                    System.out.println("DoformLoadValuesAlldoFormLoadSuccess:: " + structName_str + "  value:::" + getResponse.toString());
                    Log.e("DoformLoadAllresponse", getResponse.toString());
                    // Only successes count here; with any failure finalICount never reaches the
                    // structure count.
                    finalICount = (finalICount + 1);
                    JSONObject res;
                    String responSe = getResponse.toString();
                    doFormArrayList.add(responSe);
                    DoFormTableModel newModel = new DoFormTableModel();
                    newModel.setStr_doform_name(structName_str);
                    newModel.setStr_doform_value(responSe);
                    doFormTableArrayList.add(newModel);

                    // Reached on the answer that brings the success count up to the list size; it
                    // only logs and parses that last response, and the parsed result is not kept.
                    if (offlineStructList.size() == finalICount)
                        try {
                            Log.e("response", getResponse.toString());
                            System.out.println("DoformLoadValuesAlldoformres: " + getResponse.toString() + "   size :: " + offlineStructList.size() + "   doFormArrayList :: " + doFormArrayList.size() + "  doFormTableArrayList: " + doFormTableArrayList.size());

                            responSe = doFormArrayList.toString();

                            res = new JSONObject(getResponse);

                            System.out.println("DoformLoadValuesAll:doFormArrayList: " + doFormArrayList.size() + "  values::: " + doFormArrayList.toString());

                        } catch (Exception ex) {
                            System.out.println("doFormLoadParse:: " + ex.toString());
                            ex.printStackTrace();
                        }
                    structCallDone();
                }


                @Override
                public void onGetFailed(String message, String dtlMsg) {
                    System.out.println("DoformLoadValuesAllError:: " + message);
                    String errorMsg = "";
                    if (message != null && message.length() > 0) {
                        errorMsg = message;
                    } else if (dtlMsg != null && dtlMsg.length() > 0) {
                        errorMsg = dtlMsg;
                    }

                    // A failed structure keeps no entry, so its DoFormLoadResult is stored as
                    // null.
                    CommonUtils.showToast(errorMsg, mActivity, pView);
                    structCallDone();
                }
            });
        }


    }

    /**
     * Appends one Doformlistmodel per row found in each element's result array; the list is not
     * cleared here.
     */
    public void parseJSONDoFormload(Activity pActivity, JSONObject doFormJson, View pView) throws JSONException {
        try {
            JSONArray jArr, res = doFormJson.getJSONArray("result");

            for (int i = 0; i < res.length(); i++) {

                JSONObject c = (JSONObject) res.get(i);
                JSONArray res1 = c.getJSONArray("result");
                for (int j = 0; j < res1.length(); j++) {

                    String strValueT = "", strValueR = "", strValueV = "", strValueN = "", strValueidcol = "",
                            strValueId = "", strValueOldId = "", strValueDpm = "", strValueDp = "";

                    JSONObject d = (JSONObject) res1.get(j);
                    strValueT = d.optString("t");
                    strValueR = d.optString("r");
                    strValueV = d.optString("v");
                    // Only the first key found in the order n, idcol, id, oldid, dpm, dp is read;
                    // the others stay empty strings.
                    if (d.has("n"))
                        strValueN = d.optString("n");
                    else if (d.has("idcol"))
                        strValueidcol = d.optString("idcol");
                    else if (d.has("id"))
                        strValueId = d.optString("id");
                    else if (d.has("oldid"))
                        strValueOldId = d.optString("oldid");
                    else if (d.has("dpm"))
                        strValueDpm = d.optString("dpm");
                    else if (d.has("dp"))
                        strValueDp = d.optString("dp");
                    Doformlistmodel doformLOadModel = new Doformlistmodel(strValueN, strValueV, strValueR, strValueT, strValueidcol, strValueId, strValueOldId, strValueDpm, strValueDp);
                    doformLoadArrayList.add(doformLOadModel);
                }
            }
        } catch (Exception e) {
            System.out.println("doforlLoadParseErrror:::  " + e.getMessage());
            e.printStackTrace();
        }
        System.out.println("loadDataToFields doformlist.size : " + doformLoadArrayList.size());
    }

    /**
     * Posts a getchoices request with the relation query and stores the raw body in
     * axmRelationStr; both outcomes count down the pending structure calls.
     */
    private void getAxmRelationValues(Activity mActivity, String pDependencyQuery, ProgressDialog pDialog, View pView) {

        // Cleared before the request so a failed call leaves no rows from an earlier run.
        axmRelationStr = "";
        JsonObject jsonobject_one = new JsonObject();
        jsonobject_one.addProperty("axpapp", Const.PROJECT_NAME);
        jsonobject_one.addProperty("seed", Const.SEED_V);
        jsonobject_one.addProperty("s", Const.SEESION_ID);
        jsonobject_one.addProperty("sql", pDependencyQuery);
        jsonobject_one.addProperty("params", "");

        JsonObject jsonobject_tag = new JsonObject();
        jsonobject_tag.add("getchoices", jsonobject_one);


        JsonArray jsonsavedataArray = new JsonArray();
        jsonsavedataArray.add(jsonobject_tag);

        JsonObject jsonparametersGson = new JsonObject();
        jsonparametersGson.add("_parameters", jsonsavedataArray);

        System.out.println("jsonparametersGson:: " + jsonparametersGson.toString());

        RetroFitApiInterface loginApiService = RetroFitClient.getClient().create(RetroFitApiInterface.class);
        Call<ResponseBody> bhCall = loginApiService.getMenuDetails(jsonparametersGson);
        bhCall.enqueue(new Callback<ResponseBody>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    StringBuilder sb = new StringBuilder();
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                        String line;
                        try {
                            while ((line = reader.readLine()) != null) {
                                sb.append(line);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        reader.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String result = sb.toString();
                    System.out.println("AxmrelationGetChoiceSuccess:: " + result.toString());

                    Log.e("AxmrelationGetChoiceSuccess", result.toString());
                    // An empty body leaves axmRelationStr empty, and insertIntoAxpStructure then
                    // stores no relations.
                    if (result.length() > 0) {
                        axmRelationStr = result;

                    }

                } else {
                    APIError error = ErrorUtils.parseError(response);
                    Log.e("getErrorDescription", response.code() + "   message:::  " + response.message() + "    body:::  " + response.body());
                    Log.e("getError", "" + error.getError());
                    Snackbar snackbar = Snackbar.make(pView, error.getErrorDescription(), 0);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();
                }
                structCallDone();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                {
                    Snackbar snackbar = Snackbar.make(pView, t.toString(), 0);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                    snackbar.show();
                }
                structCallDone();
            }
        });
    }


    /**
     * Builds depententArrayList from the relation rows of the reply; an error element shows an
     * alert.
     */
    private void parseDependenctyJSON(Activity pActivity, View pView, JSONObject response) throws JSONException {
        try {
            JSONArray jArr, res = response.getJSONArray("result");

            for (int i = 0; i < res.length(); i++) {
                JSONObject c = (JSONObject) res.get(i);
                if (c.has("error")) {

                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);
                    CommonUtils.showAlertToast("Dependency values loading failed  : " + erroraveMsg, pActivity, pView);

                } else {

                    JSONObject l = c.getJSONObject("result");
                    JSONArray res1 = l.getJSONArray("row");
                    // Cleared for each element without an error, so only the last such element's
                    // rows remain.
                    depententArrayList.clear();
                    for (int j = 0; j < res1.length(); j++) {
                        System.out.println("resultRowdependency: " + res1.get(j).toString());
                        JSONObject d = (JSONObject) res1.get(j);

                        String mstruct = d.optString("mstruct");
                        String dstruct = d.optString("dstruct");
                        String mfield = d.optString("mfield");
                        String dfield = d.optString("dfield");
                        String rtype = d.optString("rtype");

                        Depententencymodel depententencyModel = new Depententencymodel(mstruct, dstruct, mfield, dfield, rtype);
                        depententArrayList.add(depententencyModel);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs a query with named parameters against the local database, taking each parameter's value
     * from the field of the same name in pValueList, and returns each result row as a JSON object
     * of column name to string value.
     */
    public JsonArray paramQueryDependcy(Context pContext, String pQuery, ArrayList<Fieldlistmodel> pValueList) {
        JsonArray JArray = new JsonArray();
        JsonObject JObj;

        SQLiteOpenHelper helper;
        SQLiteDatabase db;
        helper = DataAccessLayer.DatabaseHelper.getInstance(this.context);
        db = helper.getWritableDatabase();
        // The transaction is ended without being marked successful, so nothing inside it is
        // committed; the query only reads.
        db.beginTransaction();

        try {

            // NamedParamStatement supplies alSQL and the parameter names in fields, which are
            // bound in that order.
            NamedParamStatement stmt = new NamedParamStatement(pQuery);
            String alSQL = stmt.alSQL;

            List<String> data = new ArrayList<>();
            List<String> outFields = stmt.fields;

            boolean isAllDepenValuesOff = false;
            String outFieldValue;
            ArrayList<String> mFieldValues = new ArrayList<String>();

            for (int i = 0; i < outFields.size(); i++) {
                outFieldValue = "";
                String fldName = outFields.get(i);
                // A name listed twice in pValueList adds two arguments for one parameter.
                for (int j = 0; j < pValueList.size(); j++) {
                    String innerFldName = pValueList.get(j).getFldName();
                    String innerFldValue = pValueList.get(j).getFldValueOut();

                    if (fldName.equalsIgnoreCase(innerFldName)) {
                        outFieldValue = innerFldValue;
                        mFieldValues.add(outFieldValue);
                        // Each match overwrites the flag, so it reflects only the last matched
                        // value: fields [a, b] with a = "x" and b = "" give false and no query
                        // runs.
                        if (outFieldValue != null && outFieldValue.length() > 0)
                            isAllDepenValuesOff = true;
                        else
                            isAllDepenValuesOff = false;
                    }
                }

            }
            String[] mStringArray = new String[mFieldValues.size()];
            mStringArray = mFieldValues.toArray(mStringArray);

            JArray = new JsonArray();

            // Without a usable value an empty array is returned.
            if (isAllDepenValuesOff) {

                try {
                    Cursor mCursorFetch = db.rawQuery(alSQL, mStringArray);
                    if (mCursorFetch != null) {
                        while (mCursorFetch.moveToNext()) {
                            JObj = new JsonObject();
                            String clName;
                            String ff;
                            for (int i = 0; i < mCursorFetch.getColumnCount(); i++) {
                                clName = mCursorFetch.getColumnName(i);
                                // Every column is read as a string, whatever its stored type.
                                ff = mCursorFetch.getString(mCursorFetch
                                        .getColumnIndex(clName));
                                JObj.addProperty(clName, ff);
                            }
                            JArray.add(JObj);
                        }
                        mCursorFetch.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path, after the cursor loop or any failure.
            db.endTransaction();
            db.close();
        }
        return JArray;
    }


    /**
     * Runs a stored report's SQL locally and formats the columns and rows through
     * Const.getJformatefor_Iview.
     */
    public String getOfflineIviewRes(String iViewName, JsonObject paramValue) throws JSONException, SQLException {
        String reportSQL, colValue = null, rowValue = null, val = null;
        String[] mStrings = null;

        // The report SQL is the SQL column of the report's stored row.
        reportSQL = DatabaseConstants.getColumnValue(context, iViewName, "SQL").trim();

        if (paramValue != null) {
            NamedParamStatement stmt = new NamedParamStatement(reportSQL);
            reportSQL = stmt.alSQL;
            List<String> data = new ArrayList<>();
            List<String> outFields = stmt.fields;
            // With no parameters mStrings stays null and the SQL runs without arguments.
            if (outFields.size() > 0)
                mStrings = new String[outFields.size()];


            for (int i = 0; i < outFields.size(); i++) {
                // Each parameter name must be a key of paramValue; a missing one makes get return
                // null and getAsString throw.
                val = paramValue.get(outFields.get(i)).getAsString();
                mStrings[i] = val;
            }
        }


        JsonObject JObj = DatabaseConstants.getOffline_iViewRecords(context, iViewName, reportSQL, mStrings);

        if (JObj.get("colValue").getAsJsonObject() != null) {
            colValue = JObj.get("colValue").getAsJsonObject().toString();
            // Drops the outer braces of the column object: {"a":"x"} becomes "a":"x".
            colValue = colValue.substring(1, colValue.length() - 1);

        }

        JsonArray rowArray = JObj.getAsJsonArray("rowValue");
        if (rowArray != null)
            rowValue = rowArray.toString();

        // rowValue stays null when the records object has no rowValue array.
        val = Const.getJformatefor_Iview(colValue, rowValue);

        return val;
    }


    /**
     * Refreshes the menu, then re-downloads only the offline structures and reports the server
     * changed after they were stored, and finally refreshes the master tables.
     */
    public void UpdateOfflineTables(Activity mActivity, ProgressDialog pDialog, View rLayout_parentLogin) {
        JsonObject paramResultJObj = new JsonObject();
        paramResultJObj = createParamRefreshMenu();

        AXMInOut = new AxmIo(context);
        AXMInOut.getMobileMenuServiceCall(paramResultJObj, context, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String getResponse) {
                System.out.println("getMobileMenuRespons :: " + getResponse);
                try {
                    JSONObject JObj_getMenuResponse = new JSONObject(getResponse);
                    PopulateMenuDetails(JObj_getMenuResponse);

                    // Reads Const.MENULIST, which PopulateMenuDetails has just replaced.
                    ArrayList<String> OfflineStructToRefresh = getOfflineStructList();
                    // The pending count is set only when there is something to refresh.
                    if (OfflineStructToRefresh.size() > 0)
                        PopulateOffline_Structure_NeededData(OfflineStructToRefresh, mActivity, pDialog, rLayout_parentLogin);

                    // Assigned after the structure calls start; structCallDone runs it once every
                    // call has answered.
                    afterStructCalls = new Runnable() {
                        @Override
                        public void run() {
                            if (OfflineStructToRefresh.size() > 0)
                                insertIntoAxpStructure(OfflineStructToRefresh);


                            JsonArray Jarray;
                            try {
                                Jarray = new JsonArray();
                                Jarray = getReportListForUpdate();
                                if (Jarray.size()>0)
                                cacheOffline_ReportData(mActivity, rLayout_parentLogin, pDialog, Jarray);

                                // Started whether or not any report needed updating.
                                createMasterTable(rLayout_parentLogin, pDialog);


                                // Hidden as soon as the requests are started, before the
                                // master-table answers arrive.
                                CommonUtils.hideProgressDialog(pDialog);
                            }catch (Exception ex)
                            {
                                ex.printStackTrace();
                                CommonUtils.hideProgressDialog(pDialog);
                            }
                        }
                    };
                    // With no structure calls there is nothing to count down, so the runnable runs
                    // at once.
                    if (OfflineStructToRefresh.size() == 0)
                        afterStructCalls.run();

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onGetFailed(String message, String dtlMsg) {
                System.out.println("getMobileMenuError :: " + message);
                String errorMsg = "";
                if (message != null && message.length() > 0) {
                    errorMsg = message;
                } else if (dtlMsg != null && dtlMsg.length() > 0) {
                    errorMsg = dtlMsg;
                }

                Snackbar snackbar = Snackbar.make(rLayout_parentLogin, errorMsg, 5000);

                snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                snackbar.show();
            }
        });

    }

    /**
     * Rebuilds the menu from the getmobilemenu reply and publishes it as Const.MENULIST.
     */
    private void PopulateMenuDetails(JSONObject jObj_getMenuResponse) {
        JSONArray axparr, secondarr;
        JSONObject c, axmenu, d;
        ArrayList<Menumodel> menulist = new ArrayList<>();


        try {
            CommonUtils.writeLog("Refreshing menu Details Started");
            axparr = (JSONArray) jObj_getMenuResponse.getJSONArray("result");
            JsonArray JArray = new JsonArray();
            for (int i = 0; i < axparr.length(); i++) {

                c = (JSONObject) axparr.get(i);
                if (c.has("error")) {

                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    CommonUtils.writeLog("Refresh menu Error in respose: " + erroraveMsg);

                    // Thrown so the catch below logs it; Const.MENULIST is then left unchanged.
                    throw new IOException(erroraveMsg);

                } else {
                    JSONObject l = c.getJSONObject("result");
                    axmenu = l.getJSONObject("axmmenu");
                    secondarr = axmenu.getJSONArray("row");

                    // The same list object is reused and cleared for each result element, so the
                    // last element's rows are what Const.MENULIST ends up holding.
                    menulist.clear();
                    for (int j = 0; j < secondarr.length(); j++) {

                        d = (JSONObject) secondarr.get(j);


                        String axmpagehdrid = d.getString("axmpagehdrid");
                        String menu_caption = d.getString("menu_caption");
                        String sname = d.getString("sname");
                        String struct_type = d.getString("struct_type");
                        String offlinetstruct = d.getString("offlinetstruct");

                        String modifiedon = d.getString("modifiedon");
                        String html_view = d.getString("html_view");
                        String button_param = d.getString("button_param");
                        String mapview = d.getString("mapview");
                        String forcecamera = d.getString("forcecamera");
                        String pageorder = d.getString("pageorder");
                        String chart_type = d.getString("c_type");
                        String menuBar_type = d.getString("menubar_type");

                        String geo = "", markerdata = "";
                        String datawithreport = "";
                        String isattach = "";
                        String reportSQL = "";
                        String chart_view = "";
                        String islistview = "";
                        String bottompagination = "";
                        String isexport = "";
                        // Optional keys default to empty strings, except page_visible, which
                        // defaults to "F".
                        String page_visible = "F";

                        if (d.has("geo"))
                            geo = d.getString("geo");
                        if (d.has("marker"))
                            markerdata = d.getString("marker");

                        if (d.has("datawithreport"))
                            datawithreport = d.getString("datawithreport");

                        System.out.println("logindatawithreport:: " + datawithreport + "  menu_caption:: " + menu_caption);

                        if (d.has("isattach"))
                            isattach = d.getString("isattach");
                        if (d.has("report_sql"))
                            reportSQL = d.getString("report_sql");
                        if (d.has("chart_view"))
                            chart_view = d.getString("chart_view");
                        if (d.has("islistview"))
                            islistview = d.getString("islistview");
                        if (d.has("bottompagination"))
                            bottompagination = d.getString("bottompagination");
                        if (d.has("isexport"))
                            isexport = d.getString("isexport");
                        if (d.has("page_visible"))
                            page_visible = d.getString("page_visible");

                        Menumodel menummodel = new Menumodel(axmpagehdrid, menu_caption, sname, struct_type, offlinetstruct
                                , modifiedon, html_view, button_param, mapview, forcecamera, geo, pageorder, chart_view, isattach, chart_type, menuBar_type, datawithreport, markerdata, bottompagination, reportSQL, islistview, isexport, page_visible);
                        menulist.add(menummodel);
                    }
                    Const.MENULIST = menulist;
                }
            }

            CommonUtils.writeLog("Refreshing menu Details Ended");

        } catch (Exception ex) {
            ex.printStackTrace();
            CommonUtils.writeLog("Error in Refreshing menu Details: " + ex.getMessage());
        }

    }

    /**
     * Builds {"_parameters":[{"getmobilemenu":{axpapp, s}}]}.
     */
    private JsonObject createParamRefreshMenu() {

        JsonObject ColJObj = new JsonObject(), mainJObj = new JsonObject(), resultOBj = new JsonObject();
        JsonArray JArray = new JsonArray();

        ColJObj.addProperty("axpapp", Const.PROJECT_NAME);
        ColJObj.addProperty("s", Const.SEESION_ID);

        mainJObj.add("getmobilemenu", ColJObj);
        JArray.add(mainJObj);

        resultOBj.add("_parameters", JArray);

        System.out.println("mobilemenu" + JArray);

        return resultOBj;

    }

    /**
     * Returns the names of offline structures (offlinetstruct "t", struct_type "s") that are not
     * stored yet, or whose server modifiedon is later than the stored updateddate.
     */
    private ArrayList<String> getOfflineStructList() {
        JsonArray JArray = DatabaseConstants.getStored_OfflineStructs(context);
        String menulist_sname, menulist_type, isOffline, m_serverDt;
        String transID;
        Date m_date, m_serverDate;
        ArrayList<String> finalList = new ArrayList<>();
        JsonObject JObj;
        for (int j = 0; j < Const.MENULIST.size(); j++) {
            Boolean firstLoop = false, secLoop = false;

            menulist_sname = Const.MENULIST.get(j).getSname();
            menulist_type = Const.MENULIST.get(j).getStruct_type();
            isOffline = Const.MENULIST.get(j).getOfflinetstruct();
            // Other menu entries are never added.
            if (isOffline.equalsIgnoreCase("t") && menulist_type.equalsIgnoreCase("s")) {
                firstLoop = true;
                if (JArray.size() > 0) {
                    for (int i = 0; i < JArray.size(); i++) {

                        JObj = JArray.get(i).getAsJsonObject();
                        transID = JObj.get("transid").getAsString();
                        String strdateStr = JObj.get("updateddate").getAsString();
                        m_date = CommonUtils.getStrToDate(strdateStr, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
                        String tblName = JObj.get("tblname").getAsString();


                        // A stored row with the same name clears firstLoop, so an up-to-date
                        // structure is not added by the check below.
                        if (transID.equalsIgnoreCase(menulist_sname)) {
                            firstLoop = false;
                            m_serverDt = Const.MENULIST.get(j).getModifiedon();
                            m_serverDate = CommonUtils.getStrToDate(m_serverDt, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
                            // Example: stored updateddate earlier than the server's modifiedon
                            // adds the name; an equal or later stored date leaves it out.
                            if (m_serverDate.after(m_date)) {
                                secLoop = true;
                                finalList.add(menulist_sname);
                                break;
                            }
                        }
                    }
                }
            }
            // The non-short-circuit & works here as a plain logical AND of the two unboxed flags:
            // true only for names with no stored row at all.
            if (firstLoop & !secLoop)
                finalList.add(menulist_sname);
        }
        return finalList;
    }

    /**
     * Builds report objects for offline menu entries of type "i" or "ch" that are new or changed
     * on the server, with the keys cacheOffline_ReportData and getIviewParamRes_inserValues read.
     */
    private JsonArray getReportListForUpdate() {
        JsonArray JArray = DatabaseConstants.getStored_OfflineReports(context);
        String menulist_sname, menulist_type, isOffline;
        String transID;
        Date m_date, m_serverDate;
        String m_serverDt, p_type;
        JsonArray J_OfflineReportArray = new JsonArray();
        JsonObject JObj, JObj_temp;

        for (int j = 0; j < Const.MENULIST.size(); j++) {
            Boolean firstLoop = false, secLoop = false;

            menulist_sname = Const.MENULIST.get(j).getSname();
            menulist_type = Const.MENULIST.get(j).getStruct_type();
            isOffline = Const.MENULIST.get(j).getOfflinetstruct();
            if (isOffline.equalsIgnoreCase("t") && (menulist_type.equalsIgnoreCase("i") || menulist_type.equalsIgnoreCase("ch"))) {
                firstLoop = true;
                if (JArray.size() > 0) {
                    for (int i = 0; i < JArray.size(); i++) {

                        JObj = JArray.get(i).getAsJsonObject();
                        transID = JObj.get("transid").getAsString();
                        String strdateStr = JObj.get("modifiedon").getAsString();
                        m_date = CommonUtils.getStrToDate(strdateStr, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
                        p_type = JObj.get("reporttype").getAsString();

                        // A stored report must match both name and report type to count as already
                        // stored.
                        if (transID.equalsIgnoreCase(menulist_sname) && p_type.equalsIgnoreCase(menulist_type)) {
                            firstLoop = false;
                            m_serverDt = Const.MENULIST.get(j).getModifiedon();
                            m_serverDate = CommonUtils.getStrToDate(m_serverDt, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
                            // Stored modifiedon earlier than the server's means the report is
                            // added again.
                            if (m_serverDate.after(m_date)) {
                                secLoop = true;
                                JObj_temp = new JsonObject();
                                JObj_temp.addProperty("sname", Const.MENULIST.get(j).getSname());
                                JObj_temp.addProperty("menu_caption", Const.MENULIST.get(j).getMenu_caption());
                                JObj_temp.addProperty("struct_type", Const.MENULIST.get(j).getStruct_type());
                                JObj_temp.addProperty("html_view", Const.MENULIST.get(j).getHtml_view());
                                JObj_temp.addProperty("button_param", Const.MENULIST.get(j).getButton_param());
                                JObj_temp.addProperty("mapview", Const.MENULIST.get(j).getMapview());
                                JObj_temp.addProperty("report_sql", Const.MENULIST.get(j).getReportSQL());
                                JObj_temp.addProperty("modifiedon", Const.MENULIST.get(j).getModifiedon());
                                J_OfflineReportArray.add(JObj_temp);
                                break;
                            }
                        }
                    }
                }
            }
            // Reached for reports with no stored row of the same name and type.
            if (firstLoop & !secLoop) {
                JObj_temp = new JsonObject();
                JObj_temp.addProperty("sname", Const.MENULIST.get(j).getSname());
                JObj_temp.addProperty("menu_caption", Const.MENULIST.get(j).getMenu_caption());
                JObj_temp.addProperty("struct_type", Const.MENULIST.get(j).getStruct_type());
                JObj_temp.addProperty("html_view", Const.MENULIST.get(j).getHtml_view());
                JObj_temp.addProperty("button_param", Const.MENULIST.get(j).getButton_param());
                JObj_temp.addProperty("mapview", Const.MENULIST.get(j).getMapview());
                JObj_temp.addProperty("report_sql", Const.MENULIST.get(j).getReportSQL());
                JObj_temp.addProperty("modifiedon", Const.MENULIST.get(j).getModifiedon());
                J_OfflineReportArray.add(JObj_temp);
            }
        }
        return J_OfflineReportArray;
    }


    /**
     * Returns the caption of the first menu entry matching both name and type, ignoring case, or
     * an empty string when none matches.
     */
    public String getCaption(String str_name, String str_type) {
        String cap = "";
        for (int i = 0; i < Const.MENULIST.size(); i++) {
            if (str_name.equalsIgnoreCase(Const.MENULIST.get(i).getSname()) && str_type.equalsIgnoreCase(Const.MENULIST.get(i).getStruct_type())) {
                cap = Const.MENULIST.get(i).getMenu_caption();
                break;
            }
        }
        return cap;
    }

}
