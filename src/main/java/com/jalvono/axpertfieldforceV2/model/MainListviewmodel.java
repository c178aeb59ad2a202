/*
 * Holds one set of list view column attributes and three key/data pairs, all as strings, reached
 * through plain getters and setters with no logic between them. Every field starts null, and each
 * setter stores the given reference as is, so nothing here checks, trims or parses a value.
 * Callers that need numbers from fields such as the width or the row number must convert the text
 * themselves.
 */
package com.jalvono.axpertfieldforceV2.model;

/**
 * No constructor is declared, so only the implicit no-argument one exists. An instance starts with
 * every field null and is filled one field at a time through the setters.
 */
public class MainListviewmodel {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly and bypass the setters.
     */
    String listviewcaption;
    String listviewwidth;
    String listviewdec;
    String listviewalign;
    String listviewtype;
    String listviewhlink;
    String listviewpop;
    String listviewhltype;
    String listviewmap;
    String listviewhide;
    String listviewcaptionname; //this is column name
    /**
     * The row number and the two ids are kept as text like every other field, so comparing or
     * sorting them as numbers needs a conversion outside this class.
     */
    String listview_row_no;
    String listview_transId;
    String listview_recId;

    /**
     * The six fields below form three pairs: primary, secondary and tertiary, each with a key and
     * its data. Nothing in the class keeps a key and its data in step, so setting one half leaves
     * the other as it was.
     */
    String Lviewkeyprimary;
    String Lviewdataprimary;
    String Lviewkeysecondary;
    String Lviewdatasecondary;
    String Lviewkeytertiary;
    String Lviewdatatertiary;

    public String getListviewcaption() {
        return listviewcaption;
    }

    public void setListviewcaption(String listviewcaption) {
        this.listviewcaption = listviewcaption;
    }

    public String getListviewwidth() {
        return listviewwidth;
    }

    public void setListviewwidth(String listviewwidth) {
        this.listviewwidth = listviewwidth;
    }

    public String getListviewdec() {
        return listviewdec;
    }

    public void setListviewdec(String listviewdec) {
        this.listviewdec = listviewdec;
    }

    public String getListviewalign() {
        return listviewalign;
    }

    public void setListviewalign(String listviewalign) {
        this.listviewalign = listviewalign;
    }

    public String getListviewtype() {
        return listviewtype;
    }

    public void setListviewtype(String listviewtype) {
        this.listviewtype = listviewtype;
    }

    public String getListviewhlink() {
        return listviewhlink;
    }

    public void setListviewhlink(String listviewhlink) {
        this.listviewhlink = listviewhlink;
    }

    public String getListviewpop() {
        return listviewpop;
    }

    public void setListviewpop(String listviewpop) {
        this.listviewpop = listviewpop;
    }

    public String getListviewhltype() {
        return listviewhltype;
    }

    public void setListviewhltype(String listviewhltype) {
        this.listviewhltype = listviewhltype;
    }

    public String getListviewmap() {
        return listviewmap;
    }

    public void setListviewmap(String listviewmap) {
        this.listviewmap = listviewmap;
    }

    public String getListviewhide() {
        return listviewhide;
    }

    public void setListviewhide(String listviewhide) {
        this.listviewhide = listviewhide;
    }

    public String getListviewcaptionname() {
        return listviewcaptionname;
    }

    public void setListviewcaptionname(String listviewcaptionname) {
        this.listviewcaptionname = listviewcaptionname;
    }

    public String getListview_row_no() {
        return listview_row_no;
    }

    public void setListview_row_no(String listview_row_no) {
        this.listview_row_no = listview_row_no;
    }

    public String getListview_transId() {
        return listview_transId;
    }

    public void setListview_transId(String listview_transId) {
        this.listview_transId = listview_transId;
    }

    public String getListview_recId() {
        return listview_recId;
    }

    public void setListview_recId(String listview_recId) {
        this.listview_recId = listview_recId;
    }

    public String getLviewkeyprimary() {
        return Lviewkeyprimary;
    }

    /**
     * The parameter differs from the field only in the case of its first letter. Java names are
     * case-sensitive, so this bare assignment reaches the field without needing this.
     */
    public void setLviewkeyprimary(String lviewkeyprimary) {
        Lviewkeyprimary = lviewkeyprimary;
    }

    public String getLviewdataprimary() {
        return Lviewdataprimary;
    }

    public void setLviewdataprimary(String lviewdataprimary) {
        Lviewdataprimary = lviewdataprimary;
    }

    public String getLviewkeysecondary() {
        return Lviewkeysecondary;
    }

    public void setLviewkeysecondary(String lviewkeysecondary) {
        Lviewkeysecondary = lviewkeysecondary;
    }

    public String getLviewdatasecondary() {
        return Lviewdatasecondary;
    }

    public void setLviewdatasecondary(String lviewdatasecondary) {
        Lviewdatasecondary = lviewdatasecondary;
    }

    public String getLviewkeytertiary() {
        return Lviewkeytertiary;
    }

    public void setLviewkeytertiary(String lviewkeytertiary) {
        Lviewkeytertiary = lviewkeytertiary;
    }

    public String getLviewdatatertiary() {
        return Lviewdatatertiary;
    }

    /**
     * Like the other setters in this group, it overwrites only the data half of the tertiary pair
     * and leaves its key untouched.
     */
    public void setLviewdatatertiary(String lviewdatatertiary) {
        Lviewdatatertiary = lviewdatatertiary;
    }
}
