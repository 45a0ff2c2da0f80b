/*
 * Binds the recharge history screen's views for ButterKnife. bind finds each of the five required
 * views by id in the source, casts it into the target's field, and sends taps on the return image
 * to the target's onClick. unbind sets the same five fields back to null so the activity no longer
 * holds them.
 */
package com.eb.car_more_project.controler.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, and the fields after it are
    // left unset.
    view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
    // Debouncing ignores a repeat tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
    target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
    view = finder.findRequiredView(source, R.id.history_recyclerview, "field 'historyRecyclerview'");
    target.historyRecyclerview = finder.castView(view, R.id.history_recyclerview, "field 'historyRecyclerview'");
    view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit'");
    target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
    view = finder.findRequiredView(source, R.id.img_background, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.img_background, "field 'imgBackground'");
  }

  @Override public void unbind(T target) {
    target.imgReturn = null;
    target.textTile = null;
    target.historyRecyclerview = null;
    target.textSubmit = null;
    target.imgBackground = null;
  }
}
