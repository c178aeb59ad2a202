/*
 * Keeps the list of ParamsModel fields in a static field, so every instance shares one list and
 * each new instance replaces it with an empty one.
 */
package com.jalvono.axpertfieldforceV2.model;

import java.util.ArrayList;

public class ParamsviewModel {

    public static ArrayList<ParamsModel> paramFields;
    public ParamsviewModel()
    {
        paramFields = new ArrayList<ParamsModel>();
    }

    public ArrayList<ParamsModel> getFields()
    {
        return paramFields;
    }

    public void setFields(ArrayList<ParamsModel> fields)
    {
        paramFields = fields;
    }
}
