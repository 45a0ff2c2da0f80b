package com.eb.car_more_project.controler.application;

import android.app.Application;
import android.content.Context;

import com.eb.car_more_project.utils.BitmapUtil;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;

/**
 * Hands the application Context to the static helpers that the Context-less model layer,
 * adapters and worker threads call.
 */
public class CarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        PreferenceUtils.init(context);
        ToastUtils.init(context);
        BitmapUtil.init(context);
    }
}
