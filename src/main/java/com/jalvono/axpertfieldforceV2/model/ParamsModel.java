/*
 * Describes one parameter field of a form and links it to the Android widget that shows it. The
 * field's settings arrive as strings through the constructors or setters, and fifteen of them can
 * be passed between components as a Parcelable. Once a widget is stored in obj, setData,
 * clearData, getData, setAdapterData, setPromptForSpinner and setFocusToFirstField act on it,
 * choosing what to cast obj to from moe_a13 ("Accept" or "Select") and fieldtype_a4 ("Character",
 * "Numeric" or "Date/Time"). So moe_a13 must be set before any of those methods is called, and for
 * "Accept" fields fieldtype_a4 as well, since each calls equals on them.
 */
package com.jalvono.axpertfieldforceV2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.jalvono.axpertfieldforceV2.utils.XmlGuiPickOne;

import org.json.JSONArray;

public class ParamsModel implements Parcelable {
    String fieldid_a0;
    String fieldcaption_a2;
    String fieldtype_a4;
    String multiselect_a9;
    String expression_a6;
    String validateexp_a10;
    String hidden_a21;
    String fielddecimal_a5;
    String savevalue_a12;
    String dynamic_param_a14;
    String pvalue_a56;
    String moe_a13;
    String deps_a15;
    /**
     * Widget bound to this field; its expected class depends on moe_a13 and fieldtype_a4: a
     * TextInputLayout for "Accept" with "Character" or "Numeric", an EditText for "Accept" with
     * "Date/Time", and an XmlGuiPickOne for "Select". A mismatch throws ClassCastException in the
     * methods below, while null makes them do nothing.
     */
    public Object obj;
    /**
     * Not parcelled, like obj, fieldresponsename and the fields from rootname to paramscaption
     * below, so after a Parcel round trip these all come back null.
     */
    JSONArray fieldresponse;
    String fieldresponsename;


    String rootname;
    String rootcaption;
    String rootcreatedon;
    String rootcreatedby;
    String rootupdatedon;
    String updatedby;
    String parrange;
    String showparams;
    String attrcat;
    String attrord;
    String attrvalue;
    String paramscaption;
    String deps_child_s;
    /**
     * Parcelled between deps_a15 and deps_child_s, but no constructor sets it; only its setter or
     * the Parcel constructor does.
     */
    String deps_a15_length;


    public ParamsModel(){}
    /**
     * Sets the twelve settings used by the widget methods; deps_a15, deps_child_s and all other
     * fields stay null.
     */
    public ParamsModel(String fieldid_a0, String fieldcaption_a2, String fieldtype_a4,
                       String multiselect_a9, String expression_a6, String validateexp_a10,
                       String hidden_a21, String fielddecimal_a5, String savevalue_a12,
                       String dynamic_param_a14, String pvalue_a56, String moe_a13)
    {
        this.fieldid_a0=fieldid_a0;
        this.fieldcaption_a2=fieldcaption_a2;
        this.fieldtype_a4=fieldtype_a4;
        this.multiselect_a9=multiselect_a9;
        this.expression_a6=expression_a6;
        this.validateexp_a10=validateexp_a10;
        this.hidden_a21=hidden_a21;
        this.fielddecimal_a5=fielddecimal_a5;
        this.savevalue_a12=savevalue_a12;
        this.dynamic_param_a14=dynamic_param_a14;
        this.pvalue_a56= pvalue_a56;
        this.moe_a13 = moe_a13;
    }

    /**
     * Same as the twelve-argument constructor plus deps_a15 and deps_child_s; deps_a15_length
     * still stays null.
     */
    public ParamsModel(String fieldid_a0, String fieldcaption_a2, String fieldtype_a4,
                       String multiselect_a9, String expression_a6, String validateexp_a10,
                       String hidden_a21, String fielddecimal_a5, String savevalue_a12,
                       String dynamic_param_a14, String pvalue_a56, String moe_a13, String deps_a15, String deps_child_s)
    {
        this.fieldid_a0=fieldid_a0;
        this.fieldcaption_a2=fieldcaption_a2;
        this.fieldtype_a4=fieldtype_a4;
        this.multiselect_a9=multiselect_a9;
        this.expression_a6=expression_a6;
        this.validateexp_a10=validateexp_a10;
        this.hidden_a21=hidden_a21;
        this.fielddecimal_a5=fielddecimal_a5;
        this.savevalue_a12=savevalue_a12;
        this.dynamic_param_a14=dynamic_param_a14;
        this.pvalue_a56= pvalue_a56;
        this.moe_a13 = moe_a13;
        this.deps_a15 = deps_a15;
        this.deps_child_s = deps_child_s;
    }

