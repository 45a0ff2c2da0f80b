/*
 * Scans QR codes from the camera preview and returns the first decoded text to the caller. The
 * camera is opened in onResume and released in onPause and onDestroy. Preview starts only once
 * both a camera and a surface exist, from whichever of openCamera or surfaceCreated runs second.
 * onPreviewFrame hands at most one frame at a time to a DecodeTask on the AsyncTask pool; the
 * decoding flag, set there and cleared in onPostExecute, is the state they share. A decoded text
 * ends the activity with RESULT_OK and the extra "result".
 */
package com.eb.car_more_project.customView.zxing.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.eb.car_more_project.R;
import com.eb.car_more_project.customView.zxing.activity.camera.open.DefaultOpenCameraInterface;
import com.eb.car_more_project.customView.zxing.activity.common.executor.AsyncTaskExecInterface;
import com.eb.car_more_project.utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner: camera preview on a SurfaceView; each NV21 preview frame is decoded off the main
 * thread (one at a time) and the first decoded text is returned as RESULT_OK with extra "result".
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * hasSurface follows the SurfaceHolder lifecycle; decoding is true while a DecodeTask runs,
     * and frames arriving meanwhile are dropped.
     */
    private boolean hasSurface, decoding;
    /**
     * Read when the camera opens; onPreviewFrame uses it to check frame length and to size each
     * DecodeTask.
     */
    private int previewWidth, previewHeight;
    /**
     * One reader serves every task; the decoding flag means at most one task uses it at a time.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /** Runs the decode tasks on the AsyncTask thread pool. */
    private final AsyncTaskExecInterface taskExec = new AsyncTaskExecInterface() {
        @Override
        public <T> void execute(AsyncTask<T, ?, ?> task, T... params) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.img_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        holder.addCallback(this);
        // Restricts the reader to QR codes and reads byte content as UTF-8; set once, before any
        // frame can arrive.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        closeCamera();
        super.onDestroy();
    }

    private void openCamera() {
        // Prevents a second open when onResume runs again without an onPause in between.
        if (camera != null) return;
        // A RuntimeException from opening is handled the same way as a null camera.
        try {
            camera = new DefaultOpenCameraInterface().open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            // On API 23+ without CAMERA permission it asks (request code 1) and
            // onRequestPermissionsResult retries; otherwise the camera cannot be opened, so it
            // shows a toast and closes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                ToastUtils.show("无法打开相机");
                finish();
            }
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // Rotates only the on-screen preview to portrait; the bytes passed to onPreviewFrame keep
        // the sensor's orientation.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        // If the surface already exists, for example on a resume after a pause, preview starts
        // here; otherwise surfaceCreated starts it.
        if (hasSurface) startPreview();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        // The callback is removed before release so no frame reaches onPreviewFrame for a released
        // camera; nulling camera lets openCamera open it again.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since only CAMERA is requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ToastUtils.show("请允许使用相机");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        hasSurface = true;
        // Starts preview only if openCamera has already succeeded; otherwise openCamera starts it
        // later.
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only the flag changes here; closeCamera in onPause stops the camera.
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The Y plane of the NV21 frame (width x height bytes) is the luminance decoded.
        if (decoding || isFinishing() || data == null || data.length < previewWidth * previewHeight) return;
        // For a 640x480 preview a frame needs at least 307200 bytes. The flag is set on the main
        // thread before the task starts, so the next frame is already skipped.
        decoding = true;
        // The size is copied into the task so it decodes with the dimensions in force when the
        // frame arrived.
        taskExec.execute(new DecodeTask(previewWidth, previewHeight), data);
    }

    private class DecodeTask extends AsyncTask<byte[], Void, String> {
        private final int width, height;

        DecodeTask(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        protected String doInBackground(byte[]... frames) {
            // The crop is the whole frame with no horizontal flip, and only the Y-plane bytes are
            // read.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frames[0], width, height, 0, 0, width, height, false);
            try {
                // A frame with no readable QR code throws ReaderException and gives null; reset in
                // finally clears reader state after every attempt, whether or not a code was
                // found.
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (ReaderException e) {
                return null;
            } finally {
                reader.reset();
            }
        }

        @Override
        protected void onPostExecute(String text) {
            // Cleared on the main thread whatever the outcome, so later frames can be decoded; a
            // null text just waits for the next frame.
            decoding = false;
            // isFinishing prevents a second result once the activity is already closing.
            if (text == null || isFinishing()) return;
            Intent data = new Intent();
            data.putExtra("result", text);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
