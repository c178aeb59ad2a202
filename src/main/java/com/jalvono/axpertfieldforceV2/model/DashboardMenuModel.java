/*
 * Holds ten strings for a dashboard menu record, each with a plain getter and setter and no logic
 * between them. With only the implicit constructor, every field starts null and is filled one
 * setter at a time, so readers must allow for fields never set.
 */
package com.jalvono.axpertfieldforceV2.model;

public class DashboardMenuModel {
    /**
     * menuorder, menuenabled and showdashboard are kept as strings, so any ordering or flag test
     * is left to callers. Under string comparison "10" sorts before "2".
     */
    String mno,icon,detailimage,menuorder,menuenabled,showdashboard,menutype,caption,title,menuSname;

    public String getMenuSname() {
        return menuSname;
    }

    public void setMenuSname(String menuSname) {
        this.menuSname = menuSname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getMenutype() {
        return menutype;
    }

    public void setMenutype(String menutype) {
        this.menutype = menutype;
    }

    public String getMenuenabled() {
        return menuenabled;
    }

    public void setMenuenabled(String menuenabled) {
        this.menuenabled = menuenabled;
    }

    public String getShowdashboard() {
        return showdashboard;
    }

    public void setShowdashboard(String showdashboard) {
        this.showdashboard = showdashboard;
    }

    public String getMenuorder() {
        return menuorder;
    }

    public void setMenuorder(String menuorder) {
        this.menuorder = menuorder;
    }

    public String getMno() {
        return mno;
    }

    public void setMno(String mno) {
        this.mno = mno;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDetailimage() {
        return detailimage;
    }

    public void setDetailimage(String detailimage) {
        this.detailimage = detailimage;
    }
}
