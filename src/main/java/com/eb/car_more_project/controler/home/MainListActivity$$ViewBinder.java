/*
 * Binds the eight MainListActivity views through ButterKnife: the search box, search and return
 * images, three filter radio buttons, their group and the container that later receives the
 * recycler view. Five of these forward taps to the activity's onClick through debounced listeners.
 * unbind clears all eight fields.
 */
package com.eb.car_more_project.controler.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class MainListActivity$$ViewBinder<T extends com.eb.car_more_project.controler.home.MainListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is absent, so the layout
    // must contain all eight ids.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons get click listeners, not checked-change listeners, so onClick runs even
    // when the tapped button is already checked. The activity's flags decide whether that tap
    // reloads.
    view = finder.findRequiredView(source, R.id.radio_all, "field 'radioAll' and method 'onClick'");
    target.radioAll = finder.castView(view, R.id.radio_all, "field 'radioAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_order, "field 'radioOrder' and method 'onClick'");
    target.radioOrder = finder.castView(view, R.id.radio_order, "field 'radioOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_no_order, "field 'radioNoOrder' and method 'onClick'");
    target.radioNoOrder = finder.castView(view, R.id.radio_no_order, "field 'radioNoOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    // layoutMain must be bound before the activity adds its recycler view to it.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's view references; code that touches them after
    // unbind would get null.
    target.imgReturn = null;
    target.editSearch = null;
    target.imgSearch = null;
    target.radioAll = null;
    target.radioOrder = null;
    target.radioNoOrder = null;
    target.radioGroup = null;
    target.layoutMain = null;
  }
}
