/*
 * Declares the app's custom permission names as string constants, each prefixed with the app
 * package name.
 */
package com.jalvono.axpertfieldforceV2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jalvono.axpertfieldforceV2.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.jalvono.axpertfieldforceV2.permission.MAPS_RECEIVE";
    }
}
