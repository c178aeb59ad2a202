package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptor (the served maps needs Play services): a marker's colour. */
public class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    /** The colour's hue, 0 to 360. */
    public float getHue() {
        return hue;
    }
}
