/*
 * Connects AboutActivity's eight fields to the views with matching ids in the inflated layout.
 * Only the return image is made clickable, and its clicks are forwarded to the activity's onClick.
 * unbind clears the same fields.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup stops binding with an error naming the field if its id is missing, so all eight
   * views must exist in the layout. The four layout rows are stored but get no listener, so
   * tapping them does nothing through this binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // Repeated taps in quick succession are filtered by the debouncing listener before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.text_factory_name, "field 'textFactoryName'");
    target.textFactoryName = finder.castView(view, R.id.text_factory_name, "field 'textFactoryName'");
    view = finder.findRequiredView(source, R.id.text_version, "field 'textVersion'");
    target.textVersion = finder.castView(view, R.id.text_version, "field 'textVersion'");
    view = finder.findRequiredView(source, R.id.layout_weixin_hkmovie, "field 'layoutWeixinHkmovie'");
    target.layoutWeixinHkmovie = finder.castView(view, R.id.layout_weixin_hkmovie, "field 'layoutWeixinHkmovie'");
    view = finder.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone'");
    target.layoutPhone = finder.castView(view, R.id.layout_phone, "field 'layoutPhone'");
    view = finder.findRequiredView(source, R.id.layout_email, "field 'layoutEmail'");
    target.layoutEmail = finder.castView(view, R.id.layout_email, "field 'layoutEmail'");
    view = finder.findRequiredView(source, R.id.layout_url, "field 'layoutUrl'");
    target.layoutUrl = finder.castView(view, R.id.layout_url, "field 'layoutUrl'");
  }

  /**
   * Afterwards the activity holds no view references; the listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.imgReturn = null;
    target.textTile = null;
    target.textFactoryName = null;
    target.textVersion = null;
    target.layoutWeixinHkmovie = null;
    target.layoutPhone = null;
    target.layoutEmail = null;
    target.layoutUrl = null;
  }
}
