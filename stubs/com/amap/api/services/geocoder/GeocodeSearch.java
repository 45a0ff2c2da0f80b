// Stand-in for the AMap search SDK (not the real library, no server calls), written from the app's calls.
// Names are looked up in the shared city table; a point is described by its nearest city.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityTable;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) { }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * Unlike the real SDK, which sends the name to the AMap server, this lookup runs at once on
     * the calling thread and gives at most one address. Only the callback is posted to the main
     * looper.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> list = new ArrayList<>();
        int i = CityTable.find(query.getLocationName());
        if (i >= 0) list.add(new GeocodeAddress(CityTable.region(i), CityTable.PROVINCES[i], CityTable.city(i),
                new LatLonPoint(CityTable.POINTS[i][0], CityTable.POINTS[i][1])));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, list), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * The query's radius and coordinate type are ignored here, unlike the real SDK, which uses
     * them in its request.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final LatLonPoint p = query.getPoint();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (p == null) {
                    listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                int i = CityTable.nearest(p.getLatitude(), p.getLongitude());
                listener.onRegeocodeSearched(new RegeocodeResult(query,
                        new RegeocodeAddress(CityTable.region(i), CityTable.PROVINCES[i], CityTable.city(i))), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
