/*
 * A particle simulation run by the draw pass: each dispatchDraw first ages and moves the
 * particles, then emits new ones at the centre. Each particle is a float array of x, y, y speed
 * and age; x never changes, so particles move only along y, speeding up by force each frame. reset
 * goes back to initCount particles at the centre.
 */
package com.engine.parser.core.scene.effect.particle;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A simple particle effect: it starts with initCount particles at (centerX, centerY); each frame
 * it creates createSpeed particles (fractions carry over to the next frame) while fewer than
 * maximum live, speeds every particle up by force along y and drops those older than lifespan
 * frames. Each particle is drawn size units wide by the renderer.
 */
public class ParticleParams extends Object3d {
	private final int initCount;
	private final float lifespan;
	private final int maximum;
	private final float size;
	private final float createSpeed;
	private final float force;
	private final int centerX;
	private final int centerY;
	// each particle: x, y, speed along y, age in frames
	private final ArrayList<float[]> particles = new ArrayList<float[]>();
	private float toCreate;

	public ParticleParams(int initCount, float lifespan, int maximum, float size,
			float createSpeed, float force, int centerX, int centerY) {
		this.initCount = initCount;
		this.lifespan = lifespan;
		this.maximum = maximum;
		this.size = size;
		this.createSpeed = createSpeed;
		this.force = force;
		this.centerX = centerX;
		this.centerY = centerY;
		reset();
	}

	/**
	 * Back to the initial state: initCount new particles at the centre.
	 */
	public void reset() {
		// toCreate is cleared too, so a fraction left from before the reset does not add a
		// particle.
		particles.clear();
		toCreate = 0;
		for (int i = 0; i < initCount; i++) {
			// The initial particles are not held to maximum.
			particles.add(new float[] {centerX, centerY, 0, 0});
		}
	}

	@Override
	public void dispatchDraw() {
		super.dispatchDraw();
		for (Iterator<float[]> it = particles.iterator(); it.hasNext();) {
			float[] p = it.next();
			// Age is counted before the check, so with lifespan 3 a particle moves at ages 1 to 3
			// and is removed at age 4.
			if (++p[3] > lifespan) {
				it.remove();
			} else {
				p[2] += force;
				p[1] += p[2];
			}
		}
		// The fraction carries over: createSpeed 0.5 adds one particle every second frame, and 2.5
		// adds two and three by turns. The whole count is used even when the list is full, so
		// particles over the maximum are skipped, not saved up.
		for (toCreate += createSpeed; toCreate >= 1; toCreate--) {
			if (particles.size() < maximum) {
				particles.add(new float[] {centerX, centerY, 0, 0});
			}
		}
	}

	public int getParticleCount() {
		return particles.size();
	}
}
