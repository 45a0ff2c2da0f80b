/*
 * Fills the tv, oederlistRecyclerview and imgBackground fields of a FinishOederFragment from the
 * views with the matching ids, and sets them back to null on unbind. ButterKnife.bind and
 * ButterKnife.unbind on that fragment run these two methods.
 */
package com.eb.car_more_project.controler.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eb.car_more_project.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FinishOederFragment$$ViewBinder<T extends FinishOederFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: if an id is absent from the source, findRequiredView throws, and its
   * message names the field given here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.oederlist_recyclerview, "field 'oederlistRecyclerview'");
    target.oederlistRecyclerview = finder.castView(view, R.id.oederlist_recyclerview, "field 'oederlistRecyclerview'");
    view = finder.findRequiredView(source, R.id.img_background, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.img_background, "field 'imgBackground'");
  }

  /**
   * Only the fragment's references are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tv = null;
    target.oederlistRecyclerview = null;
    target.imgBackground = null;
  }
}
