/*
 * Connects BalanceActivity's annotated fields to views in its layout and routes taps to its
 * onClick. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. The back image, the recharge button and the right-hand text also
 * get a click listener. unbind clears the same five fields once the views are no longer needed.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class BalanceActivity$$ViewBinder<T extends com.eb.car_more_project.controler.personal.BalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onClick'");
    target.btnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.imgReturn = null;
    target.textTile = null;
    target.textPrice = null;
    target.btnChongzhi = null;
    target.textRight = null;
  }
}
