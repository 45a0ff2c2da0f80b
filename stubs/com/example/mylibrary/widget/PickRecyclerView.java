// Stand-in for the image-picker module's grid (com.example.mylibrary), written from the app's calls.
// Shows the picked images as square thumbnails plus an "add" cell while fewer than max are shown.
package com.example.mylibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mylibrary.Pickture;
import com.example.mylibrary.interf.OnOperateListener;

import java.util.ArrayList;
import java.util.List;

public class PickRecyclerView extends RecyclerView {
    private final List<String> paths = new ArrayList<>();
    private int column = 4, max = 9;
    private OnOperateListener listener;

    public PickRecyclerView(Context context) {
        this(context, null);
    }

    public PickRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, column));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return position < paths.size() ? 0 : 1;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                int pad = (int) (4 * getResources().getDisplayMetrics().density);
                View v;
                if (type == 0) {
                    ImageView img = new ImageView(getContext()) {
                        @Override
                        protected void onMeasure(int w, int h) {
                            super.onMeasure(w, w);
                        }
                    };
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    v = img;
                } else {
                    TextView add = new TextView(getContext()) {
                        @Override
                        protected void onMeasure(int w, int h) {
                            super.onMeasure(w, w);
                        }
                    };
                    add.setText("+");
                    add.setTextSize(36);
                    add.setGravity(Gravity.CENTER);
                    add.setTextColor(Color.GRAY);
                    add.setBackgroundColor(0xffeeeeee);
                    add.setOnClickListener(view -> {
                        if (listener != null) listener.onClickAdd();
                    });
                    v = add;
                }
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(pad, pad, pad, pad);
                v.setLayoutParams(lp);
                return new ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                if (position < paths.size())
                    ((ImageView) holder.itemView).setImageBitmap(Pickture.decode(paths.get(position), 200));
            }

            @Override
            public int getItemCount() {
                return paths.size() + (paths.size() < max ? 1 : 0);
            }
        });
    }

    /** Column count and limit of the grid (set by Pickture.showOn). */
    public void setup(int column, int max) {
        this.column = column;
        this.max = max;
        ((GridLayoutManager) getLayoutManager()).setSpanCount(column);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnOperateListener(OnOperateListener listener) {
        this.listener = listener;
    }

    /** Shows these images (at most max); null or empty leaves only the add cell. */
    public void bind(ArrayList<String> list) {
        paths.clear();
        if (list != null) paths.addAll(list.subList(0, Math.min(list.size(), max)));
        getAdapter().notifyDataSetChanged();
    }
}
