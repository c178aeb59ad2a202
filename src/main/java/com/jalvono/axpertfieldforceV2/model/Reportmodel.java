/*
 * Holds the display settings of one report column as ten strings (captionname, width, dec, align,
 * type, hlink, pop, hltype, map, hide) and makes them Parcelable so columns can be passed between
 * Android components. Three constructors fill different subsets and leave the rest null; the
 * Parcel constructor and writeToParcel must keep one fixed field order, which is the only coupling
 * between the methods.
 */
package com.jalvono.axpertfieldforceV2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Reportmodel implements Parcelable {
    String captionname;
    String width;
    String dec;
    String align;
    String type;
    String hlink;
    String pop;
    String hltype;
    String map;
    String hide;

    /**
     * Leaves every field null, for use with the setters.
     */
    public Reportmodel(){}
    public Reportmodel(String captionname, String width, String dec, String align, String type, String hlink, String pop,String hltype,String map,String hide)
    {
        this.captionname=captionname;
        this.width=width;
        this.dec=dec;
        this.align=align;
        this.type=type;
        this.hlink= hlink;
        this.pop = pop;
        this.hltype=hltype;
        this.map=map;
        this.hide=hide;
    }

    /**
     * Sets only the caption; the other nine fields stay null.
     */
    public Reportmodel(String captionname){
        this.captionname=captionname;
    }

    /**
     * Sets every field except captionname, which stays null; the argument order is the
     * ten-argument constructor's with its first argument dropped.
     */
    public Reportmodel(String width, String dec, String align, String type, String hlink, String pop,String hltype, String map,String hide)
    {
        this.width=width;
        this.dec=dec;
        this.align=align;
        this.type=type;
        this.hlink= hlink;
        this.pop = pop;
        this.hltype=hltype;
        this.map=map;
        this.hide=hide;
    }


    /**
     * Reads the ten strings in writeToParcel's order; both lists must change together or values
     * land in the wrong fields.
     */
    private Reportmodel(Parcel in) {
        captionname = in.readString();
        width = in.readString();
        dec = in.readString();
        align = in.readString();
        type = in.readString();
        hlink = in.readString();
        pop = in.readString();
        hltype = in.readString();
        map = in.readString();
        hide = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes captionname first and hide last, matching the Parcel constructor; null fields
        // survive the round trip as null.
        dest.writeString(captionname);
        dest.writeString(width);
        dest.writeString(dec);
        dest.writeString(align);
        dest.writeString(type);
        dest.writeString(hlink);
        dest.writeString(pop);
        dest.writeString(hltype);
        dest.writeString(map);
        dest.writeString(hide);
    }

    /**
     * Lets Android rebuild a Reportmodel from a Parcel and allocate arrays of them.
     */
    public static final Creator<Reportmodel> CREATOR = new Creator<Reportmodel>() {
        @Override
        public Reportmodel createFromParcel(Parcel in) {
            return new Reportmodel(in);
        }

        @Override
        public Reportmodel[] newArray(int size) {
            return new Reportmodel[size];
        }
    };


    public String getCaptionname() {
        return captionname;
    }

    public void setCaptionname(String captionname) {
        this.captionname = captionname;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHlink() {
        return hlink;
    }

    public void setHlink(String hlink) {
        this.hlink = hlink;
    }

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }

    public String getHltype() {
        return hltype;
    }

    public void setHltype(String hltype) {
        this.hltype = hltype;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public static Creator<Reportmodel> getCREATOR() {
        return CREATOR;
    }

}