    /**
     * Reads the fifteen strings in exactly the order writeToParcel writes them; adding, removing
     * or moving a field on one side without the other shifts every later value into the wrong
     * field.
     */
    private ParamsModel(Parcel in) {
        fieldid_a0 = in.readString();
        fieldcaption_a2 = in.readString();
        fieldtype_a4 = in.readString();
        multiselect_a9 = in.readString();
        expression_a6 = in.readString();
        validateexp_a10 = in.readString();
        hidden_a21 = in.readString();
        fielddecimal_a5 = in.readString();
        savevalue_a12 = in.readString();
        dynamic_param_a14 = in.readString();
        pvalue_a56 = in.readString();
        moe_a13 = in.readString();
        deps_a15 = in.readString();
        deps_a15_length = in.readString();
        deps_child_s = in.readString();
    }

    public String getRootname() {
        return rootname;
    }

    public void setRootname(String rootname) {
        this.rootname = rootname;
    }

    public String getRootcaption() {
        return rootcaption;
    }

    public void setRootcaption(String rootcaption) {
        this.rootcaption = rootcaption;
    }

    public String getRootcreatedon() {
        return rootcreatedon;
    }

    public void setRootcreatedon(String rootcreatedon) {
        this.rootcreatedon = rootcreatedon;
    }

    public String getRootcreatedby() {
        return rootcreatedby;
    }

    public void setRootcreatedby(String rootcreatedby) {
        this.rootcreatedby = rootcreatedby;
    }

    public String getRootupdatedon() {
        return rootupdatedon;
    }

    public void setRootupdatedon(String rootupdatedon) {
        this.rootupdatedon = rootupdatedon;
    }

    public String getUpdatedby() {
        return updatedby;
    }

    public void setUpdatedby(String updatedby) {
        this.updatedby = updatedby;
    }

    public String getParrange() {
        return parrange;
    }

    public void setParrange(String parrange) {
        this.parrange = parrange;
    }

    public String getShowparams() {
        return showparams;
    }

    public void setShowparams(String showparams) {
        this.showparams = showparams;
    }

    public String getAttrcat() {
        return attrcat;
    }

    public void setAttrcat(String attrcat) {
        this.attrcat = attrcat;
    }

    public String getAttrord() {
        return attrord;
    }

    public void setAttrord(String attrord) {
        this.attrord = attrord;
    }

    public String getAttrvalue() {
        return attrvalue;
    }

    public void setAttrvalue(String attrvalue) {
        this.attrvalue = attrvalue;
    }

    public String getFieldid_a0() {
        return fieldid_a0;
    }

    public void setFieldid_a0(String fieldid_a0) {
        this.fieldid_a0 = fieldid_a0;
    }

    public String getFieldcaption_a2() {
        return fieldcaption_a2;
    }

    public void setFieldcaption_a2(String fieldcaption_a2) {
        this.fieldcaption_a2 = fieldcaption_a2;
    }

    public String getFieldtype_a4() {
        return fieldtype_a4;
    }

    public void setFieldtype_a4(String fieldtype_a4) {
        this.fieldtype_a4 = fieldtype_a4;
    }

    public String getMultiselect_a9() {
        return multiselect_a9;
    }

    public void setMultiselect_a9(String multiselect_a9) {
        this.multiselect_a9 = multiselect_a9;
    }

    public String getExpression_a6() {
        return expression_a6;
    }

    public void setExpression_a6(String expression_a6) {
        this.expression_a6 = expression_a6;
    }

    public String getValidateexp_a10() {
        return validateexp_a10;
    }

    public void setValidateexp_a10(String validateexp_a10) {
        this.validateexp_a10 = validateexp_a10;
    }

    public String getHidden_a21() {
        return hidden_a21;
    }

    public void setHidden_a21(String hidden_a21) {
        this.hidden_a21 = hidden_a21;
    }

    public String getFielddecimal_a5() {
        return fielddecimal_a5;
    }

