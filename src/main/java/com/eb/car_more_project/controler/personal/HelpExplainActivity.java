/*
 * Shows a fixed list of four help titles and opens a web page for the tapped one. initData fills
 * the list through an adapter and styles its dividers. Each row position maps to a code that is
 * appended to the agreement URL and also passed as the page type to Protocol_web_Activity. The
 * return image closes the screen.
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

public class HelpExplainActivity extends BaseActivity {

    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.list_view)
    MyListView listView;

    /**
     * Row order matters because the click switch maps by position. Reordering these titles without
     * changing the cases would open the wrong page.
     */
    String[] tiles = {
            "充值协议",
            "用户协议",
            "洗车说明",
            "付款说明"};

    UserinfoAdapter userinfoAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_explain);
    }

    @Override
    protected void initData() {

        textTile.setText("帮助说明");
        userinfoAdapter = new UserinfoAdapter(this,tiles);
        listView.setAdapter(userinfoAdapter);
        // Draws a light grey divider one pixel high between rows. A cache color hint of 0 makes
        // the list's scroll cache transparent.
        listView.setDivider(new ColorDrawable(Color.parseColor("#d6d7dc")));
        listView.setCacheColorHint(0);
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to codes 0→6, 1→7, 2→3 and 3→2. For example, a tap on the third
                // row sends a url ending in "3" and type "3". Any other position opens nothing.
                switch (position){
                    case 0:
                        Intent intent_user = new Intent(HelpExplainActivity.this,Protocol_web_Activity.class);
                        // The url extra is the agreement API base with the code concatenated as a
                        // plain string, with no separator added.
                        intent_user.putExtra("url", BaseApi.Agreement_api+"6");
                        intent_user.putExtra(Protocol_web_Activity.type, "6");
                        HelpExplainActivity.this.startActivity(intent_user);

                        break;
                    case 1:
                        Intent intent_user1 = new Intent(HelpExplainActivity.this,Protocol_web_Activity.class);
                        intent_user1.putExtra("url", BaseApi.Agreement_api+"7");
                        intent_user1.putExtra(Protocol_web_Activity.type, "7");
                        HelpExplainActivity.this.startActivity(intent_user1);

                        break;
                    case 2:

                        Intent intent_user2 = new Intent(HelpExplainActivity.this,Protocol_web_Activity.class);
                        intent_user2.putExtra("url", BaseApi.Agreement_api+"3");
                        intent_user2.putExtra(Protocol_web_Activity.type, "3");
                        HelpExplainActivity.this.startActivity(intent_user2);

                        break;
                    case 3:
                        Intent intent_user3 = new Intent(HelpExplainActivity.this,Protocol_web_Activity.class);
                        intent_user3.putExtra("url", BaseApi.Agreement_api+"2");
                        intent_user3.putExtra(Protocol_web_Activity.type, "2");
                        HelpExplainActivity.this.startActivity(intent_user3);

                        break;
                }
            }
        });


    }

    @OnClick(R.id.img_return)
    public void onClick(View view) {
        // Only the return image is wired to this method, so any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }
}
