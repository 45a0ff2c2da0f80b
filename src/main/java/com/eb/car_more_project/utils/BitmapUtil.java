package com.eb.car_more_project.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks picked pictures for the feedback upload: downsampled decode, then JPEG files in the
 * app cache. Runs on a worker thread. CarApplication calls init.
 */
public class BitmapUtil {

    private static final int MAX_SHORT = 480, MAX_LONG = 800, QUALITY = 60;
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public BitmapUtil() {
    }

    /**
     * Decodes each path at a reduced size (down to about 480x800, either orientation); unreadable files are skipped.
     */
    public List<Bitmap> getSmallBitmap(List<String> paths) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String path : paths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            int shortSide = Math.min(options.outWidth, options.outHeight);
            int sample = 1;
            while (longSide / (sample * 2) >= MAX_LONG && shortSide / (sample * 2) >= MAX_SHORT) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    /**
     * Writes each bitmap as a JPEG file in the cache directory and returns the files in order.
     */
    public File[] BitmapToFile(List<Bitmap> bitmaps) {
        List<File> files = new ArrayList<>();
        long stamp = System.currentTimeMillis();
        for (int i = 0; i < bitmaps.size(); i++) {
            File file = new File(context.getCacheDir(), "feelback_" + stamp + "_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
                files.add(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            bitmaps.get(i).recycle();
        }
        return files.toArray(new File[0]);
    }
}
