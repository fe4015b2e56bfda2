package com.android.common.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Turns the torch of the first camera with a flash on and off.
 */
public class FlashlightHelper {

    public final CameraManager cameraManager;
    public boolean on;

    public FlashlightHelper(Context context) {
        // The application context is held so the helper doesn't keep an activity alive.
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    public void toggle() {
        // Looked up on every toggle. Null means no camera has a flash, or the list couldn't be
        // read.
        String cameraId = findFlashCamera();
        if (cameraId == null) {
            ToastUtils.show("手电筒不可用");
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, !on);
            // "on" follows only this helper's successful calls. It changes only after setTorchMode
            // returns without throwing.
            on = !on;
        } catch (CameraAccessException | IllegalArgumentException e) {
            ToastUtils.show("手电筒不可用");
        }
    }

    public String findFlashCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean flash = cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
