package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptorFactory (the served maps needs Play services). */
public class BitmapDescriptorFactory {
    public static final float HUE_ROSE = 330f;

    /** The default marker, in the colour of this hue. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
