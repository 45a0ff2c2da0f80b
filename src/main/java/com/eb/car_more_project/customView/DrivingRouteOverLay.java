/*
 * Turns an AMap DrivePath into map overlays. addToMap draws the route either as one blue line or,
 * when colorful, as one line per step in alternating blue and green. It then adds step,
 * through-point, start and end markers. Each marker and line it adds is kept in markers and
 * polylines, so removeFromMap can take them all off again. zoomToSpan fits the camera to the same
 * route points plus any through points. The context argument is not kept.
 */
package com.eb.car_more_project.customView;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: one line through the points of every step, start and end
 * markers, optional markers for the through points and for the start of each step.
 */
public class DrivingRouteOverLay {
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPoints;
    /**
     * Holds everything that addToMap adds. Calling addToMap twice without removeFromMap draws the
     * route twice, and both copies are tracked.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean colorfulline;

    public DrivingRouteOverLay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = path;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPoints = throughPoints;
    }

    private static LatLng toLatLng(LatLonPoint p) {
        // Converts the search API's LatLonPoint into the map API's LatLng, keeping latitude and
        // longitude in the same order.
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /** Whether a marker is drawn at the start of each step. */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** Whether each step is drawn as its own line in alternating colours instead of one line. */
    public void setIsColorfulline(boolean colorful) {
        colorfulline = colorful;
    }

    public void addToMap() {
        // Built in both branches but drawn only when colorfulline is off.
        List<LatLng> all = routePoints();
        if (colorfulline) {
            int[] colors = {Color.parseColor("#537edc"), Color.parseColor("#3bb36f")};
            int i = 0;
            // Each step line starts at the previous step's last point, so the coloured pieces join
            // without gaps. Example: two steps give start→end of step 1, then end of step 1→end of
            // step 2, then a tail to endPoint, coloured blue, green, blue.
            LatLng last = startPoint;
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLng> line = new ArrayList<>();
                line.add(last);
                for (LatLonPoint p : step.getPolyline()) {
                    line.add(toLatLng(p));
                }
                // A step with no points leaves last unchanged, because line then holds only last.
                last = line.get(line.size() - 1);
                addLine(line, colors[i++ % 2]);
            }
            List<LatLng> tail = new ArrayList<>();
            tail.add(last);
            tail.add(endPoint);
            // By now i has counted every step, so the tail takes the next colour in turn.
            addLine(tail, colors[i % 2]);
        } else {
            addLine(all, Color.parseColor("#537edc"));
        }
        if (nodeIconVisible) {
            for (DriveStep step : drivePath.getSteps()) {
                // A step with no points gets no marker, which avoids calling get(0) on an empty
                // list.
                if (!step.getPolyline().isEmpty()) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(step.getPolyline().get(0)))
                            .title(step.getInstruction())));
                }
            }
        }
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(p)).title("途经点")));
            }
        }
        // Start and end markers are always added last, after the step and through-point markers.
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).title("起点")));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).title("终点")));
    }

    private void addLine(List<LatLng> points, int color) {
        // Width is 18 pixels for every line.
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(18f)));
    }

    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) {
                points.add(toLatLng(p));
            }
        }
        points.add(endPoint);
        return points;
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Cleared so that a later addToMap starts from empty lists.
        markers.clear();
        polylines.clear();
    }

    /** Moves the camera so the whole route is visible. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng p : routePoints()) {
            builder.include(p);
        }
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                builder.include(toLatLng(p));
            }
        }
        // There are always at least the start and end points, so the bounds are never empty. The
        // 50 is padding in pixels around them.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
