/*
 * Connects the login screen's layout views to the LoginActivity fields and its click handler. bind
 * looks up each view by resource id in the source, casts it to the field's type and stores it on
 * the target. Six of the views also get a debouncing click listener that forwards to
 * target.onClick, where the view id picks the action. unbind clears every field that bind set, so
 * it belongs after bind and leaves the target holding no view references.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

/**
 * Typed to LoginActivity so it can write that activity's package-private view fields directly.
 */
public class LoginActivity$$ViewBinder<T extends com.eb.car_more_project.controler.personal.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; each view is stored in its field before the variable moves on to the
    // next id.
    View view;
    // findRequiredView throws, naming the field and method from the description string, if the
    // layout has no view with this id, so a layout that drops an id fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onClick'");
    target.btnTest = finder.castView(view, R.id.btn_test, "field 'btnTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only bound as a field; no click listener is attached to this view here.
    view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit'");
    target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
    view = finder.findRequiredView(source, R.id.other_login_text, "field 'otherLoginText'");
    target.otherLoginText = finder.castView(view, R.id.other_login_text, "field 'otherLoginText'");
    view = finder.findRequiredView(source, R.id.qq_loading, "field 'qqLoading' and method 'onClick'");
    target.qqLoading = finder.castView(view, R.id.qq_loading, "field 'qqLoading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_loadin, "field 'weixinLoadin' and method 'onClick'");
    target.weixinLoadin = finder.castView(view, R.id.weixin_loadin, "field 'weixinLoadin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_login_layout, "field 'otherLoginLayout'");
    target.otherLoginLayout = finder.castView(view, R.id.other_login_layout, "field 'otherLoginLayout'");
    view = finder.findRequiredView(source, R.id.rr_layout_threeloading, "field 'rrLayoutThreeloading'");
    target.rrLayoutThreeloading = finder.castView(view, R.id.rr_layout_threeloading, "field 'rrLayoutThreeloading'");
    view = finder.findRequiredView(source, R.id.checkbox_protocol, "field 'checkboxProtocol'");
    target.checkboxProtocol = finder.castView(view, R.id.checkbox_protocol, "field 'checkboxProtocol'");
    view = finder.findRequiredView(source, R.id.linearlayout_protocol, "field 'linearlayoutProtocol' and method 'onClick'");
    target.linearlayoutProtocol = finder.castView(view, R.id.linearlayout_protocol, "field 'linearlayoutProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same fourteen fields bind set, in the same order, so the activity keeps no views
    // once unbound.
    target.imgReturn = null;
    target.textTile = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnCode = null;
    target.btnTest = null;
    target.textSubmit = null;
    target.otherLoginText = null;
    target.qqLoading = null;
    target.weixinLoadin = null;
    target.otherLoginLayout = null;
    target.rrLayoutThreeloading = null;
    target.checkboxProtocol = null;
    target.linearlayoutProtocol = null;
  }
}
