/*
 * Binds one form field's settings to the Android view that shows it, so callers can write, read,
 * clear and focus the field through one object without knowing the view type. A caller sets
 * dataType and fldName and stores the view in obj. setAdapterData or setAdapterDataCheckList then
 * fill the choice lists, setData and clearData change what is shown, and getData reads the current
 * value back as a string. Each view method branches on dataType and skips its work while obj is
 * null. Radio groups keep their buttons in rb, which setAdapterData builds and radiobuttongetValue
 * reads, so those two must run in that order.
 */
package com.jalvono.axpertfieldforceV2.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.utils.CommonUtils;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiCheckbox;
import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;

import java.io.ByteArrayOutputStream;

/**
 * Holds one form field's settings as strings and, in obj, the view bound to it. What obj must be
 * depends on dataType: "c", "n" and "t" use a TextInputLayout, or a TextView for a name starting
 * with "lbl_". "d" uses an EditText, "s" an XmlGuiPickOne, "rg" a RadioGroup, "cb" a
 * CheckBox and "cl" an XmlGuiCheckbox. A mismatch throws ClassCastException.
 */
public class Fieldlistmodel {


    /**
     * The bound view. It stays null until a caller assigns it, and while it is null every dataType
     * branch below does nothing.
     */
    public Object obj;
    /**
     * Buttons created by setAdapterData for an "rg" field, indexed by position. Each button's id
     * equals its index, which radiobuttongetValue relies on to map the checked id back to a
     * button.
     */
    RadioButton[] rb;
    /**
     * Field settings kept as raw strings. readonly is compared against "T" ignoring case in
     * setAdapterData, so only "T" or "t" makes the field read-only there.
     */
    String hidden, readonly, fldsql, srcfld, expression, dataWidth, modeofEntry, setcarry, sno, sname, fldDetails, fldName,
            fldCaption, dataType, label, password_char, allowEmpty, fld_decimal, subtext, fldValueOut, uid;

    int listItemPosition;
    /**
     * haveImage and image are only stored here; bitmapToBase64 takes its bitmap as an argument
     * rather than reading image.
     */
    boolean haveImage;
    Bitmap image;
    boolean status;


    public String getPassword_char() {
        return password_char;
    }

    public void setPassword_char(String password_char) {
        this.password_char = password_char;
    }

    public String getFld_decimal() {
        return fld_decimal;
    }

