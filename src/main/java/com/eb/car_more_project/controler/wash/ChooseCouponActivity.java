/*
 * Shows the signed-in user's coupons in a paged pull-to-refresh list and runs in one of two modes
 * chosen by the type_from extra. Opened with "UserInfoActivity" it offers an edit mode for ticking
 * and deleting coupons; opened otherwise it lets the user pick a coupon whose money and id go back
 * to the caller. initData reads the mode and asks PersonalCenter_Model for page 1, and results
 * come back through mPersonalCenter_Listener, which replaces the rows on page 1 and appends them
 * on later pages. The page counter is shared by the loading listener, the result callbacks and
 * loadDataFaile. Adapter callbacks collect ticked rows in deleteList, which deleteMessage turns
 * into one delete request.
 */
package com.eb.car_more_project.controler.wash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.controler.adapter.CouponAdapter;
import com.eb.car_more_project.controler.bean.DeleteCoupon_Bean;
import com.eb.car_more_project.controler.bean.MyCoupon_Bean;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Listener;
import com.eb.car_more_project.model.personal_center.PersonalCenter_Model;
import com.eb.car_more_project.utils.PreferenceUtils;
import com.eb.car_more_project.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponActivity extends BaseActivity {
    /**
     * Intent extra key; only the value "UserInfoActivity" turns on edit mode, and any other value,
     * or none, means pick mode.
     */
    public static String type_from = "type_from";
    @Bind(R.id.img_return)
    ImageView imgReturn;
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.delete_btn)
    TextView deleteBtn;
    @Bind(R.id.cancle_btn)
    TextView cancleBtn;
    @Bind(R.id.delete_layout)
    RelativeLayout deleteLayout;
    @Bind(R.id.img_background)
    ImageView imgBackground;
    CouponAdapter couponAdapter;
    /**
     * Rows shown by the adapter. It is replaced on page 1, appended to on later pages, and trimmed
     * by deleteMessage.
     */
    List<MyCoupon_Bean.DATABean> data = null;
    /**
     * True while the delete bar is shown; the submit button flips it on every tap.
     */
    boolean hiDedeleteLayout = false;
    /**
     * Page number sent with each request, starting at 1.
     */
    int page = 1;
    /**
     * Rows ticked in edit mode; deleteMessage empties it after building the request.
     */
    List<MyCoupon_Bean.DATABean> deleteList = new ArrayList<>();
    boolean isEdit;

    private PersonalCenter_Model personalCenter_model;
    private String stringExtra;
    private Intent intent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_coupon);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        stringExtra = intent.getStringExtra(type_from);
        // In edit-capable mode the submit button becomes the edit toggle. Otherwise it is hidden
        // and stays hidden, because the success callback only shows it again in this mode.
        if ("UserInfoActivity".equals(stringExtra)) {
            textSubmit.setText("编辑");
            textTile.setText("领取优惠卷");
        } else {
            textSubmit.setVisibility(View.GONE);
            textTile.setText("优惠卷");
        }

        //加载进度条
        loadingDialog.show();
        //领取优惠卷
        personalCenter_model = new PersonalCenter_Model();
        personalCenter_model.getCoupon(PreferenceUtils.getValue("token", ""), String.valueOf(page));
        personalCenter_model.setMyListener(mPersonalCenter_Listener);
        // The adapter is created with this same list reference, so the rows it holds until the
        // first result arrive come from a fresh bean.
        data = new MyCoupon_Bean().getDATA();
        couponAdapter = new CouponAdapter(this, data, 1);
        couponAdapter.setListener(onlickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLaodingMoreProgressStyle(5);
        recyclerview.setRefreshProgressStyle(17);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setLoadingListener(loadingListener);
        recyclerview.setAdapter(couponAdapter);
    }

    /**
     * Stops both spinners and undoes the page increment from onLoadMore so the next load asks for
     * the same page again. For example, a failed page 3 sets page back to 2, and the next load
     * more requests 3 again; page 1 stays 1.
     */
    public void loadDataFaile() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
        if (page > 1) {
            page = page - 1;
        } else {
            page = 1;
        }
    }

    /**
     * Only stops the spinners; the rows themselves are applied by the result callback.
     */
    public void loadDataSuccess() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();

    }

    @OnClick({R.id.delete_btn, R.id.text_submit, R.id.cancle_btn, R.id.img_return, R.id.text_tile})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the delete for the ticked rows first, then leaves edit mode; the adapter
            // refresh here also shows the rows that deleteMessage removed from data.
            case R.id.delete_btn:
                deleteMessage();
                isEdit = false;
                couponAdapter.setIsEdit(isEdit);
                couponAdapter.notifyDataSetChanged();
                deleteLayout.setVisibility(View.GONE);
                break;
            case R.id.cancle_btn:
                isEdit = false;
                couponAdapter.setIsEdit(isEdit);
                couponAdapter.notifyDataSetChanged();
                deleteLayout.setVisibility(View.GONE);
                break;
            // Returns "0" under the same "result" key that cloclkItem fills with a coupon's money.
            case R.id.img_return:
                Intent intent = new Intent();
                intent.putExtra("result", "0");
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Toggles edit mode: the button text, the adapter's checkboxes and the delete bar
            // follow hiDedeleteLayout.
            case R.id.text_submit:
                if (hiDedeleteLayout) {
                    textSubmit.setText("编辑");
                    deleteLayout.setVisibility(View.GONE);
                    isEdit = false;
                    couponAdapter.setIsEdit(isEdit);
                    couponAdapter.notifyDataSetChanged();
                    hiDedeleteLayout = false;
                } else {
                    textSubmit.setText("取消");
                    isEdit = true;
                    couponAdapter.setIsEdit(isEdit);
                    couponAdapter.notifyDataSetChanged();
                    deleteLayout.setVisibility(View.VISIBLE);
                    hiDedeleteLayout = true;
                }

                break;
        }
    }

    /**
     * Joins the ticked coupon ids with commas (ids 5 and 8 give "5,8"), removes each ticked row
     * from data, and then empties deleteList. The request goes out only if at least one row was
     * ticked, because otherwise the string stays empty.
     */
    public void deleteMessage() {
        String str = "";
        for (int i = 0; i < deleteList.size(); i++) {
            if (i == deleteList.size() - 1) {
                str += deleteList.get(i).getCoupon_id();
            } else {
                str += deleteList.get(i).getCoupon_id() + ",";
            }
            data.remove(deleteList.get(i));
        }
        deleteList.removeAll(deleteList);
        Log.e("删除的条目", str);
        if (str != null && !str.isEmpty()) {
            loadingDialog.show();
            personalCenter_model.getDeleteCoupon(PreferenceUtils.getValue("token", ""), str);
            ToastUtils.show("删除的条目");
        }
    }

    /**
     * Receives row events from the adapter. Ticks in edit mode build deleteList, and clicks in
     * pick mode return a coupon.
     */
    private CouponAdapter.ItemOnlickListener onlickListener = new CouponAdapter.ItemOnlickListener() {
        @Override
        public void selectItem(int position, boolean isSelect) {
            if (isSelect) {
                deleteList.add(data.get(position));
            } else {
                Log.e("position", deleteList.size() + "==" + isSelect);
                // An unticked row is removed only if a row with the same coupon id is already in
                // deleteList.
                boolean isExit = false;
                for (int i = 0; i < deleteList.size(); i++) {
                    if (data.get(position).getCoupon_id() == deleteList.get(i).getCoupon_id()) {
                        isExit = true;
                    }
                }
                if (isExit) {
                    deleteList.remove(data.get(position));
                }
            }
        }

        @Override
        public void cloclkItem(int position, String money, String coupon_id) {
            if (!"UserInfoActivity".equals(stringExtra)) {
                if ("".equals(money)) {
                    ToastUtils.show("优惠券已失效");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", money);
                    intent.putExtra("coupon_id", coupon_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    };
    /**
     * A pull always restarts at page 1. Load more advances the page before the request, and
     * loadDataFaile undoes that step if the request fails.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            page = 1;
            personalCenter_model.getCoupon(PreferenceUtils.getValue("token", ""), String.valueOf(page));
        }

        @Override
        public void onLoadMore() {
            page = page + 1;
            personalCenter_model.getCoupon(PreferenceUtils.getValue("token", ""), String.valueOf(page));
        }
    };

    PersonalCenter_Listener mPersonalCenter_Listener = new PersonalCenter_Listener() {
        @Override
        public void returnErrorResult(String type) {
            super.returnErrorResult(type);
            loadingDialog.dismiss();
            // The empty-state image shows over the list, which stays for a pull, only when the first
            // page fails with nothing loaded. A failed later page keeps the rows already shown.
            if (page == 1 && (data == null || data.isEmpty())) {
                imgBackground.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);

            }
            loadDataFaile();
        }

        @Override
        public void returnmMyCoupon_BeanResult(MyCoupon_Bean mMyCoupon_bean) {
            super.returnmMyCoupon_BeanResult(mMyCoupon_bean);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadDataSuccess();

            imgBackground.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            if (page == 1) {
                if ("UserInfoActivity".equals(stringExtra)) textSubmit.setVisibility(View.VISIBLE);
                data = mMyCoupon_bean.getDATA();
                couponAdapter.setmMyCoupon_bean(mMyCoupon_bean.getDATA());
                couponAdapter.notifyDataSetChanged();
            } else {
                // Appends into data in place, so data must be a list that accepts adds by the time
                // page 2 or later arrives.
                for (MyCoupon_Bean.DATABean dataBean : mMyCoupon_bean.getDATA()) {
                    data.add(dataBean);
                }
                couponAdapter.setmMyCoupon_bean(data);
                couponAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void returnmDeleteCoupon_BeanResult(DeleteCoupon_Bean mDeleteCoupon_bean) {
            super.returnmDeleteCoupon_BeanResult(mDeleteCoupon_bean);
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            ToastUtils.show(mDeleteCoupon_bean.getMESSAGE());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
