/*
 * Lists the coupons the user can claim in a paged pull-to-refresh list and claims one when its row
 * is tapped. initData wires the model listener and the adapter, then load asks for the current
 * page. Refresh resets page to 1 and load-more raises it. Every answer comes back through
 * mPersonalCenter_Listener: a list answer replaces or extends data, a claim answer reloads page 1,
 * and an error either ends a claim or rolls the page back. List and claim failures arrive on the
 * same error callback, so the claiming flag tells them apart.
 */
package com.eb.car_more_project.controler.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.GetCouponListAdapter;
import com.eb.car_more_project.controler.bean.GetCouponList_Bean;
import com.eb.car_more_project.controler.bean.GetCoupon_Bean;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取优惠券: the coupons the user can claim, paged like ChooseCouponActivity. Tapping a claimable
 * row claims it and reloads the first page, so the row then reads 该卷已领取.
 */
public class GetCouponListActivityActivity extends BaseActivity implements GetCouponListAdapter.ItemOnClickCallback, View.OnClickListener {
    private TextView textTile;
    private XRecyclerView recyclerview;
    private ImageView imgBackground;
    private GetCouponListAdapter adapter;
    private PersonalCenter_Model personalCenter_model;
    /**
     * This is the same list object given to the adapter, so clearing and appending here change
     * what the adapter shows.
     */
    List<GetCouponList_Bean.DATABean> data = new ArrayList<>();
    /**
     * The page of the last request sent. onLoadMore raises it before asking, and a failed later
     * page lowers it again.
     */
    int page = 1;
    /** True while a claim request is out, so its failure does not touch the paging. */
    boolean claiming;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_get_coupon_list);
    }

    @Override
    protected void initData() {
        textTile = (TextView) findViewById(R.id.text_tile);
        recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
        imgBackground = (ImageView) findViewById(R.id.img_background);
        findViewById(R.id.img_return).setOnClickListener(this);
        textTile.setText("领取优惠券");
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        adapter = new GetCouponListAdapter(this, data, 1);
        adapter.setListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLaodingMoreProgressStyle(5);
        recyclerview.setRefreshProgressStyle(17);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setLoadingListener(loadingListener);
        recyclerview.setAdapter(adapter);
        // Whichever listener callback answers first dismisses this dialog.
        loadingDialog.show();
        load();
    }

    private void load() {
        // The answer comes back asynchronously on mPersonalCenter_Listener, not as a return value.
        personalCenter_model.CouponGetList(PreferenceUtils.getValue("token", ""), String.valueOf(page));
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            page = 1;
            load();
        }

        @Override
        public void onLoadMore() {
            page = page + 1;
            load();
        }
    };

    @Override
    public void onViewClick(int position, String id) {
        // A row whose is_empty is not 0 counts as already claimed. A position past the end of data
        // skips this check and goes on to the claim request.
        if (position < data.size() && data.get(position).getIs_empty() != 0) {
            ToastUtils.show("该卷已领取");
            return;
        }
        // Set before the request so that returnErrorResult can tell a claim failure from a page
        // failure.
        claiming = true;
        loadingDialog.show();
        personalCenter_model.CouponGet(PreferenceUtils.getValue("token", ""), id);
    }

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            // A failed claim was already toasted by the model; the list stays as it is.
            if (claiming) {
                claiming = false;
                return;
            }
            // An empty or failed first page with nothing loaded shows the empty image over the list,
            // which stays for a pull; a failed later page rolls back.
            if (page == 1 && data.isEmpty()) {
                imgBackground.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
            }
            recyclerview.refreshComplete();
            recyclerview.loadMoreComplete();
            // Example: load-more sets page to 3 and that request fails. page drops back to 2, so
            // the next load-more asks for page 3 again.
            if (page > 1) page = page - 1;
        }

        @Override
        public void returnmGetCouponList_BeanResult(GetCouponList_Bean bean) {
            super.returnmGetCouponList_BeanResult(bean);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            recyclerview.refreshComplete();
            recyclerview.loadMoreComplete();
            imgBackground.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            // Page 1 replaces the list and later pages append to it. After a claim the reloaded
            // first page therefore shows the new state of the claimed row.
            if (page == 1) data.clear();
            data.addAll(bean.getDATA());
            adapter.setmMyCoupon_bean(data);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void returnmGetCoupon_BeanResult(GetCoupon_Bean bean) {
            super.returnmGetCoupon_BeanResult(bean);
            claiming = false;
            ToastUtils.show(bean.getMESSAGE());
            // A claim reloads from page 1 and drops any later pages that were loaded. The dialog
            // shown for the claim stays up until the page-1 answer dismisses it.
            page = 1;
            load();
        }
    };

    @Override
    public void onClick(View view) {
        finish();
    }
}
