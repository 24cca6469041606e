/*
 * A particle emitter node whose settings live in two copies. Every setter writes pending; apply or
 * start clones pending into active, which is all that dispatchDraw and spawn read, so a run of
 * setters changes nothing until it is applied. Each frame, dispatchDraw ages, drops and moves the
 * live particles, then, while generating, emits every generatorInterval frames; startBoosting
 * fills up at once. reset and killAllParticleItems clear particles but keep the settings.
 */
package com.engine.parser.core.scene.node.particle;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.cmcm.gl.engine.color.GLColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * A particle emitter node. The setters write pending settings; apply() (or start()) makes the
 * settings made so far the active ones. Each frame (dispatchDraw) ages and moves the live
 * particles and, while started, generates new ones. Positions are in the node's space; colours,
 * alpha, sizes, rotation, fading and the flags are kept for the renderer, which draws the
 * particles.
 */
public class ParticleEmitter extends Object3d {
	/**
	 * Slots of each particle array: position, speed, a fixed floating speed for x and y, age in
	 * frames, and the particle's own lifespan, drawn at birth.
	 */
	private static final int X = 0, Y = 1, Z = 2, VX = 3, VY = 4, VZ = 5, FX = 6, FY = 7, AGE = 8, LIFE = 9;

	private final Random random = new Random();
	private final ArrayList<float[]> particles = new ArrayList<float[]>();
	private Settings pending = new Settings();
	/**
	 * active starts as a copy of the defaults, so an emitter that is never applied still runs with
	 * them.
	 */
	private Settings active = pending.copy();
	private boolean generating;
	private int frame;
	private float toCreate;

	/** One set of emitter settings; the defaults emit one particle a frame, living 60 frames. */
	private static class Settings implements Cloneable {
		/**
		 * With these defaults one particle is made a frame and each lives 60 frames, so about 60
		 * stay alive, under the cap of 100.
		 */
		int maxParticles = 100, generatorInterval = 1, emitterCount = 1, lifespan = 60;
		/**
		 * Both start at 0: no percentage part and the same life for every particle.
		 */
		float generatorPercentage, lifeVariance;
		float posXMin, posXMax, posYMin, posYMax, posZMin, posZMax;
		float speedXMin, speedXMax, speedYMin, speedYMax, speedZMin, speedZMax;
		float gravityX, gravityY, gravityZ, floatX, floatXVariance, floatY, floatYVariance;
		// for the renderer
		GLColor startColor, endColor;
		String type;
		/**
		 * Full alpha, no fading and unit size unless set.
		 */
		int alphaMin = 255, alphaMax = 255, fadeIn, fadeOut;
		float width = 1, widthVariance, height = 1, heightVariance, rotationMin, rotationMax;
		float startScale = 1, startScaleVariance, endScale = 1, endScaleVariance;
		float angularX, angularY, angularZ, angularXVariance, angularYVariance, angularZVariance;
		boolean square, crossFlip, outOfScreenDisappears, doubleSide;

