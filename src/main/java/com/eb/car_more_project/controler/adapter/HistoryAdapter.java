/*
 * Lists recharge orders in a RecyclerView, turning each ChongzhiHistory_Bean.DATABean into one
 * adapter_history_item1 row with order number, amount, formatted add time, payment method and
 * payment status. Status 1 marks an unpaid order and gives the row its pay-now text and colour;
 * any other status is shown as a completed recharge. Taps on the action text go, with order id,
 * pay type and status as strings, to the callback stored by setItemOnClickCallback.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.bean.ChongzhiHistory_Bean;
import com.eb.car_more_project.utils.DateUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ItemOnClickCallback itemOnClickCallback;


    /**
     * The status string lets the receiver tell an unpaid order ("1") from a finished one.
     */
    public interface ItemOnClickCallback {
        void onTextViewClick(int position, String id, String pay_type, String status);
    }

    public void setItemOnClickCallback(ItemOnClickCallback itemOnClickCallback) {
        this.itemOnClickCallback = itemOnClickCallback;
    }

    List<ChongzhiHistory_Bean.DATABean> data = null;

    public HistoryAdapter(Context mContext, List<ChongzhiHistory_Bean.DATABean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_history_item1, null);
        HistoryAdapter.ViewHolder viewHolder = new HistoryAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HistoryAdapter.ViewHolder viewHolder = (HistoryAdapter.ViewHolder) holder;
        ChongzhiHistory_Bean.DATABean databean = data.get(position);
        viewHolder.tvPayOrderNum.setText("订单号：" + databean.getOrder_sn());
        viewHolder.tvPaymoney.setText("充值" + databean.getMoney() + "元");
        String add_time = DateUtils.LongToDateAll(databean.getAdd_time());
        viewHolder.tvPayTime.setText(add_time);
        // pay_type 1 selects the first label and every other value the second; status is tested
        // the same way for the two texts below and for the colours.
        viewHolder.tvPaytype.setText(databean.getPay_type() == 1 ? "支付宝支付" : "微信支付");
        viewHolder.tvIspay.setText(databean.getStatus() == 1 ? "未付款" : "充值成功");
        viewHolder.tvClickpay.setText(databean.getStatus() == 1 ? "点击付款" : "继续充值");
        // Both branches set both colours, so a recycled row that last showed an unpaid order does
        // not keep that colour for a paid one.
        if (databean.getStatus() == 1) {
            viewHolder.tvIspay.setTextColor(0xffff0000);//没付款和可以点击付款的时候是红色
            viewHolder.tvClickpay.setTextColor(0xffff0000);
        } else {
            viewHolder.tvIspay.setTextColor(0xff000000);
            viewHolder.tvClickpay.setTextColor(0xff000000);
        }
        // Values are captured as final strings for the click handler, which is set again on every
        // bind so it reports this row's values.
        final String id = String.valueOf(databean.getId());
        final String pay_type = String.valueOf(databean.getPay_type());
        final String status = String.valueOf(databean.getStatus());
        viewHolder.tvClickpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickCallback.onTextViewClick(position, id, pay_type, status);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView; a refresh is needed for the
     * change to show.
     */
    public void setChongzhiHistory_bean(List<ChongzhiHistory_Bean.DATABean> chongzhiHistory_bean) {
        data = chongzhiHistory_bean;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_pay_order_num)
        TextView tvPayOrderNum;
        @Bind(R.id.tv_paymoney)
        TextView tvPaymoney;
        @Bind(R.id.tv_pay_time)
        TextView tvPayTime;
        @Bind(R.id.tv_paytype)
        TextView tvPaytype;
        @Bind(R.id.tv_ispay)
        TextView tvIspay;
        @Bind(R.id.tv_clickpay)
        TextView tvClickpay;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
