/*
 * Shows message-centre entries in a RecyclerView, one adapter_messagecentre row per bean showing
 * its title, and passes a tap on a row to the callback set through setItemOnClickCallback. The
 * list is held by reference; setMessageCentre_Bean replaces it without notifying the view, and
 * getItemCount treats a null list as empty.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.bean.MessageCentre_Bean;

import java.util.List;

public class MessageCentreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ItemOnClickCallback itemOnClickCallback;

    List<MessageCentre_Bean.DATABean> data = null;

    public MessageCentreAdapter(Context mContext, List<MessageCentre_Bean.DATABean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_messagecentre, null);
        MessageCentreAdapter.ViewHolder viewHolder = new MessageCentreAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageCentreAdapter.ViewHolder viewHolder = (MessageCentreAdapter.ViewHolder) holder;
        MessageCentre_Bean.DATABean bean = data.get(position);
        String title = bean.getTitle();
        viewHolder.textTile.setText(title);
        // The id is turned into text and captured with the position, and the handler is set on
        // each bind, so a tap reports the row currently shown.
        final String id = String.valueOf(bean.getId());
        //点击效果
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickCallback.onViewClick(position,id);
            }
        });
    }


    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setMessageCentre_Bean(List<MessageCentre_Bean.DATABean> messageCentre_Bean) {
        data = messageCentre_Bean;
    }

    /**
     * Holds the title view and the whole-row layout that takes the click, bound by ButterKnife in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_tile)
        TextView textTile;
        @Bind(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setItemOnClickCallback(ItemOnClickCallback itemOnClickCallback) {
        this.itemOnClickCallback = itemOnClickCallback;
    }

    /**
     * Receives the tapped position and the message id as a string.
     */
    public interface ItemOnClickCallback {
        void onViewClick(int position,String id);
    }
}
