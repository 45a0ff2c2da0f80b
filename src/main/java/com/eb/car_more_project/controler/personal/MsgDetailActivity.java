/*
 * Shows a message detail layout with a title, a time and content text views. Its back button
 * closes the screen, and initData only blanks the top title.
 */
package com.eb.car_more_project.controler.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;

public class MsgDetailActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.content)
    TextView content;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_detail);
    }

    @Override
    protected void initData() {
        // Leaves the header title empty on this screen.
        textTile.setText("");
    }
    /**
     * Only the back button is bound to this handler, so the default branch does nothing.
     */
    @OnClick({R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            default:
                break;
        }
    }
}
