/*
 * Feeds an AdapterView with one row per washing machine of a shop. Each row shows the machine's
 * code, and a tap anywhere on the row goes to an OnClickItemListener with the row's position and
 * code. The list arrives only through setFuJInShopDetails_Bean, so getCount is zero until that is
 * called. Rows are recycled through the view's tag, which carries the ViewHolder bound when the
 * row was first inflated.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.bean.FuJInShopDetails_Bean;

import java.util.List;

public class WashMachineAdapter extends BaseAdapter {

    Context mContext;
    List<FuJInShopDetails_Bean.DATABean.EquipentBean> equipent;
    OnClickItemListener onClickItemListener;

    public WashMachineAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller has to do
     * that for the list to redraw.
     */
    public void setFuJInShopDetails_Bean(List<FuJInShopDetails_Bean.DATABean.EquipentBean> list) {
        equipent = list;
    }

    @Override
    public int getCount() {
        if (equipent != null) {
            return equipent.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and binds only when there is no recycled row. Otherwise it reuses the holder
        // kept in the tag, which skips another view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_wash_machine, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FuJInShopDetails_Bean.DATABean.EquipentBean itemData = equipent.get(position);
        final String code = itemData.getCode();
        viewHolder.textTile.setText("洗车机编号：" + code);
        String id = String.valueOf(itemData.getId());
        // The listener is set again on every call, so a recycled row reports its current position
        // and code rather than those of the item it showed before.
        viewHolder.linearlayoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemListener.onClickItem(position, code);
            }
        });
        return convertView;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClickItem(int position, String code);
    }

    static class ViewHolder {
        @Bind(R.id.text_tile)
        TextView textTile;
        @Bind(R.id.img_state)
        ImageView imgState;
        @Bind(R.id.linearlayout_all)
        LinearLayout linearlayoutAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
