/*
 * Lets callers obtain a Camera without fixing how it is opened.
 */
package com.eb.car_more_project.customView.zxing.activity.camera.open;

import android.hardware.Camera;

/**
 * Opens a camera.
 */
public interface OpenCameraInterface {

    public Camera open();
}
