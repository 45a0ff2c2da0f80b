/*
 * Connects DetailActivity to its layout through ButterKnife. bind looks up six views by id and
 * casts each into the matching activity field. It also routes taps on the return image and the
 * guide text to the activity's single onClick, and unbind clears the same six fields.
 */
package com.eb.car_more_project.controler.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class DetailActivity$$ViewBinder<T extends com.eb.car_more_project.controler.home.DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // The debouncing listener drops rapid repeat taps before forwarding to onClick, which then
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_guide, "field 'textGuide' and method 'onClick'");
    target.textGuide = finder.castView(view, R.id.text_guide, "field 'textGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.text_instance, "field 'textInstance'");
    target.textInstance = finder.castView(view, R.id.text_instance, "field 'textInstance'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to its views, so any use of these fields
    // must come before unbind.
    target.imgReturn = null;
    target.textName = null;
    target.textGuide = null;
    target.textAddress = null;
    target.textInstance = null;
    target.listView = null;
  }
}
