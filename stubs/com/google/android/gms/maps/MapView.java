package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * Stand-in for Google Maps' MapView (the served maps is AndroidX-only and needs Play services; no
 * map tiles are drawn): shows the camera position and one row per marker, a dot of its colour with
 * its title and position. A tap on a row goes to the marker click listener; unless that takes it,
 * the marker's title is shown and the camera moves to it.
 */
public class MapView extends View {
    private final GoogleMap mMap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRowHeight;

    MapView(Context context, GoogleMap map) {
        super(context);
        mMap = map;
        map.mView = this;
        mRowHeight = 32f * getResources().getDisplayMetrics().density;
        mPaint.setTextSize(14f * getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.rgb(229, 227, 223));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraPosition camera = mMap.getCameraPosition();
        mPaint.setColor(Color.DKGRAY);
        canvas.drawText("Map at " + camera.target + ", zoom " + camera.zoom, mRowHeight / 2f, mRowHeight * 0.7f, mPaint);
        List<Marker> markers = mMap.getMarkers();
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            float middle = mRowHeight * (i + 1.5f);
            mPaint.setColor(Color.HSVToColor(new float[]{marker.getIcon().getHue(), 0.8f, 0.9f}));
            canvas.drawCircle(mRowHeight / 2f, middle, mRowHeight / 4f, mPaint);
            mPaint.setColor(Color.BLACK);
            String text = (marker.isInfoWindowShown() && marker.getTitle() != null ? marker.getTitle() + "  " : "")
                    + marker.getPosition();
            canvas.drawText(text, mRowHeight, middle + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int row = (int) (event.getY() / mRowHeight) - 1;
            List<Marker> markers = mMap.getMarkers();
            if (row >= 0 && row < markers.size()) {
                Marker marker = markers.get(row);
                GoogleMap.OnMarkerClickListener listener = mMap.getOnMarkerClickListener();
                if (listener == null || !listener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(marker.getPosition(), mMap.getCameraPosition().zoom)));
                }
                performClick();
            }
        }
        return true;
    }
}
