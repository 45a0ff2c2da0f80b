// Stand-in for the AMap 3D map SDK (not the real library), written from the app's calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public Bitmap getBitmap() { return bitmap; }
    public int getResourceId() { return resourceId; }
    public float getHue() { return hue; }
    public int getWidth() { return bitmap != null ? bitmap.getWidth() : 0; }
    public int getHeight() { return bitmap != null ? bitmap.getHeight() : 0; }
}
