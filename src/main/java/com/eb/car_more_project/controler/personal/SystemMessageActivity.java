/*
 * System message list. initData sets the title and attaches a vertical LinearLayoutManager and a
 * SystemMessageAdapter that starts with an empty list. Tapping an item opens MsgDetailActivity,
 * and the return icon finishes the screen. initData uses the bound views, so binding must happen
 * before it runs.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.SystemMessageAdapter;

import java.util.ArrayList;

public class SystemMessageActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    SystemMessageAdapter systemMessageAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_message);
    }

    @Override
    protected void initData() {
        textTile.setText("系统消息");

        systemMessageAdapter = new SystemMessageAdapter(SystemMessageActivity.this, new ArrayList<>());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(systemMessageAdapter);
        // The item listener ignores position and type, so every item opens the same
        // MsgDetailActivity with no extras.
        systemMessageAdapter.setOnItemClickListener(new SystemMessageAdapter.OnItemClickListener() {
            @Override
            public void onClicked(int position, int type) {
                Intent MessageCentre_intent = new Intent(SystemMessageActivity.this, MsgDetailActivity.class);
               startActivity(MessageCentre_intent);
            }
        });

    }

    @OnClick(R.id.img_return)
    public void onClick(View view) {
        // Only img_return is routed to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.img_return:
                finish();

                break;
            default:
                break;

        }
    }
}
