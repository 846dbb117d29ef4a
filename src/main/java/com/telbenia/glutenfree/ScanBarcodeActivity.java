/*
 * Shows a full-screen camera preview and returns the first barcode its detector reports. onCreate
 * connects a BarcodeDetector, with this activity as its processor, to a CameraSource. It also
 * registers the activity as the surface's callback and asks for camera permission if it is
 * missing. startCamera needs both a valid surface and the granted permission, so it is called from
 * surfaceCreated and from the permission result, and only the later of the two starts the preview.
 * Detections arrive on the detector's thread and are passed to the UI thread, which sets the
 * result and finishes; a denial or a failed start finishes without setting a result.
 */
package com.telbenia.glutenfree;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

/**
 * Camera preview with a barcode detector. The first detected barcode goes back to the caller as the
 * "barcode" extra with result code CommonStatusCodes.SUCCESS.
 */
public class ScanBarcodeActivity extends Activity
        implements Detector.Processor<Barcode>, SurfaceHolder.Callback {

    /**
     * Identifies the permission request made in onCreate.
     */
    private static final int REQUEST_CODE_CAMERA = 35;

    private SurfaceView cameraView;
    private CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraView = new SurfaceView(this);
        setContentView(cameraView);
        // Every frame's results reach receiveDetections because this activity is the detector's
        // processor.
        BarcodeDetector detector = new BarcodeDetector.Builder(this).build();
        detector.setProcessor(this);
        cameraSource = new CameraSource.Builder(this, detector).setAutoFocusEnabled(true).build();
        // Registered before the permission check, so surfaceCreated can start the camera once
        // permission already exists.
        cameraView.getHolder().addCallback(this);
        // Without the permission, surfaceCreated's startCamera call does nothing, and
        // onRequestPermissionsResult starts the camera instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, counts as a denial and closes
        // the scanner.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        // The surface and the permission can become ready in either order, so each path calls this
        // method and only the second one gets past the check.
        if (cameraView.getHolder().getSurface().isValid()
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(cameraView.getHolder());
            } catch (IOException e) {
                // A camera that cannot open ends the scanner with no barcode.
                finish();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview stops when the surface goes away; surfaceCreated starts it again if the
        // surface comes back.
        cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        // Frees the camera source when the activity ends; nothing restarts it after this.
        cameraSource.release();
        super.onDestroy();
    }

    /**
     * Called by the detector on its own thread.
     */
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> barcodes = detections.getDetectedItems();
        // Frames without a barcode are ignored, so the detector keeps running until it sees one.
        if (barcodes.size() > 0) {
            final Intent data = new Intent();
            // Only one item is returned; with several barcodes in one frame, valueAt(0) takes the
            // one with the smallest key.
            data.putExtra("barcode", barcodes.valueAt(0));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Later frames can post more runnables before finishing takes effect; this
                    // check stops the result from being set again and finish from being called
                    // twice.
                    if (!isFinishing()) {
                        setResult(CommonStatusCodes.SUCCESS, data);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void release() {
    }
}
