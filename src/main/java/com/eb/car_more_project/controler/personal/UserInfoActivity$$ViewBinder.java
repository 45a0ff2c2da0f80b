/*
 * Binds the views of UserInfoActivity's layout to the activity's fields through ButterKnife. bind
 * looks up each id in source, casts it to the field's type and stores it. For the return arrow,
 * the avatar and the right-hand title text, it also attaches a click listener that forwards to the
 * activity's single onClick. unbind clears every field that bind set.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;
import com.eb.car_more_project.customView.MyListView;
import com.eb.car_more_project.customView.RoundImageView;

public class UserInfoActivity$$ViewBinder<T extends com.eb.car_more_project.controler.personal.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView fails, using the quoted description,
    // when an id is missing from source, so every id here must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // DebouncingOnClickListener ignores a click that comes right after another. Accepted clicks go
    // to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_balance, "field 'textBalance'");
    target.textBalance = finder.castView(view, R.id.text_balance, "field 'textBalance'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.list_view_bottom, "field 'listViewBottom'");
    target.listViewBottom = finder.castView(view, R.id.list_view_bottom, "field 'listViewBottom'");
    // The avatar gets the same forwarding listener, so taps on it also go to onClick.
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // The right-hand title text is the third view routed to onClick; there it opens the share
    // sheet.
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind assigned, so the activity keeps no view references. The click
    // listeners set in bind stay attached to the views.
    target.imgReturn = null;
    target.textTile = null;
    target.textPhone = null;
    target.textBalance = null;
    target.listView = null;
    target.listViewBottom = null;
    target.imgHead = null;
    target.textRight = null;
  }
}
