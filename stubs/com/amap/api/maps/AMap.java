// Stand-in for the AMap 3D map SDK (not the real library), written from the app's calls.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnMapLoadedListener { void onMapLoaded(); }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;

    public UiSettings getUiSettings() { return uiSettings; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) locationSource.deactivate();
        locationSource = source;
        if (myLocationEnabled && source != null) activate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) activate(); else locationSource.deactivate();
    }

    private void activate() {
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) { myLocation = location; }
        });
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public Location getMyLocation() { return myLocation; }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        return p;
    }

    public void removeOverlay(Object overlay) { markers.remove(overlay); polylines.remove(overlay); }

    public void clear() { markers.clear(); polylines.clear(); }

    public List<Marker> getMapScreenMarkers() {
        List<Marker> list = new ArrayList<>();
        // Unlike the real SDK, which returns only markers inside the current screen, this ignores
        // the camera and returns every visible marker that has a position.
        for (Marker m : markers) if (m.getPosition() != null && m.isVisible()) list.add(m);
        return list;
    }

    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    public void moveCamera(CameraUpdate update) { camera = update.apply(camera); }
    /**
     * Jumps at once like moveCamera; the real SDK animates the move.
     */
    public void animateCamera(CameraUpdate update) { camera = update.apply(camera); }
    public CameraPosition getCameraPosition() { return camera; }

    // Stand-in only: a tap on a marker / on the map, routed through the app's listeners.
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }
}
