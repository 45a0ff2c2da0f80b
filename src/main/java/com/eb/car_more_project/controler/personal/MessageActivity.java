/*
 * Shows the message screen's layout; initData loads nothing, so the screen holds only what the
 * layout itself contains.
 */
package com.eb.car_more_project.controler.personal;

import android.os.Bundle;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;

public class MessageActivity extends BaseActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initData() {

    }
}
