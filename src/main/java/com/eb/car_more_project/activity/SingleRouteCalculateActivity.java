/*
 * Runs drive guidance as a chain of callbacks on one shared AMapNavi instance. onCreate fills
 * startList and endList and registers this activity as the listener. onInitNaviSuccess then
 * calculates the route from those lists, and onCalculateRouteSuccess shows the result in textRoute
 * and starts GPS guidance. Each failure callback only replaces the text of textRoute.
 */
package com.eb.car_more_project.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.eb.car_more_project.R;
import com.eb.car_more_project.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Drive navigation from "mStartLatlng" to the shop at "lat"/"lon": once the navi engine is ready it
 * calculates the drive route, shows its length and time, and starts GPS navigation.
 */
public class SingleRouteCalculateActivity extends Activity implements AMapNaviListener {
    private AMapNavi mAMapNavi;
    private TextView textRoute;
    private final List<NaviLatLng> startList = new ArrayList<>();
    private final List<NaviLatLng> endList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_route_calculate);
        ((TextView) findViewById(R.id.text_tile)).setText("导航");
        textRoute = (TextView) findViewById(R.id.text_route);
        findViewById(R.id.img_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NaviLatLng start = getIntent().getParcelableExtra("mStartLatlng");
        // Without a mStartLatlng extra, startList stays empty and is passed to calculateDriveRoute
        // as it is.
        if (start != null) startList.add(start);
        // A missing lat or lon extra defaults to 0, so the destination falls back to that
        // coordinate instead of failing here.
        endList.add(new NaviLatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lon", 0)));
        textRoute.setText("路线规划中...");
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        // No route is requested here; calculation waits for onInitNaviSuccess on this listener.
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    public void onInitNaviSuccess() {
        // 0: the default driving strategy.
        mAMapNavi.calculateDriveRoute(startList, endList, null, 0);
    }

    @Override
    public void onInitNaviFailure() {
        textRoute.setText("导航初始化失败");
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        AMapNaviPath path = mAMapNavi.getNaviPath();
        // When getNaviPath returns null, the text keeps 路线规划中... and guidance still starts.
        if (path != null)
            textRoute.setText(AMapUtil.getFriendlyLength(path.getAllLength()) + " / " + AMapUtil.getFriendlyTime(path.getAllTime()));
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        textRoute.setText("路线规划失败");
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    protected void onDestroy() {
        // Guidance is stopped and this listener removed before the engine is destroyed.
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.destroy();
        super.onDestroy();
    }
}
