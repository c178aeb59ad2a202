/*
 * Moves the camera at once in animateCamera, where the library animates it, and adds getMarkers,
 * which the library's GoogleMap does not have.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (the served maps is AndroidX-only and needs Play services):
 * keeps the markers added, the camera position and the marker click listener, and redraws its
 * MapView when they change.
 */
public class GoogleMap {
    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private OnMarkerClickListener mMarkerClickListener;
    View mView;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        redraw();
        return marker;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    public void animateCamera(CameraUpdate update) {
        mCameraPosition = update.position;
        redraw();
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    OnMarkerClickListener getOnMarkerClickListener() {
        return mMarkerClickListener;
    }

    private void redraw() {
        if (mView != null)
            mView.invalidate();
    }
}