    public void setFielddecimal_a5(String fielddecimal_a5) {
        this.fielddecimal_a5 = fielddecimal_a5;
    }

    public String getSavevalue_a12() {
        return savevalue_a12;
    }

    public void setSavevalue_a12(String savevalue_a12) {
        this.savevalue_a12 = savevalue_a12;
    }

    public String getDynamic_param_a14() {
        return dynamic_param_a14;
    }

    public void setDynamic_param_a14(String dynamic_param_a14) {
        this.dynamic_param_a14 = dynamic_param_a14;
    }

    public String getPvalue_a56() {
        return pvalue_a56;
    }

    public void setPvalue_a56(String pvalue_a56) {
        this.pvalue_a56 = pvalue_a56;
    }

    public String getMoe_a13() {
        return moe_a13;
    }

    public void setMoe_a13(String moe_a13) {
        this.moe_a13 = moe_a13;
    }

    public String getDeps_a15() {
        return deps_a15;
    }

    public void setDeps_a15(String deps_a15) {
        this.deps_a15 = deps_a15;
    }

    public String getDeps_child_s() {
        return deps_child_s;
    }

    public void setDeps_child_s(String deps_child_s) {
        this.deps_child_s = deps_child_s;
    }

    public JSONArray getFieldresponse() {
        return fieldresponse;
    }

    public void setFieldresponse(JSONArray fieldresponse) {
        this.fieldresponse = fieldresponse;
    }

    public String getFieldresponsename() {
        return fieldresponsename;
    }

    public void setFieldresponsename(String fieldresponsename) {
        this.fieldresponsename = fieldresponsename;
    }

    public String getParamscaption() {
        return paramscaption;
    }

    public void setParamscaption(String paramscaption) {
        this.paramscaption = paramscaption;
    }

    public String getDeps_a15_length() {
        return deps_a15_length;
    }

    public void setDeps_a15_length(String deps_a15_length) {
        this.deps_a15_length = deps_a15_length;
    }

