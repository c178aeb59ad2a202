/*
 * Pairs a field name with a field type as two strings; both stay null until set, since only the
 * implicit constructor exists.
 */
package com.jalvono.axpertfieldforceV2.model;

public class CreateTableModel {
    String str_field_name,str_field_type;

    public String getStr_field_name() {
        return str_field_name;
    }
    public void setStr_field_name(String str_field_name) {
        this.str_field_name = str_field_name;
    }

    public String getStr_field_type() {
        return str_field_type;
    }

    public void setStr_field_type(String str_field_type) {
        this.str_field_type = str_field_type;
    }
}
