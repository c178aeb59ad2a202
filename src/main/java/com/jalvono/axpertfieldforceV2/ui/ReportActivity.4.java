package com.jalvono.axpertfieldforceV2.ui;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.ParamsModel;
import com.jalvono.axpertfieldforceV2.model.ParamsviewModel;
import com.jalvono.axpertfieldforceV2.model.ReportParamValues;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report screen that builds a dialog of report parameters from ParamsviewModel and shows the
 * chosen values in txtview_searchparam.
 */
public class ReportActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    TextView txtview_searchparam;

    ArrayList<String> paramscaption = new ArrayList<>();

    Boolean isOfflineMode = false;
    /**
     * Counts spinner selection callbacks across the whole activity; see the check in
     * onItemSelected.
     */
    int spinnerCheck = 0;

    Boolean isSelectedSpinner = false;

    ArrayList<String> modelList = null;

    /**
     * Compared case-insensitively with "true" to decide whether the parameter dialog is shown on
     * first load.
     */
    String root_showParms = "";

    /**
     * Set after the first submit or auto-submit. From then on the dialog is always shown and
     * refilled from paramValueList.
     */
    boolean paramOccurenceFlag = false;

    /**
     * Values from the last submit, matched back to fields by field id when the dialog is rebuilt.
     */
    ArrayList<ReportParamValues> paramValueList = new ArrayList<>();


    /**
     * Builds the parameter dialog from ParamsviewModel.paramFields, in the order given by
     * modelList. It either shows the dialog or, on a first run with nothing to show, submits the
     * defaults at once. Submitting stores every field's value in paramValueList and then requests
     * the report.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void paramsdialog(final String rootcaption, final String attributeorder, final ParamsviewModel paramsviewModel, final ArrayList<String> modelList) {

        //region Dialog Initialization
        final Dialog dialog = new Dialog(ReportActivity.this, R.style.question_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.customparambkg);
        dialog.setContentView(R.layout.activity_paramsdialog);

        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int widthc = size.x;
        // The dialog takes 89% of the screen width; on a 1080 px wide screen that is 961 px after
        // the int cast.
        dialog.getWindow().setLayout((int) (widthc * 0.89), WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setTitle("Parameters");
        // The dialog cannot be dismissed by back or outside touch; only Submit or Cancel closes
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ScrollView view1 = (ScrollView) dialog.findViewById(R.id.scrolllayoutparams);
        final LinearLayout dialog_layout = (LinearLayout) dialog.findViewById(R.id.layoutparams);
        Button submitbutton = (Button) dialog.findViewById(R.id.btn_pDialogBtn);
        Button cancelbutton = (Button) dialog.findViewById(R.id.btn_pDialogcancelBtn);

        // Views are added in modelList order. A parameter whose attrord does not appear in
        // modelList gets no view. An attrord listed twice adds its view twice and leaves obj
        // pointing at the second one.
        for (int p = 0; p < modelList.size(); p++) {
            // Single-element array so the value can be reached from an inner class.
            String[] currentValue = {modelList.get(p)};

            System.out.println("currentValueModelList :::  " + currentValue[0].toString() + " paramssizefield" + ParamsviewModel.paramFields.size());



            for (int q = 0; q < ParamsviewModel.paramFields.size(); q++) {
                //region check params with current attrib value
                if (currentValue[0].equalsIgnoreCase(ParamsviewModel.paramFields.get(q).getAttrord())) {
                    String hiddenZValue;

                    System.out.println("paramsviewModelsize" + ParamsviewModel.paramFields.size());
                    //region check accept with current position
                    System.out.println("paramsviewmodelpage" + ParamsviewModel.paramFields.get(q).getMoe_a13());
                    // Only "Accept" (free entry) and "Select" (pick list) are handled,
                    // case-insensitively. A field with any other mode gets no view.
                    if (ParamsviewModel.paramFields.get(q).getMoe_a13().equalsIgnoreCase("Accept")) {
                        if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("true")) {
                            hiddenZValue = "T";
                        } else {
                            hiddenZValue = "F";
                        }
                        System.out.println("hiddenZValuetrue" + hiddenZValue);
                        final ParamsModel acceptModel = ParamsviewModel.paramFields.get(q);
                        // One map per field, shared by that field's restore step, text watcher and
                        // focus listener. Each dependency call from this field therefore carries
                        // only this field's own value.
                        HashMap hmdepdencyacceptvalue = new HashMap();

                        //region accept - Character
                        if (ParamsviewModel.paramFields.get(q).getFieldtype_a4().equals("Character")) {
                            System.out.println("paramsviewmodelacceptpage" + ParamsviewModel.paramFields.get(q).getMoe_a13());

                            final String paramsattrvalue = ParamsviewModel.paramFields.get(q).getAttrvalue();
                            System.out.println("depparamsattrvalue" + paramsattrvalue);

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

                            // An attribute value of "null" (any case) leaves the box empty. A null
                            // or empty value leaves it untouched.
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
                            // Text class with sentence capitalisation; single-line display is set
                            // by setMaxLines below.
                            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                            et.setMaxLines(1);
                            et.setPadding(5, 5, 5, 20);
                            et.setHint(ParamsviewModel.paramFields.get(q).getFieldcaption_a2());
                            editinput.addView(et);

                            final int finalQ = q;
                            // obj keeps the view on the shared model so other code can reach the
                            // field later.
                            ParamsviewModel.paramFields.get(finalQ).obj = editinput;
                            dialog_layout.addView((View) ParamsviewModel.paramFields.get(finalQ).obj);

                            final String mField = ParamsviewModel.paramFields.get(finalQ).getFieldid_a0();
                            final HashMap finalHmdepdencyacceptvalue = hmdepdencyacceptvalue;

                            //region Edit- Restore Previous params value - Character
                            if (paramOccurenceFlag) {
                                for (int k = 0; k < paramValueList.size(); k++) {
                                    if (ParamsviewModel.paramFields.get(q).getFieldid_a0().equalsIgnoreCase(paramValueList.get(k).getStrField())) {
                                        System.out.println("getStrFieldEditCharacter:: " + paramValueList.get(k).getStrField() + "  getStr_resultValue::" + paramValueList.get(k).getRpObj() + "  currentFieldName:: " + ParamsviewModel.paramFields.get(q).getFieldid_a0());
                                        // String.valueOf turns a null stored value into the text
                                        // "null", not an empty box.
                                        et.setText(String.valueOf(paramValueList.get(k).getRpObj()));

                                        finalHmdepdencyacceptvalue.put(mField, et.getText().toString());

                                        if (ParamsviewModel.paramFields.get(finalQ).getDeps_child_s() != null) {
                                            System.out.println("paramsviewmodelgetvaluedepdencynotnull" + ParamsviewModel.paramFields.get(finalQ).getDeps_child_s());

                                            if (NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
                                                makeGetIViewDependencyParamsServiceCall(mField, ParamsviewModel.paramFields.get(finalQ).getDeps_child_s(), finalHmdepdencyacceptvalue, paramsviewModel);
                                            } else {

                                                // Without a network the restored value still shows,
                                                // but the child parameters are not refreshed.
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

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    editinput.setCounterEnabled(false);


                                    // This runs on every keystroke. Each edit to a field with
                                    // child dependencies makes its own service call, or shows the
                                    // connectivity message when offline.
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


                            // Losing focus stores the value and repeats the dependency call, so a
                            // field can be sent again without having changed. Gaining focus only
                            // shows the counter.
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

                            // Hidden fields are still built, restored and watched; they are only
                            // set to GONE, so their values still take part in the submit.
                            if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("true")) {

                                editinput.setVisibility(View.GONE);

                            } else {
                                editinput.setVisibility(View.VISIBLE);
                            }

                        }

                        //region accept - Numeric
                        else if (ParamsviewModel.paramFields.get(q).getFieldtype_a4().equals("Numeric")) {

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
                            // Unlike the Character branch, this calls length() without checking
                            // for null first.
                            if (paramsattrvalue.length() > 0) {
                                if (paramsattrvalue.equalsIgnoreCase("null") || paramsattrvalue.equalsIgnoreCase("")) {
                                    et.setText("");
                                    et.setEnabled(true);
                                } else {
                                    et.setText(paramsattrvalue);
                                    et.setEnabled(true);
                                }
                            }

                            // Number-class input, so the keyboard offers digits only.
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

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    editinput.setCounterEnabled(false);

                                    // Same per-keystroke store and dependency call as the
                                    // Character branch.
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

                                        // Losing focus stores the value and repeats the dependency
                                        // call; gaining focus only shows the counter.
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
                            final String paramsattrvalue = ParamsviewModel.paramFields.get(q).getAttrvalue();


                            LinearLayout.LayoutParams chparamsed = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparamsed.setMargins(10, 30, 10, 0);
                            // Date fields have no TextInputLayout, so the caption is a separate
                            // TextView above the box.
                            final TextView tv_caption = new TextView(this);

                            tv_caption.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                            LinearLayout.LayoutParams chparamsedlay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparamsedlay.setMargins(10, 30, 10, 0);
                            tv_caption.setLayoutParams(chparamsedlay);
                            tv_caption.setText(ParamsviewModel.paramFields.get(q).getFieldcaption_a2());
                            dialog_layout.addView(tv_caption);

                            final EditText etv = new EditText(this, null, android.R.style.Widget_DeviceDefault_Light_Spinner);

                            LinearLayout.LayoutParams chparams = new LinearLayout.LayoutParams
                                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            chparams.setMargins(10, 0, 10, 0);
                            etv.setBackgroundResource(R.drawable.rectangle_edittext);

                            // The key listener is kept in the tag, and focus is turned off so no
                            // keyboard appears. The date can only be set through the picker opened
                            // on click.
                            etv.setTag(etv.getKeyListener());
                            etv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconcalendar, 0);
                            etv.setFocusable(false);
                            etv.setFocusableInTouchMode(false);

                            etv.setLayoutParams(chparams);

                            final int finalQ = q;


                            final String mField = ParamsviewModel.paramFields.get(finalQ).getFieldid_a0();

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

                                @Override
                                public void afterTextChanged(Editable editable) {

                                    // Fires on a date pick and also on Clear, which sends an empty
                                    // value to the dependency call.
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
                                    // Empty text or text that fails CommonUtils.isValidDateFormat
                                    // opens the picker on today's date.
                                    if (date == null || date == "" || date.length() <= 0 || !CommonUtils.isValidDateFormat(date)) {
                                        mYear = c.get(Calendar.YEAR);
                                        mMonth = c.get(Calendar.MONTH);
                                        mDay = c.get(Calendar.DAY_OF_MONTH);

                                    } else {
                                        // The stored text is split on "/" as day/month/year. For
                                        // example "05/03/2024" gives year 2024, month 3 turned
                                        // into Calendar's zero-based 2, and day 5.
                                        String[] data = date.split("/");
                                        mYear = Integer.parseInt(data[2]);
                                        mMonth = Integer.parseInt(data[1]);
                                        mMonth = mMonth - 1;
                                        mDay = Integer.parseInt(data[0]);


                                    }


                                    DatePickerDialog dpd = new DatePickerDialog(ReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                              int dayOfMonth) {
                                            System.out.println("OnDateSetValue : " + etv.getText().toString());

                                            // The picker's month is zero-based, hence +1: picking
                                            // 5 March 2024 builds "5/3/2024" before
                                            // CommonUtils.getShowDate formats it.
                                            String strDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                                            String formatedDate = CommonUtils.getShowDate(strDate);


                                            etv.setText(formatedDate);
                                            if (etv.getText().toString().trim().length() > 0) {

                                            }

                                        }
                                    }, mYear, mMonth, mDay);
                                    // The neutral button clears the field without picking a date.
                                    // Clearing an already empty field is skipped so the watcher
                                    // does not fire.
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


                            // obj is set only after the listeners are attached; for dates it is
                            // the EditText itself.
                            ParamsviewModel.paramFields.get(finalQ).obj = etv;

                            dialog_layout.addView((View) ParamsviewModel.paramFields.get(finalQ).obj);

                            // Hiding affects only the date box; the caption TextView added above
                            // stays in the layout.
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
                        if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("true")) {
                            hiddenZValue = "T";
                        } else {
                            hiddenZValue = "F";
                        }
                        LinearLayout.LayoutParams chparamsed = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        String spinnerFieldName = ParamsviewModel.paramFields.get(q).getFieldid_a0();
                        // spinnerFieldName and paramsfieldValue are copied to locals so the
                        // listener and the loader can use them.
                        XmlGuiPickOne spnr = new XmlGuiPickOne(this, "F", hiddenZValue, ParamsviewModel.paramFields.get(q).getFieldcaption_a2(), "", chparamsed);
                        final SearchableSpinner spnrFrom = spnr.spinnerView();
                        String finalSpinnerFieldName = spinnerFieldName;
                        ParamsModel paramsfieldValue = ParamsviewModel.paramFields.get(q);


                        // obj holds the XmlGuiPickOne wrapper, not the SearchableSpinner; the
                        // listener below is set on the inner spinner.
                        ParamsviewModel.paramFields.get(q).obj = spnr;

                        dialog_layout.addView((View) ParamsviewModel.paramFields.get(q).obj);


                        System.out.println("paramsviewmodelselectpage" + ParamsviewModel.paramFields.get(q).getMoe_a13() + " spinnerFieldName::: " + spinnerFieldName + " paramsfieldValue " + paramsfieldValue);


                        //region Load Param Spinner

                        ArrayList<String> paramsspinnerlist = new ArrayList<String>();
                        try {

                            // Every value of every key in each response object becomes a list
                            // entry, so an object with two keys adds two entries. A JSONException
                            // stops parsing but keeps the entries already added, and that partial
                            // list is still passed to populateSpinner.
                            JSONArray paramsarray = ParamsviewModel.paramFields.get(q).getFieldresponse();
                            System.out.println("paramsarrayjsonlength" + paramsarray);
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

                        // The list is loaded after the spinner's wrapper is already in the layout.
                        populateSpinner("dialog", paramsfieldValue, paramsspinnerlist);
                        //endregion
                        spnrFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // On selecting a spinner item
                                System.out.println("onItemSelectedSpnnrdependencybefore :" + ParamsviewModel.paramFields.size());

                                // spinnerCheck is a single activity-wide counter that nothing here
                                // resets. So only the first onItemSelected callback across all
                                // spinners is ignored, which is the one fired when a spinner first
                                // gets its adapter. Later spinners' initial callbacks do pass the
                                // check.
                                spinnerCheck = spinnerCheck + 1;

                                if (spinnerCheck > 1) {
                                    isSelectedSpinner = true;
                                    String selectedValue;
                                    if (spnrFrom != null && spnrFrom.getSelectedItem() != null) {


                                        selectedValue = spnrFrom.getSelectedItem().toString();

                                    } else {
                                        selectedValue = "";
                                    }

                                    Log.e("selectedValuedialogin", selectedValue);
                                    System.out.println("onItemSelectedSpnnrdependency : " + selectedValue + " p:  " + position + " paramssize " + ParamsviewModel.paramFields.size());
                                    if (ParamsviewModel.paramFields.size() > 0) {
                                        // A fresh map is built per selection, so the dependency
                                        // call carries only this spinner's current value.
                                        HashMap hmdepdencyselectedvalue = new HashMap<>();
                                        // The outer loop index is not captured in this listener,
                                        // so the field is looked up again by its field id
                                        // (case-insensitive).
                                        for (int q = 0; q < ParamsviewModel.paramFields.size(); q++) {
                                            System.out.println("selectedvaluedepinsideparamsclickout" + ParamsviewModel.paramFields.get(q).getFieldid_a0() + finalSpinnerFieldName);

                                            if (finalSpinnerFieldName.equalsIgnoreCase(ParamsviewModel.paramFields.get(q).getFieldid_a0())) {
                                                System.out.println("selectedvaluedepinsideparamsclickin" + ParamsviewModel.paramFields.get(q).getFieldid_a0() + finalSpinnerFieldName);

                                                // A selection triggers a dependency call only when
                                                // the field has a non-empty deps_a15 and a non-null
                                                // child dependency list. Even then the call needs a
                                                // network connection.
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

        // Java binds && tighter than ||, so the dialog is shown when root_showParms is "true" and
        // at least one parameter is visible, or whenever parameters were already submitted once.
        // Otherwise the dialog is never shown: the default values are collected and the report
        // call is made straight away.
        if (root_showParms.equalsIgnoreCase("true") && !isAllParams_Hidden() || paramOccurenceFlag) {
            dialog.show();
        } else {
            //region Get field list Values
            paramOccurenceFlag = true;
            HashMap hm = new HashMap<>();
            paramValueList.clear();

            //region Showing selected field list in search view
            for (int q = 0; q < ParamsviewModel.paramFields.size(); q++) {

                System.out.println("value text dialogoutside" + ParamsviewModel.paramFields.get(q).getParamscaption() + ParamsviewModel.paramFields.get(q).getData());

                // Only fields whose hidden flag is "false" appear in the summary text, but every
                // field, hidden or not, is added to paramValueList.
                if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("false")) {
                    String selectedparamvalue = ParamsviewModel.paramFields.get(q).getFieldcaption_a2() + " : " + ParamsviewModel.paramFields.get(q).getData();
                    // Appends to whatever text the view already holds; this path does not clear it
                    // first.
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

            //endregion


            if (NetworkUtils.isNetworkAvailable(ReportActivity.this) || isOfflineMode) {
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

                // Submitting marks parameters as entered, so reopening the dialog restores these
                // values.
                paramOccurenceFlag = true;
                HashMap hm = new HashMap<>();
                paramValueList.clear();
                // The summary is rebuilt from scratch on every submit.
                txtview_searchparam.setText("");
                for (int q = 0; q < ParamsviewModel.paramFields.size(); q++) {

                    System.out.println("value text dialog" + ParamsviewModel.paramFields.get(q).getParamscaption() + ParamsviewModel.paramFields.get(q).getData());

                    if (ParamsviewModel.paramFields.get(q).getHidden_a21().equalsIgnoreCase("false")) {
                        String selectedparamvalue = ParamsviewModel.paramFields.get(q).getFieldcaption_a2() + " : " + ParamsviewModel.paramFields.get(q).getData();
                        txtview_searchparam.append(selectedparamvalue + "   ");
                    }

                    ReportParamValues newRpPbj = new ReportParamValues();
                    newRpPbj.setStrField(ParamsviewModel.paramFields.get(q).getFieldid_a0());
                    // Values come from each field's getData, not from this dialog's views
                    // directly.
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


                // The dialog closes even when there is no network and no report call was made.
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
                // Cancel leaves paramOccurenceFlag and paramValueList unchanged, so the last
                // submitted values are restored next time.
                dialog.dismiss();

            }

        });
        //endregion

        System.out.println("paramValueList::" + paramValueList.size());
    }
}