		Settings copy() {
			try {
				// clone is shallow, so pending and active then hold the same GLColor objects.
				return (Settings) clone();
			} catch (CloneNotSupportedException e) {
				// Settings implements Cloneable, so clone does not throw here.
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * name and zorder identify the node to the renderer, which this project does not hold.
	 */
	public ParticleEmitter(String name, int zorder) {
	}

	/** The settings made so far take effect. */
	public void apply() {
		// Later setters change only pending, so active stays as it is until the next apply.
		active = pending.copy();
	}

	/** Applies the pending settings and starts generating particles. */
	public void start() {
		// Settings made since the last apply take effect before the first particle is generated.
		apply();
		generating = true;
	}

	/** Fills up to the maximum at once. */
	public void startBoosting() {
		// spawn stops at maxParticles, so this only tops up: with 40 alive and a maximum of 100 it
		// adds 60.
		spawn(active.maxParticles);
	}

	/** Drops every live particle; with stop true it also stops generating. */
	public void killAllParticleItems(boolean stop) {
		// With stop false, generating goes on from the next frame.
		particles.clear();
		if (stop) {
			generating = false;
		}
	}

	/** No particles, not generating; the settings stay. */
	public void reset() {
		particles.clear();
		generating = false;
		// Clearing the frame count and the fraction makes the next start begin a fresh interval.
		frame = 0;
		toCreate = 0;
	}

	/**
	 * One frame: each particle ages, drops out past its lifespan, else speeds up by gravity and
	 * moves by its speed plus its floating speed. While generating, every generatorInterval frames
	 * emitterCount particles plus generatorPercentagePerFrame percent of the maximum are made
	 * (fractions carry over), never more than the maximum alive.
	 */
	@Override
	public void dispatchDraw() {
		super.dispatchDraw();
		for (Iterator<float[]> it = particles.iterator(); it.hasNext();) {
			float[] p = it.next();
			// Each particle has its own life: lifespan 60 with variance 10 gives one from 50 up to
			// 70, and since age is counted first the particle is removed on the frame its age
			// passes that.
			if (++p[AGE] > p[LIFE]) {
				it.remove();
				continue;
			}
			// Gravity changes the speed before the move, so even a particle's first move has one
			// step of gravity in it.
			p[VX] += active.gravityX;
			p[VY] += active.gravityY;
			p[VZ] += active.gravityZ;
			// The floating speed is added on every move but never changes; z has no floating part.
			p[X] += p[VX] + p[FX];
			p[Y] += p[VY] + p[FY];
			p[Z] += p[VZ];
		}
		// frame counts only while generating: interval 1 emits on every frame and 3 on every
		// third, and an interval of 0 or less also emits on every frame.
		if (generating && ++frame >= active.generatorInterval) {
			frame = 0;
			// With emitterCount 1, a maximum of 100 and 2.5 percent, each emission adds 1 + 2.5 =
			// 3.5, giving 3 and then 4 particles by turns.
			toCreate += active.emitterCount + active.maxParticles * active.generatorPercentage / 100;
			spawn((int) toCreate);
			// The whole part is taken off even when spawn was capped by the maximum, so capped
			// particles are dropped, not owed.
			toCreate -= (int) toCreate;
		}
	}

	public int getParticleCount() {
		return particles.size();
	}

	private void spawn(int count) {
		// Reads only active, so pending settings do not reach new particles before apply.
		Settings s = active;
		// Both bounds count: no more than count new particles, and none once maxParticles are
		// alive.
		for (int i = 0; i < count && particles.size() < s.maxParticles; i++) {
			particles.add(new float[] {between(s.posXMin, s.posXMax), between(s.posYMin, s.posYMax),
					between(s.posZMin, s.posZMax), between(s.speedXMin, s.speedXMax),
					between(s.speedYMin, s.speedYMax), between(s.speedZMin, s.speedZMax),
					around(s.floatX, s.floatXVariance), around(s.floatY, s.floatYVariance), 0,
					around(s.lifespan, s.lifeVariance)});
		}
	}

	private float between(float min, float max) {
		// nextFloat lies in [0, 1), so the result runs from min up to but not including max; equal
		// bounds give exactly that value.
		return min + (max - min) * random.nextFloat();
	}

	private float around(float value, float variance) {
		// A variance of 0 gives exactly value; variance 10 about 60 gives a value from 50 up to
		// 70.
		return between(value - variance, value + variance);
	}

	/**
	 * Each setter changes pending only; none takes effect until apply or start.
	 */
	public void setEmitterParticleCount(int count) { pending.emitterCount = count; }
	public void setGeneratorInterval(int interval) { pending.generatorInterval = interval; }
	public void setGeneratorPercentagePerFrame(float percentage) { pending.generatorPercentage = percentage; }
	/**
	 * Lowering the maximum removes no live particles; spawn adds none until the count falls below
	 * it.
	 */
	public void setMaxParticles(int maxParticles) { pending.maxParticles = maxParticles; }
	/**
	 * The whole-frame lifespan is the centre; around() spreads it by the variance into each
	 * particle's float LIFE.
	 */
	public void setParticleLifespan(int lifeSpan) { pending.lifespan = lifeSpan; }
	public void setParticleLifeVariance(float lifeVariance) { pending.lifeVariance = lifeVariance; }
	public void setParticleStartPositionXMin(float x) { pending.posXMin = x; }
	public void setParticleStartPositionXMax(float x) { pending.posXMax = x; }
	public void setParticleStartPositionYMin(float y) { pending.posYMin = y; }
	public void setParticleStartPositionYMax(float y) { pending.posYMax = y; }
	public void setParticleStartPositionZMin(float z) { pending.posZMin = z; }
	public void setParticleStartPositionZMax(float z) { pending.posZMax = z; }
	public void setParticleStartSpeedXMin(float x) { pending.speedXMin = x; }
	public void setParticleStartSpeedXMax(float x) { pending.speedXMax = x; }
	public void setParticleStartSpeedYMin(float y) { pending.speedYMin = y; }
	public void setParticleStartSpeedYMax(float y) { pending.speedYMax = y; }
	public void setParticleStartSpeedZMin(float z) { pending.speedZMin = z; }
	public void setParticleStartSpeedZMax(float z) { pending.speedZMax = z; }
	public void setParticleGravityX(float x) { pending.gravityX = x; }
	public void setParticleGravityY(float y) { pending.gravityY = y; }
	public void setParticleGravityZ(float z) { pending.gravityZ = z; }
	public void setParticleFloatingSpeedX(float x) { pending.floatX = x; }
	public void setParticleFloatingSpeedXVariance(float x) { pending.floatXVariance = x; }
	public void setParticleFloatingSpeedY(float y) { pending.floatY = y; }
	public void setParticleFloatingSpeedYVariance(float yVariance) { pending.floatYVariance = yVariance; }
	/**
	 * These settings also pass from pending to active only on apply, like the simulation ones.
	 */
	public void setParticleStartColor(GLColor color) { pending.startColor = color; }
	public void setParticleEndColor(GLColor color) { pending.endColor = color; }
	public void setParticleType(String type) { pending.type = type; }
	public void setParticleStartAlphaMin(int alpha) { pending.alphaMin = alpha; }
	public void setParticleStartAlphaMax(int alpha) { pending.alphaMax = alpha; }
	public void setParticleFadingInAnimationTime(int t) { pending.fadeIn = t; }
	public void setParticleFadingOutAnimationTime(int t) { pending.fadeOut = t; }
	public void setParticleWidth(float width) { pending.width = width; }
	public void setParticleWidthVariance(float widthVariance) { pending.widthVariance = widthVariance; }
	public void setParticleHeight(float height) { pending.height = height; }
	public void setParticleHeightVariance(float heightVariance) { pending.heightVariance = heightVariance; }
	public void setParticleStartRotationMin(float rotation) { pending.rotationMin = rotation; }
	public void setParticleStartRotationMax(float rotation) { pending.rotationMax = rotation; }
	public void setParticleStartSizeScale(float scale) { pending.startScale = scale; }
	public void setParticleStartSizeScaleVariance(float scale) { pending.startScaleVariance = scale; }
	public void setParticleEndSizeScale(float scale) { pending.endScale = scale; }
	public void setParticleEndSizeScaleVariance(float scale) { pending.endScaleVariance = scale; }
	public void setParticleAbsAngularSpeedX(float x) { pending.angularX = x; }
	public void setParticleAbsAngularSpeedY(float y) { pending.angularY = y; }
	public void setParticleAbsAngularSpeedZ(float z) { pending.angularZ = z; }
	public void setParticleAbsAngularSpeedXVariance(float xVariance) { pending.angularXVariance = xVariance; }
	public void setParticleAbsAngularSpeedYVariance(float yVariance) { pending.angularYVariance = yVariance; }
	public void setParticleAbsAngularSpeedZVariance(float zVariance) { pending.angularZVariance = zVariance; }
	public void setIsParticleSquareSize(boolean isSquareSize) { pending.square = isSquareSize; }
	public void setIsParticleCrossFlip(boolean isCrossFlip) { pending.crossFlip = isCrossFlip; }
	public void setIsParticleDisappearedIfOutofScreen(boolean isDisappear) { pending.outOfScreenDisappears = isDisappear; }
	public void setIsTextureDoubleSide(boolean isDoubleSide) { pending.doubleSide = isDoubleSide; }
}
