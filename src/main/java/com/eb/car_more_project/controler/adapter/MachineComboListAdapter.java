/*
 * Lists combo options as radio buttons labelled with a currency sign and the option's money value.
 * ListBaseAdapter supplies the data list, inflation and SuperViewHolder, while this class gives
 * the layout id and binds each row. A click that leaves a button checked marks that bean selected
 * and all others unselected, refreshes the list and hands position, money, minute and id as
 * strings to the listener from setOnClickItemListener.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.bean.CombolCode_Bean;

import java.util.List;

/**
 * 继承ListBaseAdapter
 */
public class MachineComboListAdapter extends ListBaseAdapter<CombolCode_Bean.DATABean> {
    private Context context;
    private List<CombolCode_Bean.DATABean> list;

    public MachineComboListAdapter(Context context) {
        super(context);
        this.context = context;
        list = getDataList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_machine_combo;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final RadioButton radio_machine = holder.getView(R.id.radio_machine);
        final int money = getDataList().get(position).getMoney();
        final int minute = getDataList().get(position).getMinute();
        final int id = getDataList().get(position).getId();
        radio_machine.setText("￥" + money);
        // The checked state is taken from the bean rather than the button, so recycled rows show
        // the stored selection after each refresh.
        if (getDataList().get(position).isSelect()) {
            radio_machine.setChecked(true);
        } else {
            radio_machine.setChecked(false);
        }
        final List<CombolCode_Bean.DATABean> dataList = getDataList();
        radio_machine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked button selects only this position: clicking row 2 of 4 leaves the
                // flags false, false, true, false.
                if (radio_machine.isChecked()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (position == i) {
                            dataList.get(i).setSelect(true);
                        } else {
                            dataList.get(i).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                    onClickItemListener.onClickItem(position, "" + money, "" + minute,"" + id);
                } else {
                    // Otherwise every flag is cleared and the listener is not called.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (position == i) {
                            dataList.get(i).setSelect(false);
                        } else {
                            dataList.get(i).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickItem(int position, String money, String minute,String id);
    }

}
