/*
 * Holds iviewname, caption and charttype as strings, filled all at once by the three-argument
 * constructor or field by field through setters after the empty one.
 */
package com.jalvono.axpertfieldforceV2.model;

public class Dashboardmodel {

    String iviewname,caption,charttype;

    public Dashboardmodel() {
    }

    public Dashboardmodel(String iviewname, String caption, String charttype) {
        this.iviewname = iviewname;
        this.caption = caption;
        this.charttype = charttype;
    }

    public String getIviewname() {
        return iviewname;
    }

    public void setIviewname(String iviewname) {
        this.iviewname = iviewname;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCharttype() {
        return charttype;
    }

    public void setCharttype(String charttype) {
        this.charttype = charttype;
    }
}
