/*
 * Looks up each of the eight order-row text views by resource ID in a source and stores it in the
 * matching field of an OrderListAdapter.ViewHolder. unbind clears those same fields again. bind
 * has to run before the holder's fields are read, and after unbind all eight are null.
 */
package com.eb.car_more_project.controler.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eb.car_more_project.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the ID is absent from source, so
   * a layout missing any of these views stops binding at that view. castView then casts the found
   * view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_clear_car_code, "field 'tvClearCarCode'");
    target.tvClearCarCode = finder.castView(view, R.id.tv_clear_car_code, "field 'tvClearCarCode'");
    view = finder.findRequiredView(source, R.id.tv_clickpay, "field 'tvClickpay'");
    target.tvClickpay = finder.castView(view, R.id.tv_clickpay, "field 'tvClickpay'");
    view = finder.findRequiredView(source, R.id.tv_okpay, "field 'tvOkpay'");
    target.tvOkpay = finder.castView(view, R.id.tv_okpay, "field 'tvOkpay'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvNickname = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.tvClearCarCode = null;
    target.tvClickpay = null;
    target.tvOkpay = null;
    target.tvCode = null;
  }
}
