package com.eb.car_more_project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpenMachineActivity$$ViewBinder<T extends OpenMachineActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        View view2 = (View) finder.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
        target.imgReturn = (ImageView) finder.castView(view2, R.id.img_return, "field 'imgReturn'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.text_tile, "field 'textTile'");
        target.textTile = (TextView) finder.castView(view2, R.id.text_tile, "field 'textTile'");
        view2 = (View) finder.findRequiredView(source, R.id.text_submit, "field 'textSubmit'");
        target.textSubmit = (TextView) finder.castView(view2, R.id.text_submit, "field 'textSubmit'");
        view2 = (View) finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = (TextView) finder.castView(view2, R.id.text_money, "field 'textMoney'");
        view2 = (View) finder.findRequiredView(source, R.id.text_money_hint, "field 'textMoneyHint'");
        target.textMoneyHint = (TextView) finder.castView(view2, R.id.text_money_hint, "field 'textMoneyHint'");
        view2 = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = (RecyclerView) finder.castView(view2, R.id.recyclerview, "field 'recyclerview'");
        view = (View) finder.findRequiredView(source, R.id.linear_opend_machine, "field 'linearOpendMachine' and method 'onClick'");
        target.linearOpendMachine = (LinearLayout) finder.castView(view, R.id.linear_opend_machine, "field 'linearOpendMachine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = (View) finder.findRequiredView(source, R.id.tubiao_LinearLayout, "field 'tubiaoLinearLayout'");
        target.tubiaoLinearLayout = (LinearLayout) finder.castView(view2, R.id.tubiao_LinearLayout, "field 'tubiaoLinearLayout'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_machine, "field 'tvMachine'");
        target.tvMachine = (TextView) finder.castView(view2, R.id.tv_machine, "field 'tvMachine'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_machine_error_hint, "field 'tvMachineErrorHint'");
        target.tvMachineErrorHint = (TextView) finder.castView(view2, R.id.tv_machine_error_hint, "field 'tvMachineErrorHint'");
    }

    public void unbind(T t) {
        t.imgReturn = null;
        t.textTile = null;
        t.textSubmit = null;
        t.textMoney = null;
        t.textMoneyHint = null;
        t.recyclerview = null;
        t.linearOpendMachine = null;
        t.tubiaoLinearLayout = null;
        t.tvMachine = null;
        t.tvMachineErrorHint = null;
    }
}
