/*
 * Plain data holder for one notification record: a serial number, title, message, icon and image
 * URLs, a time stamp and two status strings, each read and written through a matching getter and
 * setter. It also holds an action name and URL, and a list of further NotifyModel objects, so one
 * record can carry nested records of the same type. No method checks or converts a value, and
 * every field stays null until its setter is called.
 */
package com.jalvono.axpertfieldforceV2.model;

import java.util.ArrayList;

public class NotifyModel {
    String str_ntfy_action_name;
    String str_ntfy_action_url;
    /**
     * Self-typed list; the getter and setter pass the same list reference in and out, so a change
     * made through either one is seen by every holder of that list.
     */
    ArrayList<NotifyModel> ntfyActionArray;
    String str_sno;
    String str_title;
    String str_message;
    String str_notfy_icon_url;
    /**
     * Kept as a String; nothing here parses or checks its format.
     */
    String str_timeStamp;
    String str_imageUrl;
    String str_status;
    String str_seen_status;

    public String getStr_ntfy_action_name() {
        return str_ntfy_action_name;
    }

    public void setStr_ntfy_action_name(String str_ntfy_action_name) {
        this.str_ntfy_action_name = str_ntfy_action_name;
    }

    public String getStr_ntfy_action_url() {
        return str_ntfy_action_url;
    }

    public void setStr_ntfy_action_url(String str_ntfy_action_url) {
        this.str_ntfy_action_url = str_ntfy_action_url;
    }

    public ArrayList<NotifyModel> getNtfyActionArray() {
        return ntfyActionArray;
    }

    public void setNtfyActionArray(ArrayList<NotifyModel> ntfyActionArray) {
        this.ntfyActionArray = ntfyActionArray;
    }

    public String getStr_sno() {
        return str_sno;
    }

    public void setStr_sno(String str_sno) {
        this.str_sno = str_sno;
    }

    public String getStr_title() {
        return str_title;
    }

    public void setStr_title(String str_title) {
        this.str_title = str_title;
    }

    public String getStr_message() {
        return str_message;
    }

    public void setStr_message(String str_message) {
        this.str_message = str_message;
    }

    public String getStr_notfy_icon_url() {
        return str_notfy_icon_url;
    }

    public void setStr_notfy_icon_url(String str_notfy_icon_url) {
        this.str_notfy_icon_url = str_notfy_icon_url;
    }

    public String getStr_timeStamp() {
        return str_timeStamp;
    }

    public void setStr_timeStamp(String str_timeStamp) {
        this.str_timeStamp = str_timeStamp;
    }

    public String getStr_imageUrl() {
        return str_imageUrl;
    }

    public void setStr_imageUrl(String str_imageUrl) {
        this.str_imageUrl = str_imageUrl;
    }

    public String getStr_status() {
        return str_status;
    }

    public void setStr_status(String str_status) {
        this.str_status = str_status;
    }

    public String getStr_seen_status() {
        return str_seen_status;
    }

    public void setStr_seen_status(String str_seen_status) {
        this.str_seen_status = str_seen_status;
    }

}
