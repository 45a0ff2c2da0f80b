/*
 * Puts the payment-success screen's six views into a SucceedPayActivity and sends taps on the
 * return icon and the back-to-home button to its onClick. bind finds each id in source, casts the
 * view and stores it in its field. Both clickable views get a debounced listener that passes the
 * tapped view on, so onClick can tell them apart by id. unbind nulls the six fields again and
 * leaves the listeners in place.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;

public class SucceedPayActivity$$ViewBinder<T extends SucceedPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    // textSubmit, cleanCode and cleanRobotCode are bound without listeners. If the layout lacks
    // any of the six ids, findRequiredView fails with the quoted description.
    view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit'");
    target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
    view = finder.findRequiredView(source, R.id.btn_back_mainactivity, "field 'btnBackMainactivity' and method 'onClick'");
    target.btnBackMainactivity = finder.castView(view, R.id.btn_back_mainactivity, "field 'btnBackMainactivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clean_code, "field 'cleanCode'");
    target.cleanCode = finder.castView(view, R.id.clean_code, "field 'cleanCode'");
    view = finder.findRequiredView(source, R.id.clean_robot_code, "field 'cleanRobotCode'");
    target.cleanRobotCode = finder.castView(view, R.id.clean_robot_code, "field 'cleanRobotCode'");
  }

  @Override public void unbind(T target) {
    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.btnBackMainactivity = null;
    target.cleanCode = null;
    target.cleanRobotCode = null;
  }
}
