package com.eb.car_more_project;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.eb.car_more_project.controler.personal.LoginActivity;
import com.eb.car_more_project.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the backend stand-in in-process with the proxy settings pointed at it; waits on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) server = BackendServer.start();
        // a test class with other shadows runs in a sandbox of its own, with a server of its own
        System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
        System.setProperty("socksProxyPort", String.valueOf(server.socksPort()));
    }

    /** ButterKnife's click debounce re-enables itself by a post that a finished test's looper drops. */
    @Before
    public void resetClickDebounce() throws Exception {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds (answers arrive on worker threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.call());
    }

    static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user allows what MainActivity asks for. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_STATE);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row on screen whose view id shows the text. */
    static View row(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (text.equals(text(list.getChildAt(i), id))) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    /** Texts of one view in each row on screen. */
    static List<String> texts(ViewGroup list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) l.add(text(list.getChildAt(i), id));
        return l;
    }

    /** The server's answer to a request the app would make, as the app reads it. */
    static JSONObject answer(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The finger drags the list up by its height, slowly (no fling). */
    static void dragUp(RecyclerView rv) {
        drag(rv, rv.getHeight() - 2, 2);
        shadowOf(getMainLooper()).idle();
    }

    /** The finger pulls the list down by its height (refresh); the answer is left to come. */
    static void pullDown(RecyclerView rv) {
        drag(rv, 2, rv.getHeight() - 2);
    }

    static void drag(RecyclerView rv, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        float x = rv.getWidth() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y1, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /** Ticks the user-agreement box. */
    static void tick(Activity login) {
        CheckBox box = login.findViewById(R.id.checkbox_protocol);
        box.performClick();
        assertTrue(box.isChecked());
    }

    /** Waits until the screen's loading dialog (the latest one shown) has closed on the answer. */
    static void loaded() throws Exception {
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** On a LoginActivity: phone, code request, the code from the SMS, agreement, 登录. */
    static void submitLogin(LoginActivity login, String phone) throws Exception {
        type(login, R.id.edit_phone, phone);
        click(login, R.id.btn_code);
        loaded();
        type(login, R.id.edit_code, server.lastCode(phone));
        tick(login);
        click(login, R.id.btn_test);
    }

    /** Logs in through LoginActivity as a user would. */
    static void login(String phone) throws Exception {
        String before = PreferenceUtils.getValue("token", "");
        submitLogin(start(LoginActivity.class), phone);
        waitFor(() -> "true".equals(PreferenceUtils.getValue("isLogined", "false"))
                && !before.equals(PreferenceUtils.getValue("token", "")));
    }
}
