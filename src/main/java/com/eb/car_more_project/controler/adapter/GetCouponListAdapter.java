/*
 * Shows coupons in a RecyclerView, one adapter_coupon row per DATABean, and passes row taps to a
 * callback. onCreateViewHolder inflates a row and binds its views through ButterKnife;
 * onBindViewHolder fills name, amount and expiry text, then picks one of three looks: expired, not
 * yet taken, or taken. The bean list is shared by reference with the caller and can be swapped
 * through setmMyCoupon_bean, and the click handler calls whatever listener setListener last
 * stored.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.bean.GetCouponList_Bean;
import com.eb.car_more_project.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class GetCouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    boolean isEdit = false;
    /**
     * Read by position on every bind; when it is null, getItemCount reports zero, so no row is
     * bound.
     */
    List<GetCouponList_Bean.DATABean> mGetCouponList_Bean = null;
    int type;

    public GetCouponListAdapter(Context mContext, List<GetCouponList_Bean.DATABean> mMyCoupon_bean, int type) {
        this.mContext = mContext;
        this.mGetCouponList_Bean = mMyCoupon_bean;
        this.type = type;
    }

    ItemOnClickCallback listener;

    /**
     * 设置回调监听
     */
    public void setListener(ItemOnClickCallback listener) {
        this.listener = listener;
    }

    /**
     * Only the reference is replaced and nothing here notifies the RecyclerView, so a refresh is
     * needed before the new rows show.
     */
    public void setmMyCoupon_bean(List<GetCouponList_Bean.DATABean> myCoupon_bean) {
        mGetCouponList_Bean = myCoupon_bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_coupon, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String name = mGetCouponList_Bean.get(position).getName();
        int end_time = mGetCouponList_Bean.get(position).getEnd_time();
        int full = mGetCouponList_Bean.get(position).getFull();
        final int id = mGetCouponList_Bean.get(position).getId();
        int is_empty = mGetCouponList_Bean.get(position).getIs_empty();
        viewHolder.textTile.setText(name);
        viewHolder.tvFull.setText(String.valueOf(full));
        viewHolder.textProfile.setText("有效期至 " + DateUtils.LongToDate(end_time));
        long time = System.currentTimeMillis();
        Date date = new Date();
        Log.e("当前时间", (time / 1000) + "===" + DateUtils.getTimestamp().getTime() / 1000 + "==" + end_time);
        // The millisecond time is divided by 1000 and compared with end_time in seconds, and
        // expiry is checked before claim state: a reading of 5,000,500 ms gives 5000, so end_time
        // 4999 shows the expired look while end_time 5000 still falls through to the is_empty
        // test, because the comparison is strictly greater.
        if (DateUtils.getTimestamp().getTime() / 1000 > end_time) {
            viewHolder.textState.setVisibility(View.VISIBLE);
            viewHolder.textState.setText("该卷已过期");
            viewHolder.imgTile.setImageResource(R.mipmap.main_img_gray_water);
            viewHolder.tvSymbol.setTextColor(0xff9a9a9a);
            viewHolder.tvFull.setTextColor(0xff9a9a9a);
        } else if (is_empty == 0) {//0表示未领取1表示领取
            // Every branch sets visibility, icon and both text colours, so a recycled holder never
            // keeps the previous row's look; only this branch hides the state text.
            viewHolder.textState.setVisibility(View.GONE);
            viewHolder.imgTile.setImageResource(R.mipmap.main_img_blue_water);
            viewHolder.tvSymbol.setTextColor(0xff00d6fd);
            viewHolder.tvFull.setTextColor(0xff00d6fd);
        } else {
            // Any is_empty other than 0 ends here and is drawn with the same icon and colour
            // 0xff9a9a9a as an expired coupon.
            viewHolder.textState.setVisibility(View.VISIBLE);
            viewHolder.textState.setText("该卷已领取");
            viewHolder.imgTile.setImageResource(R.mipmap.main_img_gray_water);
            viewHolder.tvSymbol.setTextColor(0xff9a9a9a);
            viewHolder.tvFull.setTextColor(0xff9a9a9a);
        }

        // The listener is replaced on each bind so the captured position and id belong to the row
        // now shown.
        viewHolder.layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewClick(position, String.valueOf(id));
            }

        });
    }

    @Override
    public int getItemCount() {
        return mGetCouponList_Bean != null ? mGetCouponList_Bean.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_tile)
        ImageView imgTile;
        @Bind(R.id.text_tile)
        TextView textTile;
        @Bind(R.id.text_profile)
        TextView textProfile;
        @Bind(R.id.text_state)
        TextView textState;
        @Bind(R.id.layout_all)
        LinearLayout layoutAll;
        @Bind(R.id.tv_full)
        TextView tvFull;
        @Bind(R.id.scb)
        SmoothCheckBox scb;
        @Bind(R.id.tv_symbol)
        TextView tvSymbol;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row's position and its coupon id converted to text.
     */
    public interface ItemOnClickCallback {
        /**
         * 点击的方法
         */
        void onViewClick(int position,String id);
    }
}
