// Stand-in for the AMap 3D map SDK (not the real library), written from the app's calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f, HUE_ORANGE = 30f, HUE_YELLOW = 60f, HUE_GREEN = 120f, HUE_CYAN = 180f,
            HUE_AZURE = 210f, HUE_BLUE = 240f, HUE_VIOLET = 270f, HUE_MAGENTA = 300f, HUE_ROSE = 330f;

    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(null, 0, HUE_RED); }
    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(null, 0, hue); }
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap, 0, Float.NaN); }
    public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(null, resourceId, Float.NaN); }
}
