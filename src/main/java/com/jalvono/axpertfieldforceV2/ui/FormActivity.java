/*
 * Builds one server form screen and runs it from load to save. The structure is fetched first;
 * buildFields then makes a view per field and starts one option load per choice field plus one
 * value load, and pendingCalls holds back showValues until every load has answered, so that order
 * has to hold. A user change goes through changed() to refreshDependents, which refills the values
 * or option lists of fields whose expression or fldsql names the changed field. saveForm checks
 * the required fields and then either posts the record and uploads attachments or writes it to
 * local tables. The offline flag, read once in onCreate, chooses the path for each of these steps.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvono.axpertfieldforceV2.Controller.AXMControl;
import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.dal.DataAccessLayer;
import com.jalvono.axpertfieldforceV2.dal.DatabaseConstants;
import com.jalvono.axpertfieldforceV2.model.Attachviewmodel;
import com.jalvono.axpertfieldforceV2.model.Dependencyfieldvaluemodel;
import com.jalvono.axpertfieldforceV2.model.Doformlistmodel;
import com.jalvono.axpertfieldforceV2.model.Fieldlistmodel;
import com.jalvono.axpertfieldforceV2.model.FormModel;
import com.jalvono.axpertfieldforceV2.model.Menumodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;
import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.Const;
import com.jalvono.axpertfieldforceV2.utils.NamedParamStatement;
import com.jalvono.axpertfieldforceV2.utils.NetworkUtils;
import com.jalvono.axpertfieldforceV2.utils.Network.RetrofitResultInterface;
import com.jalvono.axpertfieldforceV2.utils.ScanActivity;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiCheckbox;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A form (tstruct) of the server: its fields come from getchoices with Const.formrquery, their
 * options from each field's fldsql, and their values from doformload (a new record) or LoadData
 * (structRecId, a saved one); values a report link passes (hMapValues) fill their fields. A field
 * that other fields name as :field refreshes them with GetDependentFieldValues when it changes. Save
 * sends the fields with savedata and then the attached files with uploadfile. With no network the form
 * comes from the offline copy (AxpStructure, master tables) and a save queues the record for the
 * outbound sync: its row, the next AxpSequence number, an AxpAudit row and TEMPSTRUCTIMAGE rows.
 */
