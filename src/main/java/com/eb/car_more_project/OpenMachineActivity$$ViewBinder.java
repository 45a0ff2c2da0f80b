/*
 * Connects the activity's view fields to its layout. bind looks up each of ten views by resource
 * id and casts each one into the matching field of the target. It also gives the return image and
 * the start panel a click listener that forwards to the target's onClick. unbind clears the same
 * ten fields, so bind must run only after the target's layout has been set.
 */
package com.eb.car_more_project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpenMachineActivity$$ViewBinder<T extends OpenMachineActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description strings are used only in the error a required lookup raises when an id is
     * absent. view is reused for every lookup, so each listener is attached right after its own
     * lookup and before view is reassigned.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
        target.imgReturn = finder.castView(view, R.id.img_return, "field 'imgReturn'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on return or start reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
        target.textTile = finder.castView(view, R.id.text_tile, "field 'textTile'");
        view = finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit'");
        target.textSubmit = finder.castView(view, R.id.text_submit, "field 'textSubmit'");
        view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.text_money_hint, "field 'textMoneyHint'");
        target.textMoneyHint = finder.castView(view, R.id.text_money_hint, "field 'textMoneyHint'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.linear_opend_machine, "field 'linearOpendMachine' and method 'onClick'");
        target.linearOpendMachine = finder.castView(view, R.id.linear_opend_machine, "field 'linearOpendMachine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tubiao_LinearLayout, "field 'tubiaoLinearLayout'");
        target.tubiaoLinearLayout = finder.castView(view, R.id.tubiao_LinearLayout, "field 'tubiaoLinearLayout'");
        view = finder.findRequiredView(source, R.id.tv_machine, "field 'tvMachine'");
        target.tvMachine = finder.castView(view, R.id.tv_machine, "field 'tvMachine'");
        view = finder.findRequiredView(source, R.id.tv_machine_error_hint, "field 'tvMachineErrorHint'");
        target.tvMachineErrorHint = finder.castView(view, R.id.tv_machine_error_hint, "field 'tvMachineErrorHint'");
    }

    /**
     * Nulls every field that bind filled so the target stops holding its views; the listeners set
     * on the views are not removed here.
     */
    public void unbind(T target) {
        target.imgReturn = null;
        target.textTile = null;
        target.textSubmit = null;
        target.textMoney = null;
        target.textMoneyHint = null;
        target.recyclerview = null;
        target.linearOpendMachine = null;
        target.tubiaoLinearLayout = null;
        target.tvMachine = null;
        target.tvMachineErrorHint = null;
    }
}
