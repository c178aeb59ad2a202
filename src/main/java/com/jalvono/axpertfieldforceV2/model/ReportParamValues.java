/*
 * Plain holder pairing a report parameter field name with its caption, a result value, a hidden
 * flag string and an arbitrary object, each set and read through plain accessors. The class does
 * no checking or conversion, so every field stays null until its setter is called.
 */
package com.jalvono.axpertfieldforceV2.model;

public class ReportParamValues {

    String hidden;
    String strField;
    String str_resultValue;
    String fldCaption;
    Object rpObj;

    public String getFldCaption() {
        return fldCaption;
    }

    public void setFldCaption(String fldCaption) {
        this.fldCaption = fldCaption;
    }

    public Object getRpObj() {
        return rpObj;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public void setRpObj(Object rpObj) {
        this.rpObj = rpObj;
    }



    public String getStrField() {
        return strField;
    }

    public void setStrField(String strField) {
        this.strField = strField;
    }

    public String getStr_resultValue() {
        return str_resultValue;
    }

    public void setStr_resultValue(String str_resultValue) {
        this.str_resultValue = str_resultValue;
    }


}
