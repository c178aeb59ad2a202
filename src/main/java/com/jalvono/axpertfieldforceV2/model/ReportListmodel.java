/*
 * Plain holder for one report list entry: a row string, a field name, caption and type, each with
 * a getter and setter, plus a public obj with no accessor. Nothing is checked, and every field
 * starts as null.
 */
package com.jalvono.axpertfieldforceV2.model;

public class ReportListmodel {
    public Object obj;
    String rportRow;
    String rF_name;
    String rF_caption;
    String rType;

    public String getRportRow() {
        return rportRow;
    }

    public void setRportRow(String rportRow) {
        this.rportRow = rportRow;
    }

    public String getrType() {
        return rType;
    }

    public void setrType(String rType) {
        this.rType = rType;
    }

    public String getrF_name() {
        return rF_name;
    }

    public void setrF_name(String rF_name) {
        this.rF_name = rF_name;
    }

    public String getrF_caption() {
        return rF_caption;
    }

    public void setrF_caption(String rF_caption) {
        this.rF_caption = rF_caption;
    }
}
