/*
 * Holds one report row as text: five displayed columns, each with a value and four link
 * attributes, plus a second group of eleven column attribute strings and a list of further
 * instances of this same class. Because headRowList holds MainReportViewModel objects, instances
 * can nest to any depth. Its getter and setter share that list by reference rather than copying
 * it. All other members are plain accessors with no checks, so each string field stays null until
 * a caller sets it.
 */
package com.jalvono.axpertfieldforceV2.model;

import java.util.ArrayList;

/**
 * No constructor is declared. The implicit one leaves every string null and gives each new
 * instance its own empty headRowList, so no two instances start out sharing a list.
 */
public class MainReportViewModel {
    /**
     * This list is public and initialised where it is declared, so it is never null on a new
     * instance unless null is later passed to setHeadRowList. Rows added directly to the field or
     * through the list that getHeadRowList returns land in the same list. For example, after
     * parent.getHeadRowList().add(child), parent.headRowList.size() is 1.
     */
    public ArrayList<MainReportViewModel> headRowList = new ArrayList<>();
    /**
     * The fields from here on have package access, so classes in this package can read or change
     * them without the accessors.
     */
    String report_row_no;
    String report_transId;
    String report_recId;
    /**
     * The primary title, secondary title, description, counter column and image column each come
     * with the same four companions: hLink, hLtype, hLpop and hLmap. Each is stored as a separate
     * string, and setting a value never touches its four companions.
     */
    String report_prmry_title;
    String rprt_prmry_title_hLink;
    String rprt_prmry_title_hLtype;
    String rprt_prmry_title_hLpop;
    String rprt_prmry_title_hLmap;
    String report_sec_title;
    String rprt_sec_title_hLink;
    String rprt_sec_title_hLtype;
    String rprt_sec_title_hLpop;
    String rprt_sec_title_hLmap;
    String report_descrptn;
    String rprt_desc_hLink;
    String rprt_desc_hLtype;
    String rprt_desc_hLpop;
    String rprt_desc_hLmap;
    String report_counterColmn;
    String rprt_counterColmn_hLink;
    String rprt_counterColmn_hLtype;
    String rprt_counterColmn_hLpop;
    String rprt_counterColmn_hLmap;
    String report_imageColmn;
    String rprt_imageColmn_hLink;
    String rprt_imageColmn_hLtype;
    String rprt_imageColmn_hLpop;
    String rprt_imageColmn_hLmap;
    /**
     * By name, these eleven fields match the column fields of MainListviewmodel: caption, caption
     * name, width, dec, align, type, hlink, pop, hltype, map and hide. Nothing copies values
     * between the two classes.
     */
    String hlinkcaption;
    String hlinkcaptionname;
    String hlinkwidth;
    String hlinkdec;
    String hlinkalign;
    String hlinktype;
    String hlinkhlink;
    String hlinkpop;
    String hlinkhltype;
    String hlinkmap;
    String hlinkhide;

    /**
     * The accessors are not in field order. Each getter and setter is tied to its field only by
     * name, so search by name rather than by position when editing.
     */
    public String getHlinkcaption() {
        return hlinkcaption;
    }

    public void setHlinkcaption(String hlinkcaption) {
        this.hlinkcaption = hlinkcaption;
    }

    public String getReport_row_no() {
        return report_row_no;
    }

    public void setReport_row_no(String report_row_no) {
        this.report_row_no = report_row_no;
    }

    /**
     * The accessors for a column's link attributes sit apart from the column's value accessors.
     * For example, getReport_prmry_title comes further down.
     */
    public String getRprt_prmry_title_hLink() {
        return rprt_prmry_title_hLink;
    }

    public void setRprt_prmry_title_hLink(String rprt_prmry_title_hLink) {
        this.rprt_prmry_title_hLink = rprt_prmry_title_hLink;
    }

    public String getRprt_prmry_title_hLtype() {
        return rprt_prmry_title_hLtype;
    }

    public void setRprt_prmry_title_hLtype(String rprt_prmry_title_hLtype) {
        this.rprt_prmry_title_hLtype = rprt_prmry_title_hLtype;
    }

    public String getRprt_prmry_title_hLpop() {
        return rprt_prmry_title_hLpop;
    }

