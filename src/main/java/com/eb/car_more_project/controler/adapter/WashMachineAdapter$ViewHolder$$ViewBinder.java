/*
 * Finds the title text, state image and outer layout of a wash-machine row by resource ID and
 * stores them in a WashMachineAdapter.ViewHolder. unbind nulls the same three fields. A missing ID
 * makes findRequiredView fail during bind, before any later field is set.
 */
package com.eb.car_more_project.controler.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eb.car_more_project.R;

public class WashMachineAdapter$ViewHolder$$ViewBinder<T extends WashMachineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'imgState'");
    target.imgState = finder.castView(view, R.id.img_state, "field 'imgState'");
    view = finder.findRequiredView(source, R.id.linearlayout_all, "field 'linearlayoutAll'");
    target.linearlayoutAll = finder.castView(view, R.id.linearlayout_all, "field 'linearlayoutAll'");
  }

  /**
   * Clears the three fields set by bind so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.textTile = null;
    target.imgState = null;
    target.linearlayoutAll = null;
  }
}
