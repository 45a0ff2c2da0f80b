/*
 * RecyclerView adapter over a caller-owned list of messages. Each bound row shows the message
 * title and gets a click handler that passes the row position and the message id to the listener
 * set through setOnItemClickListener.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.bean.MessageCentre_Bean;

import java.util.List;

/**
 * Lists system message titles; a tap reports the position and the message id as type.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SuperViewHolder> {
    private final Context context;
    private final List<MessageCentre_Bean.DATABean> data;
    private OnItemClickListener onItemClickListener;

    public SystemMessageAdapter(Context context, List<MessageCentre_Bean.DATABean> data) {
        this.context = context;
        // The list is kept by reference, so the caller's later changes show after a notify call.
        this.data = data;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, final int position) {
        final MessageCentre_Bean.DATABean bean = data.get(position);
        TextView title = holder.getView(R.id.text_tile);
        title.setText(bean.getTitle());
        // Each bind sets a new click handler, replacing the one a recycled row held for its
        // previous message.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onClicked(position, bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClicked(int position, int type);
    }
}
