/*
 * Stores four strings describing a file to upload: a file path value, a file name, a type and a
 * path, each with a getter and setter.
 */
package com.jalvono.axpertfieldforceV2.model;

public class Img_up_model {

    String Filepathvalue,Filename,type,path;

    public Img_up_model(){

    }

    public Img_up_model(String Filepathvalue){
        this.Filepathvalue=Filepathvalue;
    }

    public Img_up_model(String Filepathvalue,String type){
        this.Filepathvalue=Filepathvalue;
        this.type=type;
    }

    /**
     * Takes the name first and the path value second, while the four-argument constructor takes
     * them in the opposite order. Passing arguments by position from one to the other swaps the
     * two fields.
     */
    public Img_up_model(String Filename,String Filepathvalue, String type){
        this.Filename=Filename;
        this.Filepathvalue=Filepathvalue;
        this.type=type;
    }

    public Img_up_model(String Filepathvalue,String Filename, String type,String path){
        this.Filename=Filename;
        this.Filepathvalue=Filepathvalue;
        this.type=type;
        this.path=path;
    }

    public String getFilepathvalue() {
        return Filepathvalue;
    }

    public void setFilepathvalue(String filepathvalue) {
        Filepathvalue = filepathvalue;
    }

    public String getFilename() {
        return Filename;
    }

    public void setFilename(String filename) {
        Filename = filename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
