/*
 * Fills each view field of a CleanListAdapter.ViewHolder from the row's views, and clears them
 * again. bind looks every view up by its R.id, casts it to the field's type and assigns it to the
 * holder. unbind sets the same eight fields back to null. It runs when the holder's constructor
 * calls ButterKnife.bind.
 */
package com.eb.car_more_project.controler.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eb.car_more_project.R;

public class CleanListAdapter$ViewHolder$$ViewBinder<T extends CleanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row layout, and the quoted field name
    // goes into that error message. castView fails in the same way when the view is not of the
    // field's type.
    view = finder.findRequiredView(source, R.id.img_tile, "field 'imgTile'");
    target.imgTile = finder.castView(view, R.id.img_tile, "field 'imgTile'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_tuan, "field 'textTuan'");
    target.textTuan = finder.castView(view, R.id.text_tuan, "field 'textTuan'");
    view = finder.findRequiredView(source, R.id.text_youhui, "field 'textYouhui'");
    target.textYouhui = finder.castView(view, R.id.text_youhui, "field 'textYouhui'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.text_instance, "field 'textInstance'");
    target.textInstance = finder.castView(view, R.id.text_instance, "field 'textInstance'");
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layoutAll'");
    target.layoutAll = finder.castView(view, R.id.layout_all, "field 'layoutAll'");
    view = finder.findRequiredView(source, R.id.tv_is_empty, "field 'tvIsEmpty'");
    target.tvIsEmpty = finder.castView(view, R.id.tv_is_empty, "field 'tvIsEmpty'");
  }

  /**
   * After unbind, the holder's view fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.imgTile = null;
    target.textName = null;
    target.textTuan = null;
    target.textYouhui = null;
    target.textAddress = null;
    target.textInstance = null;
    target.layoutAll = null;
    target.tvIsEmpty = null;
  }
}
