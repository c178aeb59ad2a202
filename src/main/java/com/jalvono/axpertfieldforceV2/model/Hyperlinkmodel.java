/*
 * Carries one hyperlink's settings as ten strings and makes them Parcelable, so they can be passed
 * between Android components inside a Bundle or Intent. writeToParcel and the private Parcel
 * constructor write and read the fields in the same fixed order, starting with the caption name.
 * The platform uses the CREATOR field to rebuild an instance from a parcel. The constructors
 * differ only in which fields they fill, and any field left out stays null.
 */
package com.jalvono.axpertfieldforceV2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Hyperlinkmodel implements Parcelable {

    String hlinkcaptionname, hlinkwidth, hlinkdec, hlinkalign, hlinktype, hlinkhlink, hlinkpop, hlinkhltype, hlinkmap,
            hlinkhide;

    /**
     * Sets only the caption; the other nine fields remain null.
     */
    public Hyperlinkmodel(String hlinkcaptionname) {
        this.hlinkcaptionname = hlinkcaptionname;
    }

    public Hyperlinkmodel(){

    }

    /**
     * Fills every field except the caption, which stays null. writeToParcel still writes that
     * null, and readString returns it as null.
     */
    public Hyperlinkmodel(String hlinkwidth, String hlinkdec, String hlinkalign, String hlinktype, String hlinkhlink,
                          String hlinkpop, String hlinkhltype, String hlinkmap, String hlinkhide) {
        this.hlinkwidth = hlinkwidth;
        this.hlinkdec = hlinkdec;
        this.hlinkalign = hlinkalign;
        this.hlinktype = hlinktype;
        this.hlinkhlink = hlinkhlink;
        this.hlinkpop = hlinkpop;
        this.hlinkhltype = hlinkhltype;
        this.hlinkmap = hlinkmap;
        this.hlinkhide = hlinkhide;
    }

    public Hyperlinkmodel(String hlinkcaptionname, String hlinkwidth, String hlinkdec, String hlinkalign,
                          String hlinktype, String hlinkhlink, String hlinkpop, String hlinkhltype, String hlinkmap, String hlinkhide) {
        this.hlinkcaptionname = hlinkcaptionname;
        this.hlinkwidth = hlinkwidth;
        this.hlinkdec = hlinkdec;
        this.hlinkalign = hlinkalign;
        this.hlinktype = hlinktype;
        this.hlinkhlink = hlinkhlink;
        this.hlinkpop = hlinkpop;
        this.hlinkhltype = hlinkhltype;
        this.hlinkmap = hlinkmap;
        this.hlinkhide = hlinkhide;
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value into the wrong
     * field.
     */
    private Hyperlinkmodel(Parcel in) {
        hlinkcaptionname = in.readString();
        hlinkwidth = in.readString();
        hlinkdec= in.readString();
        hlinkalign = in.readString();
        hlinktype = in.readString();
        hlinkhlink = in.readString();
        hlinkpop = in.readString();
        hlinkhltype = in.readString();
        hlinkmap = in.readString();
        hlinkhide = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hlinkcaptionname);
        dest.writeString(hlinkwidth);
        dest.writeString(hlinkdec);
        dest.writeString(hlinkalign);
        dest.writeString(hlinktype);
        dest.writeString(hlinkhlink);
        dest.writeString(hlinkpop);
        dest.writeString(hlinkhltype);
        dest.writeString(hlinkmap);
        dest.writeString(hlinkhide);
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
     * Static accessor for CREATOR; the Parcelable mechanism looks up the public static CREATOR
     * field itself, not this method.
     */
    public static Creator<Hyperlinkmodel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Used when unparcelling. createFromParcel delegates to the private constructor, and newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<Hyperlinkmodel> CREATOR = new Creator<Hyperlinkmodel>() {
        @Override
        public Hyperlinkmodel createFromParcel(Parcel in) {
            return new Hyperlinkmodel(in);
        }

        @Override
        public Hyperlinkmodel[] newArray(int size) {
            return new Hyperlinkmodel[size];
        }
    };
}
