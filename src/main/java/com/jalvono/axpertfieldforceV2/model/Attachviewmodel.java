/*
 * Holds four strings for an attachment entry (Filename, Filepathvalue, type and path), set through
 * overloaded constructors or setters and read back through getters with no checks.
 */
package com.jalvono.axpertfieldforceV2.model;

public class Attachviewmodel {
    /**
     * Fields are package-private, so code in this package can change them without the setters. Any
     * field not passed to the chosen constructor stays null.
     */
    String Filepathvalue,type,Filename,path;

    public Attachviewmodel() {
    }

    public Attachviewmodel(String filepathvalue) {
        Filepathvalue = filepathvalue;
    }

    public Attachviewmodel(String filepathvalue, String type) {
        Filepathvalue = filepathvalue;
        this.type = type;
    }

    /**
     * Here the file name comes first, while the shorter constructors start with the path value.
     * Swapping them still compiles, since every argument is a String.
     */
    public Attachviewmodel(String filename, String filepathvalue, String type) {
        Filename = filename;
        Filepathvalue = filepathvalue;
        this.type = type;
    }

    public Attachviewmodel(String filename, String filepathvalue, String type, String path) {
        Filename = filename;
        Filepathvalue = filepathvalue;
        this.type = type;
        this.path = path;
    }

    public String getFilepathvalue() {
        return Filepathvalue;
    }

    public void setFilepathvalue(String filepathvalue) {
        Filepathvalue = filepathvalue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilename() {
        return Filename;
    }

    public void setFilename(String filename) {
        Filename = filename;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
