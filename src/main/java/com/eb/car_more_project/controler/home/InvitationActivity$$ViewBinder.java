/*
 * Binds the four InvitationActivity views by id through ButterKnife. It wires the return image and
 * the share text to the activity's onClick with debounced listeners, and clears the fields again
 * on unbind.
 */
package com.eb.car_more_project.controler.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class InvitationActivity$$ViewBinder<T extends com.eb.car_more_project.controler.home.InvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    // Assigns to target.img_return, so renaming that field in the activity requires changing this
    // line as well.
    view = finder.findRequiredView(source, R.id.img_return, "field 'img_return' and method 'onClick'");
    target.img_return = finder.castView(view, R.id.img_return, "field 'img_return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_submit is looked up and stored but gets no click listener here.
    view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit'");
    target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
    view = finder.findRequiredView(source, R.id.text_share, "field 'textShare' and method 'onClick'");
    target.textShare = finder.castView(view, R.id.text_share, "field 'textShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields bind set, in the same order.
    target.textTile = null;
    target.img_return = null;
    target.textSubmit = null;
    target.textShare = null;
  }
}