    /**
     * Lets Android rebuild instances from a Parcel through the private Parcel constructor and
     * allocate arrays of them.
     */
    public static final Creator<ParamsModel> CREATOR = new Creator<ParamsModel>() {
        @Override
        public ParamsModel createFromParcel(Parcel in) {
            return new ParamsModel(in);
        }

        @Override
        public ParamsModel[] newArray(int size) {
            return new ParamsModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the read order of the Parcel constructor; null strings are written
        // and read back as null.
        dest.writeString(fieldid_a0);
        dest.writeString(fieldcaption_a2);
        dest.writeString(fieldtype_a4);
        dest.writeString(multiselect_a9);
        dest.writeString(expression_a6);
        dest.writeString(validateexp_a10);
        dest.writeString(hidden_a21);
        dest.writeString(fielddecimal_a5);
        dest.writeString(savevalue_a12);
        dest.writeString(dynamic_param_a14);
        dest.writeString(pvalue_a56);
        dest.writeString(moe_a13);
        dest.writeString(deps_a15);
        dest.writeString(deps_a15_length);
        dest.writeString(deps_child_s);
    }
    /**
     * Static accessor returning the same CREATOR instance.
     */
    public static Creator<ParamsModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Puts strValue into the bound text widget for "Accept" fields of type "Character", "Numeric"
     * or "Date/Time"; an empty strValue sets empty text, which clears the field. For "Select" or
     * any other combination nothing happens, and the return value is always null. strValue must
     * not be null, because its length is read once a text widget is found.
     */
    public Object setData(String strValue) {

        if (moe_a13.equals("Accept")) {
            if(fieldtype_a4.equals("Character")||fieldtype_a4.equals("Numeric")) {
                if (obj != null) {
                    // For these two types obj is a TextInputLayout, so the inner EditText is
                    // fetched before writing.
                    TextInputLayout newt = (TextInputLayout) obj;
                    EditText et_s = newt.getEditText();
                    if(strValue.length()>0)
                        et_s.setText(strValue);
                    else
                        et_s.setText("");
                }
            }

            if(fieldtype_a4.equals("Date/Time")) {
                if (obj != null) {
                    EditText et_d = (EditText) obj;
                    if(strValue.length()>0)
                        et_d.setText(strValue);
                    else
                        et_d.setText("");
                }
            }

        }

        return null;
    }

    /**
     * Sets empty text on the bound "Accept" widget, using the same type-to-widget casts as
     * setData; always returns null.
     */
    public Object clearData() {

        if (moe_a13.equals("Accept")) {
            if(fieldtype_a4.equals("Character")||fieldtype_a4.equals("Numeric")) {
                if (obj != null) {
                    TextInputLayout newt = (TextInputLayout) obj;
                    EditText et_s = newt.getEditText();
                    et_s.setText("");
                }
            }

            if(fieldtype_a4.equals("Date/Time")) {
                if (obj != null) {
                    EditText et_d = (EditText) obj;
                    et_d.setText("");
                }
            }

        }

        if(moe_a13.equals("Select")) {
            if (obj != null) {
                XmlGuiPickOne obj = (XmlGuiPickOne) this.obj;
            }
        }



        return null;
    }

    /**
     * Returns the current value of the bound widget as a String, or null. For "Accept" with
     * "Character" or "Numeric" it returns the text of the EditText inside the TextInputLayout, and
     * with "Date/Time" the EditText's text; for "Select" it returns XmlGuiPickOne.getValue(). For
     * example, moe_a13 "Select" with a bound picker returns whatever the picker reports, while
     * "Accept" with an unlisted field type, or any case where obj is null, falls through and
     * returns null.
     */
    public Object getData() {
        String str_value = null;

        if (moe_a13.equals("Accept")) {
            if(fieldtype_a4.equals("Character")||fieldtype_a4.equals("Numeric")) {
                if (obj != null) {
                    TextInputLayout newt = (TextInputLayout) obj;
                    EditText et_s = newt.getEditText();
                    // Returns right away, so the later branches are never reached for this field.
                    return et_s.getText().toString();
                }
            }

            if(fieldtype_a4.equals("Date/Time")) {
                if (obj != null) {
                    EditText et_d = (EditText) obj;
                    return et_d.getText().toString();
                }
            }
        }
        if(moe_a13.equals("Select")) {
            if (obj != null) {
                XmlGuiPickOne po = (XmlGuiPickOne) obj;
                str_value = po.getValue();
            }
        }

        return str_value;
    }

    /**
     * Only for "Select" fields: passes the option strings and defValue to the bound XmlGuiPickOne;
     * otherwise, or when obj is null, it does nothing. Always returns null.
     */
    public Object setAdapterData(String[] strValue, int defValue) {

        if (moe_a13.equals("Select")) {
            if (obj != null) {
                XmlGuiPickOne newSpnr = (XmlGuiPickOne) obj;
                newSpnr.setValue(strValue,defValue);
            }
        }

        return null;
    }

    /**
     * Same as the two-argument form without defValue, calling the picker's one-argument setValue.
     */
    public Object setAdapterData(String[] strValue) {

        if (moe_a13.equals("Select")) {
            if (obj != null) {
                XmlGuiPickOne newSpnr = (XmlGuiPickOne) obj;
                newSpnr.setValue(strValue);
            }
        }

        return null;
    }
    /**
     * Passes strValue to the bound picker's setPromptValue, for "Select" fields only; returns
     * null.
     */
    public Object setPromptForSpinner(String strValue) {

        if (moe_a13.equals("Select")) {
            if (obj != null) {
                XmlGuiPickOne newSpnr = (XmlGuiPickOne) obj;
                newSpnr.setPromptValue(strValue);
            }
        }

        return null;
    }

    /**
     * Moves focus to the bound widget: requestFocus on the EditText for "Accept" fields of the
     * three text types, or setFocusAfterSave on the picker for "Select". Returns null.
     */
    public Object setFocusToFirstField() {

        if (moe_a13.equals("Accept")) {
            if(fieldtype_a4.equals("Character")||fieldtype_a4.equals("Numeric")) {
                if (obj != null) {
                    TextInputLayout newt = (TextInputLayout) obj;
                    EditText et_s = newt.getEditText();
                    et_s.requestFocus();
                }
            }

            if(fieldtype_a4.equals("Date/Time")) {
                if (obj != null) {
                    EditText et_d = (EditText) obj;
                    et_d.requestFocus();
                }
            }
        }

        if(moe_a13.equals("Select")) {
            if (obj != null) {
                XmlGuiPickOne po = (XmlGuiPickOne) obj;
                po.setFocusAfterSave();
            }
        }

        return null;
    }

}
