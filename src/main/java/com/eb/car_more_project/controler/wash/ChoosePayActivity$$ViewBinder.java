/*
 * Binds ChoosePayActivity's views through ButterKnife. bind finds each id in source and casts it
 * into the activity's field. For the back icon, the three payment rows and the confirm button, it
 * also installs a DebouncingOnClickListener that calls the activity's onClick. unbind nulls the
 * ten fields afterwards. Every lookup is required, so the layout must contain all these ids.
 */
package com.eb.car_more_project.controler.wash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class ChoosePayActivity$$ViewBinder<T extends com.eb.car_more_project.controler.wash.ChoosePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.text_balance, "field 'textBalance'");
    target.textBalance = finder.castView(view, R.id.text_balance, "field 'textBalance'");
    // The icons inside each row are fields only; taps are taken by the enclosing rows bound below.
    view = finder.findRequiredView(source, R.id.img_yue, "field 'imgYue'");
    target.imgYue = finder.castView(view, R.id.img_yue, "field 'imgYue'");
    view = finder.findRequiredView(source, R.id.layout_yue, "field 'layoutYue' and method 'onClick'");
    target.layoutYue = finder.castView(view, R.id.layout_yue, "field 'layoutYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay'");
    target.imgAlipay = finder.castView(view, R.id.img_alipay, "field 'imgAlipay'");
    view = finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onClick'");
    target.layoutAlipay = finder.castView(view, R.id.layout_alipay, "field 'layoutAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_wechat, "field 'imgWechat'");
    target.imgWechat = finder.castView(view, R.id.img_wechat, "field 'imgWechat'");
    view = finder.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
    target.layoutWechat = finder.castView(view, R.id.layout_wechat, "field 'layoutWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five listeners forward to the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.brn_true, "field 'brnTrue' and method 'onClick'");
    target.brnTrue = finder.castView(view, R.id.brn_true, "field 'brnTrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the activity's references are cleared; the listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.imgReturn = null;
    target.textTile = null;
    target.textBalance = null;
    target.imgYue = null;
    target.layoutYue = null;
    target.imgAlipay = null;
    target.layoutAlipay = null;
    target.imgWechat = null;
    target.layoutWechat = null;
    target.brnTrue = null;
  }
}
