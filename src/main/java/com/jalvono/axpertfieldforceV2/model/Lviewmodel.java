/*
 * Pairs a key string with a data string. With the no-argument constructor, both stay null until
 * their setters run.
 */
package com.jalvono.axpertfieldforceV2.model;

public class Lviewmodel{

    String Lviewkey;
    String Lviewdata;
    public Lviewmodel(){

    }

    public Lviewmodel(String Lviewkey, String Lviewdata) {
       this.Lviewkey=Lviewkey;
       this.Lviewdata=Lviewdata;
    }

    public String getLviewkey() {
        return Lviewkey;
    }

    public void setLviewkey(String lviewkey) {
        Lviewkey = lviewkey;
    }

    public String getLviewdata() {
        return Lviewdata;
    }

    public void setLviewdata(String lviewdata) {
        Lviewdata = lviewdata;
    }


}
