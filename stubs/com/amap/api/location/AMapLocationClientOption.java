// Stand-in for the AMap location SDK (not the real library), written from the app's calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true, onceLocation, wifiActiveScan = true, mockEnable;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { locationMode = mode; return this; }
    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; return this; }
    public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) { this.wifiActiveScan = wifiActiveScan; return this; }
    public AMapLocationClientOption setMockEnable(boolean mockEnable) { this.mockEnable = mockEnable; return this; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }

    public AMapLocationMode getLocationMode() { return locationMode; }
    public boolean isNeedAddress() { return needAddress; }
    public boolean isOnceLocation() { return onceLocation; }
    public boolean isWifiActiveScan() { return wifiActiveScan; }
    public boolean isMockEnable() { return mockEnable; }
    public long getInterval() { return interval; }
}
