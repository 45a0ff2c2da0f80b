package com.eb.car_more_project.controler;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eb.car_more_project.controler.application.ActivityManager;
import com.eb.car_more_project.customView.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs initView (which sets the content view), binds the
 * @Bind fields, creates loadingDialog and registers the activity with ActivityManager before
 * initData, so initData can use all of them.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        ButterKnife.bind(this);
        loadingDialog = LoadingDialog.createLoadingDialog(this, "加载中...");
        ActivityManager.getAppManager().addActivity(this);
        initData();
    }

    /**
     * Called first in onCreate; subclasses call setContentView here.
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Called last in onCreate, after the views are bound and loadingDialog exists.
     */
    protected abstract void initData();

    /**
     * Unregisters the activity and closes loadingDialog (some screens only hide it), so no
     * window is leaked. The views stay bound: network callbacks may still arrive after this.
     */
    @Override
    protected void onDestroy() {
        ActivityManager.getAppManager().removeActivity(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
