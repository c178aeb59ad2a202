/*
 * Wraps a Vector of Reportmodel columns, created empty per instance; the getter and setter share
 * the list reference rather than copying it.
 */
package com.jalvono.axpertfieldforceV2.model;

import java.util.Vector;

public class ReportviewModel {

    public Vector<Reportmodel> fields;

    public ReportviewModel()
    {
        fields = new Vector<Reportmodel>();
    }

    public Vector<Reportmodel> getFields()
    {
        return fields;
    }

    public void setFields(Vector<Reportmodel> fields)
    {
        this.fields = fields;
    }

}
