// Stand-in for the AMap navigation SDK (not the real library; minimal), written from the app's calls.
package com.amap.api.navi;

public interface AMapNaviListener {
    void onInitNaviSuccess();
    void onInitNaviFailure();
    void onCalculateRouteSuccess(int[] routeIds);
    void onCalculateRouteFailure(int errorCode);
    void onStartNavi(int naviType);
}
