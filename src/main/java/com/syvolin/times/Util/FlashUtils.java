/*
 * Turns the camera flash on and off as a torch. From Android 6.0 it uses CameraManager torch mode;
 * before that it uses the legacy Camera API with a running preview. The status field records the
 * last open or close call and makes each of them return early when already in that state. converse
 * toggles between them.
 */
package com.syvolin.times.Util;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashUtils {
    private boolean status = false;     //闪光灯工作状态  false无工作  true有工作
    private Camera mCamera = null;
    private Context context;
    /**
     * Fetched only from 5.0 and used only from 6.0, so it is set wherever it is used.
     */
    private CameraManager manager;

    public FlashUtils(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 版本差异
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    public void open() {
        // 判断状态 是否需要打开闪光灯
        if (status) {
            return;
        }

        // 打开闪光灯
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 版本差异
            //Android 6.0 获取闪光灯
            try {
                manager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { // 6.0 以前

            // 您的设备是否具有相机呢？
            PackageManager pm = context.getPackageManager();
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            for (FeatureInfo f : features) {
                //检查您的设备是否有闪光灯
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                    if (null == mCamera) {      // 是否初始化 闪光灯 工具
                        // The legacy camera is opened once and held in mCamera until close
                        // releases it.
                        mCamera = Camera.open();
                    }
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);  // 打开闪光灯
                    mCamera.startPreview();
                }
            }
        }
        // Set after either branch, whether or not a flash was found or the torch call threw, so
        // status follows the calls rather than the hardware.
        this.status = true;
    }

    public void close() {
        if (!this.status) {
            return;
        }

        // 关闭闪光灯
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 版本差异
            //Android 6.0 获取闪光灯
            try {
                manager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else { // 6.0 以前
            // Null when open found no flash feature; nothing is released in that case.
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        this.status = false;
    }

    /**
     * 反转闪光灯的工作状态
     */
    public void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }

    /**
     * 获取闪光灯的工作状态
     */
    public boolean getState() {
        return this.status;
    }
}
