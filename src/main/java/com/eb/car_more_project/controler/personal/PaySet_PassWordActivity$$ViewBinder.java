/*
 * Binds PaySet_PassWordActivity's views for ButterKnife. bind resolves the back button, the header
 * texts, the phone and word labels, the PayPwdEditText and the LinearLayout by id, and stores each
 * in its field. The back button is hooked to the target's onClick, and unbind releases all seven
 * fields.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;
import com.eb.car_more_project.customView.PayPwdEditText;

public class PaySet_PassWordActivity$$ViewBinder<T extends PaySet_PassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required: if the layout lacks it, binding stops with an error naming the field,
    // rather than leaving it null.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // Clicks closer together than the debounce interval are dropped, so only the first tap on back
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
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
    // The cast puts the view into the custom PayPwdEditText type; a different view type at this id
    // would make the cast fail at bind time.
    view = finder.findRequiredView(source, R.id.ppe_pwd, "field 'ppePwd'");
    target.ppePwd = finder.castView(view, R.id.ppe_pwd, "field 'ppePwd'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override
  public void unbind(T target) {
    // Undoes bind by nulling every field it set.
    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.tvPhone = null;
    target.tvWord = null;
    target.ppePwd = null;
    target.ll = null;
  }
}
