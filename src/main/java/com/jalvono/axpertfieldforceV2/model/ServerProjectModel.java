/*
 * Plain holder for one server and project entry: an int id plus URL, project name, notification
 * URL and updated-on strings, each with a getter and setter. No value is checked or parsed.
 */
package com.jalvono.axpertfieldforceV2.model;

public class ServerProjectModel {
    /**
     * Stored as an int, so it reads 0 until set, while the string fields read null.
     */
    int str_axmserver_id;
    String str_axmserver_url;
    String str_axmserver_projectName;
    String str_axm_notfy_url;
    /**
     * Kept as an unparsed String.
     */
    String str_axmserver_updOn;

    public String getStr_axm_notfy_url() {
        return str_axm_notfy_url;
    }

    public void setStr_axm_notfy_url(String str_axm_notfy_url) {
        this.str_axm_notfy_url = str_axm_notfy_url;
    }

    public int getStr_axmserver_id() {
        return str_axmserver_id;
    }

    public void setStr_axmserver_id(int str_axmserver_id) {
        this.str_axmserver_id = str_axmserver_id;
    }

    public String getStr_axmserver_url() {
        return str_axmserver_url;
    }

    public void setStr_axmserver_url(String str_axmserver_url) {
        this.str_axmserver_url = str_axmserver_url;
    }

    public String getStr_axmserver_projectName() {
        return str_axmserver_projectName;
    }

    public void setStr_axmserver_projectName(String str_axmserver_projectName) {
        this.str_axmserver_projectName = str_axmserver_projectName;
    }

    public String getStr_axmserver_updOn() {
        return str_axmserver_updOn;
    }

    public void setStr_axmserver_updOn(String str_axmserver_updOn) {
        this.str_axmserver_updOn = str_axmserver_updOn;
    }
}
