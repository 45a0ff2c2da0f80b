/*
 * Connects NetWorkActivity to its layout. bind looks up each required view by resource id through
 * the Finder and casts it into the matching field of the target. For the position text, the coupon
 * row and the return button it also attaches a click listener that forwards to the target's single
 * onClick. unbind clears the same twelve fields, so the activity keeps no view references after
 * teardown.
 */
package com.eb.car_more_project.controler.wash;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;
import com.eb.car_more_project.customView.MyListView;

/**
 * T is bounded to NetWorkActivity so that bind can write the activity's package-private fields and
 * call its onClick directly.
 */
public class NetWorkActivity$$ViewBinder<T extends com.eb.car_more_project.controler.wash.NetWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding for the error message. Every lookup is
    // required, so a view id missing from source makes bind fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.img_tile, "field 'imgTile'");
    target.imgTile = finder.castView(view, R.id.img_tile, "field 'imgTile'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition' and method 'onClick'");
    target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onClick once. The three clickable views share one onClick, which tells
    // them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_tuan, "field 'textTuan'");
    target.textTuan = finder.castView(view, R.id.text_tuan, "field 'textTuan'");
    view = finder.findRequiredView(source, R.id.text_youhui, "field 'textYouhui'");
    target.textYouhui = finder.castView(view, R.id.text_youhui, "field 'textYouhui'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.text_instance, "field 'textInstance'");
    target.textInstance = finder.castView(view, R.id.text_instance, "field 'textInstance'");
    view = finder.findRequiredView(source, R.id.layout_youhui, "field 'layoutYouhui' and method 'onClick'");
    target.layoutYouhui = finder.castView(view, R.id.layout_youhui, "field 'layoutYouhui'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
    target.btnReturn = finder.castView(view, R.id.btn_return, "field 'btnReturn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
  }

  /**
   * Nulls exactly the fields assigned in bind, one for one. The click listeners stay attached to
   * the views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.imgTile = null;
    target.textName = null;
    target.textPosition = null;
    target.textTuan = null;
    target.textYouhui = null;
    target.textAddress = null;
    target.textInstance = null;
    target.layoutYouhui = null;
    target.listView = null;
    target.btnReturn = null;
    target.mainContent = null;
    target.tvCoupon = null;
  }
}
