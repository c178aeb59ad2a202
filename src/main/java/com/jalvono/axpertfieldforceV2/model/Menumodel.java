/*
 * Carries the twenty-three string settings of one menu entry and lets Android pass it between
 * components as a Parcelable. An instance is built empty, by one of three constructors that fill
 * the first 13, 21 or all 23 fields, or by CREATOR from a Parcel; any field that a constructor
 * skips stays null. writeToParcel and the private Parcel constructor must handle the fields in one
 * shared order. A parcel holds bare strings with no names, so any mismatch silently shifts values
 * into the wrong fields.
 */
package com.jalvono.axpertfieldforceV2.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable needs writeToParcel together with a public static CREATOR that rebuilds instances;
 * both are defined below and must stay consistent with each other.
 */
public class Menumodel implements Parcelable{
    /**
     * These fields have package access, so same-package code can set them directly and skip the
     * setters. A direct write still goes out through writeToParcel in the fixed order.
     */
    String axmpagehdrid;
    String menu_caption;
    String sname;
    String struct_type;
    String offlinetstruct;
    String modifiedon;
    String html_view;
    String button_param;
    String mapview;
    String forcecamera;
    String geo;
    String pageorder;
    String chart_view;
    String isattach;
    String chart_type;
    String menubar_type;
    String reportSQL;
    String datawithreport;
    String markerdata;
    String bottompagination;
    String islistview;
    String isexport;
    String isPageVisible;

    public String getDatawithreport() {
        return datawithreport;
    }

    public void setDatawithreport(String datawithreport) {
        this.datawithreport = datawithreport;
    }

    /**
     * Leaves all 23 fields null. Callers fill in what they need through the setters.
     */
    public Menumodel() {

    }

    /**
     * Sets only the first thirteen fields, in field order. The other ten, from isattach through
     * isPageVisible, stay null and are written to a parcel as nulls.
     */
    public Menumodel(String axmpagehdrid, String menu_caption, String sname, String struct_type, String offlinetstruct, String modifiedon, String html_view, String button_param, String mapview, String forcecamera, String geo, String pageorder, String chart_view) {
        this.axmpagehdrid = axmpagehdrid;
        this.menu_caption = menu_caption;
        this.sname = sname;
        this.struct_type = struct_type;
        this.offlinetstruct = offlinetstruct;
        this.modifiedon = modifiedon;
        this.html_view = html_view;
        this.button_param = button_param;
        this.mapview = mapview;
        this.forcecamera = forcecamera;
        this.geo = geo;
        this.pageorder = pageorder;
        this.chart_view = chart_view;
    }

    /**
     * The argument order differs from the field order. reportSQL is the twentieth argument, after
     * datawithreport (17th), markerdata (18th) and bottompagination (19th), while among the fields
     * it comes right after menubar_type. A caller that follows the field list would therefore put
     * values in the wrong fields. isexport and isPageVisible stay null.
     */
    public Menumodel(String axmpagehdrid, String menu_caption, String sname, String struct_type, String offlinetstruct, String modifiedon, String html_view, String button_param, String mapview, String forcecamera, String geo, String pageorder, String chart_view, String isattach, String chart_type,String menubar_type, String datawithreport,String markerdata, String bottompagination,String reportSQL, String islistview) {
        this.axmpagehdrid = axmpagehdrid;
        this.menu_caption = menu_caption;
        this.sname = sname;
        this.struct_type = struct_type;
        this.offlinetstruct = offlinetstruct;
        this.modifiedon = modifiedon;
        this.html_view = html_view;
        this.button_param = button_param;
        this.mapview = mapview;
        this.forcecamera = forcecamera;
        this.geo = geo;
        this.pageorder = pageorder;
        this.chart_view = chart_view;
        this.isattach = isattach;
        this.chart_type = chart_type;
        this.menubar_type = menubar_type;
        this.reportSQL = reportSQL;
        this.datawithreport=datawithreport;
        this.markerdata = markerdata;
        this.bottompagination = bottompagination;
        this.islistview = islistview;
    }

    /**
     * Takes the same argument order as the 21-argument constructor, with isexport and
     * isPageVisible appended as the 22nd and 23rd arguments. Apart from the Parcel constructor, it
     * is the only constructor that sets every field.
     */
    public Menumodel(String axmpagehdrid, String menu_caption, String sname, String struct_type, String offlinetstruct, String modifiedon, String html_view, String button_param, String mapview, String forcecamera, String geo, String pageorder, String chart_view, String isattach, String chart_type,String menubar_type, String datawithreport,String markerdata, String bottompagination,String reportSQL, String islistview, String isexport, String isPageVisible) {
        this.axmpagehdrid = axmpagehdrid;
        this.menu_caption = menu_caption;
        this.sname = sname;
        this.struct_type = struct_type;
        this.offlinetstruct = offlinetstruct;
        this.modifiedon = modifiedon;
        this.html_view = html_view;
        this.button_param = button_param;
        this.mapview = mapview;
        this.forcecamera = forcecamera;
        this.geo = geo;
        this.pageorder = pageorder;
        this.chart_view = chart_view;
        this.isattach = isattach;
        this.chart_type = chart_type;
        this.menubar_type = menubar_type;
        this.reportSQL = reportSQL;
        this.datawithreport = datawithreport;
        this.markerdata = markerdata;
        this.bottompagination = bottompagination;
        this.islistview = islistview;
        this.isexport = isexport;
        this.isPageVisible = isPageVisible;
    }

