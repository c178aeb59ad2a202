/*
 * Holds five strings (mstruct, dstruct, mfield, dfield and rtype), set by the five-argument
 * constructor or by setters. No method checks or relates the values.
 */
package com.jalvono.axpertfieldforceV2.model;

public class Depententencymodel {
    String mstruct,dstruct,mfield,dfield,rtype;

    public Depententencymodel() {
    }

    /**
     * Both struct values come before both field values, rather than each struct being grouped with
     * its field, so callers must keep this order.
     */
    public Depententencymodel(String mstruct, String dstruct, String mfield, String dfield, String rtype) {
        this.mstruct = mstruct;
        this.dstruct = dstruct;
        this.mfield = mfield;
        this.dfield = dfield;
        this.rtype = rtype;
    }

    public String getMstruct() {
        return mstruct;
    }

    public void setMstruct(String mstruct) {
        this.mstruct = mstruct;
    }

    public String getDstruct() {
        return dstruct;
    }

    public void setDstruct(String dstruct) {
        this.dstruct = dstruct;
    }

    public String getMfield() {
        return mfield;
    }

    public void setMfield(String mfield) {
        this.mfield = mfield;
    }

    public String getDfield() {
        return dfield;
    }

    public void setDfield(String dfield) {
        this.dfield = dfield;
    }

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }
}
