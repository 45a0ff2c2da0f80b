/*
 * Connects the seven views of PaySet_inputPasswordActivity to its fields, including the
 * PayPwdEditText ppePwd and the LinearLayout ll. Clicks on the return image are forwarded to the
 * activity's onClick. unbind clears the same seven fields.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;
import com.eb.car_more_project.customView.PayPwdEditText;

public class PaySet_inputPasswordActivity$$ViewBinder<T extends PaySet_inputPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // The debouncing listener ignores rapid repeated taps, so finish runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit'");
    target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_word, "field 'tvWord'");
    target.tvWord = finder.castView(view, R.id.tv_word, "field 'tvWord'");
    // castView casts to the declared PayPwdEditText field type, so the view with this id must be
    // that custom view.
    view = finder.findRequiredView(source, R.id.ppe_pwd, "field 'ppePwd'");
    target.ppePwd = finder.castView(view, R.id.ppe_pwd, "field 'ppePwd'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Clears every field set in bind so the activity no longer references its views.
   */
  @Override public void unbind(T target) {
    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.tvPhone = null;
    target.tvWord = null;
    target.ppePwd = null;
    target.ll = null;
  }
}
