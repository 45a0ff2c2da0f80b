// Stand-in for the AMap 3D map SDK (not the real library), written from the app's calls.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);
    void deactivate();

    interface OnLocationChangedListener { void onLocationChanged(Location location); }
}
