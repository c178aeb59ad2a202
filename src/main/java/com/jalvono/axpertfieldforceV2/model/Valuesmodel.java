/*
 * Plain holder for two or three strings with getters and setters. The two-argument constructor
 * leaves valuedata1 null, and the no-argument one leaves every field null.
 */
package com.jalvono.axpertfieldforceV2.model;

public class Valuesmodel {
    String valuedata,valuename,valuedata1;

    public Valuesmodel()
    {

    }
    public Valuesmodel(String valuedata,String valuename)
    {
        this.valuedata=valuedata;
        this.valuename=valuename;
    }

    /**
     * The argument order differs from the field list: the second argument fills valuedata1 and the
     * third fills valuename.
     */
    public Valuesmodel(String valuedata,String valuedata1,String valuename)
    {
        this.valuedata=valuedata;
        this.valuedata1=valuedata1;
        this.valuename=valuename;
    }

    public String getValuedata() {
        return valuedata;
    }

    public void setValuedata(String valuedata) {
        this.valuedata = valuedata;
    }

    public String getValuedata1() {
        return valuedata1;
    }

    public void setValuedata1(String valuedata1) {
        this.valuedata1 = valuedata1;
    }

    public String getValuename() {
        return valuename;
    }

    public void setValuename(String valuename) {
        this.valuename = valuename;
    }
}
