/*
 * Exercises the home map through MainActivity. launch() grants the permissions, starts the
 * activity and idles until the map holds markers; the other helpers read those markers back by
 * title or compare their icons with drawable resources. The tests then drive the shop filter, the
 * city picker's result, and a marker tap that fills the shop panel, draws a route and passes
 * coordinates on to SingleRouteCalculateActivity. Every test starts from launch(), so each depends
 * on the nearby-shops answer arriving before anything else is checked.
 */
package com.eb.car_more_project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.NaviLatLng;
import com.eb.car_more_project.activity.SingleRouteCalculateActivity;
import com.eb.car_more_project.citypicker.CityPickerActivity;
import com.eb.car_more_project.controler.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home map. */
public class MapJobsTest extends AppTestBase {

    /**
     * Gets the AMap behind the layout's MapView; every marker and polyline query below goes
     * through it.
     */
    static AMap map(MainActivity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    static MainActivity launch() throws Exception {
        grantPermissions();
        MainActivity activity = start(MainActivity.class);
        // The wait ends only once at least one marker is on screen. If the shop request never
        // answers, waitFor fails after its 500 idle-and-sleep rounds rather than returning an
        // empty map.
        waitFor(() -> !map(activity).getMapScreenMarkers().isEmpty());
        return activity;
    }

    /**
     * Titles keep the order that getMapScreenMarkers returns, and the filter and city tests
     * compare them as exact lists.
     */
    static List<String> titles(MainActivity activity) {
        List<String> l = new ArrayList<>();
        for (Marker m : map(activity).getMapScreenMarkers()) l.add(m.getTitle());
        return l;
    }

    static Marker marker(MainActivity activity, String title) {
        // Returns the first marker with an equal title and ignores later duplicates; a missing
        // title fails the test and names the title.
        for (Marker m : map(activity).getMapScreenMarkers()) if (title.equals(m.getTitle())) return m;
        throw new AssertionError("no marker " + title);
    }

    static boolean icon(Marker m, MainActivity activity, int res) {
        Bitmap want = BitmapFactory.decodeResource(activity.getResources(), res);
        // Bitmap.sameAs compares dimensions, config and pixels, so a marker matches only when it
        // carries exactly that drawable's image.
        return m.getIcon().getBitmap().sameAs(want);
    }

    /** Taps a shop's marker: the panel fills and the drive route (distance/time) arrives. */
    static MainActivity tapShop(String shop) throws Exception {
        MainActivity activity = launch();
        map(activity).performMarkerClick(marker(activity, shop));
        // The time text is filled only when the drive route has been computed, so while it is
        // empty the route answer has not been applied yet.
        waitFor(() -> !text(activity, R.id.text_time_number).isEmpty());
        return activity;
    }

    @Test
    public void launchShowsAddressAndNearbyShops() throws Exception {
        MainActivity activity = launch();
        // The latest toast at launch carries the located address; the test only requires that it
        // contains "广州".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("广州"));
        boolean titled = false;
        // |= keeps titled true once any marker has a non-empty title, so untitled markers alone
        // leave it false.
        for (Marker m : map(activity).getMapScreenMarkers()) titled |= m.getTitle() != null && !m.getTitle().isEmpty();
        assertTrue(titled);
    }

    @Test
    public void filterShowsOnlyShopsWithIdleMachines() throws Exception {
        MainActivity activity = launch();
        // The filter's radio group starts hidden; img_switch makes it visible.
        assertEquals(View.GONE, activity.findViewById(R.id.radio_group).getVisibility());
        click(activity, R.id.img_switch);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radio_group).getVisibility());
        assertEquals(5, titles(activity).size());
        Marker busy = marker(activity, "车陂南洗车坊");
        // The second half guards the first: if the black and blue resources decoded to equal
        // bitmaps, the black-icon check alone would prove nothing.
        assertTrue(icon(busy, activity, R.mipmap.main_btn_black_car_default) && !icon(busy, activity, R.mipmap.main_btn_blue_car_default));

