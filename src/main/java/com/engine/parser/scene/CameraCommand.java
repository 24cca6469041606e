/*
 * Exposes a CameraDevice scene object to scripts. createFromMap builds the device from string
 * attributes, filling in defaults, and wraps it in a command. execute maps each camera command
 * name to calls on the device and then passes every call on to BaseCommand.execute, whose result
 * is returned.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.engine.parser.core.EngineContext;
import com.engine.parser.core.scene.camera.CameraDevice;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

public class CameraCommand extends BaseCommand {

	public static final String KEY_PREVIEW_WIDTH = "previewWidth";
	public static final String KEY_PREVIEW_HEIGHT = "previewHeight";
	public static final String KEY_IS_FRONT_CAMERA = "isFrontCamera";
	public static final String KEY_MAX_FPS = "maxFPS";
	public static final String KEY_COLOR_EFFECT = "colorEffect";

	public static final String CMD_PAUSE_CAMERA = "pauseCamera";
	public static final String CMD_RESUME_CAMERA = "resumeCamera";
	public static final String CMD_SWITCH_TO_FRONT_CAMERA = "switchtoFrontCamera";
	public static final String CMD_SWITCH_TO_BACK_CAMERA = "switchtoBackCamera";
	public static final String CMD_ROTATE_CAMERA = "rotateCamera";
	public static final String CMD_SET_COLOR_EFFECT = "setColorEffect";
	public static final String CMD_TAKE_PICTURE = "takePicture";

	/**
	 * The constructor casts its engine object to CameraDevice, so passing any other Object3d type
	 * throws ClassCastException.
	 */
	private final CameraDevice camera;

	public CameraCommand(EngineContext context, Object3d engineObject) {
		super(context, engineObject);
		camera = (CameraDevice) engineObject;
	}

	public static CameraCommand createFromMap(Map map, EngineContext context) {
		// Defaults are a 1080x1920 preview, the back camera, 60 fps and color effect "none"; a key
		// that is present but not numeric throws NumberFormatException.
		int width = 1080;
		int height = 1920;
		boolean isFrontCamera = false;
		int maxFps = 60;
		String colorEffect;

		if (map.containsKey(KEY_PREVIEW_WIDTH)) {
			width = Integer.parseInt((String) map.get(KEY_PREVIEW_WIDTH));
		}

		if (map.containsKey(KEY_PREVIEW_HEIGHT)) {
			height = Integer.parseInt((String) map.get(KEY_PREVIEW_HEIGHT));
		}

		if (map.containsKey(KEY_IS_FRONT_CAMERA)) {
			isFrontCamera = Boolean.parseBoolean((String) map
					.get(KEY_IS_FRONT_CAMERA));
		}

		if (map.containsKey(KEY_MAX_FPS)) {
			maxFps = Integer.parseInt((String) map.get(KEY_MAX_FPS));
		}

		if (map.containsKey(KEY_COLOR_EFFECT)) {
			colorEffect = (String) map.get(KEY_COLOR_EFFECT);
		} else {
			colorEffect = "none";
		}

		CameraDevice camera = new CameraDevice(width, height, false,
				isFrontCamera, maxFps, colorEffect);

		return new CameraCommand(context, camera);
	}

	@Override
	public Value execute(String methodName, Value... args) {
		if (CMD_PAUSE_CAMERA.equals(methodName)) {
			if (camera != null) {
				camera.pause();
			}
		} else if (CMD_RESUME_CAMERA.equals(methodName)) {
			if (camera != null) {
				camera.resume();
			}
		} else if (CMD_SWITCH_TO_FRONT_CAMERA.equals(methodName)) {
			// Switching cameras and changing the color effect are each followed by resume().
			if (camera != null) {
				camera.setFrontCamera(true);
				camera.resume();
			}
		} else if (CMD_SWITCH_TO_BACK_CAMERA.equals(methodName)) {
			if (camera != null) {
				camera.setFrontCamera(false);
				camera.resume();
			}
		} else if (CMD_ROTATE_CAMERA.equals(methodName)) {
			if (camera != null) {
				camera.rotate();
			}
		} else if (CMD_SET_COLOR_EFFECT.equals(methodName)) {
			if (camera != null) {
				// The effect name comes from the first argument's string value.
				camera.setColorEffect(args[0].stringValue);
				camera.resume();
			}
		} else if (CMD_TAKE_PICTURE.equals(methodName)) {
			if (camera != null) {
				camera.takePicture();
			}
		}

		// No branch returns early, so camera command names also reach BaseCommand.execute, and its
		// return value is what the script receives.
		return super.execute(methodName, args);
	}
}
