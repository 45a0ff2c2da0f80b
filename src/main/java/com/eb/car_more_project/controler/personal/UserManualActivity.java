/*
 * User-guide screen: a list of five help topics. Each row opens Protocol_web_Activity. The url is
 * BaseApi.Agreement_api followed by the topic's page id, and the same id goes in the type extra.
 * Unlike the personal centre, no entry checks login. The return arrow is the only click handled
 * outside the list, and it closes the screen.
 */
package com.eb.car_more_project.controler.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.UserinfoAdapter;
import com.eb.car_more_project.customView.MyListView;
import com.eb.car_more_project.http.BaseApi;

/**
 * 用户指南
 */
public class UserManualActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.list_view)
    MyListView listView;
    @Bind(R.id.tv_allanswers)
    TextView tvAllanswers;

    UserinfoAdapter userinfoAdapter;
    /**
     * Positions map to page ids as follows: 0 to "6", 1 to "5", 2 to "4", 3 to "3", 4 to "2".
     * Reordering this array needs the switch cases changed to match.
     */
    String[] tiles = {"充值说明", "注册说明", "使用说明", "洗车说明", "付款说明"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_manual);
    }

    @Override
    protected void initData() {
        textTile.setText("用户指南");

        userinfoAdapter = new UserinfoAdapter(this, tiles);
        listView.setAdapter(userinfoAdapter);
        listView.setDivider(new ColorDrawable(Color.parseColor("#d6d7dc")));
        listView.setCacheColorHint(0);
        // setDividerHeight comes after setDivider, which resets the height from the drawable. This
        // keeps 1-pixel row lines.
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every case builds the same kind of intent and differs only in the page id, which
                // is used in both the url and the type extra.
                switch (position) {
                    case 0://充值说明
                        Intent intent_user = new Intent(UserManualActivity.this, Protocol_web_Activity.class);
                        intent_user.putExtra("url", BaseApi.Agreement_api + "6");
                        intent_user.putExtra(Protocol_web_Activity.type, "6");//充值说明是6
                        startActivity(intent_user);
                        break;
                    case 1://注册说明
                        Intent intent_user4 = new Intent(UserManualActivity.this, Protocol_web_Activity.class);
                        intent_user4.putExtra("url", BaseApi.Agreement_api + "5");
                        intent_user4.putExtra(Protocol_web_Activity.type, "5");//注册说明是5
                        startActivity(intent_user4);
                        break;
                    case 2://使用说明
                        Intent intent_user3 = new Intent(UserManualActivity.this, Protocol_web_Activity.class);
                        intent_user3.putExtra("url", BaseApi.Agreement_api + "4");
                        intent_user3.putExtra(Protocol_web_Activity.type, "4");//使用说明是4
                        startActivity(intent_user3);
                        break;
                    case 3://洗车说明
                        Intent intent_user2 = new Intent(UserManualActivity.this, Protocol_web_Activity.class);
                        intent_user2.putExtra("url", BaseApi.Agreement_api + "3");
                        intent_user2.putExtra(Protocol_web_Activity.type, "3");//洗车说明是3
                        startActivity(intent_user2);
                        break;
                    case 4://付款说明
                        Intent intent_user1 = new Intent(UserManualActivity.this, Protocol_web_Activity.class);
                        // The payment notes use page id "2", sent in both extras like the other
                        // topics.
                        intent_user1.putExtra("url", BaseApi.Agreement_api + "2");
                        intent_user1.putExtra(Protocol_web_Activity.type, "2");
                        startActivity(intent_user1);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }
}
