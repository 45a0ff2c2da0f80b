/*
 * Binds the ChooseMealActivity view fields to views of its layout through ButterKnife and sends
 * clicks on six of them to the activity's single onClick handler. bind looks up each id in source
 * through the finder and casts the view into the matching field. For the clickable ids it also
 * installs a DebouncingOnClickListener that forwards the view. unbind later nulls every field that
 * bind set. Every lookup is required, so the layout must contain all these ids or findRequiredView
 * fails.
 */
package com.eb.car_more_project.controler.wash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class ChooseMealActivity$$ViewBinder<T extends com.eb.car_more_project.controler.wash.ChooseMealActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener uses target and its own p0 argument
    // rather than this variable, so reassigning view later does not change earlier listeners.
    View view;
    // The description string only appears in the error ButterKnife reports when the id is absent;
    // here it names both the field and the onClick binding for this id.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on the
    // back icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.text_time_one, "field 'textTimeOne'");
    target.textTimeOne = finder.castView(view, R.id.text_time_one, "field 'textTimeOne'");
    // The three package rows and the coupon row are clickable, while the time and price texts
    // inside them are bound as plain fields.
    view = finder.findRequiredView(source, R.id.layout_one, "field 'layoutOne' and method 'onClick'");
    target.layoutOne = finder.castView(view, R.id.layout_one, "field 'layoutOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_time_two, "field 'textTimeTwo'");
    target.textTimeTwo = finder.castView(view, R.id.text_time_two, "field 'textTimeTwo'");
    view = finder.findRequiredView(source, R.id.layout_two, "field 'layoutTwo' and method 'onClick'");
    target.layoutTwo = finder.castView(view, R.id.layout_two, "field 'layoutTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_time_three, "field 'textTimeThree'");
    target.textTimeThree = finder.castView(view, R.id.text_time_three, "field 'textTimeThree'");
    view = finder.findRequiredView(source, R.id.layout_three, "field 'layoutThree' and method 'onClick'");
    target.layoutThree = finder.castView(view, R.id.layout_three, "field 'layoutThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_youhui, "field 'layoutYouhui' and method 'onClick'");
    target.layoutYouhui = finder.castView(view, R.id.layout_youhui, "field 'layoutYouhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textSubmit is bound as a field only and gets no listener, unlike btnPay.
    view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit'");
    target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
    view = finder.findRequiredView(source, R.id.tv_money_one, "field 'tvMoneyOne'");
    target.tvMoneyOne = finder.castView(view, R.id.tv_money_one, "field 'tvMoneyOne'");
    view = finder.findRequiredView(source, R.id.tv_money_two, "field 'tvMoneyTwo'");
    target.tvMoneyTwo = finder.castView(view, R.id.tv_money_two, "field 'tvMoneyTwo'");
    view = finder.findRequiredView(source, R.id.tv_money_three, "field 'tvMoneyThree'");
    target.tvMoneyThree = finder.castView(view, R.id.tv_money_three, "field 'tvMoneyThree'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_back_coupon_money, "field 'tvBackCouponMoney'");
    target.tvBackCouponMoney = finder.castView(view, R.id.tv_back_coupon_money, "field 'tvBackCouponMoney'");
    // btnPay is the last clickable view; its click reaches onClick, where the payment path is
    // chosen.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all 16 fields that bind assigned, so the activity no longer holds the views; the
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgReturn = null;
    target.textTile = null;
    target.textTimeOne = null;
    target.layoutOne = null;
    target.textTimeTwo = null;
    target.layoutTwo = null;
    target.textTimeThree = null;
    target.layoutThree = null;
    target.layoutYouhui = null;
    target.textSubmit = null;
    target.tvMoneyOne = null;
    target.tvMoneyTwo = null;
    target.tvMoneyThree = null;
    target.tvMoney = null;
    target.tvBackCouponMoney = null;
    target.btnPay = null;
  }
}
