/*
 * Opens the first back-facing camera through the deprecated Camera API; the result is null if the
 * device has none.
 */
package com.eb.car_more_project.customView.zxing.activity.camera.open;

import android.hardware.Camera;

public final class DefaultOpenCameraInterface implements OpenCameraInterface {

    @SuppressWarnings("deprecation")
    @Override
    public Camera open(){
        return Camera.open();
    }

}
