// Stand-in for the AMap 3D map SDK (not the real library), written from the app's calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public AMap getMap() {
        if (map == null) map = new AMap();
        return map;
    }

    public void onCreate(Bundle savedInstanceState) { getMap(); }
    /**
     * Empty here, like the next three, whereas the real MapView needs these calls to run its map.
     */
    public void onResume() { }
    public void onPause() { }
    public void onLowMemory() { }
    public void onSaveInstanceState(Bundle outState) { }
    public void onDestroy() { if (map != null) map.setMyLocationEnabled(false); }
}
