/*
 * Stores str_doform_name and str_doform_value as two strings, both null until set, since only the
 * implicit constructor exists.
 */
package com.jalvono.axpertfieldforceV2.model;

public class DoFormTableModel {
    String str_doform_name,str_doform_value;

    public String getStr_doform_name() {
        return str_doform_name;
    }

    public void setStr_doform_name(String str_doform_name) {
        this.str_doform_name = str_doform_name;
    }

    public String getStr_doform_value() {
        return str_doform_value;
    }

    public void setStr_doform_value(String str_doform_value) {
        this.str_doform_value = str_doform_value;
    }
}
