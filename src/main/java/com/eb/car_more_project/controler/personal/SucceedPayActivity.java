/*
 * Payment-success screen that shows two codes passed in by the caller and closes all activities
 * through ActivityManager on every way out. initView sets the layout. initData needs the bound
 * views; it sets the title, copies the "wash_code" extra into cleanCode and the "code" extra into
 * cleanRobotCode. The return icon, the home button and the Back key all call finishAllActivity, so
 * none of them simply goes back to the screen below.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.application.ActivityManager;

public class SucceedPayActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.btn_back_mainactivity)
    Button btnBackMainactivity;
    @Bind(R.id.clean_code)
    TextView cleanCode;
    @Bind(R.id.clean_robot_code)
    TextView cleanRobotCode;
    private Intent intent;
    private String code;
    private String wash_code;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_succeed_pay);

    }

    @Override
    protected void initData() {
        textTile.setText("付款成功");
        intent = getIntent();
        // A missing extra gives null, which a TextView shows as empty text.
        code = intent.getStringExtra("code");
        wash_code = intent.getStringExtra("wash_code");
        cleanCode.setText(wash_code);
        cleanRobotCode.setText(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @OnClick({R.id.img_return, R.id.btn_back_mainactivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return://返回 返回首页
                // Both buttons end the same way: every activity ActivityManager tracks is
                // finished, not just this one.
                ActivityManager.getAppManager().finishAllActivity();
                break;
            case R.id.btn_back_mainactivity://返回首页
                ActivityManager.getAppManager().finishAllActivity();
                break;

        }
    }

    /**
     * Back closes all tracked activities and goes no further; other keys reach the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.getAppManager().finishAllActivity();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }







}
