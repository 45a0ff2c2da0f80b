/*
 * Shows a detail screen made of a return image, several text views and a list backed by
 * DetailListAdapter. initView sets the layout, and initData attaches the adapter and styles the
 * list. Taps on the bound return image and guide text come through onClick.
 */
package com.eb.car_more_project.controler.home;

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
import com.eb.car_more_project.controler.adapter.DetailListAdapter;
import com.eb.car_more_project.customView.MyListView;

/**  洗车房详情
 */

public class DetailActivity extends BaseActivity {
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_guide)
    TextView textGuide;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_instance)
    TextView textInstance;
    @Bind(R.id.list_view)
    MyListView listView;
    DetailListAdapter detailListAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail);
    }

    @Override
    protected void initData() {
       // listView must already be bound here, since it is used directly without a null check.
       detailListAdapter=new DetailListAdapter(this);
        listView.setAdapter(detailListAdapter);
        // Rows are separated by a one-pixel divider in the parsed hex color. The cache color hint
        // of 0 (transparent) keeps the list from painting a solid background behind rows while
        // scrolling.
        listView.setDivider(new ColorDrawable(Color.parseColor("#d7d6db")));
        listView.setCacheColorHint(0);
        listView.setDividerHeight(1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }
    /**
     * Both bound ids arrive here, but only the return image has an action: it finishes the
     * activity.
     */
    @OnClick({R.id.img_return, R.id.text_guide})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_return:
                finish();
                break;


            case R.id.text_guide:

                break;

        }
    }
}
