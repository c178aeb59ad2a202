/*
 * Holds one report's ReportListmodel entries in a public list; setFields swaps in the caller's
 * list itself.
 */
package com.jalvono.axpertfieldforceV2.model;

import java.util.ArrayList;

public class IviewReportModel {
    public ArrayList<ReportListmodel> fields = new ArrayList<ReportListmodel>();

    public ArrayList<ReportListmodel> getFields() {
        return fields;
    }

    public void setFields(ArrayList<ReportListmodel> fields) {
        this.fields = fields;
    }
}
