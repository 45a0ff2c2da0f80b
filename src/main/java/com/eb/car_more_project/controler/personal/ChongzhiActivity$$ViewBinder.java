/*
 * Links ChongzhiActivity's thirteen annotated fields to views in its layout and routes taps to its
 * onClick. bind finds each id in source through the finder, casts the view to the field's type and
 * assigns it. Nine of those views also get a click listener that forwards the tapped view: the
 * back image, the four amount buttons, the two payment rows, the agreement text and the recharge
 * button. unbind clears all thirteen fields.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class ChongzhiActivity$$ViewBinder<T extends com.eb.car_more_project.controler.personal.ChongzhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // layout lacking any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // Each listener is debounced, so rapid repeat taps on the same view produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    // The amount buttons report their taps to onClick, which picks the matching amount from the
    // loaded list.
    view = finder.findRequiredView(source, R.id.radio_10, "field 'radio10' and method 'onClick'");
    target.radio10 = finder.castView(view, R.id.radio_10, "field 'radio10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_20, "field 'radio20' and method 'onClick'");
    target.radio20 = finder.castView(view, R.id.radio_20, "field 'radio20'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_50, "field 'radio50' and method 'onClick'");
    target.radio50 = finder.castView(view, R.id.radio_50, "field 'radio50'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_100, "field 'radio100' and method 'onClick'");
    target.radio100 = finder.castView(view, R.id.radio_100, "field 'radio100'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps land on the whole payment row rather than the checkbox inside it, so onClick can set
    // both checkboxes and the payment type together.
    view = finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onClick'");
    target.layoutAlipay = finder.castView(view, R.id.layout_alipay, "field 'layoutAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onClick'");
    target.layoutWechat = finder.castView(view, R.id.layout_wechat, "field 'layoutWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_procoto, "field 'textProcoto' and method 'onClick'");
    target.textProcoto = finder.castView(view, R.id.text_procoto, "field 'textProcoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chongzhi, "field 'btnChongzhi' and method 'onClick'");
    target.btnChongzhi = finder.castView(view, R.id.btn_chongzhi, "field 'btnChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two checkboxes and the hint text get no listener; their state is changed only from
    // onClick.
    view = finder.findRequiredView(source, R.id.checkbox_wechat, "field 'checkboxWechat'");
    target.checkboxWechat = finder.castView(view, R.id.checkbox_wechat, "field 'checkboxWechat'");
    view = finder.findRequiredView(source, R.id.checkbox_alipay, "field 'checkboxAlipay'");
    target.checkboxAlipay = finder.castView(view, R.id.checkbox_alipay, "field 'checkboxAlipay'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
  }

  @Override
  public void unbind(T target) {
    // The listeners attached in bind stay on the views; only the field references are dropped.
    target.imgReturn = null;
    target.textTile = null;
    target.radio10 = null;
    target.radio20 = null;
    target.radio50 = null;
    target.radio100 = null;
    target.layoutAlipay = null;
    target.layoutWechat = null;
    target.textProcoto = null;
    target.btnChongzhi = null;
    target.checkboxWechat = null;
    target.checkboxAlipay = null;
    target.tvHint = null;
  }
}
