// Stand-in for the image-picker module (com.example.mylibrary), written from the app's calls.
// Builder that opens PickActivity; the picked paths come back under PARAM_PICKRESULT.
package com.example.mylibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.mylibrary.interf.OperateListenerAdapter;
import com.example.mylibrary.widget.PickRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Pickture {
    public static final String PARAM_PICKRESULT = "PARAM_PICKRESULT";
    static final String PARAM_MAX = "PARAM_MAX", PARAM_COLUMN = "PARAM_COLUMN", PARAM_SELECTED = "PARAM_SELECTED";
    public static final int REQUEST_CODE = 0x999;

    private final Context context;
    private int column = 4, max = 9;
    private final ArrayList<String> selected = new ArrayList<>();

    private Pickture(Context context) {
        this.context = context;
    }

    public static Pickture with(Context context) {
        return new Pickture(context);
    }

    public Pickture column(int column) {
        this.column = Math.max(1, column);
        return this;
    }

    public Pickture max(int max) {
        this.max = Math.max(1, max);
        return this;
    }

    /** Accepted; the picker offers stored images only. */
    public Pickture hasCamera(boolean hasCamera) {
        return this;
    }

    public Pickture selected(List<String> paths) {
        selected.clear();
        if (paths != null) selected.addAll(paths);
        return this;
    }

    /** Lays out the grid with this column count and limit; its add cell opens the picker until another listener is set. */
    public void showOn(PickRecyclerView view) {
        view.setup(column, max);
        view.setOnOperateListener(new OperateListenerAdapter() {
            @Override
            public void onClickAdd() {
                create();
            }
        });
    }

    /** Opens the picker for a result (request code REQUEST_CODE). */
    public void create() {
        Intent intent = new Intent(context, PickActivity.class).putExtra(PARAM_MAX, max).putExtra(PARAM_COLUMN, column)
                .putStringArrayListExtra(PARAM_SELECTED, new ArrayList<>(selected));
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    /** Decodes an image file scaled down to about size pixels on its short side (null if unreadable). */
    public static Bitmap decode(String path, int size) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = 1;
        while (Math.min(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= size) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, o);
    }
}
