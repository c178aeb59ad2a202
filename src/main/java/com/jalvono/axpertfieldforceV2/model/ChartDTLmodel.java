/*
 * Carries four strings for a chart (iviewname, x_column, y_column and chart_label) and implements
 * Parcelable. An instance can be written into an Android Parcel with writeToParcel and rebuilt
 * through CREATOR, which calls the private Parcel constructor.
 */
package com.jalvono.axpertfieldforceV2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChartDTLmodel implements Parcelable {
    String iviewname,x_column,y_column,chart_label;

    public ChartDTLmodel() {
    }

    public ChartDTLmodel(String iviewname, String x_column, String y_column, String chart_label) {
        this.iviewname = iviewname;
        this.x_column = x_column;
        this.y_column = y_column;
        this.chart_label = chart_label;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them. Parcel values are positional,
     * so reordering one method without the other would put values into the wrong fields.
     */
    private ChartDTLmodel(Parcel in) {
        iviewname = in.readString();
        x_column = in.readString();
        y_column = in.readString();
        chart_label = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances and arrays from a
     * Parcel. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ChartDTLmodel> CREATOR = new Creator<ChartDTLmodel>() {
        @Override
        public ChartDTLmodel createFromParcel(Parcel in) {
            return new ChartDTLmodel(in);
        }

        @Override
        public ChartDTLmodel[] newArray(int size) {
            return new ChartDTLmodel[size];
        }
    };

    public String getIviewname() {
        return iviewname;
    }

    public void setIviewname(String iviewname) {
        this.iviewname = iviewname;
    }

    public String getX_column() {
        return x_column;
    }

    public void setX_column(String x_column) {
        this.x_column = x_column;
    }

    public String getY_column() {
        return y_column;
    }

    public void setY_column(String y_column) {
        this.y_column = y_column;
    }

    public String getChart_label() {
        return chart_label;
    }

    public void setChart_label(String chart_label) {
        this.chart_label = chart_label;
    }

    @Override
    public int describeContents() {
        // Zero means the written contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(iviewname);
        parcel.writeString(x_column);
        parcel.writeString(y_column);
        parcel.writeString(chart_label);
    }
}
