/*
 * Connects Feelback_Activity's annotated fields to views in its layout. bind fetches each of eight
 * required ids through the finder and casts it into the matching target field. For the back
 * button, the category selector row and the submit text, it also attaches a debounced listener
 * that forwards clicks to target.onClick. unbind sets all eight fields back to null.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;
import com.example.mylibrary.widget.PickRecyclerView;

public class Feelback_Activity$$ViewBinder<T extends com.eb.car_more_project.controler.personal.Feelback_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, findRequiredView fails and reports this description, so every id listed
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.layout_weigui, "field 'layoutWeigui' and method 'onClick'");
    target.layoutWeigui = finder.castView(view, R.id.layout_weigui, "field 'layoutWeigui'");
    // Same forwarding as for the back button. target.onClick tells the three sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_word, "field 'etWord'");
    target.etWord = finder.castView(view, R.id.et_word, "field 'etWord'");
    view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit' and method 'onClick'");
    target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weigui_type, "field 'tvWeiguiType'");
    target.tvWeiguiType = finder.castView(view, R.id.tv_weigui_type, "field 'tvWeiguiType'");
    view = finder.findRequiredView(source, R.id.fold_img, "field 'foldImg'");
    target.foldImg = finder.castView(view, R.id.fold_img, "field 'foldImg'");
    // Prv is looked up by the _prv id. It is the picture grid that the activity later fills with
    // compressed image paths.
    view = finder.findRequiredView(source, R.id._prv, "field 'Prv'");
    target.Prv = finder.castView(view, R.id._prv, "field 'Prv'");
  }

  @Override
  public void unbind(T target) {
    target.imgReturn = null;
    target.textTile = null;
    target.layoutWeigui = null;
    target.etWord = null;
    target.textSubmit = null;
    target.tvWeiguiType = null;
    target.foldImg = null;
    target.Prv = null;
  }
}
