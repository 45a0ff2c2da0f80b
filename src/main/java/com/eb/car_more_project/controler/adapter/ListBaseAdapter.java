/*
 * Generic RecyclerView adapter: onCreateViewHolder inflates the subclass's getLayoutId into a
 * SuperViewHolder, and onBindViewHolder passes straight to onBindItemHolder, which reads mDataList
 * by position.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over one list instance; subclasses give the row layout and bind a row.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    /**
     * Final, so getDataList always returns this instance; direct edits through it need a notify
     * call before the list redraws.
     */
    protected final List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Replaces the contents of the same list instance and redraws. */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        // A null argument leaves the list empty, and the view shows no rows.
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
