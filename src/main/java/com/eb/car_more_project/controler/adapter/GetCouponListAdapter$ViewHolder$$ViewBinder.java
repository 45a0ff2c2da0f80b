/*
 * Looks up each of the eight coupon-row views by id in the given source and stores it, cast to the
 * field's declared type, on a GetCouponListAdapter.ViewHolder, while unbind clears the same eight
 * fields. bind has to run before the holder's fields are read, and after unbind they are all null
 * again.
 */
package com.eb.car_more_project.controler.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.eb.car_more_project.R;

public class GetCouponListAdapter$ViewHolder$$ViewBinder<T extends GetCouponListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup: each findRequiredView result is cast and
    // assigned before the next lookup overwrites it, and the quoted field description lets a
    // missing or wrongly typed view be reported by name.
    View view;
    view = finder.findRequiredView(source, R.id.img_tile, "field 'imgTile'");
    target.imgTile = finder.castView(view, R.id.img_tile, "field 'imgTile'");
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.text_profile, "field 'textProfile'");
    target.textProfile = finder.castView(view, R.id.text_profile, "field 'textProfile'");
    view = finder.findRequiredView(source, R.id.text_state, "field 'textState'");
    target.textState = finder.castView(view, R.id.text_state, "field 'textState'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    target.layoutAll = finder.castView(view, R.id.layout_all, "field 'layoutAll'");
    view = finder.findRequiredView(source, R.id.tv_full, "field 'tvFull'");
    target.tvFull = finder.castView(view, R.id.tv_full, "field 'tvFull'");
    view = finder.findRequiredView(source, R.id.scb, "field 'scb'");
    target.scb = finder.castView(view, R.id.scb, "field 'scb'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the row views; the fields cleared here
    // are exactly the ones bound above.
    target.imgTile = null;
    target.textTile = null;
    target.textProfile = null;
    target.textState = null;
    target.layoutAll = null;
    target.tvFull = null;
    target.scb = null;
    target.tvSymbol = null;
  }
}
