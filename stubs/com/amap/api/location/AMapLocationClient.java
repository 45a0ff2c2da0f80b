// Stand-in for the AMap location SDK (not the real library), written from the app's calls.
// The device position is the system properties amap.lat / amap.lng (default 23.121506, 113.390719); each
// startLocation delivers one fix on the main thread; the address is the nearest city of the shared table.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.CityTable;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started, destroyed;
    private int generation;

    /**
     * The context is ignored; nothing here asks the device for a position.
     */
    public AMapLocationClient(Context context) { }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void unRegisterLocationListener(AMapLocationListener l) { if (listener == l) listener = null; }
    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public boolean isStarted() { return started; }

    public void startLocation() {
        if (destroyed) return;
        started = true;
        final int gen = generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (gen != generation || !started || listener == null) return;
                // With once-location off, the client stays started, but unlike AMap, which keeps
                // sending fixes at the option's interval, no further fix comes until startLocation
                // is called again.
                if (option.isOnceLocation()) started = false;
                listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        started = false;
        generation++;
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private AMapLocation locate() {
        double lat = Double.parseDouble(System.getProperty("amap.lat", "23.121506"));
        double lng = Double.parseDouble(System.getProperty("amap.lng", "113.390719"));
        AMapLocation loc = new AMapLocation("lbs");
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        loc.setAccuracy(30f);
        loc.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            int i = CityTable.nearest(lat, lng);
            loc.country = "中国";
            loc.province = CityTable.PROVINCES[i];
            loc.city = CityTable.city(i);
            loc.address = CityTable.region(i).replaceAll("市$", "") + "市中心";
        }
        return loc;
    }
}
