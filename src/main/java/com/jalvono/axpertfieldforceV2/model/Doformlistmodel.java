/*
 * Holds seven core strings (n, v, r, t, idcol, id and oldid), plus optional str_dpm and str_dp and
 * optional choices kept either as a List or as an array. All four constructors set the seven core
 * strings, and each adds at most one extra: the str_dpm/str_dp pair, the list or the array. The
 * rest stay null, so readers cannot assume any spinner field is present.
 */
package com.jalvono.axpertfieldforceV2.model;

import java.util.List;

public class Doformlistmodel {
    String n,v,r,t,idcol,id,oldid,str_dpm,str_dp;
    /**
     * spinnerlist and spinnerarray are independent: setting one leaves the other unchanged, so a
     * reader must know which form the producer filled.
     */
    List<String>spinnerlist;
    String[] spinnerarray;
    public Doformlistmodel() {
    }

    public Doformlistmodel(String n, String v, String r, String t, String idcol, String id, String oldid, String str_dpm, String str_dp) {
        this.n = n;
        this.v = v;
        this.r = r;
        this.t = t;
        this.idcol = idcol;
        this.id = id;
        this.oldid = oldid;
        this.str_dpm = str_dpm;
        this.str_dp = str_dp;
    }

    /**
     * Leaves str_dpm, str_dp and both spinner fields null.
     */
    public Doformlistmodel(String n, String v, String r, String t, String idcol, String id, String oldid) {
        this.n = n;
        this.v = v;
        this.r = r;
        this.t = t;
        this.idcol = idcol;
        this.id = id;
        this.oldid = oldid;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getSpinnerlist.
     */
    public Doformlistmodel(String n, String v, String r, String t, String idcol, String id, String oldid, List<String> spinnerlist) {
        this.n = n;
        this.v = v;
        this.r = r;
        this.t = t;
        this.idcol = idcol;
        this.id = id;
        this.oldid = oldid;
        this.spinnerlist = spinnerlist;
    }

    /**
     * The array is kept as given, so writes to it by the caller or through getSpinnerarray change
     * this record's contents.
     */
    public Doformlistmodel(String n, String v, String r, String t, String idcol, String id, String oldid, String[] spinnerarray) {
        this.n = n;
        this.v = v;
        this.r = r;
        this.t = t;
        this.idcol = idcol;
        this.id = id;
        this.oldid = oldid;
        this.spinnerarray = spinnerarray;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getIdcol() {
        return idcol;
    }

    public void setIdcol(String idcol) {
        this.idcol = idcol;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOldid() {
        return oldid;
    }

    public void setOldid(String oldid) {
        this.oldid = oldid;
    }

    public String getStr_dpm() {
        return str_dpm;
    }

    public void setStr_dpm(String str_dpm) {
        this.str_dpm = str_dpm;
    }

    public String getStr_dp() {
        return str_dp;
    }

    public void setStr_dp(String str_dp) {
        this.str_dp = str_dp;
    }

    public List<String> getSpinnerlist() {
        return spinnerlist;
    }

    public void setSpinnerlist(List<String> spinnerlist) {
        this.spinnerlist = spinnerlist;
    }

    public String[] getSpinnerarray() {
        return spinnerarray;
    }

    public void setSpinnerarray(String[] spinnerarray) {
        this.spinnerarray = spinnerarray;
    }
}
