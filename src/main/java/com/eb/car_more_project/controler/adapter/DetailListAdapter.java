/*
 * Supplies ListView rows from a private list of strings: one adapter_detail_list row per position,
 * with its text_tile set to that string. Rows handed back by the ListView are reused instead of
 * inflated again.
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eb.car_more_project.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the shop-detail list, one text line each. No caller fills it, so it starts empty.
 */
public class DetailListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Nothing in this class adds to data, so getCount returns 0 and getView is never reached.
     */
    private final List<String> data = new ArrayList<>();

    public DetailListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_detail_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_tile)).setText(data.get(position));
        return convertView;
    }
}
