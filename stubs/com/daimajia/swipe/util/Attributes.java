package com.daimajia.swipe.util;

/** Stand-in for AndroidSwipeLayout's Attributes (the library is not served). */
public class Attributes {

    /** Single: opening a row closes any other open row. Multiple: rows open independently. */
    public enum Mode {
        Single, Multiple
    }
}
