// Stand-in for the AMap search SDK (not the real library, no server calls), written from the app's calls.
// A drive route is the straight line between the two points, at a fixed speed (CityTable.DRIVE_SPEED_MPS).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CityTable;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);
        void onDriveRouteSearched(DriveRouteResult result, int rCode);
        void onWalkRouteSearched(WalkRouteResult result, int rCode);
        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public List<LatLonPoint> getPassedByPoints() { return passedBy; }
        public List<List<LatLonPoint>> getAvoidpolygons() { return avoidPolygons; }
        public String getAvoidRoad() { return avoidRoad; }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) { }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    /**
     * Unlike the real SDK, which plans the route on the AMap server, this ignores the query's
     * mode, passed-by points, avoid polygons and avoid road. It builds one path of one step from
     * start to end.
     */
    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        LatLonPoint a = ft == null ? null : ft.getFrom(), b = ft == null ? null : ft.getTo();
        DriveRouteResult result = null;
        int code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        if (a != null && b != null) {
            float d = (float) CityTable.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            long t = CityTable.driveSeconds(d);
            DriveStep step = new DriveStep(Arrays.asList(a, b), d, t, "直行到达目的地", "", "直行");
            result = new DriveRouteResult(query, a, b, Collections.singletonList(new DrivePath(d, t, Collections.singletonList(step))));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        final DriveRouteResult r = result;
        final int rCode = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDriveRouteSearched(r, rCode);
            }
        });
    }
}
