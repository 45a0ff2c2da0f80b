/*
 * Backs a ListView with the titles array: each position reuses a recycled row or inflates
 * adapter_userinfo_item, then sets text_tile to titles[position].
 */
package com.eb.car_more_project.controler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eb.car_more_project.R;

/**
 * One row (title and arrow) per title; taps go to the ListView's item click listener.
 */
public class UserinfoAdapter extends BaseAdapter {
    private final Context context;
    private final String[] titles;

    public UserinfoAdapter(Context context, String[] titles) {
        this.context = context;
        // titles is kept by reference and must not be null, since getCount reads its length.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // The position is the id the ListView passes to its click listener.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_userinfo_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text_tile)).setText(titles[position]);
        return convertView;
    }
}
