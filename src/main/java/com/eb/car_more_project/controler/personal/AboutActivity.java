/*
 * Shows the about screen: it sets the title, displays the installed version read from the package
 * manager, and closes when the return image is tapped. The view fields must be filled by the
 * matching binder before initData reads them.
 */
package com.eb.car_more_project.controler.personal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;

/**
 * 关于我们
 *
 *
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_factory_name)
    TextView textFactoryName;
    @Bind(R.id.text_version)
    TextView textVersion;
    @Bind(R.id.layout_weixin_hkmovie)
    LinearLayout layoutWeixinHkmovie;
    @Bind(R.id.layout_phone)
    LinearLayout layoutPhone;
    @Bind(R.id.layout_email)
    LinearLayout layoutEmail;
    @Bind(R.id.layout_url)
    LinearLayout layoutUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initData() {
        textTile.setText("关于我们");
        String version = getVersion();
        // The version is shown with a "V " prefix; for example, versionName "2.1" shows "V 2.1",
        // and a failed lookup shows just "V ".
        textVersion.setText("V " + version);
    }

    /**
     * 获取当前应用的版本号
     *
     * @return 失败返回 ""
     */
    public String getVersion() {
        // Starts empty so that any exception during the lookup returns "" instead of propagating;
        // flag 0 requests only basic package info.
        String versionName = "";
        try {
            //包管理操作管理类
            PackageManager pm = this.getPackageManager();
            //获取到包的信息
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            //返回版本号
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Only the return image is routed here, so the switch has a single case.
     */
    @OnClick({R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                this.finish();
                break;
        }
    }
}
