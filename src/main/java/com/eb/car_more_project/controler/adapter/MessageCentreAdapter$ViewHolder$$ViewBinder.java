/*
 * Finds the title text and the row layout by id in the source and stores them on a
 * MessageCentreAdapter.ViewHolder; unbind nulls both fields again.
 */
package com.eb.car_more_project.controler.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eb.car_more_project.R;

public class MessageCentreAdapter$ViewHolder$$ViewBinder<T extends MessageCentreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing required view fails with its quoted field name in the message.
    View view;
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
    target.llLayout = finder.castView(view, R.id.ll_layout, "field 'llLayout'");
  }

  @Override
  public void unbind(T target) {
    target.textTile = null;
    target.llLayout = null;
  }
}
