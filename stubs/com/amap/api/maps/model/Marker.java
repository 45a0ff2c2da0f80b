// Stand-in for the AMap 3D map SDK (not the real library), written from the app's calls.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private String title, snippet;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean visible, infoWindowShown;
    private Object object;

    /**
     * Anchor, draggable and period from the options are dropped here; the real marker keeps them.
     */
    public Marker(AMap map, MarkerOptions o) {
        this.map = map;
        position = o.getPosition();
        title = o.getTitle();
        snippet = o.getSnippet();
        icon = o.getIcon();
        zIndex = o.getZIndex();
        visible = o.isVisible();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    /**
     * Only sets a flag; the real SDK shows an info window on the map.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void remove() { map.removeOverlay(this); }
}
