/*
 * Holds one form's field models in a public list; setFields swaps in the caller's list itself.
 */
package com.jalvono.axpertfieldforceV2.model;

import java.util.ArrayList;

public class FormModel {
    public ArrayList<Fieldlistmodel> fields = new ArrayList<Fieldlistmodel>();

    public ArrayList<Fieldlistmodel> getFields() {
        return fields;
    }

    public void setFields(ArrayList<Fieldlistmodel> fields) {
        this.fields = fields;
    }
}
