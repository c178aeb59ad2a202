package com.jalvono.axpertfieldforceV2.ui;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.Doformlistmodel;
import com.jalvono.axpertfieldforceV2.model.Fieldlistmodel;
import com.jalvono.axpertfieldforceV2.model.FormModel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiCheckbox;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A form (tstruct) of the server: its fields come from getchoices with Const.formrquery, their
 * options from each field's fldsql, and their values from doformload (a new record) or LoadData
 * (structRecId, a saved one); values a report link passes (hMapValues) fill their fields. Save sends
 * the fields with savedata.
 */
public class FormActivity extends AppCompatActivity {
    String structName, structRecId;
    HashMap<String, String> hMapValues;
    LinearLayout lLayout_form_fields;
    View parent_form;
    FormModel formModel = new FormModel();
    HashMap<String, String[]> fieldOptions = new HashMap<>();
    AXMControl axmControl;
    int pendingCalls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        parent_form = findViewById(R.id.parent_form);
        lLayout_form_fields = (LinearLayout) findViewById(R.id.lLayout_form_fields);
        structName = getIntent().getStringExtra("structName");
        structRecId = getIntent().getStringExtra("structRecId");
        hMapValues = (HashMap<String, String>) getIntent().getSerializableExtra("hMapValues");
        String caption = getIntent().getStringExtra("structName_caption");
        for (Menumodel menu : Const.MENULIST)
            if (caption == null && structName.equalsIgnoreCase(menu.getSname()))
                caption = menu.getMenu_caption();
        ((TextView) findViewById(R.id.txtVw_form_title)).setText(caption != null ? caption : structName);
        findViewById(R.id.btn_form_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveForm();
            }
        });
        axmControl = new AXMControl(this);
        loadStructure();
    }

    private void loadStructure() {
        new AxmIo(this).getChoiceServiceCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, Const.formrquery(structName, false), "false", this,
                new RetrofitResultInterface() {
                    @Override
                    public void onGetSuccess(String message) {
                        try {
                            axmControl.parseStructureJSON(FormActivity.this, new JSONObject(message), parent_form);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        formModel.setFields(axmControl.fieldArrayList);
                        buildFields();
                    }

                    @Override
                    public void onGetFailed(String error, String detail) {
                        CommonUtils.showAlertToast("Form loading failed : " + (error != null ? error : detail), FormActivity.this, parent_form);
                    }
                });
    }

    /** One view per field, of the type Fieldlistmodel binds for its data type; then options and values. */
    private void buildFields() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pendingCalls = 1;
        for (Fieldlistmodel field : formModel.getFields()) {
            String type = field.getDataType();
            String caption = field.getFldCaption() + ("F".equalsIgnoreCase(field.getAllowEmpty()) ? "*" : "");
            View view;
            if (type.equals("s")) {
                view = new XmlGuiPickOne(this, field.getReadonly(), field.getHidden(), caption, "", params);
            } else if (type.equals("cl")) {
                view = new XmlGuiCheckbox(this, field.getReadonly(), field.getHidden(), caption, "", params);
            } else if (type.equals("rg")) {
                view = new RadioGroup(this);
            } else if (type.equals("cb")) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(caption);
                view = checkBox;
            } else if (type.equals("d")) {
                EditText date = new EditText(this);
                date.setHint(caption + " (dd/mm/yyyy)");
                view = date;
            } else {
                TextInputLayout input = new TextInputLayout(this);
                TextInputEditText text = new TextInputEditText(this);
                text.setInputType(type.equals("n") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        : type.equals("t") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : InputType.TYPE_CLASS_TEXT);
                input.addView(text);
                input.setHint(caption);
                view = input;
            }
            if (type.equals("rg")) {
                TextView label = new TextView(this);
                label.setText(caption);
                lLayout_form_fields.addView(label);
            }
            view.setEnabled(!"T".equalsIgnoreCase(field.getReadonly()));
            if ("T".equalsIgnoreCase(field.getHidden()))
                view.setVisibility(View.GONE);
            field.obj = view;
            lLayout_form_fields.addView(view, params);
            if ((type.equals("s") || type.equals("rg") || type.equals("cl")) && field.getFldsql().length() > 0) {
                pendingCalls++;
                loadOptions(field);
            }
        }
        loadValues();
    }

    private void loadOptions(final Fieldlistmodel field) {
        new AxmIo(this).getChoiceServiceCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, field.getFldsql(), "false", this,
                new RetrofitResultInterface() {
                    @Override
                    public void onGetSuccess(String message) {
                        try {
                            JSONArray rows = new JSONObject(message).getJSONArray("result").getJSONObject(0).getJSONObject("result").getJSONArray("row");
                            String[] options = new String[rows.length()];
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                options[i] = row.optString(field.getSrcfld(), row.getString(row.keys().next()));
                            }
                            fieldOptions.put(field.getFldName(), options);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        callDone();
                    }

                    @Override
                    public void onGetFailed(String error, String detail) {
                        callDone();
                    }
                });
    }

    private void loadValues() {
        RetrofitResultInterface result = new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String message) {
                try {
                    axmControl.parseJSONDoFormload(FormActivity.this, new JSONObject(message), parent_form);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                callDone();
            }

            @Override
            public void onGetFailed(String error, String detail) {
                callDone();
            }
        };
        if (structRecId != null)
            new AxmIo(this).loadDataCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName, structRecId, this, result);
        else
            new AxmIo(this).doformloadCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName, "0", this, result);
    }

    private void callDone() {
        if (--pendingCalls == 0)
            showValues();
    }

    /** The loaded values, then those a report link passes, go into the fields. */
    private void showValues() {
        HashMap<String, String> values = new HashMap<>();
        for (Doformlistmodel value : axmControl.doformLoadArrayList)
            values.put(value.getN().toLowerCase(), value.getV());
        if (hMapValues != null)
            for (String name : hMapValues.keySet())
                values.put(name.toLowerCase(), hMapValues.get(name));
        for (Fieldlistmodel field : formModel.getFields())
            setFieldValue(field, values.get(field.getFldName().toLowerCase()));
    }

    private void setFieldValue(Fieldlistmodel field, String value) {
        String[] options = fieldOptions.get(field.getFldName());
        if (field.getDataType().equals("cl")) {
            field.setAdapterDataCheckList(options != null ? options : new String[0], value != null ? value : "", this);
        } else if (field.getDataType().equals("s") || field.getDataType().equals("rg")) {
            int selected = -1;
            for (int i = 0; options != null && i < options.length; i++)
                if (options[i].equalsIgnoreCase(value))
                    selected = i;
            field.setAdapterData(options != null ? options : new String[0], selected, this);
        } else {
            field.setData(value != null ? value : "", this);
        }
    }

    /** Fields that may not be empty are checked first; the record goes in savedata's recdata shape. */
    private void saveForm() {
        JsonObject columns = new JsonObject();
        for (Fieldlistmodel field : formModel.getFields()) {
            Object data = field.getData();
            String value = data != null ? data.toString() : "";
            if ("F".equalsIgnoreCase(field.getAllowEmpty()) && value.trim().length() == 0) {
                CommonUtils.showAlertToast(field.getFldCaption() + " cannot be empty", this, parent_form);
                return;
            }
            columns.addProperty(field.getFldName(), value);
        }
        String recordId = structRecId != null ? structRecId : "0";
        columns.addProperty("createdby", Const.BASE_USERNAME);

        JsonObject row = new JsonObject();
        row.addProperty("rowno", "001");
        row.addProperty("text", recordId);
        row.add("columns", columns);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject recid = new JsonObject();
        recid.add("axp_recid1", rows);
        JsonArray recdata = new JsonArray();
        recdata.add(recid);
        JsonObject savedata = new JsonObject();
        savedata.addProperty("axpapp", Const.PROJECT_NAME);
        savedata.addProperty("s", Const.SEESION_ID);
        savedata.addProperty("transid", structName);
        savedata.addProperty("recordid", recordId);
        savedata.add("recdata", recdata);
        JsonObject tag = new JsonObject();
        tag.add("savedata", savedata);
        JsonArray parameters = new JsonArray();
        parameters.add(tag);
        JsonObject body = new JsonObject();
        body.add("_parameters", parameters);

        new AxmIo(this).saveDataServiceCall(body, this, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String message) {
                try {
                    JSONObject result = new JSONObject(message).getJSONArray("result").getJSONObject(0);
                    if (result.has("error")) {
                        CommonUtils.showAlertToast("Save failed : " + result.getJSONObject("error").getString("msg"), FormActivity.this, parent_form);
                    } else {
                        JSONObject saved = result.getJSONArray("message").getJSONObject(0);
                        structRecId = saved.getString("recordid");
                        CommonUtils.showToast(saved.getString("msg"), FormActivity.this, parent_form);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onGetFailed(String error, String detail) {
                CommonUtils.showAlertToast("Save failed : " + (error != null ? error : detail), FormActivity.this, parent_form);
            }
        });
    }
}
