/*
 * Puts the settings screen's eleven views into the fields of a SettingActivity and sends taps on
 * eight of them to its single onClick method. bind looks up each view by id in source, casts it
 * and stores it in the matching field. Each clickable view gets a debounced listener that passes
 * the tapped view on, so onClick can switch on its id. unbind clears the same eleven fields.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from the layout, so
   * binding stops at the first absent id. The description names both the field and the onClick
   * method, so the failure points at them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // DebouncingOnClickListener drops any further click until the main thread has finished
    // handling the current one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textTile and textPayPassword only display text; they get a field but no click listener.
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.text_pay_password, "field 'textPayPassword'");
    target.textPayPassword = finder.castView(view, R.id.text_pay_password, "field 'textPayPassword'");
    view = finder.findRequiredView(source, R.id.layout_pay_password, "field 'layoutPayPassword' and method 'onClick'");
    target.layoutPayPassword = finder.castView(view, R.id.layout_pay_password, "field 'layoutPayPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cache, "field 'textCache'");
    target.textCache = finder.castView(view, R.id.text_cache, "field 'textCache'");
    view = finder.findRequiredView(source, R.id.layout_cache, "field 'layoutCache' and method 'onClick'");
    target.layoutCache = finder.castView(view, R.id.layout_cache, "field 'layoutCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feelback, "field 'layoutFeelback' and method 'onClick'");
    target.layoutFeelback = finder.castView(view, R.id.layout_feelback, "field 'layoutFeelback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_aboult_us, "field 'layoutAboultUs' and method 'onClick'");
    target.layoutAboultUs = finder.castView(view, R.id.layout_aboult_us, "field 'layoutAboultUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_user_procote, "field 'layoutUserProcote' and method 'onClick'");
    target.layoutUserProcote = finder.castView(view, R.id.layout_user_procote, "field 'layoutUserProcote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pay_procote, "field 'layoutPayProcote' and method 'onClick'");
    target.layoutPayProcote = finder.castView(view, R.id.layout_pay_procote, "field 'layoutPayProcote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds these views. The click
   * listeners stay on the views, so a tap after unbind still reaches onClick.
   */
  @Override public void unbind(T target) {
    target.imgReturn = null;
    target.textTile = null;
    target.textPayPassword = null;
    target.layoutPayPassword = null;
    target.textCache = null;
    target.layoutCache = null;
    target.layoutFeelback = null;
    target.layoutAboultUs = null;
    target.layoutUserProcote = null;
    target.layoutPayProcote = null;
    target.btnExit = null;
  }
}