    public void setRprt_prmry_title_hLpop(String rprt_prmry_title_hLpop) {
        this.rprt_prmry_title_hLpop = rprt_prmry_title_hLpop;
    }

    public String getRprt_prmry_title_hLmap() {
        return rprt_prmry_title_hLmap;
    }

    public void setRprt_prmry_title_hLmap(String rprt_prmry_title_hLmap) {
        this.rprt_prmry_title_hLmap = rprt_prmry_title_hLmap;
    }

    public String getRprt_sec_title_hLink() {
        return rprt_sec_title_hLink;
    }

    public void setRprt_sec_title_hLink(String rprt_sec_title_hLink) {
        this.rprt_sec_title_hLink = rprt_sec_title_hLink;
    }

    public String getRprt_sec_title_hLtype() {
        return rprt_sec_title_hLtype;
    }

    public void setRprt_sec_title_hLtype(String rprt_sec_title_hLtype) {
        this.rprt_sec_title_hLtype = rprt_sec_title_hLtype;
    }

    public String getRprt_sec_title_hLpop() {
        return rprt_sec_title_hLpop;
    }

    public void setRprt_sec_title_hLpop(String rprt_sec_title_hLpop) {
        this.rprt_sec_title_hLpop = rprt_sec_title_hLpop;
    }

    public String getRprt_sec_title_hLmap() {
        return rprt_sec_title_hLmap;
    }

    public void setRprt_sec_title_hLmap(String rprt_sec_title_hLmap) {
        this.rprt_sec_title_hLmap = rprt_sec_title_hLmap;
    }

    public String getRprt_desc_hLink() {
        return rprt_desc_hLink;
    }

    public void setRprt_desc_hLink(String rprt_desc_hLink) {
        this.rprt_desc_hLink = rprt_desc_hLink;
    }

    public String getRprt_desc_hLtype() {
        return rprt_desc_hLtype;
    }

    public void setRprt_desc_hLtype(String rprt_desc_hLtype) {
        this.rprt_desc_hLtype = rprt_desc_hLtype;
    }

    public String getRprt_desc_hLpop() {
        return rprt_desc_hLpop;
    }

    public void setRprt_desc_hLpop(String rprt_desc_hLpop) {
        this.rprt_desc_hLpop = rprt_desc_hLpop;
    }

    public String getRprt_desc_hLmap() {
        return rprt_desc_hLmap;
    }

    public void setRprt_desc_hLmap(String rprt_desc_hLmap) {
        this.rprt_desc_hLmap = rprt_desc_hLmap;
    }

    public String getRprt_counterColmn_hLink() {
        return rprt_counterColmn_hLink;
    }

    public void setRprt_counterColmn_hLink(String rprt_counterColmn_hLink) {
        this.rprt_counterColmn_hLink = rprt_counterColmn_hLink;
    }

    public String getRprt_counterColmn_hLtype() {
        return rprt_counterColmn_hLtype;
    }

    public void setRprt_counterColmn_hLtype(String rprt_counterColmn_hLtype) {
        this.rprt_counterColmn_hLtype = rprt_counterColmn_hLtype;
    }

    public String getRprt_counterColmn_hLpop() {
        return rprt_counterColmn_hLpop;
    }

    public void setRprt_counterColmn_hLpop(String rprt_counterColmn_hLpop) {
        this.rprt_counterColmn_hLpop = rprt_counterColmn_hLpop;
    }

    public String getRprt_counterColmn_hLmap() {
        return rprt_counterColmn_hLmap;
    }

    public void setRprt_counterColmn_hLmap(String rprt_counterColmn_hLmap) {
        this.rprt_counterColmn_hLmap = rprt_counterColmn_hLmap;
    }

    public String getRprt_imageColmn_hLink() {
        return rprt_imageColmn_hLink;
    }

    public void setRprt_imageColmn_hLink(String rprt_imageColmn_hLink) {
        this.rprt_imageColmn_hLink = rprt_imageColmn_hLink;
    }

    public String getRprt_imageColmn_hLtype() {
        return rprt_imageColmn_hLtype;
    }

    public void setRprt_imageColmn_hLtype(String rprt_imageColmn_hLtype) {
        this.rprt_imageColmn_hLtype = rprt_imageColmn_hLtype;
    }

