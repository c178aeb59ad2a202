/*
 * Holds one map point as latitude and longitude strings, with an optional marker value and an
 * optional row of string items. Each constructor fills only its own fields and leaves the rest
 * null. It also carries a list of further mapmodel objects, so one instance can hold others.
 */
package com.jalvono.axpertfieldforceV2.model;

import java.util.ArrayList;

public class mapmodel {
    String[] rowitems;

    String latitude,longitude,markervalue;
    /**
     * Starts as an empty list rather than null, so the getter returns null only after a caller
     * passes null to the setter.
     */
    ArrayList<mapmodel> mapmodelArrayList = new ArrayList<>();

    public mapmodel() {
    }

    public mapmodel(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public mapmodel(String latitude, String longitude, String markervalue) {

        this.markervalue = markervalue;
        this.latitude = latitude;
        this.longitude = longitude;
    }



    public mapmodel( String[] rowitems) {
        this.rowitems = rowitems;

    }

    public mapmodel(String[] rowitems, String latitude, String longitude) {
        this.rowitems = rowitems;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Returns the array reference itself, so changes the caller makes to its elements show up in
     * this object.
     */
    public String[] getRowitems() {
        return rowitems;
    }

    public void setRowitems(String[] rowitems) {
        this.rowitems = rowitems;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMarkervalue() {
        return markervalue;
    }

    public void setMarkervalue(String markervalue) {
        this.markervalue = markervalue;
    }

    public ArrayList<mapmodel> getMapmodelArrayList() {
        return mapmodelArrayList;
    }

    public void setMapmodelArrayList(ArrayList<mapmodel> mapmodelArrayList) {
        this.mapmodelArrayList = mapmodelArrayList;
    }
}
