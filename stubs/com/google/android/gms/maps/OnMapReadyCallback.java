package com.google.android.gms.maps;

/** Stand-in for Google Maps' OnMapReadyCallback (the served maps needs Play services). */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
