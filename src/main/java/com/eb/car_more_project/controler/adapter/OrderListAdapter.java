/*
 * Displays a list of orders in a RecyclerView, one row per order. Each row shows the shop name,
 * time, address, price and machine code, plus a status area chosen by the order's state. A pay
 * button reports the order's id and pay type to an ItemOnClickCallback. The list comes from the
 * constructor or from setOederList_Bean. setItemOnClickCallback has to be called before any pay
 * button is clicked, because the click handler calls the callback directly.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.bean.OederList_Bean;
import com.eb.car_more_project.utils.DateUtils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * it.
     */
    List<OederList_Bean.DATABean> data;
    Context mContext;
    ItemOnClickCallback itemOnClickCallback;

    public OrderListAdapter(Context c, List<OederList_Bean.DATABean> d) {
        mContext = c;
        data = d;
    }

    /**
     * Only swaps the list reference and does not notify, so the caller must notify the adapter for
     * rows to change.
     */
    public void setOederList_Bean(List<OederList_Bean.DATABean> d) {
        data = d;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_history_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        final OederList_Bean.DATABean bean = data.get(position);
        h.tvNickname.setText(bean.getShop_name());
        h.tvTime.setText("时间：" + DateUtils.LongToDateMM(bean.getAdd_time()));
        h.tvAddress.setText("地址：" + bean.getAddress());
        h.tvMoney.setText(bean.getTotal_price());
        // Every branch sets text, color and visibility on both status views, because a recycled
        // holder still carries the previous order's values. State 1 is the only one whose pay
        // button is visible; any other state shows no wash code and neither status view.
        if (1 == bean.getState()) {
            h.tvClearCarCode.setTextColor(Color.parseColor("#A4A4A4"));
            h.tvClearCarCode.setText("洗车码：付款成功后即可获取");
            h.tvClickpay.setText("立即付款");
            h.tvOkpay.setText("");
            h.tvClickpay.setVisibility(View.VISIBLE);
            h.tvOkpay.setVisibility(View.GONE);
        } else if (2 == bean.getState()) {
            h.tvClearCarCode.setTextColor(Color.parseColor("#00D5FF"));
            h.tvClearCarCode.setText("洗车码：" + bean.getWash_code());
            h.tvClickpay.setText("");
            h.tvClickpay.setVisibility(View.GONE);
            h.tvOkpay.setText("已付款");
            h.tvOkpay.setVisibility(View.VISIBLE);
        } else if (3 == bean.getState()) {
            h.tvClearCarCode.setTextColor(Color.parseColor("#A4A4A4"));
            h.tvClearCarCode.setText("洗车码：" + bean.getWash_code());
            h.tvClickpay.setText("");
            h.tvOkpay.setText("已完成");
            h.tvClickpay.setVisibility(View.GONE);
            h.tvOkpay.setVisibility(View.VISIBLE);
        } else if (5 == bean.getState()) {//已退款
            h.tvClearCarCode.setTextColor(Color.parseColor("#A4A4A4"));
            h.tvClearCarCode.setText("洗车码：" + bean.getWash_code());
            h.tvClickpay.setText("");
            h.tvOkpay.setText("已退款");
            h.tvClickpay.setVisibility(View.GONE);
            h.tvOkpay.setVisibility(View.VISIBLE);
        } else {
            h.tvClearCarCode.setText("");
            h.tvClickpay.setVisibility(View.GONE);
            h.tvOkpay.setVisibility(View.GONE);
        }

        h.tvCode.setText("机器编码：" + bean.getCode());

        // Id and pay type are turned into strings once per bind and captured together with
        // position. A click therefore reports the order that was last bound to this row.
        final String order_id = String.valueOf(bean.getId());
        final String pay_type_id = String.valueOf(bean.getPay_type_id());
        // A fresh listener replaces the previous one on every bind, so a recycled row never fires
        // for the order it showed before.
        h.tvClickpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickCallback.onTextViewClick(position, order_id, pay_type_id, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    public void setItemOnClickCallback(ItemOnClickCallback itemOnClickCallback) {
        this.itemOnClickCallback = itemOnClickCallback;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_clear_car_code)
        TextView tvClearCarCode;
        @Bind(R.id.tv_clickpay)
        TextView tvClickpay;
        @Bind(R.id.tv_okpay)
        TextView tvOkpay;
        @Bind(R.id.tv_code)
        TextView tvCode;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives pay-button clicks with the row position, order id and pay type id. This adapter
     * always passes an empty remark.
     */
    public interface ItemOnClickCallback {
        void onTextViewClick(int position, String id, String type, String remark);
    }
}
