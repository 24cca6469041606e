/*
 * A scene node tied to an android.hardware.Camera. The constructor opens the camera at once
 * through resume; pause stops the preview and releases it, and resume opens it again with the
 * current lens and colour effect. Lens and effect changes wait for the next resume, while rotate
 * turns an open camera straight away. width and height size both the node and the requested
 * preview, and setParameters throws a RuntimeException for values the camera does not support.
 */
package com.engine.parser.core.scene.camera;

import android.hardware.Camera;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;

/**
 * A node showing the device camera's preview, a plane of the preview size. It opens the camera
 * facing the requested way when created; pause() releases it and resume() opens it again with the
 * current lens and colour effect. Showing the preview frames is the renderer's.
 */
public class CameraDevice extends Object3d {
	private final int width;
	private final int height;
	private final int maxFps;
	private boolean front;
	/**
	 * Passed to Camera.Parameters.setColorEffect on each open.
	 */
	private String colorEffect;
	// display orientation in degrees, a quarter turn per rotate()
	private int orientation;
	private Camera camera;

	/**
	 * @param rotated the preview starts a quarter turn rotated
	 */
	public CameraDevice(int width, int height, boolean rotated, boolean front,
			int maxFps, String colorEffect) {
		super(width, height);
		this.width = width;
		this.height = height;
		this.front = front;
		this.maxFps = maxFps;
		this.colorEffect = colorEffect;
		// rotated true starts the preview at 90 degrees; rotate() goes on from there.
		orientation = rotated ? 90 : 0;
		resume();
	}

	public void pause() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * (Re)opens the first camera facing the chosen way, with the preview size, a frame rate of
	 * maxFps and the colour effect, and starts its preview. Without such a camera none is open.
	 */
	public void resume() {
		// Releasing first lets resume be called while a camera is open; Camera.open fails on a
		// camera that is still held.
		pause();
		int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT
				: Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo info = new Camera.CameraInfo();
		// The loop ends at the first camera that opens, since camera is then no longer null.
		for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
			Camera.getCameraInfo(id, info);
			if (info.facing == facing) {
				camera = Camera.open(id);
			}
		}
		if (camera == null) {
			return;
		}
		Camera.Parameters params = camera.getParameters();
		params.setPreviewSize(width, height);
		// The preview range is in frames per second times 1000, so maxFps 30 gives 30000 for both
		// ends, a fixed rate.
		params.setPreviewFpsRange(maxFps * 1000, maxFps * 1000);
		params.setColorEffect(colorEffect);
		camera.setParameters(params);
		// Set on every open because a newly opened Camera does not keep the last one's
		// orientation.
		camera.setDisplayOrientation(orientation);
		camera.startPreview();
	}

	/**
	 * Takes effect on the next resume().
	 */
	public void setFrontCamera(boolean front) {
		this.front = front;
	}

	/**
	 * Turns the preview a quarter turn further.
	 */
	public void rotate() {
		// Steps through 0, 90, 180 and 270, then back to 0.
		orientation = (orientation + 90) % 360;
		if (camera != null) {
			camera.setDisplayOrientation(orientation);
		}
	}

	/**
	 * One of the Camera.Parameters EFFECT_ names, e.g. "mono"; takes effect on the next resume().
	 */
	public void setColorEffect(String colorEffect) {
		this.colorEffect = colorEffect;
	}

	/**
	 * Takes a picture with the open camera; the preview, which stops for the shot, starts again.
	 */
	public void takePicture() {
		if (camera != null) {
			// Only the JPEG callback is given; the shutter and raw callbacks are null, and the
			// JPEG bytes in data are not kept.
			camera.takePicture(null, null, new Camera.PictureCallback() {
				@Override
				public void onPictureTaken(byte[] data, Camera shot) {
					// Only the camera that is still open is restarted; after a pause or resume the
					// field holds null or a new camera, and the old shot's callback does nothing.
					if (shot == camera) {
						shot.startPreview();
					}
				}
			});
		}
	}
}
