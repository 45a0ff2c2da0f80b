/*
 * Binds UserManualActivity's return arrow, title, list and all-answers text to its fields through
 * ButterKnife. The return arrow also gets a debouncing click listener that forwards to the
 * activity's onClick. unbind nulls all four fields.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;
import com.eb.car_more_project.customView.MyListView;

public class UserManualActivity$$ViewBinder<T extends com.eb.car_more_project.controler.personal.UserManualActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_allanswers, "field 'tvAllanswers'");
    target.tvAllanswers = finder.castView(view, R.id.tv_allanswers, "field 'tvAllanswers'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields that bind set. The listener stays on the return view.
    target.imgReturn = null;
    target.textTile = null;
    target.listView = null;
    target.tvAllanswers = null;
  }
}