    public void setFld_decimal(String fld_decimal) {
        this.fld_decimal = fld_decimal;
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFldValueOut() {
        return fldValueOut;
    }

    public void setFldValueOut(String fldValueOut) {
        this.fldValueOut = fldValueOut;
    }


    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getListItemPosition() {
        return listItemPosition;
    }

    public void setListItemPosition(int listItemPosition) {
        this.listItemPosition = listItemPosition;
    }

    public boolean isHaveImage() {
        return haveImage;
    }

    public void setHaveImage(boolean haveImage) {
        this.haveImage = haveImage;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }


    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAllowEmpty() {
        return allowEmpty;
    }

    public void setAllowEmpty(String allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getFldDetails() {
        return fldDetails;
    }

    public void setFldDetails(String fldDetails) {
        this.fldDetails = fldDetails;
    }

    public String getFldName() {
        return fldName;
    }

    public void setFldName(String fldName) {
        this.fldName = fldName;
    }

    public String getFldCaption() {
        return fldCaption;
    }

    public void setFldCaption(String fldCaption) {
        this.fldCaption = fldCaption;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public String getReadonly() {
        return readonly;
    }

    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    public String getFldsql() {
        return fldsql;
    }

    public void setFldsql(String fldsql) {
        this.fldsql = fldsql;
    }

    public String getSrcfld() {
        return srcfld;
    }

    public void setSrcfld(String srcfld) {
        this.srcfld = srcfld;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getDataWidth() {
        return dataWidth;
    }

    public void setDataWidth(String dataWidth) {
        this.dataWidth = dataWidth;
    }

    public String getModeofEntry() {
        return modeofEntry;
    }

    public void setModeofEntry(String modeofEntry) {
        this.modeofEntry = modeofEntry;
    }

    public String getSetcarry() {
        return setcarry;
    }

    public void setSetcarry(String setcarry) {
        this.setcarry = setcarry;
    }

    /**
     * Writes strValue into the bound view according to dataType; context is not used and the
     * result is always null. For text types and "d", a null or empty value puts an empty string in
     * the EditText. "lbl_" names write to a plain TextView instead. For "rg" the view is only
     * cast, so nothing is set. "s" and "cl" get their content from setAdapterData and
     * setAdapterDataCheckList instead.
     */
    public Object setData(String strValue, Context context) {


        if ((dataType.equals("c") || dataType.equals("n") || (dataType.equals("t"))) && obj != null) {
            // The test lowercases the name first, so "LBL_total" also counts as a label.
            if (fldName.toLowerCase().startsWith("lbl_")) {
                TextView txt_Label = (TextView) obj;
                txt_Label.setText(strValue);
            } else {
                TextInputLayout newt = (TextInputLayout) obj;
                EditText et_s = newt.getEditText();
                if (strValue != null && strValue.length() > 0) {
                    et_s.setText(strValue);

                } else {
                    et_s.setText("");
                }
            }

        }
        if (dataType.equals("d") && obj != null) {
            EditText et_b = (EditText) obj;
            if (strValue != null && strValue.length() > 0) {
                et_b.setText(strValue);
            } else {
                et_b.setText("");
            }


        }
        if (dataType.equals("cb") && obj != null) {
            CheckBox tempChkBox = (CheckBox) obj;
            // "T" or "t" checks the box; any other value, such as "F", "yes" or "", unchecks it.
            if (strValue.length() > 0 && strValue.equalsIgnoreCase("T")) {
                tempChkBox.setChecked(true);
            } else {
                tempChkBox.setChecked(false);
            }


        }
        if (dataType.equals("rg") && obj != null) {
            RadioGroup obj = (RadioGroup) this.obj;
        }

        return null;
    }


    /**
     * Moves focus only for text types, into the EditText inside the TextInputLayout; for "d", "cb"
     * and "rg" the view is only cast. Unlike setFocusToFirstField, it does not open the soft
     * keyboard. Returns null.
     */
    public Object setCurrentFocus(Context context) {

        if ((dataType.equals("c") || dataType.equals("n") || (dataType.equals("t"))) && obj != null) {
            TextInputLayout newt = (TextInputLayout) obj;
            EditText et_s = newt.getEditText();
            et_s.requestFocus();
        }
        if (dataType.equals("d") && obj != null) {
            EditText obj = (EditText) this.obj;
        }
        if (dataType.equals("cb") && obj != null) {
            CheckBox obj = (CheckBox) this.obj;
        }
        if (dataType.equals("rg") && obj != null) {
            RadioGroup obj = (RadioGroup) this.obj;
        }
        return null;
    }


    /**
     * Empties the bound view. Text types and "d" get an empty string and "cb" is unchecked. "rg"
     * loses both its selection and all its buttons through clearRadioButtons, so setAdapterData
     * must run again before the group shows choices. "s" is only cast. Returns null.
     */
    public Object clearData() {

        if ((dataType.equals("c") || dataType.equals("n") || (dataType.equals("t"))) && obj != null) {
            if (fldName.toLowerCase().startsWith("lbl_")) {
                ((TextView) obj).setText("");
            } else {
                TextInputLayout newt = (TextInputLayout) obj;
                newt.getEditText().setText("");
            }
        }
        if (dataType.equals("d") && obj != null) {
            EditText et_s = (EditText) obj;
            et_s.setText("");
        }
        if (dataType.equals("s") && obj != null) {
            XmlGuiPickOne obj = (XmlGuiPickOne) this.obj;
        }
        if (dataType.equals("rg") && obj != null) {
            RadioGroup rg_s = (RadioGroup) obj;
            clearRadioButtons(rg_s);
        }
        if (dataType.equals("cb") && obj != null) {
            CheckBox chkb_s = (CheckBox) obj;
            chkb_s.setChecked(false);
        }

        return null;
    }


    /**
     * Reads the current value as a String, or returns null when obj is null or dataType matches no
     * branch. Example: a "cb" field returns "T" when checked and "F" otherwise, the same letters
     * setData accepts. An "rg" field returns the checked button's text, or null if none is
     * checked.
     */
    public Object getData() {

        String s = null;

        if ((dataType.equals("c") || dataType.equals("n") || (dataType.equals("t"))) && obj != null) {
            if (fldName.toLowerCase().startsWith("lbl_")) {
                s = ((TextView) obj).getText().toString();
            } else {
                TextInputLayout newt = (TextInputLayout) obj;
                EditText et_s = newt.getEditText();
                s = et_s.getText().toString();
            }
        } else if (dataType.equals("d") && obj != null) {
            EditText et_s = (EditText) obj;
            s = et_s.getText().toString();
        } else if (dataType.equals("s") && obj != null) {
            XmlGuiPickOne po = (XmlGuiPickOne) obj;
            s = po.getValue();
        } else if (dataType.equals("rg") && obj != null) {
            RadioGroup rg_s = (RadioGroup) obj;
            s = radiobuttongetValue(rg_s);
        } else if (dataType.equals("cb") && obj != null) {
            CheckBox tempChkBox = (CheckBox) obj;
            s = tempChkBox.isChecked() ? "T" : "F";
        } else if (dataType.equals("cl") && obj != null) {
            XmlGuiCheckbox pa = (XmlGuiCheckbox) obj;
            s = pa.getValue();
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Compresses the bitmap as JPEG at quality 45 and returns the bytes as Base64 text;
     * Base64.DEFAULT inserts line breaks into long output.
     */
    public String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 45, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

    }

    /**
     * Hands the option list and the selection string straight to the XmlGuiCheckbox of a "cl"
     * field; other types are ignored. Returns null.
     */
    public Object setAdapterDataCheckList(String[] strValue, String pSelctValue, Context context) {

        if (dataType.equals("cl") && obj != null) {
            XmlGuiCheckbox pa = (XmlGuiCheckbox) obj;
            pa.setValue(strValue, pSelctValue);

        }

        return null;
    }

    /**
     * Fills a choice field, where defValue is an index into strValue and -1 means no default. For
     * "s", a null list becomes an empty array before it reaches XmlGuiPickOne. For "rg", one
     * RadioButton per value is appended to the group, with its id, tag and text set from its
     * position and value. Returns null.
     */
    public Object setAdapterData(String[] strValue, int defValue, Context context) {
        if (dataType.equals("s") && obj != null) {
            XmlGuiPickOne newSpnr = (XmlGuiPickOne) obj;
            String[] strValue1;
            if (strValue == null) {
                strValue1 = new String[0];
                newSpnr.setValue(strValue1, defValue);

            } else {
                newSpnr.setValue(strValue, defValue);
            }

        }
        if (dataType.equals("rg") && obj != null) {
            RadioGroup rg_s = (RadioGroup) obj;

            rb = new RadioButton[strValue.length];
            for (int i = 0; i < strValue.length; i++) {
                System.out.println("default valueradiobutton" + defValue + strValue[i]);
                // The test is on the whole array, so every pass sets the same orientation:
                // vertical for more than three choices, horizontal for three or fewer.
                if (strValue.length > 3) {
                    rg_s.setOrientation(LinearLayout.VERTICAL);
                } else {
                    rg_s.setOrientation(LinearLayout.HORIZONTAL);
                }
                System.out.println("strvalue.length" + strValue.length + rb[i]);
                rb[i] = new RadioButton(context);
                // Buttons are appended, so running this again without clearData first adds a
                // second set after the old buttons.
                rg_s.addView(rb[i]);//the RadioButtons are added to the radioGroup instead of the layout
                // The id equals the array position; radiobuttongetValue uses the checked id as an
                // index into rb.
                rb[i].setId(i);
                rb[i].setTag(strValue[i]);
                rb[i].setText(strValue[i]);

                if (defValue >-1) {
                    // Matches by text rather than by position. With choices "Yes","No" and
                    // defValue 1, strValue[1] is "No", so only the "No" button is checked.
                    if (strValue[i].equalsIgnoreCase(strValue[defValue])) {
                        rb[i].setChecked(true);
                    }
                }
                // A read-only field disables its buttons once the last one is added. The inner
                // loop walks every child of the group, so buttons left from an earlier call are
                // disabled too.
                if (readonly.equalsIgnoreCase("T")) {
                    if (i == strValue.length - 1) {
                        System.out.println("RadioGroupDisable::" + rg_s.getChildCount());
                        for (int rgi = 0; rgi < rg_s.getChildCount(); rgi++) {
                            ((RadioButton) rg_s.getChildAt(rgi)).setEnabled(false);
                        }
                    }
                }
            }

        }
        return null;
    }


    /**
     * Passes the prompt text to the XmlGuiPickOne of an "s" field; other types are ignored.
     */
    public Object setPromptForSpinner(String strValue) {
        if (dataType.equals("s") && obj != null) {
            XmlGuiPickOne newSpnr = (XmlGuiPickOne) obj;
            newSpnr.setPromptValue(strValue);
        }
        return null;
    }


    /**
     * Requests focus on the bound view. For text types it also opens the soft keyboard, which
     * needs context to be an Activity or the cast throws. For "s" it calls
     * XmlGuiPickOne.setFocusAfterSave. Returns null.
     */
    public Object setFocusToFirstField(Context context) {
        if ((dataType.equals("c") || dataType.equals("n") || (dataType.equals("t"))) && obj != null) {
            TextInputLayout newt = (TextInputLayout) obj;
            EditText et_s = newt.getEditText();
            et_s.requestFocus();

            CommonUtils.showSoftKeyboard((Activity) context, et_s);
        }
        if (dataType.equals("d") && obj != null) {
            EditText et_s = (EditText) obj;
            et_s.requestFocus();


        }
        if (dataType.equals("s") && obj != null) {
            XmlGuiPickOne po = (XmlGuiPickOne) obj;
            po.setFocusAfterSave();
        }
        if (dataType.equals("rg") && obj != null) {
            RadioGroup rg_s = (RadioGroup) obj;
            rg_s.requestFocus();
        }
        if (dataType.equals("cb") && obj != null) {

            CheckBox tempChkBox = (CheckBox) obj;
            tempChkBox.requestFocus();
        }
        if (dataType.equals("c1") && obj != null) {
            XmlGuiCheckbox obj = (XmlGuiCheckbox) this.obj;
        }
        return null;
    }

    /**
     * Unchecks the group first, then removes every button; the rb array is left as it was.
     */
    public void clearRadioButtons(RadioGroup rg_s) {
        rg_s.clearCheck();
        rg_s.removeAllViews();
    }

    /**
     * Returns the text of the checked button, or null when getCheckedRadioButtonId gives -1
     * because nothing is checked. The checked id is used directly as an index into rb, so
     * setAdapterData must have given this group's buttons ids 0 to n-1. Example: with choices
     * "A","B","C" and "B" checked, the id is 1 and rb[1] gives "B".
     */
    @SuppressLint("ResourceType")
    public String radiobuttongetValue(RadioGroup rg_s) {

        String selectedValue_rb=null;
        if (rg_s.getCheckedRadioButtonId()>-1) {
            int selectedPosition = rg_s.getCheckedRadioButtonId();
            System.out.println("getSelectedItemPosition : " + rg_s.getCheckedRadioButtonId());

            selectedValue_rb = rb[selectedPosition].getText().toString();
        }
        return selectedValue_rb;
    }

}
