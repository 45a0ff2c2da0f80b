// Stand-in for the AMap 3D map SDK (not the real library), written from the app's calls.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final AMap map;
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean visible;

    /**
     * zIndex and colorValues in the options are not carried over, though the real polyline keeps
     * its zIndex.
     */
    public Polyline(AMap map, PolylineOptions o) {
        this.map = map;
        points = new ArrayList<>(o.getPoints());
        color = o.getColor();
        width = o.getWidth();
        visible = o.isVisible();
    }

    public List<LatLng> getPoints() { return points; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void remove() { map.removeOverlay(this); }
}
