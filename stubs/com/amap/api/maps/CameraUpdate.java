// Stand-in for the AMap 3D map SDK (not the real library), written from the app's calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition cur) {
        if (bounds != null) {
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            // Zoom is log2(360 / larger degree span), clamped to 3–19; the real SDK fits bounds to
            // the view's size and padding.
            float z = span <= 0 ? 17f : (float) Math.max(3, Math.min(19, Math.log(360 / span) / Math.log(2)));
            return new CameraPosition(bounds.getCenter(), z, cur.tilt, cur.bearing);
        }
        return new CameraPosition(target != null ? target : cur.target, Float.isNaN(zoom) ? cur.zoom : zoom, cur.tilt, cur.bearing);
    }
}