    /**
     * Reads the strings back in exactly the order writeToParcel writes them, with reportSQL right
     * after menubar_type. Reading one string more or fewer would shift every later field. Because
     * this constructor is private, CREATOR is the only way to reach it from outside.
     */
    private Menumodel(Parcel in) {
        axmpagehdrid = in.readString();
        menu_caption = in.readString();
        sname = in.readString();
        struct_type = in.readString();
        offlinetstruct = in.readString();
        modifiedon = in.readString();
        html_view = in.readString();
        button_param = in.readString();
        mapview = in.readString();
        forcecamera = in.readString();
        geo = in.readString();
        pageorder = in.readString();
        chart_view = in.readString();
        isattach = in.readString();
        chart_type = in.readString();
        menubar_type = in.readString();
          reportSQL = in.readString();
          datawithreport = in.readString();
          markerdata = in.readString();
          bottompagination = in.readString();
          islistview = in.readString();
          isexport = in.readString();
         isPageVisible = in.readString();
    }


    /**
     * Zero signals that the written data holds no file descriptors; writeToParcel writes only
     * strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Like isexport, isPageVisible is filled only by the 23-argument constructor, the Parcel
     * constructor or this setter. It is null after any other constructor.
     */
    public String getIsPageVisible() {
        return isPageVisible;
    }

    public void setIsPageVisible(String isPageVisible) {
        this.isPageVisible = isPageVisible;
    }

    /**
     * The flags argument is ignored, so the same 23 strings go out whatever the caller passes.
     * Parcel.writeString accepts null, so unset fields round-trip as null rather than failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(axmpagehdrid);
        dest.writeString(menu_caption);
        dest.writeString(sname);
        dest.writeString(struct_type);
        dest.writeString(offlinetstruct);
        dest.writeString(modifiedon);
        dest.writeString(html_view);
        dest.writeString(button_param);
        dest.writeString(mapview);
        dest.writeString(forcecamera);
        dest.writeString(geo);
        dest.writeString(pageorder);
        dest.writeString(chart_view);
        dest.writeString(isattach);
        dest.writeString(chart_type);
        dest.writeString(menubar_type);
         dest.writeString(reportSQL);
         dest.writeString(datawithreport);
         dest.writeString(markerdata);
         dest.writeString(bottompagination);
         dest.writeString(islistview);
         dest.writeString(isexport);
         // Any new field must be written here and also read at the same position in the Parcel
         // constructor. Appending it at the end of both keeps every earlier field aligned.
         dest.writeString(isPageVisible);

    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, so it must stay
     * public, static and under that name.
     */
    public static final Creator<Menumodel> CREATOR = new Creator<Menumodel>() {
        @Override
        public Menumodel createFromParcel(Parcel in) {
            return new Menumodel(in);
        }

        @Override
        public Menumodel[] newArray(int size) {
            return new Menumodel[size];
        }
    };

    public String getAxmpagehdrid() {
        return axmpagehdrid;
    }

    public void setAxmpagehdrid(String axmpagehdrid) {
        this.axmpagehdrid = axmpagehdrid;
    }

    public String getMenu_caption() {
        return menu_caption;
    }

    public void setMenu_caption(String menu_caption) {
        this.menu_caption = menu_caption;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getStruct_type() {
        return struct_type;
    }

    public void setStruct_type(String struct_type) {
        this.struct_type = struct_type;
    }

    public String getOfflinetstruct() {
        return offlinetstruct;
    }

    public void setOfflinetstruct(String offlinetstruct) {
        this.offlinetstruct = offlinetstruct;
    }

    public String getModifiedon() {
        return modifiedon;
    }

    public void setModifiedon(String modifiedon) {
        this.modifiedon = modifiedon;
    }

    public String getHtml_view() {
        return html_view;
    }

    public void setHtml_view(String html_view) {
        this.html_view = html_view;
    }

    public String getButton_param() {
        return button_param;
    }

    public void setButton_param(String button_param) {
        this.button_param = button_param;
    }

    public String getMapview() {
        return mapview;
    }

    public void setMapview(String mapview) {
        this.mapview = mapview;
    }

    public String getForcecamera() {
        return forcecamera;
    }

    public void setForcecamera(String forcecamera) {
        this.forcecamera = forcecamera;
    }

    public String getGeo() {
        return geo;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getPageorder() {
        return pageorder;
    }

    public void setPageorder(String pageorder) {
        this.pageorder = pageorder;
    }

    public String getChart_view() {
        return chart_view;
    }

    public void setChart_view(String chart_view) {
        this.chart_view = chart_view;
    }

    public String getIsattach() {
        return isattach;
    }

    public void setIsattach(String isattach) {
        this.isattach = isattach;
    }

    public String getChart_type() {
        return chart_type;
    }

    public String getMenubar_type() {
        return menubar_type;
    }

    public void setMenubar_type(String menubar_type) {
        this.menubar_type = menubar_type;
    }

    public void setChart_type(String chart_type) {
        this.chart_type = chart_type;
    }

    /**
     * reportSQL is the one field that the 21- and 23-argument constructors take out of field
     * order. This setter assigns it by name and so avoids that pitfall.
     */
    public String getReportSQL() {
        return reportSQL;
    }

    public void setReportSQL(String reportSQL) {
        this.reportSQL = reportSQL;
    }


    public String getMarkerdata() {
        return markerdata;
    }

    public void setMarkerdata(String markerdata) {
        this.markerdata = markerdata;
    }

    public String getBottompagination() {
        return bottompagination;
    }

    public void setBottompagination(String bottompagination) {
        this.bottompagination = bottompagination;
    }

    public String getIslistview() {
        return islistview;
    }

    public void setIslistview(String islistview) {
        this.islistview = islistview;
    }

    public String getIsexport() {
        return isexport;
    }

    /**
     * isexport is set only by the 23-argument constructor, the Parcel constructor or this setter.
     * The 13- and 21-argument constructors leave it null.
     */
    public void setIsexport(String isexport) {
        this.isexport = isexport;
    }


}
