// Stand-in for the AMap navigation SDK (not the real library; minimal), written from the app's calls.
// A drive route is the straight line through its points at a fixed speed; callbacks run on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.CityTable;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapNaviPath path;
    private int naviType = -1, routeId;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    private interface Call { void on(AMapNaviListener l); }

    private void post(final Call call) {
        handler.post(new Runnable() {
            @Override
            public void run() { for (AMapNaviListener l : new ArrayList<>(listeners)) call.on(l); }
        });
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() { if (listeners.contains(listener)) listener.onInitNaviSuccess(); }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) { listeners.remove(listener); }

    // An empty "from" starts at the device position (system properties amap.lat / amap.lng).
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (to == null || to.isEmpty()) return false;
        // No server call: the route is the straight chain of start, waypoints and destination, and
        // strategy is ignored.
        List<NaviLatLng> coords = new ArrayList<>();
        coords.add(from != null && !from.isEmpty() ? from.get(0) : new NaviLatLng(
                Double.parseDouble(System.getProperty("amap.lat", "23.121506")), Double.parseDouble(System.getProperty("amap.lng", "113.390719"))));
        if (wayPoints != null) coords.addAll(wayPoints);
        coords.add(to.get(0));
        double length = 0;
        for (int i = 1; i < coords.size(); i++) {
            NaviLatLng a = coords.get(i - 1), b = coords.get(i);
            length += CityTable.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        }
        // Time assumes 40 km/h, so 10000 m gives round(10000 / 11.11) = 900 s.
        path = new AMapNaviPath(coords, (int) Math.round(length), (int) CityTable.driveSeconds(length));
        final int[] ids = {++routeId};
        post(new Call() { public void on(AMapNaviListener l) { l.onCalculateRouteSuccess(ids); } });
        return true;
    }

    public AMapNaviPath getNaviPath() { return path; }

    /**
     * Only records the type and reports onStartNavi; unlike the real SDK, no guidance or emulated
     * driving runs.
     */
    public boolean startNavi(final int type) {
        if (path == null) return false;
        naviType = type;
        post(new Call() { public void on(AMapNaviListener l) { l.onStartNavi(type); } });
        return true;
    }

    public int getNaviType() { return naviType; }

    public void stopNavi() { naviType = -1; }

    public void destroy() {
        listeners.clear();
        path = null;
        naviType = -1;
        synchronized (AMapNavi.class) { instance = null; }
    }
}
