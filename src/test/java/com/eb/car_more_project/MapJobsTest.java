package com.eb.car_more_project;

import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.eb.car_more_project.controler.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1-J4: the home map. */
public class MapJobsTest extends AppTestBase {

    static AMap map(MainActivity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    static MainActivity launch() throws Exception {
        grantPermissions();
        MainActivity activity = start(MainActivity.class);
        waitFor(() -> !map(activity).getMapScreenMarkers().isEmpty());
        return activity;
    }

    @Test
    public void j1_launchShowsAddressAndNearbyShops() throws Exception {
        MainActivity activity = launch();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("广州"));
        boolean titled = false;
        for (Marker m : map(activity).getMapScreenMarkers()) titled |= m.getTitle() != null && !m.getTitle().isEmpty();
        assertTrue(titled);
    }
}
