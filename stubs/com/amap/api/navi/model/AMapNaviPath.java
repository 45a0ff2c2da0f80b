// Stand-in for the AMap navigation SDK (not the real library; minimal), written from the app's calls.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coords;
    private final int allLength, allTime;

    public AMapNaviPath(List<NaviLatLng> coords, int allLength, int allTime) {
        this.coords = coords;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public List<NaviLatLng> getCoordList() { return coords; }
    public NaviLatLng getStartPoint() { return coords.get(0); }
    public NaviLatLng getEndPoint() { return coords.get(coords.size() - 1); }
    public int getAllLength() { return allLength; }
    public int getAllTime() { return allTime; }
}
