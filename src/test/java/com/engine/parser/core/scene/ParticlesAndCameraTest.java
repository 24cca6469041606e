package com.engine.parser.core.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.hardware.Camera;

import com.engine.parser.core.scene.camera.CameraDevice;
import com.engine.parser.core.scene.effect.particle.ParticleParams;
import com.engine.parser.core.scene.node.particle.ParticleEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class ParticlesAndCameraTest {

	private static void frames(ParticleEmitter emitter, int count, int expected) {
		for (int i = 0; i < count; i++) {
			emitter.dispatchDraw();
		}
		assertEquals(expected, emitter.getParticleCount());
	}

	@Test
	public void emitterGeneratesUpToMaximumAndDropsPastLifespan() {
		ParticleEmitter emitter = new ParticleEmitter("sparks", 0);
		emitter.setMaxParticles(5);
		emitter.setEmitterParticleCount(2);
		emitter.setGeneratorInterval(2);
		emitter.setParticleLifespan(100);
		frames(emitter, 2, 0); // not started
		emitter.start();
		frames(emitter, 1, 0);
		frames(emitter, 1, 2);
		frames(emitter, 2, 4);
		frames(emitter, 2, 5);
		frames(emitter, 10, 5);

		// percentage of the maximum per frame, fractions carried: 10% of 5 = 0.5 a frame
		ParticleEmitter drizzle = new ParticleEmitter("drizzle", 0);
		drizzle.setMaxParticles(5);
		drizzle.setEmitterParticleCount(0);
		drizzle.setGeneratorPercentagePerFrame(10);
		drizzle.start();
		frames(drizzle, 1, 0);
		frames(drizzle, 1, 1);
		frames(drizzle, 2, 2);

		// boosting fills to the maximum at once; particles live lifespan frames
		ParticleEmitter burst = new ParticleEmitter("burst", 0);
		burst.setMaxParticles(4);
		burst.setParticleLifespan(2);
		burst.apply();
		burst.startBoosting();
		frames(burst, 2, 4);
		frames(burst, 1, 0);
	}

	@Test
	public void emitterSettingsNeedApplyAndKillAndResetStop() {
		ParticleEmitter emitter = new ParticleEmitter("snow", 1);
		emitter.setMaxParticles(3);
		emitter.setEmitterParticleCount(3);
		emitter.start();
		frames(emitter, 1, 3);
		emitter.setMaxParticles(6);
		frames(emitter, 1, 3);
		emitter.apply();
		frames(emitter, 1, 6);

		emitter.killAllParticleItems(false);
		assertEquals(0, emitter.getParticleCount());
		frames(emitter, 1, 3); // still generating
		emitter.killAllParticleItems(true);
		frames(emitter, 1, 0);

		emitter.start();
		frames(emitter, 1, 3);
		emitter.reset();
		assertEquals(0, emitter.getParticleCount());
		frames(emitter, 1, 0);
	}

	@Test
	public void particleParamsCreateAgeAndReset() {
		// 2 to start, 1.5 created a frame, at most 4, living 3 frames
		ParticleParams params = new ParticleParams(2, 3, 4, 1f, 1.5f, 0.5f, 10, 20);
		assertEquals(2, params.getParticleCount());
		params.dispatchDraw();
		assertEquals(3, params.getParticleCount());
		params.dispatchDraw();
		assertEquals(4, params.getParticleCount());
		params.reset();
		assertEquals(2, params.getParticleCount());

		ParticleParams still = new ParticleParams(3, 2, 10, 1f, 0, 0, 0, 0);
		still.dispatchDraw();
		still.dispatchDraw();
		assertEquals(3, still.getParticleCount());
		still.dispatchDraw();
		assertEquals(0, still.getParticleCount());
		still.reset();
		assertEquals(3, still.getParticleCount());
	}

	private static void addCamera(int id, int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		ShadowCamera.addCameraInfo(id, info);
	}

	@Test
	public void cameraOpensChosenLensAndTakesPictures() {
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
		CameraDevice camera = new CameraDevice(640, 480, false, true, 30, "mono");
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());

		camera.pause();
		camera.takePicture();
		assertNull(camera.getPicture());
		camera.resume();
		camera.takePicture();
		assertNotNull(camera.getPicture());

		camera.setFrontCamera(false);
		camera.setColorEffect("sepia");
		camera.resume();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());

		Camera.Parameters front = Camera.open(1).getParameters();
		assertEquals(640, front.getPreviewSize().width);
		assertEquals(480, front.getPreviewSize().height);
		assertEquals("mono", front.getColorEffect());
		int[] fps = new int[2];
		front.getPreviewFpsRange(fps);
		assertEquals(30000, fps[1]);
		assertEquals("sepia", Camera.open(0).getParameters().getColorEffect());
	}
}
