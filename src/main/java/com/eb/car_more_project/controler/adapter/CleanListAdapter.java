/*
 * Shows a list of shops in a RecyclerView, one row per DATABean: logo, name, full address and an
 * idle or busy label. A row tap hands the shop's position, id, address and coordinates to the
 * OnClickItemListener set through setOnClickItemListener. That listener must be set before any
 * tap, because the click handler calls it without a null check. setFunJinList_bean replaces the
 * backing list, but the adapter does not refresh itself, so the caller must notify it afterwards.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.bean.FunJinList_Bean;
import com.eb.car_more_project.http.BaseApi;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CleanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    List<FunJinList_Bean.DATABean> data;

    public CleanListAdapter(Context context, List<FunJinList_Bean.DATABean> datas) {
        this.mContext = context;
        this.data = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_clean_list, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The logo URL is BaseApi.BaseUrl followed by the shop's relative path, and an empty path
        // skips the load. A NullPointerException during loading is only printed, so the text
        // fields are still bound.
        try {
            if (!TextUtils.isEmpty(data.get(position).getShop_logo())) {
                Picasso.with(mContext).load(BaseApi.BaseUrl + data.get(position).getShop_logo()).into(viewHolder.imgTile);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        viewHolder.textName.setText(data.get(position).getShop_name());
        viewHolder.textAddress.setText(data.get(position).getFull_address());
        // Only the exact string "1" counts as idle (空闲); any other value, null included, shows
        // busy (繁忙).
        if ("1".equals(data.get(position).getIs_empty())) {
            viewHolder.tvIsEmpty.setText("空闲");
        } else {
            viewHolder.tvIsEmpty.setText("繁忙");
        }
        // Id and coordinates are copied into finals at bind time for the click handler, while the
        // address is read again from the list when the tap happens.
        final String store_id = String.valueOf(data.get(position).getId());
        final String lon = data.get(position).getLon();
        final String lat = data.get(position).getLat();
        viewHolder.layoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemListener.onClickItemt(position, store_id, data.get(position).getFull_address(), lon, lat);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Only swaps the reference; rows change once the caller notifies the adapter.
     */
    public void setFunJinList_bean(List<FunJinList_Bean.DATABean> funJinList_bean) {
        this.data = funJinList_bean;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_tile)
        ImageView imgTile;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_tuan)
        TextView textTuan;
        @Bind(R.id.text_youhui)
        TextView textYouhui;
        @Bind(R.id.text_address)
        TextView textAddress;
        @Bind(R.id.text_instance)
        TextView textInstance;
        @Bind(R.id.layout_all)
        LinearLayout layoutAll;
        @Bind(R.id.tv_is_empty)
        TextView tvIsEmpty;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClickItemListener {
        public abstract void onClickItemt(int position, String store_id, String full_address, String lon, String lat);
    }

    OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }
}