    public String getRprt_imageColmn_hLpop() {
        return rprt_imageColmn_hLpop;
    }

    public void setRprt_imageColmn_hLpop(String rprt_imageColmn_hLpop) {
        this.rprt_imageColmn_hLpop = rprt_imageColmn_hLpop;
    }

    public String getRprt_imageColmn_hLmap() {
        return rprt_imageColmn_hLmap;
    }

    public void setRprt_imageColmn_hLmap(String rprt_imageColmn_hLmap) {
        this.rprt_imageColmn_hLmap = rprt_imageColmn_hLmap;
    }

    /**
     * Like the row number, the transaction and record ids are kept as raw text, with no conversion
     * or validation on the way in or out.
     */
    public String getReport_transId() {
        return report_transId;
    }

    public void setReport_transId(String report_transId) {
        this.report_transId = report_transId;
    }

    public String getReport_recId() {
        return report_recId;
    }

    public void setReport_recId(String report_recId) {
        this.report_recId = report_recId;
    }

    public String getReport_prmry_title() {
        return report_prmry_title;
    }

    public void setReport_prmry_title(String report_prmry_title) {
        this.report_prmry_title = report_prmry_title;
    }

    public String getReport_sec_title() {
        return report_sec_title;
    }

    public void setReport_sec_title(String report_sec_title) {
        this.report_sec_title = report_sec_title;
    }

    public String getReport_descrptn() {
        return report_descrptn;
    }

    public void setReport_descrptn(String report_descrptn) {
        this.report_descrptn = report_descrptn;
    }

    public String getReport_counterColmn() {
        return report_counterColmn;
    }

    public void setReport_counterColmn(String report_counterColmn) {
        this.report_counterColmn = report_counterColmn;
    }

    public String getReport_imageColmn() {
        return report_imageColmn;
    }

    public void setReport_imageColmn(String report_imageColmn) {
        this.report_imageColmn = report_imageColmn;
    }

    public String getHlinkcaptionname() {
        return hlinkcaptionname;
    }

    public void setHlinkcaptionname(String hlinkcaptionname) {
        this.hlinkcaptionname = hlinkcaptionname;
    }

    public String getHlinkwidth() {
        return hlinkwidth;
    }

    public void setHlinkwidth(String hlinkwidth) {
        this.hlinkwidth = hlinkwidth;
    }

    public String getHlinkdec() {
        return hlinkdec;
    }

    public void setHlinkdec(String hlinkdec) {
        this.hlinkdec = hlinkdec;
    }

    public String getHlinkalign() {
        return hlinkalign;
    }

    public void setHlinkalign(String hlinkalign) {
        this.hlinkalign = hlinkalign;
    }

    public String getHlinktype() {
        return hlinktype;
    }

    public void setHlinktype(String hlinktype) {
        this.hlinktype = hlinktype;
    }

    public String getHlinkhlink() {
        return hlinkhlink;
    }

    public void setHlinkhlink(String hlinkhlink) {
        this.hlinkhlink = hlinkhlink;
    }

    public String getHlinkpop() {
        return hlinkpop;
    }

    public void setHlinkpop(String hlinkpop) {
        this.hlinkpop = hlinkpop;
    }

    public String getHlinkhltype() {
        return hlinkhltype;
    }

    public void setHlinkhltype(String hlinkhltype) {
        this.hlinkhltype = hlinkhltype;
    }

    public String getHlinkmap() {
        return hlinkmap;
    }

    public void setHlinkmap(String hlinkmap) {
        this.hlinkmap = hlinkmap;
    }

    public String getHlinkhide() {
        return hlinkhide;
    }

    public void setHlinkhide(String hlinkhide) {
        this.hlinkhide = hlinkhide;
    }

    /**
     * Returns the live list, not a copy. Adding or removing through the result changes this
     * instance's rows at once.
     */
    public ArrayList<MainReportViewModel> getHeadRowList() {
        return headRowList;
    }

    /**
     * Replaces the reference outright, so the previous list is no longer held here. The list
     * passed in stays shared with the caller, so later changes on either side are seen by both.
     * Passing null makes getHeadRowList return null, and then calling any method on headRowList
     * throws NullPointerException.
     */
    public void setHeadRowList(ArrayList<MainReportViewModel> headRowList) {
        this.headRowList = headRowList;
    }


}
