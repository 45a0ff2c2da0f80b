// Stand-in for the AMap search SDK (not the real library, no server calls), written from the app's calls.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance, duration;
    private final String instruction, road, action;

    public DriveStep(List<LatLonPoint> polyline, float distance, float duration, String instruction, String road, String action) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.instruction = instruction;
        this.road = road;
        this.action = action;
    }

    public List<LatLonPoint> getPolyline() { return polyline; }
    public float getDistance() { return distance; }
    public float getDuration() { return duration; }
    public String getInstruction() { return instruction; }
    public String getRoad() { return road; }
    public String getAction() { return action; }
}
