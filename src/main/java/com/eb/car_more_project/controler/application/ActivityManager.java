package com.eb.car_more_project.controler.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open BaseActivity screens. MainActivity is not one, so finishAllActivity leaves the
 * user on the map home.
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked instance of cls.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every tracked activity. Iterates over a copy because finish leads to removeActivity.
     */
    public void finishAllActivity() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
