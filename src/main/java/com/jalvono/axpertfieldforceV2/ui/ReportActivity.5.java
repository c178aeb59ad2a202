package com.jalvono.axpertfieldforceV2.ui;

import android.app.ProgressDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import com.jalvono.axpertfieldforceV2.model.ParamsModel;
import com.jalvono.axpertfieldforceV2.model.ParamsviewModel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report screen whose parameter fields live in paramsviewModel.paramFields; dependency responses
 * refill the spinners and values of those fields, matched by their a0 field ID.
 */
public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private ProgressDialog pDialog;
    String structName_str = "";
    RelativeLayout parent_report;

    /**
     * Parsing and getAllValues always read this field, never the ParamsviewModel passed into
     * makeGetIViewDependencyParamsServiceCall, so the two must refer to the same model for
     * responses to reach the visible fields.
     */
    ParamsviewModel paramsviewModel = new ParamsviewModel();
    AxmIo AXMInOut;


    String dep_attributeorder = null;

    // attribute orders of the dependency params parsed from the last response
    ArrayList<String> dep_modelList = null;

    /**
     * Get dependency parameters
     * AXMInOut.IVIEWDependentParams_Service_call()
     * Pass Field ID
     * Service response --> parseIviewDependencyparamsJson()
     *
     * @param hmdepdencyselectedvalue Dependent fields and its values ,Used in Service call for dependency
     */
    private void makeGetIViewDependencyParamsServiceCall(final String pMfield, String deps_child_s, HashMap hmdepdencyselectedvalue, ParamsviewModel paramsviewModel) {


        // This local shadows the AXMInOut field, which this method leaves unassigned.
        AxmIo AXMInOut;
        // With no child dependency nothing is requested, no callback runs and pDialog is left as
        // it is.
        if (deps_child_s != null) {

            AXMInOut = new AxmIo(this);

            AXMInOut.IVIEWDependentParams_Service_call(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName_str, pMfield, deps_child_s, hmdepdencyselectedvalue, paramsviewModel, ReportActivity.this, new RetrofitResultInterface() {
                @Override
                public void onGetSuccess(String getResponse) {

                    // The dialog is hidden before parsing, so a malformed response still clears
                    // it; parse errors are only printed and the screen stays unchanged.
                    CommonUtils.hideProgressDialog(pDialog);

                    System.out.println("iviewdependencyParamSuccess:: " + getResponse);
                    try {
                        JSONObject formResultObj = new JSONObject(getResponse);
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
                    // msg wins over errMsg; if both are null or empty the snackbar is shown with
                    // empty text.
                    if (msg != null && msg.length() > 0) {
                        errorMsg = msg;
                    } else if (errMsg != null && errMsg.length() > 0) {
                        errorMsg = errMsg;
                    }
                    // The 5000 ms duration is given directly rather than as a Snackbar constant.
                    final Snackbar snackbar = Snackbar.make(parent_report, errorMsg, 5000);

                    // Full width so the red background spans the screen.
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
        try {

            JSONArray res = formResultObj.getJSONArray("result");
            for (int i = 0; i < res.length(); i++) {

                // The list is recreated for every element of "result", so after the loop it holds
                // only the attribute orders of the last element.
                dep_modelList = new ArrayList<>();
                JSONObject c = (JSONObject) res.get(i);
                if (c.has("error")) {
                    JSONObject errorJsonObj = c.getJSONObject("error");
                    String erroraveMsg = errorJsonObj.getString("msg");
                    String errorMsgStatus = errorJsonObj.getString("status");
                    System.out.println("errorSave: " + erroraveMsg + " : errormsg : " + errorMsgStatus);

                    // An error element only shows this message; the loop goes on with the next
                    // element.
                    final Snackbar snackbar = Snackbar.make(parent_report, "Reportdependencyparams loading failed  : " + erroraveMsg, Snackbar.LENGTH_LONG);
                    android.view.ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
                    params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_light));
                    snackbar.show();

                } else {

                    JSONObject l = c.getJSONObject("result");
                    int k = l.length();
                    // A result without a "root" object throws here, and the outer catch then ends
                    // parsing of every remaining element.
                    JSONObject innerJObjectrowout1 = l.getJSONObject("root");

                    Iterator<?> keys = l.keys();
                    while (keys.hasNext()) {
                        final String key = (String) keys.next();
                        if (key.equalsIgnoreCase("root")) {

                            // "name" and "depparams" must be present on root; getString throws if
                            // either is missing.
                            JSONObject innerJObject = l.getJSONObject(key);
                            //row(Attribute) caption
                            String dep_paramscaption = innerJObject.getString("name");


                            //fieldvalue
                            String valueone = innerJObject.getString("depparams");


                        } else {
                            // Called once for each non-root key, asking for the options menu to be
                            // rebuilt.
                            invalidateOptionsMenu();
                            System.out.println("KeyOtherthnadependencyRoot:::" + key);
                            Object innerJObjectrow = l.get(key);
                            if (innerJObjectrow instanceof JSONObject) {


                                JSONObject rowObj = (JSONObject) innerJObjectrow;

                                JSONObject innerJObject = rowObj;

                                ParamsModel dep_paramsModel = new ParamsModel();

                                // Stays null unless attr has a "value" other than the text "null";
                                // that decides below whether other fields get this value or an
                                // empty string.
                                String dep_attributevalue = null;

                                //Attributes
                                if (innerJObject.has("attr")) {
                                    JSONObject jsonObjectattribute = innerJObject.getJSONObject("attr");

                                    // Being a field, this keeps the last "ord" seen, even across
                                    // separate responses.
                                    dep_attributeorder = jsonObjectattribute.getString("ord");
                                    Log.e("attributeorder", dep_attributeorder);
                                    dep_paramsModel.setAttrord(dep_attributeorder);
                                    dep_modelList.add(dep_attributeorder);


                                    if (jsonObjectattribute.has("value")) {

                                        // The text "null", in any case, counts as no value, and
                                        // attrvalue is then not set on the model.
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
                                // The getString calls for a0, a2, a4, a9, a6, a10, a21, a5, a12,
                                // a14, a56 and a13 each throw if the key is absent, ending the
                                // whole response through the outer catch, so all are required on
                                // every row.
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
                                    // a15 comes either as an object whose "s" names the child or
                                    // as an array of child names.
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
                                        // Every element is passed to setDeps_child_s in turn, the
                                        // last element last.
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
                                if (innerJObject.has("response")) {
                                    JSONArray dep_fieldresponse = innerJObject.getJSONArray("response");
                                    System.out.println("paramsfieldValueField:: " + paramsfieldValue + "  dep_fieldid_a0 ::" + dep_fieldid_a0);
                                    System.out.println("paramsmodeldep_fieldresponseinsidevalue" + dep_fieldresponse + "  paramsfieldValue:: " + paramsfieldValue + "  dep_fieldid_a0 ::" + dep_fieldid_a0);
                                    dep_paramsModel.setFieldresponse(dep_fieldresponse);

                                    ArrayList<String> dependencyparamsspinnerlist = new ArrayList<String>();
                                    // Every value of every key in every response object is
                                    // flattened into one list in iteration order;
                                    // [{"a":"X"},{"a":"Y"}] gives [X, Y].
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

                                    // Field IDs are compared ignoring case. A matching field gets
                                    // its spinner refilled, then its data reset to its own stored
                                    // attrvalue, not the value parsed into dep_paramsModel.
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
                                    // With no "response", the matching field gets an empty
                                    // spinner; every other field triggers fillDataToFields with
                                    // the same arguments, so it runs once per non-matching field.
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
                                // The row's caption is its JSON key.
                                dep_paramsModel.setParamscaption(key);
                            } else if (innerJObjectrow instanceof String) {

                                // Plain string rows are only logged.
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


        // Returns the first exact, case-sensitive match, or -1 when nothing matches or the list is
        // empty.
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


        // The catch is outside the loop, so an exception on one field skips all later fields.
        try {
            for (int i = 0; i < paramsviewModel.paramFields.size(); i++) {

                String fldName = paramsviewModel.paramFields.get(i).getParamscaption();
                String fldModeOfEntry = paramsviewModel.paramFields.get(i).getMoe_a13();
                String fldType = paramsviewModel.paramFields.get(i).getFieldtype_a4();
                String fieldValueOut = (String) paramsviewModel.paramFields.get(i).getData();
                System.out.println("ReportGetAllValues : " + fldName + "  fldModeOfEntry:: " + fldModeOfEntry + "   :  fldType  " + fldType + "   : fieldValueOut " + fieldValueOut);
                // Mode of entry decides the widget held in obj: "Select" is an XmlGuiPickOne,
                // "Accept" an EditText; other modes are left untouched.
                if (fldModeOfEntry.equalsIgnoreCase("Select")) {

                    // A JSON error here is caught per field, so later fields are still filled.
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
                                // Matching ignores case. v is the index of the response object,
                                // not of a flattened value; if several objects match, the last one
                                // stays selected.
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


    /**
     * Parsing and formatting share the yyyy-MM-dd pattern, so valid input comes back zero-padded,
     * a month written as 7 becomes 07. SimpleDateFormat is lenient by default, so an out-of-range
     * day rolls into the next month.
     */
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


}
