/*
 * Lists a user's coupons in a RecyclerView, showing each coupon's name, amount and expiry and
 * greying out those already past their end time. Taps and check box changes go back to the caller
 * through ItemOnlickListener. That listener must be set with setListener before any row is tapped
 * or checked, since both handlers call it without a null check. setIsEdit and setmMyCoupon_bean
 * only change fields, so the caller has to notify the adapter for rows to be bound again with the
 * new mode or list.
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
import com.eb.car_more_project.controler.bean.MyCoupon_Bean;
import com.eb.car_more_project.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    int type;
    //是否处于编辑状态（显示选择框）
    boolean isEdit = false;
    /**
     * May stay null; getItemCount then reports no rows.
     */
    List<MyCoupon_Bean.DATABean> mMyCoupon_bean = null;

    public CouponAdapter(Context mContext, List<MyCoupon_Bean.DATABean> myCoupon_bean, int type) {
        this.mContext = mContext;
        this.mMyCoupon_bean = myCoupon_bean;
        this.type = type;
    }

    public interface ItemOnlickListener {
        //点击项目
        void cloclkItem(int position,String full, String coupon_id);
        //选择项目
        void selectItem(int position, boolean isChecked);
    }

    ItemOnlickListener listener;

    public void setListener(ItemOnlickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag; the check box visibility follows it on the next bind.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setmMyCoupon_bean(List<MyCoupon_Bean.DATABean> mMyCoupon_bean) {
        this.mMyCoupon_bean = mMyCoupon_bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_coupon, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final int coupon_id = mMyCoupon_bean.get(position).getCoupon_id();
        String name = mMyCoupon_bean.get(position).getName();
        // end_time is in seconds: it is compared with DateUtils.getTimestamp().getTime() divided
        // by 1000.
        final int end_time = mMyCoupon_bean.get(position).getEnd_time();
        final int full = mMyCoupon_bean.get(position).getFull();
        int id = mMyCoupon_bean.get(position).getId();

        viewHolder.textTile.setText(name);
        viewHolder.tvFull.setText(String.valueOf(full));
        viewHolder.textProfile.setText("有效期至 " + DateUtils.LongToDate(end_time));

        Date date = new Date();
        long l = System.currentTimeMillis();

        Log.e("当前时间", l / 1000 + "===" + DateUtils.getTimestamp().getTime() / 1000 + "==" + end_time);
        // The test is strict, so at a current time of 5000 ms (5 s) an end_time of 4 is expired
        // while an end_time of 5 is still valid. Both branches set visibility, image and both
        // colours, so a recycled row never keeps the previous coupon's look.
        if (DateUtils.getTimestamp().getTime() / 1000 > end_time) {
            viewHolder.textState.setVisibility(View.VISIBLE);
            viewHolder.imgTile.setImageResource(R.mipmap.main_img_gray_water);
            viewHolder.tvSymbol.setTextColor(0xff9a9a9a);
            viewHolder.tvFull.setTextColor(0xff9a9a9a);
        } else {
            viewHolder.textState.setVisibility(View.GONE);
            viewHolder.imgTile.setImageResource(R.mipmap.main_img_blue_water);
            viewHolder.tvSymbol.setTextColor(0xff00d6fd);
            viewHolder.tvFull.setTextColor(0xff00d6fd);
        }

        viewHolder.scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Reports the position captured at bind time.
                listener.selectItem(position, isChecked);
            }
        });
        // The check box is reset to unchecked on every bind, so a tick does not follow a recycled
        // row. Selection state is reported through selectItem; the listener is this row's before
        // the reset, so a reset never reports a deselect for the holder's previous position.
        if (isEdit) {
            viewHolder.scb.setVisibility(View.VISIBLE);
            viewHolder.scb.setChecked(false);
        } else {
            viewHolder.scb.setVisibility(View.GONE);
            viewHolder.scb.setChecked(false);
        }

        // The click handler checks expiry again at tap time rather than at bind, so a coupon that
        // expires while its row is on screen also reports an empty amount and id.
        viewHolder.layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已过期的优惠券不返回金额和编号
                if (DateUtils.getTimestamp().getTime() / 1000 > end_time) {
                    listener.cloclkItem(position,"", "");
                } else {
                    // Amount and coupon id are passed as decimal strings, e.g. a full of 20
                    // becomes "20".
                    listener.cloclkItem(position,String.valueOf(full),String.valueOf(coupon_id));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mMyCoupon_bean != null) {
            return mMyCoupon_bean.size();
        } else {
            return 0;
        }
    }

    /**
     * Holder fields are filled by ButterKnife.bind in the constructor.
     */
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

}