public class FormActivity extends AppCompatActivity {
    /**
     * structRecId is null for a new record; after an online save it holds the returned recordid,
     * so a second save sends that id instead of "0".
     */
    String structName, structRecId;
    /**
     * Values passed in by the caller; showValues matches their keys to field names without case,
     * but it uses an exact-case containsKey when deciding which fields trigger a dependent
     * refresh.
     */
    HashMap<String, String> hMapValues;
    LinearLayout lLayout_form_fields;
    View parent_form;
    FormModel formModel = new FormModel();
    /**
     * Option lists keyed by field name, filled by loadOptions and by dependent refreshes;
     * setFieldValue reads them to build the choice views and find the selected index.
     */
    HashMap<String, String[]> fieldOptions = new HashMap<>();
    AXMControl axmControl;
    /**
     * Count of loads still outstanding: buildFields starts it at 1 for the value load and adds one
     * per option load, and callDone shows the values only when it reaches zero.
     */
    int pendingCalls;
    /**
     * Request codes that onActivityResult uses to tell a scan result from an attachment.
     */
    static final int SCAN = 1, ATTACH = 2;
    /**
     * Read once in onCreate and never checked again, so a form that opened offline also saves
     * offline.
     */
    boolean offline;
    /**
     * The MENULIST entry for this struct, or null when none matches; it decides whether the attach
     * button shows and whether it opens the camera.
     */
    Menumodel menu;
    /**
     * The text field that last gained focus (date fields excluded); a scan result is written into
     * it.
     */
    Fieldlistmodel scanField;
    /**
     * Files copied into the cache dir that wait for upload or offline queueing; both paths clear
     * the list afterwards.
     */
    ArrayList<Attachviewmodel> attachments = new ArrayList<>();
    ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        parent_form = findViewById(R.id.parent_form);
        lLayout_form_fields = (LinearLayout) findViewById(R.id.lLayout_form_fields);
        // structName is required, because the menu lookup below calls equalsIgnoreCase on it.
        structName = getIntent().getStringExtra("structName");
        structRecId = getIntent().getStringExtra("structRecId");
        hMapValues = (HashMap<String, String>) getIntent().getSerializableExtra("hMapValues");
        String caption = getIntent().getStringExtra("structName_caption");
        // Looks for the entry whose sname matches and whose struct type is "s"; if several entries
        // match, the last one wins.
        for (Menumodel entry : Const.MENULIST)
            if (structName.equalsIgnoreCase(entry.getSname()) && "s".equalsIgnoreCase(entry.getStruct_type()))
                menu = entry;
        if (caption == null && menu != null)
            caption = menu.getMenu_caption();
        ((TextView) findViewById(R.id.txtVw_form_title)).setText(caption != null ? caption : structName);
        findViewById(R.id.btn_form_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveForm();
            }
        });
        findViewById(R.id.btn_form_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanField == null)
                    CommonUtils.showAlertToast("Tap the field to scan into first", FormActivity.this, parent_form);
                else
                    startActivityForResult(new Intent(FormActivity.this, ScanActivity.class), SCAN);
            }
        });
        // A forcecamera value of "T" turns attach into a photo capture; either that flag or
        // isattach "T" shows the button.
        final boolean camera = menu != null && "T".equalsIgnoreCase(menu.getForcecamera());
        if (camera || menu != null && "T".equalsIgnoreCase(menu.getIsattach()))
            findViewById(R.id.btn_form_attach).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_form_attach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A capture intent without an output URI returns no data URI, only a small bitmap
                // in the extras; onActivityResult handles that case.
                startActivityForResult(camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), ATTACH);
            }
        });
        imageAdapter = new ImageAdapter(this, attachments);
        RecyclerView attachView = (RecyclerView) findViewById(R.id.rcyVw_form_attach);
        attachView.setLayoutManager(new GridLayoutManager(this, 1));
        attachView.setAdapter(imageAdapter);
        axmControl = new AXMControl(this);
        // Must be set before loadStructure, which reads it to pick a source.
        offline = !NetworkUtils.isNetworkAvailable(this);
        loadStructure();
    }

    /** Offline, the structure and the new record's values are the copy the offline sync stored. */
    private void loadStructure() {
        if (offline) {
            // Column 0 of the stored row holds the structure JSON and column 1 holds the
            // new-record values that the offline sync saved.
            Cursor cached = DatabaseConstants.queryTable(this, structName);
            if (cached == null || !cached.moveToFirst()) {
                if (cached != null)
                    cached.close();
                CommonUtils.showAlertToast("This form is not available offline", this, parent_form);
                return;
            }
            try {
                // A parse failure is only printed, and the form is built from whatever
                // fieldArrayList holds.
                axmControl.parseStructureJSON(this, new JSONObject(cached.getString(0)), parent_form);
                // Offline values are parsed here, before buildFields, so loadValues only needs to
                // count down.
                axmControl.parseJSONDoFormload(this, new JSONObject(cached.getString(1)), parent_form);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            cached.close();
            formModel.setFields(axmControl.fieldArrayList);
            buildFields();
            return;
        }
        // On success the answer is parsed into fieldArrayList and the form is built; on failure no
        // fields are built.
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
        // The starting 1 stands for the loadValues call at the end, so option loads that finish
        // early cannot bring the count to zero first.
        pendingCalls = 1;
        for (Fieldlistmodel field : formModel.getFields()) {
            String type = field.getDataType();
            // A field whose allowEmpty is "F" gets an asterisk, and saveForm refuses to save while
            // it is empty.
            String caption = field.getFldCaption() + ("F".equalsIgnoreCase(field.getAllowEmpty()) ? "*" : "");
            View view;
            // Data types: s makes a pick-one view, cl a checklist, rg a radio group, cb a checkbox
            // and d a date text box; names starting with lbl_ become plain labels; everything else
            // is a text input that is numeric-decimal for n and multi-line for t.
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
            } else if (field.getFldName().toLowerCase().startsWith("lbl_")) {
                view = new TextView(this);
            } else {
                TextInputLayout input = new TextInputLayout(this);
                TextInputEditText text = new TextInputEditText(this);
                text.setInputType(type.equals("n") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        : type.equals("t") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : InputType.TYPE_CLASS_TEXT);
                input.addView(text);
                input.setHint(caption);
                view = input;
            }
            // A radio group shows no caption of its own, so a separate label is added above it.
            if (type.equals("rg")) {
                TextView label = new TextView(this);
                label.setText(caption);
                lLayout_form_fields.addView(label);
            }
            listenForChanges(field, view);
            // Read-only and hidden fields are still read and sent by saveForm, because it goes
            // over every field.
            view.setEnabled(!"T".equalsIgnoreCase(field.getReadonly()));
            if ("T".equalsIgnoreCase(field.getHidden()))
                view.setVisibility(View.GONE);
            // The view is kept on its model so that later reads and writes can go through the
            // Fieldlistmodel.
            field.obj = view;
            lLayout_form_fields.addView(view, params);
            // Only choice types with a non-empty fldsql load options, and the count goes up before
            // the call. For example, offline with two pick fields the count goes 1→2→1→2→1 as each
            // load finishes at once, and the final loadValues call brings it to 0.
            if ((type.equals("s") || type.equals("rg") || type.equals("cl")) && field.getFldsql().length() > 0) {
                pendingCalls++;
                loadOptions(field);
            }
        }
        // Called last, so its callDone matches the count's starting 1.
        loadValues();
    }

    private void loadOptions(final Fieldlistmodel field) {
        if (offline) {
            ArrayList<String> options = new ArrayList<>();
            // Offline, the fldsql runs directly on the local database. Each row gives its srcfld
            // column, or column 0 when getColumnIndex returns -1; an error leaves the list empty
            // or partly filled.
            try (Cursor rows = DataAccessLayer.DatabaseHelper.getInstance(this).getWritableDatabase().rawQuery(field.getFldsql(), null)) {
                while (rows.moveToNext())
                    options.add(rows.getString(Math.max(rows.getColumnIndex(field.getSrcfld()), 0)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            fieldOptions.put(field.getFldName(), options.toArray(new String[0]));
            // The count goes down even after an error, so showValues still runs.
            callDone();
            return;
        }
        new AxmIo(this).getChoiceServiceCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, field.getFldsql(), "false", this,
                new RetrofitResultInterface() {
                    @Override
                    public void onGetSuccess(String message) {
                        try {
                            // Expected answer shape: result[0].result.row. Each row gives its
                            // srcfld value, or otherwise the value under its first key.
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
                        // A failed load still counts down, and the field then shows an empty
                        // option list.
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
        // Offline the values were already parsed in loadStructure. Online, an existing record
        // (structRecId set) comes from LoadData, and a new one comes from doformload with "0".
        if (offline)
            callDone();
        else if (structRecId != null)
            new AxmIo(this).loadDataCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName, structRecId, this, result);
        else
            new AxmIo(this).doformloadCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName, "0", this, result);
    }

    private void callDone() {
        // Decrements first and then compares, so showValues runs once, when the count reaches
        // exactly zero.
        if (--pendingCalls == 0)
            showValues();
    }

    /** The loaded values, then those a report link passes, go into the fields. */
    private void showValues() {
        // Loaded values are keyed by lowercased name, and caller values overwrite them. For
        // example, a loaded "qty"="1" together with hMapValues {"QTY":"5"} leaves "qty"→"5".
        HashMap<String, String> values = new HashMap<>();
        for (Doformlistmodel value : axmControl.doformLoadArrayList)
            values.put(value.getN().toLowerCase(), value.getV());
        if (hMapValues != null)
            for (String name : hMapValues.keySet())
                values.put(name.toLowerCase(), hMapValues.get(name));
        for (Fieldlistmodel field : formModel.getFields())
            setFieldValue(field, values.get(field.getFldName().toLowerCase()));
        // Fields filled by the caller then update their dependents, as if the user had entered
        // them.
        for (Fieldlistmodel field : formModel.getFields())
            if (hMapValues != null && hMapValues.containsKey(field.getFldName()))
                refreshDependents(field);
    }

    private void setFieldValue(Fieldlistmodel field, String value) {
        // fldValueOut records the value now shown; changed() compares against it so it skips
        // events that do not change the value.
        field.setFldValueOut(value != null ? value : "");
        String[] options = fieldOptions.get(field.getFldName());
        if (field.getDataType().equals("cl")) {
            field.setAdapterDataCheckList(options != null ? options : new String[0], value != null ? value : "", this);
        } else if (field.getDataType().equals("s") || field.getDataType().equals("rg")) {
            // The chosen index is the last option equal to the value ignoring case; it stays -1
            // when nothing matches or the value is null.
            int selected = -1;
            for (int i = 0; options != null && i < options.length; i++)
                if (options[i].equalsIgnoreCase(value))
                    selected = i;
            field.setAdapterData(options != null ? options : new String[0], selected, this);
        } else {
            field.setData(value != null ? value : "", this);
        }
    }

    /** A change the user makes to a field (a pick, or leaving a text field) refreshes the fields that name it. */
    private void listenForChanges(final Fieldlistmodel field, View view) {
        // Every selection event reaches changed(), which ignores a selection equal to fldValueOut.
        if (view instanceof XmlGuiPickOne) {
            ((XmlGuiPickOne) view).spinnerView().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    changed(field);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else if (view instanceof TextInputLayout || view instanceof EditText) {
            // For a TextInputLayout the listener goes on its inner EditText; a date box is already
            // an EditText.
            View text = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : view;
            text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus makes the field the scan target (except dates), and losing
                    // focus checks it for a change. Checkboxes, radio groups, checklists and
                    // labels get no listener.
                    if (hasFocus && !field.getDataType().equals("d"))
                        scanField = field;
                    else if (!hasFocus)
                        changed(field);
                }
            });
        }
    }

    /**
     * True when the sql has a :name parameter equal to fieldName, ignoring case.
     */
    private static boolean names(String sql, String fieldName) {
        for (String name : new NamedParamStatement(sql).fields)
            if (name.equalsIgnoreCase(fieldName))
                return true;
        return false;
    }

    private void changed(Fieldlistmodel field) {
        // Refreshes only when the current value as text differs from the last recorded
        // fldValueOut.
        Object data = field.getData();
        if (!(data != null ? data.toString() : "").equals(field.getFldValueOut()))
            refreshDependents(field);
    }

    /** Online GetDependentFieldValues answers the new values (or "~"-joined options); offline the local tables do. */
    private void refreshDependents(Fieldlistmodel changedField) {
        boolean named = false;
        Object data;
        JsonObject values = new JsonObject();
        // Records every field's current value in fldValueOut, including the changed field so that
        // it is not refreshed again for the same value, and builds the name→value object sent as
        // the record. It also notes whether any expression or fldsql names the changed field.
        for (Fieldlistmodel field : formModel.getFields()) {
            named |= names(field.getExpression(), changedField.getFldName()) || names(field.getFldsql(), changedField.getFldName());
            data = field.getData();
            field.setFldValueOut(data != null ? data.toString() : "");
            values.addProperty(field.getFldName(), field.getFldValueOut());
        }
        // When no field depends on this one, nothing is queried.
        if (!named)
            return;
        if (offline) {
            // Offline, a dependent expression takes the first column of its first row, or empty
            // when there are no rows.
            for (Fieldlistmodel field : formModel.getFields())
                if (names(field.getExpression(), changedField.getFldName())) {
                    JsonArray rows = axmControl.paramQueryDependcy(this, field.getExpression(), formModel.getFields());
                    setFieldValue(field, rows.size() > 0 ? rows.get(0).getAsJsonObject().entrySet().iterator().next().getValue().getAsString() : "");
                }
            for (Fieldlistmodel field : formModel.getFields())
                if (names(field.getFldsql(), changedField.getFldName()) && !field.getDataType().matches("[cntd]")) {
                    JsonArray rows = axmControl.paramQueryDependcy(this, field.getFldsql(), formModel.getFields());
                    String[] options = new String[rows.size()];
                    for (int i = 0; i < rows.size(); i++) {
                        JsonObject row = rows.get(i).getAsJsonObject();
                        options[i] = (row.has(field.getSrcfld()) ? row.get(field.getSrcfld()) : row.entrySet().iterator().next().getValue()).getAsString();
                    }
                    fieldOptions.put(field.getFldName(), options);
                    setFieldValue(field, field.getFldValueOut());
                }
            return;
        }
        // The server gets the struct, the changed field name and every field's current value.
        new AxmIo(this).getDependentFieldValuesCallRetroFit(Const.BASE_USERNAME, Const.BASE_PASSWORD, structName, changedField.getFldName(), values, this,
                new RetrofitResultInterface() {
                    @Override
                    public void onGetSuccess(String message) {
                        try {
                            JSONObject result = new JSONObject(message).getJSONArray("result").getJSONObject(0);
                            // A server error is shown, and no field is changed.
                            if (result.has("error")) {
                                CommonUtils.showAlertToast(result.getJSONObject("error").getString("msg"), FormActivity.this, parent_form);
                                return;
                            }
                            JSONArray rows = result.getJSONArray("result");
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                Dependencyfieldvaluemodel dependent = new Dependencyfieldvaluemodel(row.optString("n"), row.optString("v"), row.optString("t"),
                                        row.optString("r"), row.optString("id"), row.optString("idcol"), row.optString("dpm"), row.optString("oldid"), row.optString("dp"));
                                for (Fieldlistmodel field : formModel.getFields())
                                    if (field.getFldName().equalsIgnoreCase(dependent.getDep_strN())) {
                                        // A field with fldsql parameters whose type is not exactly
                                        // c, n, t or d takes v as a "~"-joined list, for example
                                        // "North~South" becoming two options, and keeps its value.
                                        // Any other field takes v as its new value.
                                        boolean options = !new NamedParamStatement(field.getFldsql()).fields.isEmpty() && !field.getDataType().matches("[cntd]");
                                        if (options)
                                            fieldOptions.put(field.getFldName(), dependent.getDep_strV().split("~"));
                                        setFieldValue(field, options ? field.getFldValueOut() : dependent.getDep_strV());
                                    }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onGetFailed(String error, String detail) {
                        CommonUtils.showAlertToast("Dependent values failed : " + (error != null ? error : detail), FormActivity.this, parent_form);
                    }
                });
    }

    /** A scan (result 88, BARCODERESULT, "failed" when cancelled) fills the field last tapped; a picked file or photo is attached. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 88 is the result code this screen expects from ScanActivity. scanField is set, because
        // the scan button does not start a scan without it.
        if (requestCode == SCAN && resultCode == 88 && data != null && !"failed".equals(data.getStringExtra("BARCODERESULT"))) {
            scanField.setData(data.getStringExtra("BARCODERESULT"), this);
            changed(scanField);
        } else if (requestCode == ATTACH && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // A content URI's last path segment becomes the file name; a camera thumbnail gets a
            // time-stamped .jpg name.
            String name = uri != null ? uri.getLastPathSegment() : "photo_" + System.currentTimeMillis() + ".jpg";
            // Strips any path still left in the segment. Files share the cache dir, so a file with
            // the same name is overwritten.
            name = name.substring(name.lastIndexOf('/') + 1);
            File file = new File(getCacheDir(), name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (uri == null) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    InputStream in = getContentResolver().openInputStream(uri);
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns 0 or less.
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                    in.close();
                }
            } catch (Exception ex) {
                CommonUtils.showAlertToast("Attach failed : " + ex.getMessage(), this, parent_form);
                return;
            }
            // The extension is the text after the last dot, for example "report.pdf" gives "pdf";
            // a name without a dot is used whole.
            attachments.add(new Attachviewmodel(name, file.getPath(), name.substring(name.lastIndexOf('.') + 1), file.getPath()));
            imageAdapter.notifyDataSetChanged();
        }
    }

    /** Sends each attached file with uploadfile once its record is saved. */
    private void uploadAttachments() {
        // One upload call per file, none of them awaited; the list is cleared right after the
        // calls go out, so a later save does not send the files again.
        for (Attachviewmodel file : attachments)
            new AxmIo(this).uploadFileServiceCall(axmControl.createParamforUploadFile(file.getFilename(), imageAdapter.getStringFile(new File(file.getPath()))),
                    this, new RetrofitResultInterface() {
                        @Override
                        public void onGetSuccess(String message) {
                            // A reply that contains an "error" key counts as a failure even when
                            // the call itself succeeded.
                            if (message.contains("\"error\""))
                                CommonUtils.showAlertToast("Upload failed : " + message, FormActivity.this, parent_form);
                        }

                        @Override
                        public void onGetFailed(String error, String detail) {
                            CommonUtils.showAlertToast("Upload failed : " + (error != null ? error : detail), FormActivity.this, parent_form);
                        }
                    });
        attachments.clear();
        imageAdapter.notifyDataSetChanged();
    }

    /** Queues the record for the outbound sync under the next number of its AxpSequence. */
    private void saveOffline(JsonObject columns) {
        // The record takes the current sequence value as its id; NextVal then moves on by Steps
        // for this struct and user, for example from 10 to 11 when Steps is 1.
        String table = DatabaseConstants.getTableNameByStrud(this, structName);
        String recordId = DatabaseConstants.getSequenceValue(this, structName);
        ArrayList<String> names = new ArrayList<>(), values = new ArrayList<>();
        // Every column is stored as a string.
        for (Map.Entry<String, com.google.gson.JsonElement> column : columns.entrySet()) {
            names.add(column.getKey());
            values.add(column.getValue().getAsString());
        }
        String now = CommonUtils.getCurrentDateTime();
        // Bookkeeping columns: axmrecid holds the sequence id, and recordid and syncstatus start
        // at "0".
        names.addAll(Arrays.asList("axmrecid", "recordid", "syncstatus", "createdon", "modifiedon"));
        values.addAll(Arrays.asList(recordId, "0", "0", now, now));
        DatabaseConstants.insertToTable(this, values, names, table);
        DataAccessLayer.DatabaseHelper.getInstance(this).getWritableDatabase().execSQL(
                "update AxpSequence set NextVal = NextVal + Steps where TransID = ? and Prefix = ?", new Object[]{structName, Const.BASE_USERNAME});
        // The Pending audit row marks the record for the outbound sync.
        ContentValues audit = new ContentValues();
        audit.put("TransID", structName);
        audit.put("RECORDID", recordId);
        audit.put("TblName", table);
        audit.put("CREATEDON", now);
        audit.put("Status", "Pending");
        audit.put("username", Const.BASE_USERNAME);
        DatabaseConstants.insertDataToSqlite(this, "AxpAudit", audit);
        // Each attachment is stored as encoded file content under the same record id, and the list
        // is then emptied.
        for (Attachviewmodel file : attachments) {
            ContentValues image = new ContentValues();
            image.put("TransID", structName);
            image.put("RECORDID", recordId);
            image.put("TblName", table);
            image.put("ImageNAME", file.getFilename());
            image.put("Image", imageAdapter.getStringFile(new File(file.getPath())));
            DatabaseConstants.insertDataToSqlite(this, "TEMPSTRUCTIMAGE", image);
        }
        attachments.clear();
        imageAdapter.notifyDataSetChanged();
        CommonUtils.showToast("Saved offline as " + recordId, this, parent_form);
    }

    /** Fields that may not be empty are checked first; the record goes in savedata's recdata shape. */
    private void saveForm() {
        JsonObject columns = new JsonObject();
        // The first required field found empty stops the save with its caption in the message, and
        // nothing is stored or sent.
        for (Fieldlistmodel field : formModel.getFields()) {
            Object data = field.getData();
            String value = data != null ? data.toString() : "";
            if ("F".equalsIgnoreCase(field.getAllowEmpty()) && value.trim().length() == 0) {
                CommonUtils.showAlertToast(field.getFldCaption() + " cannot be empty", this, parent_form);
                return;
            }
            columns.addProperty(field.getFldName(), value);
        }
        // "0" asks savedata for a new record; otherwise the loaded or saved id is updated.
        String recordId = structRecId != null ? structRecId : "0";
        // Added after the checks, so both the online and the offline path carry it.
        columns.addProperty("createdby", Const.BASE_USERNAME);
        if (offline) {
            saveOffline(columns);
            return;
        }

        new AxmIo(this).saveDataServiceCall(DatabaseConstants.saveDataParams(structName, recordId, columns), this, new RetrofitResultInterface() {
            @Override
            public void onGetSuccess(String message) {
                try {
                    // A successful reply is result[0].message[0], holding recordid and msg.
                    // Attachments are uploaded only after that success.
                    JSONObject result = new JSONObject(message).getJSONArray("result").getJSONObject(0);
                    if (result.has("error")) {
                        CommonUtils.showAlertToast("Save failed : " + result.getJSONObject("error").getString("msg"), FormActivity.this, parent_form);
                    } else {
                        JSONObject saved = result.getJSONArray("message").getJSONObject(0);
                        structRecId = saved.getString("recordid");
                        CommonUtils.showToast(saved.getString("msg"), FormActivity.this, parent_form);
                        uploadAttachments();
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
