/*
 * Shows the user's orders as five swipeable pages under a tab strip. initData sets the tab titles,
 * and initViewPager builds one fragment per order state and gives them to a FragmentPagerAdapter.
 * The TabLayout is then linked to the pager. The title array and the fragment list are matched by
 * index, so page n takes its title from strings[n]. The activity also exposes an IWXAPI instance
 * and public helpers that show or hide the inherited loading dialog.
 */
package com.eb.car_more_project.controler.personal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.fragment.AllOederFragment;
import com.eb.car_more_project.controler.fragment.AlreadyPayOederFragment;
import com.eb.car_more_project.controler.fragment.FinishOederFragment;
import com.eb.car_more_project.controler.fragment.ReturnOederFragment;
import com.eb.car_more_project.controler.fragment.WaitOederFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class DealListActivity extends BaseActivity {

    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Created once per activity instance with this activity as context and a null app id; getMsgApi()
     * returns this same instance.
     */
    public IWXAPI msgApi;

    private List<Fragment> fragments = new ArrayList<>();

    public IWXAPI getMsgApi() {
        return msgApi;
    }

    /**
     * Shows the loadingDialog held by BaseActivity.
     */
    public void showLoadingDialog() {
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // The isShowing check means nothing happens when no dialog is visible.
        if (loadingDialog.isShowing())
            loadingDialog.hide();
    }

    /**
     * Tab titles, set in initData. Index i labels fragments.get(i), so both must stay five long
     * and in the same order: all, awaiting payment, paid, completed, refund.
     */
    private String[] strings;

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deal_list);
        msgApi = WXAPIFactory.createWXAPI(this, null);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        strings = new String[]{"全部", "待付款", "已付款", "已完成", "退款"};
        textTile.setText("我的订单");
        // The adapter must be in place before setupWithViewPager, so the tabs can be built from
        // its page titles.
        initViewPager();
        tablayout.setupWithViewPager(viewpager);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        AllOederFragment myFragment = new AllOederFragment();
        WaitOederFragment waitOederFragment = new WaitOederFragment();
        AlreadyPayOederFragment alreadyPayOederFragment = new AlreadyPayOederFragment();
        FinishOederFragment finishOederFragment = new FinishOederFragment();
        ReturnOederFragment returnOederFragment = new ReturnOederFragment();
        // Each call appends to the shared fragments list. Running initViewPager twice would give
        // ten pages against five titles, and getPageTitle would index past the end of strings.
        fragments.add(myFragment);
        fragments.add(waitOederFragment);
        fragments.add(alreadyPayOederFragment);
        fragments.add(finishOederFragment);
        fragments.add(returnOederFragment);
        // FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so each of
        // the five instances is added once and reused when the user pages back.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return strings[position];
            }
        });

    }

    @OnClick(R.id.img_return)
    public void onClick(View view) {
        // Only img_return is wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
        }
    }


}
