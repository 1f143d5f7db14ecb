/*
 * Scans QR codes from the live camera. The camera opens once the preview surface exists and sends
 * each frame to onPreviewFrame. The first frame that decodes releases the camera, then either
 * opens the text as a page in BaseWebViewActivity or shows it, and closes the screen. The camera
 * is also released when the surface is destroyed; releaseCamera does nothing once camera is null,
 * so the two release paths do not conflict.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.activity.BaseActivity;
import com.daltabex.register.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫一扫: reads a QR code from the camera preview and opens a scanned web address; any other text
 * is shown.
 */
public class ScannerActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanner);
		((SurfaceView) findViewById(R.id.surface_scanner)).getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open() takes the first back-facing camera. A failure in any of these steps
			// shows a message and closes the screen.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			showToast("无法打开相机");
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	/**
	 * Each preview frame is decoded until one holds a QR code.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			// The whole preview frame is read as luminance, with no crop. Frames with no code
			// throw ReaderException and are skipped.
			String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))))
					.getText();
			// Released before leaving, so no further frames arrive after a successful decode.
			releaseCamera();
			// Any text starting with "http", "https" included, is treated as an address.
			if (text.startsWith("http")) {
				Intent intent = new Intent(this, BaseWebViewActivity.class);
				intent.putExtra("biaoti", "");
				intent.putExtra("url", text);
				intent.putExtra("autoAddParam", false);
				startActivity(intent);
			} else {
				showToastLong(text);
			}
			finish();
		} catch (ReaderException e) {
			// 没有二维码, 继续扫描
		}
	}

	void releaseCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
	}
}