        click(activity, R.id.radio_free);
        assertEquals(Arrays.asList("天河智慧洗车站", "科韵路自助洗车点", "员村自助洗车"), titles(activity));
        for (Marker m : map(activity).getMapScreenMarkers()) assertTrue(icon(m, activity, R.mipmap.main_btn_blue_car_default));
        // Counts the map's own marker list, read by reflection, so filtering must replace the
        // markers rather than hide some of them or add new ones.
        assertEquals(3, ((List<?>) ReflectionHelpers.getField(map(activity), "markers")).size());   // none without a position

        click(activity, R.id.radio_all);
        assertEquals(5, titles(activity).size());
    }

    @Test
    public void pickedCityShowsItsShops() throws Exception {
        MainActivity activity = launch();
        click(activity, R.id.city_name_radiobutton);
        Intent pick = next(activity);
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        CityPickerActivity picker = start(CityPickerActivity.class, pick);
        ListView list = picker.findViewById(R.id.listview_all_city);
        int row = -1;
        // The scan starts at adapter row 1. Each item is a String array whose element 0 is the
        // city name, and the loop keeps the last matching row.
        for (int i = 1; i < list.getAdapter().getCount(); i++) if ("北京".equals(((String[]) list.getAdapter().getItem(i))[0])) row = i;
        View view = list.getAdapter().getView(row, null, list);
        assertEquals("北京", ((TextView) view.findViewById(R.id.tv_item_city_name)).getText().toString());
        // Passes the row as both position and id, as a real tap would; the picker then sets its
        // result and finishes.
        list.performItemClick(view, row, row);
        assertTrue(picker.isFinishing());

        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed to MainActivity together with the original request intent.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The new city's shops come from a fresh request, so the test waits on one of their titles
        // before comparing the full list.
        waitFor(() -> titles(activity).contains("王府井自助洗车"));
        assertEquals(Arrays.asList("王府井自助洗车", "朝阳门洗车站"), titles(activity));
        assertEquals("北京", text(activity, R.id.city_name_radiobutton));
    }

    @Test
    public void markerShowsPanelRouteAndNavigation() throws Exception {
        MainActivity activity = tapShop("天河智慧洗车站");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_daohang_layout).getVisibility());
        assertEquals("天河智慧洗车站", text(activity, R.id.text_compony));
        assertEquals("1", text(activity, R.id.text_car_number));
        String distance = text(activity, R.id.text_instance_number), time = text(activity, R.id.text_time_number);
        // The distance must be digits followed by 米 and the time digits followed by 秒; the text is
        // used as the failure message.
        assertTrue(distance, distance.matches("\\d+米"));
        assertTrue(time, time.matches("\\d+秒"));
        // A polyline on the map shows that the route was drawn, not only measured.
        assertFalse(map(activity).getPolylines().isEmpty());

        click(activity, R.id.btn_position);
        Intent intent = next(activity);
        assertEquals(SingleRouteCalculateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(23.12352, intent.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(113.3921, intent.getDoubleExtra("lon", 0), 1e-6);
        // The start point comes as a Parcelable NaviLatLng extra, separate from the destination's
        // plain double extras.
        NaviLatLng from = intent.getParcelableExtra("mStartLatlng");
        assertNotNull(from);
        assertEquals(23.121506, from.getLatitude(), 1e-6);

        SingleRouteCalculateActivity navi = start(SingleRouteCalculateActivity.class, intent);
        // text_route ends with "..." while the route is being calculated, so the wait ends once a
        // result has replaced it.
        waitFor(() -> !text(navi, R.id.text_route).endsWith("..."));
        // The navigation screen must show the same time string as the home panel, which ties both
        // screens to one route calculation.
        assertTrue(text(navi, R.id.text_route).matches("\\d+米 / " + time));
    }
}
