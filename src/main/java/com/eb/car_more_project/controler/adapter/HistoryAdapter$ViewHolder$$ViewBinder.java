/*
 * Finds the six recharge-history row views by id in the source and assigns each, cast to its field
 * type, onto a HistoryAdapter.ViewHolder; unbind sets the same six fields back to null.
 */
package com.eb.car_more_project.controler.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eb.car_more_project.R;

public class HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for every lookup; a required view that is missing fails
    // with the quoted field name in its message.
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_order_num, "field 'tvPayOrderNum'");
    target.tvPayOrderNum = finder.castView(view, R.id.tv_pay_order_num, "field 'tvPayOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_paymoney, "field 'tvPaymoney'");
    target.tvPaymoney = finder.castView(view, R.id.tv_paymoney, "field 'tvPaymoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
    target.tvPaytype = finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
    view = finder.findRequiredView(source, R.id.tv_ispay, "field 'tvIspay'");
    target.tvIspay = finder.castView(view, R.id.tv_ispay, "field 'tvIspay'");
    view = finder.findRequiredView(source, R.id.tv_clickpay, "field 'tvClickpay'");
    target.tvClickpay = finder.castView(view, R.id.tv_clickpay, "field 'tvClickpay'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field releases the row views held by the target.
    target.tvPayOrderNum = null;
    target.tvPaymoney = null;
    target.tvPayTime = null;
    target.tvPaytype = null;
    target.tvIspay = null;
    target.tvClickpay = null;
  }
}
