package com.jalvono.axpertfieldforceV2.ui;

import android.app.ProgressDialog;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.ParamsModel;
import com.jalvono.axpertfieldforceV2.model.ParamsviewModel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Requests the report parameters, reads them from the server or local storage,
 * and builds the parameter models before showing the parameters dialog.
 */
public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    HashMap<String, String> hashMap;
    String iViewFrom_str = "";
    private ProgressDialog pDialog;
    String structName_str = "";
    RelativeLayout parent_report;
    ParamsviewModel paramsviewModel = new ParamsviewModel();
    ArrayList<String> dependencyparamscaption = new ArrayList<String>();
    AxmIo AXMInOut;

    Boolean isOfflineMode = false;

    String rootcaption = null;
    String attributeorder = null;
    ArrayList<String> modelList = null;

    String root_showParms = "";

    boolean isParamAvailable = false;

    /**
     * Loads the parameter definition for structName_str, from the service when online or from the
     * stored "Param" column when offline, then hands it to the parser.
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
                    // The progress dialog is hidden before parsing, so a parse failure leaves no
                    // dialog on screen.
                    CommonUtils.hideProgressDialog(pDialog);

                    System.out.println("iviewParamSuccess:: " + message);
                    try {
                        JSONObject formResultObj = new JSONObject(message);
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
                    // The short message is preferred over the detailed one. If both are empty, the
                    // snackbar shows empty text.
                    if (message != null && message.length() > 0) {
                        msgToShow = message;
                    } else if (DetailedMsg != null && DetailedMsg.length() > 0) {
                        msgToShow = DetailedMsg;
                    }


                    // A duration of 5000 keeps the bar visible for five seconds.
                    Snackbar snackbar = Snackbar.make(parent_report, msgToShow, 5000);
                    snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(ReportActivity.this, android.R.color.holo_red_light));
                    snackbar.show();
                }
            });

        } else {
            // A missing or malformed stored value makes the JSONObject constructor throw. That is
            // caught below, and no dialog or report follows.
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
     * Builds a ParamsModel for every non-root key of each result entry. It then shows the
     * parameters dialog, or goes straight to the report when the root says there are no
     * parameters.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void parseIviewparamsJson(JSONObject resultObj, HashMap<String, String> hashMap) throws JSONException {
        try {
            org.json.JSONArray res = resultObj.getJSONArray("result");
            paramsviewModel = new ParamsviewModel();

            for (int i = 0; i < res.length(); i++) {
                // A fresh list is made for every result entry, so the sort below only sees the ord
                // values from the final entry.
                modelList = new ArrayList<String>();
                JSONObject c = (JSONObject) res.get(i);

                // An error entry only shows a message. The loop goes on to the remaining entries.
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
                    // Fetched only so a missing "root" throws and ends parsing. The root is read
                    // again in the key loop.
                    JSONObject jsonRoot = l.getJSONObject("root");
                    System.out.println("paramscount" + count);
                    Iterator keys = l.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        // Whichever key is visited last decides isParamAvailable. Any non-root key
                        // sets it true, while the root key sets it from showparams.
                        if (key.equalsIgnoreCase("root")) {
                            JSONObject innerJObject = l.getJSONObject(key);
                            String rootname = innerJObject.getString("name");
                            String showparams = innerJObject.getString("showparams");
                            rootcaption = innerJObject.getString("caption");
                            Log.e("nparamsrootname", rootname);
                            Log.e("nparamssowparams", showparams);
                            if (showparams.equalsIgnoreCase("true")) {
                                isParamAvailable = true;
                                root_showParms = "true";
                            } else {
                                isParamAvailable = false;
                                root_showParms = "false";
                            }
                            // Rebuilds the options menu so it reflects the updated
                            // isParamAvailable.
                            invalidateOptionsMenu();
                        } else {
                            isParamAvailable = true;
                            invalidateOptionsMenu();
                            System.out.println("KeyOtherthnaRoot:::" + key);
                            Log.e("nparamssowparamsempty", key.isEmpty() + "");

                            JSONObject innerJObject = l.getJSONObject(key);
                            ParamsModel paramsModel = new ParamsModel();

                            // Each of these keys is read with getString, so one missing key throws
                            // and stops parsing of every later parameter.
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

                            if (innerJObject.has("a15")) {
                                Object jsonrowdep_a15 = innerJObject.get("a15");
                                // a15 must be a JSON object. Its whole text is stored alongside
                                // its "s" value.
                                JSONObject rowdep_a15 = (JSONObject) jsonrowdep_a15;
                                String valuerowdep_a15 = String.valueOf(rowdep_a15);
                                paramsModel.setDeps_a15(valuerowdep_a15);
                                String deps_child_s = rowdep_a15.getString("s");
                                paramsModel.setDeps_child_s(deps_child_s);
                            }
                            if (innerJObject.has("attr")) {
                                JSONObject jsonObjectattribute = innerJObject.getJSONObject("attr");
                                attributeorder = jsonObjectattribute.getString("ord");
                                Log.e("attributeorder", attributeorder);
                                paramsModel.setAttrord(attributeorder);
                                modelList.add(attributeorder);

                                String attributevalue = "";
                                if (iViewFrom_str.equalsIgnoreCase("iview")) {
                                    // Keys from the caller's map are matched case-insensitively
                                    // against the parameter name. If several match, the last one
                                    // iterated wins.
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
                                    attributevalue = jsonObjectattribute.getString("value");
                                }


                                // When no value was found, the model keeps whatever attribute
                                // value it already had.
                                if (attributevalue != null && attributevalue.length() > 0) {
                                    paramsModel.setAttrvalue(attributevalue);
                                }

                            }
                            if (innerJObject.has("response")) {
                                org.json.JSONArray fieldresponse = innerJObject.getJSONArray("response");
                                System.out.println("paramsmodeldependencyinsidevalue" + fieldresponse);
                                paramsModel.setFieldresponse(fieldresponse);
                            }
                            paramsModel.setParamscaption(key);
                            dependencyparamscaption.add(key);
                            paramsviewModel.paramFields.add(paramsModel);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even when parsing stopped on a JSONException, using whatever flag, list and
        // models were set before the failure.
        if (isParamAvailable) {
//Sorting attribute order
            Collections.sort(modelList, new Comparator<String>() {
                @Override
                public int compare(String s, String t1) {
                    // Ord values compare as integers, so ["10", "2", "9"] sorts to ["2", "9",
                    // "10"] rather than in string order. A non-numeric ord throws
                    // NumberFormatException here, outside the JSONException catch.
                    return Integer.valueOf(s).compareTo(Integer.valueOf(t1));
                }
            });
            System.out.println("sorting model list" + modelList.toString());
            // Passes the ord of the last parameter that had one, along with the sorted list.
            paramsdialog(rootcaption, attributeorder, paramsviewModel, modelList);
        } else {
            // With no parameters to show, the report view loads directly. Online mode with no
            // network shows the connectivity failure instead.
            if (!NetworkUtils.isNetworkAvailable(this) && !isOfflineMode) {
                CommonUtils.netConnectivityFailed(this);
            } else {
                makeGetIViewServiceCall();
            }
        }
    }

}
