/*
 * Finds each of the eight views the activity uses by id in the given source and stores it, cast to
 * the field's type, in the matching field of the target. Five of them (return image, title,
 * submit, delete and cancel) also get a click listener that forwards to the target's single
 * onClick, which branches on the view id. The lookups are required, so bind must run after the
 * activity's layout is set. unbind only clears the fields again.
 */
package com.eb.car_more_project.controler.wash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.eb.car_more_project.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChooseCouponActivity$$ViewBinder<T extends ChooseCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener below attaches to the view found
        // just before it.
        View view;
        view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
        target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
        // A debouncing listener collapses rapid repeated taps before they reach onClick, so a
        // double tap cannot finish the screen or toggle edit mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile' and method 'onClick'");
        target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list is bound as a field only; its row clicks come through the adapter's listener,
        // not through onClick.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit' and method 'onClick'");
        target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
        target.deleteBtn = finder.castView(view, R.id.delete_btn, "field 'deleteBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cancle_btn, "field 'cancleBtn' and method 'onClick'");
        target.cancleBtn = finder.castView(view, R.id.cancle_btn, "field 'cancleBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete bar and the empty-state image are only shown or hidden by the activity, so
        // they get no listener.
        view = finder.findRequiredView(source, R.id.delete_layout, "field 'deleteLayout'");
        target.deleteLayout = finder.castView(view, R.id.delete_layout, "field 'deleteLayout'");
        view = finder.findRequiredView(source, R.id.img_background, "field 'imgBackground'");
        target.imgBackground = finder.castView(view, R.id.img_background, "field 'imgBackground'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so the target drops its view references; the listeners
        // set in bind are not removed here.
        target.imgReturn = null;
        target.textTile = null;
        target.recyclerview = null;
        target.textSubmit = null;
        target.deleteBtn = null;
        target.cancleBtn = null;
        target.deleteLayout = null;
        target.imgBackground = null;
    }
}
