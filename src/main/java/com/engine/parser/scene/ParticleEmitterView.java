/*
 * Wraps a ParticleEmitter scene node so that a key/value scene table and script commands can
 * configure and drive it. fromMap first applies the base node properties through
 * BaseCommand.applyProperties. It then parses each particle key that is present and calls the
 * matching setter, and ends with a single apply. execute maps each command name to the same
 * setters, converting the script Value argument on the way, and then hands every command on to
 * super.execute. Each public setter is a one-line forward to the emitter field, so all particle
 * state lives in that node and not in this wrapper.
 */
package com.engine.parser.scene;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GLColor;
import com.engine.parser.core.EngineContext;
import com.engine.parser.core.scene.node.particle.ParticleEmitter;

import java.util.Map;

import theme_engine.script.CommandParser;

/**
 * A script and table facing wrapper around a ParticleEmitter node. The "...Key" constants in the
 * first group are the map keys read by fromMap. The second group holds command names for
 * execute. The angular speed, off-screen disappearance and double-sided texture settings have
 * command names but no map keys, so they can be set only by commands.
 */
public class ParticleEmitterView extends BaseCommand {
	/**
	 * The same object the base class holds as target, kept under its concrete type so the setters
	 * need no cast. It is assigned once in the constructor and never replaced.
	 */
	private final ParticleEmitter emitter;

	// node paramters
	public static final String emitterCountKey = "emitterCount";
	/**
	 * Its value is passed through as the raw string, with no parsing, unlike every other key in
	 * this group.
	 */
	public static final String particleTypeKey = "particleType";
	/**
	 * Read with Integer.parseInt, so a value such as "200" works but "200.0" throws
	 * NumberFormatException.
	 */
	public static final String particlesMaxKey = "particlesMax";
	public static final String generatorIntervalKey = "generatorInterval";
	/**
	 * Parsed with Android's Color.parseColor, which accepts "#RRGGBB", "#AARRGGBB" or a color name
	 * and throws IllegalArgumentException on anything else.
	 */
	public static final String particleEndColorKey = "particleEndColor";
	/**
	 * Read with Float.parseFloat, so "0.25" and "2.5e-1" both give 0.25.
	 */
	public static final String generatorPercentagePerFrameKey = "generatorPercentagePerFrame";
	public static final String particleLifespanKey = "particleLifespan";
	public static final String particleLifeVarianceKey = "particleLifeVariance";
	/**
	 * The position, speed and rotation keys come in Min/Max pairs that fromMap sets one at a time,
	 * and nothing here checks that Min does not exceed Max.
	 */
	public static final String particleStartPositionXMinKey = "particleStartPositionXMin";
	public static final String particleStartPositionXMaxKey = "particleStartPositionXMax";
	public static final String particleStartPositionYMinKey = "particleStartPositionYMin";
	public static final String particleStartPositionYMaxKey = "particleStartPositionYMax";
	public static final String particleStartPositionZMinKey = "particleStartPositionZMin";
	public static final String particleStartPositionZMaxKey = "particleStartPositionZMax";
	public static final String particleStartSpeedXMinKey = "particleStartSpeedXMin";
	public static final String particleStartSpeedXMaxKey = "particleStartSpeedXMax";
	public static final String particleStartSpeedYMinKey = "particleStartSpeedYMin";
	public static final String particleStartSpeedYMaxKey = "particleStartSpeedYMax";
	public static final String particleStartSpeedZMinKey = "particleStartSpeedZMin";
	public static final String particleStartSpeedZMaxKey = "particleStartSpeedZMax";
	public static final String particleStartRotationMinKey = "particleStartRotationMin";
	public static final String particleStartRotationMaxKey = "particleStartRotationMax";
	public static final String particleFadingInAnimationTimeKey = "particleFadingInAnimationTime";
	public static final String particleFadingOutAnimationTimeKey = "particleFadingOutAnimationTime";
	public static final String particleWidthKey = "particleWidth";
	public static final String particleWidthVarianceKey = "particleWidthVariance";
	public static final String particleHeightKey = "particleHeight";
	public static final String particleHeightVarianceKey = "particleHeightVariance";
	/**
	 * Boolean.parseBoolean never throws: "true" in any letter case gives true, and any other text
	 * gives false.
	 */
	public static final String isParticleSquareSizeKey = "isParticleSquareSize";
	public static final String isParticleCrossFlipKey = "isParticleCrossFlip";
	public static final String particleStartSizeScaleKey = "particleStartSizeScale";
	public static final String particleStartSizeScaleVarianceKey = "particleStartSizeScaleVariance";
	public static final String particleEndSizeScaleKey = "particleEndSizeScale";
	public static final String particleEndSizeScaleVarianceKey = "particleEndSizeScaleVariance";
	public static final String particleGravityXKey = "particleGravityX";
	public static final String particleGravityYKey = "particleGravityY";
	public static final String particleGravityZKey = "particleGravityZ";
	public static final String particleFloatingSpeedXKey = "particleFloatingSpeedX";
	/**
	 * This holds the same string as setParticleFloatingSpeedXVarianceKey, so the map key and the
	 * command name for the X floating variance are identical.
	 */
	public static final String particleFloatingSpeedXVarianceKey = "setParticleFloatingSpeedXVariance";
	public static final String particleFloatingSpeedYKey = "particleFloatingSpeedY";
	public static final String particleFloatingSpeedYVarianceKey = "particleFloatingSpeedYVariance";
	/**
	 * Alpha keys are parsed as integers, so a fractional text such as "0.5" throws instead of
	 * being rounded.
	 */
	public static final String particleStartAlphaMinKey = "particleStartAlphaMin";
	public static final String particleStartAlphaMaxKey = "particleStartAlphaMax";
	public static final String particleStartColorKey = "particleStartColor";

	/**
	 * This key is not read anywhere in fromMap or execute.
	 */
	public static final String typeKey = "type";

	// command
	public static final String setParticleEndColorKey = "setParticleEndColor";
	/**
	 * In execute the argument arrives as a float and the cast truncates it toward zero, so 10.9
	 * becomes 10 and -0.5 becomes 0.
	 */
	public static final String setMaxParticlesKey = "setMaxParticles";
	public static final String setGeneratorIntervalKey = "setGeneratorInterval";
	public static final String setGeneratorPercentagePerFrameKey = "setGeneratorPercentagePerFrame";
	public static final String setParticleLifespanKey = "setParticleLifespan";
	public static final String setParticleLifeVarianceKey = "setParticleLifeVariance";
	public static final String setParticleStartPositionXMinKey = "setParticleStartPositionXMin";
	public static final String setParticleStartPositionXMaxKey = "setParticleStartPositionXMax";
	public static final String setParticleStartPositionYMinKey = "setParticleStartPositionYMin";
	public static final String setParticleStartPositionYMaxKey = "setParticleStartPositionYMax";
	public static final String setParticleStartPositionZMinKey = "setParticleStartPositionZMin";
	public static final String setParticleStartPositionZMaxKey = "setParticleStartPositionZMax";
	public static final String setParticleStartSpeedXMinKey = "setParticleStartSpeedXMin";
	public static final String setParticleStartSpeedXMaxKey = "setParticleStartSpeedXMax";
	public static final String setParticleStartSpeedYMinKey = "setParticleStartSpeedYMin";
	public static final String setParticleStartSpeedYMaxKey = "setParticleStartSpeedYMax";
	public static final String setParticleStartSpeedZMinKey = "setParticleStartSpeedZMin";
	public static final String setParticleStartSpeedZMaxKey = "setParticleStartSpeedZMax";
	public static final String setParticleStartRotationMinKey = "setParticleStartRotationMin";
	public static final String setParticleStartRotationMaxKey = "setParticleStartRotationMax";
	public static final String setParticleFadingInAnimationTimeKey = "setParticleFadingInAnimationTime";
	public static final String setParticleFadingOutAnimationTimeKey = "setParticleFadingOutAnimationTime";
	public static final String setParticleWidthKey = "setParticleWidth";
	public static final String setParticleWidthVarianceKey = "setParticleWidthVariance";
	public static final String setParticleHeightKey = "setParticleHeight";
	public static final String setParticleHeightVarianceKey = "setParticleHeightVariance";
	public static final String setIsParticleSquareSizeKey = "setIsParticleSquareSize";
	public static final String setIsParticleCrossFlipKey = "setIsParticleCrossFlip";
	public static final String setParticleStartSizeScaleKey = "setParticleStartSizeScale";
	public static final String setParticleStartSizeScaleVarianceKey = "setParticleStartSizeScaleVariance";
	public static final String setParticleEndSizeScaleKey = "setParticleEndSizeScale";
	public static final String setParticleEndSizeScaleVarianceKey = "setParticleEndSizeScaleVariance";
	public static final String setParticleGravityXKey = "setParticleGravityX";
	public static final String setParticleGravityYKey = "setParticleGravityY";
	public static final String setParticleGravityZKey = "setParticleGravityZ";
	public static final String setParticleFloatingSpeedXKey = "setParticleFloatingSpeedX";
	public static final String setParticleFloatingSpeedXVarianceKey = "setParticleFloatingSpeedXVariance";
	public static final String setParticleFloatingSpeedYKey = "setParticleFloatingSpeedY";
	public static final String setParticleFloatingSpeedYVarianceKey = "setParticleFloatingSpeedYVariance";
	public static final String setParticleStartColorKey = "setParticleStartColor";
	public static final String setParticleTypeKey = "setParticleType";
	/**
	 * This command reads two arguments, x and then y, where every other setter command reads one.
	 */
	public static final String startEmitterKey = "startEmitter";
	/**
	 * This command reads no arguments.
	 */
	public static final String startBoostingKey = "startBoosting";
	public static final String setEmitterParticleCountKey = "setEmitterParticleCount";
	/**
	 * Its single argument is read as a boolean and forwarded unchanged.
	 */
	public static final String killAllParticleItemsKey = "killAllParticleItems";
	public static final String setParticleStartAlphaMinKey = "setParticleStartAlphaMin";
	public static final String setParticleStartAlphaMaxKey = "setParticleStartAlphaMax";
	public static final String setParticleAbsAngularSpeedZVarianceKey = "setParticleAbsAngularSpeedZVariance";
	public static final String setParticleAbsAngularSpeedYVarianceKey = "setParticleAbsAngularSpeedYVariance";
	public static final String setParticleAbsAngularSpeedXVarianceKey = "setParticleAbsAngularSpeedXVariance";
	public static final String setParticleAbsAngularSpeedZKey = "setParticleAbsAngularSpeedZ";
	public static final String setParticleAbsAngularSpeedYKey = "setParticleAbsAngularSpeedY";
	public static final String setParticleAbsAngularSpeedXKey = "setParticleAbsAngularSpeedX";
	/**
	 * This name has no counterpart in the map-key group, so a table cannot set this flag.
	 */
	public static final String setIsParticleDisappearedIfOutofScreenKey = "setIsParticleDisappearedIfOutofScreen";
	public static final String setIsTextureDoubleSideKey = "setIsTextureDoubleSide";

	/**
	 * Creates a new ParticleEmitter from name and zorder and passes it to the base class. Each
	 * view therefore owns its own emitter, and two views built with the same name still drive
	 * separate nodes.
	 */
	public ParticleEmitterView(EngineContext ctx, String name, int zorder) {
		super(ctx, new ParticleEmitter(name, zorder));
		// The cast holds only as long as target is the ParticleEmitter just passed to super.
		this.emitter = ((ParticleEmitter) target);
	}

	/**
	 * Every value read from the table is cast to String, so a table that holds any other type for
	 * a present key throws ClassCastException. A parse failure also throws partway through. In
	 * that case the settings applied before the failing key stay on the emitter and the final
	 * apply is never reached.
	 */
	public static ParticleEmitterView fromMap(Map keyValueTable, ParticleEmitterView nodeParticleEmitter) {
		// With either argument null the view argument is returned as it came in, which is null
		// when the view is null. No properties are set and apply is not called.
		if ((nodeParticleEmitter == null) || (keyValueTable == null)) {
			return nodeParticleEmitter;
		}

		// Base node attributes are applied first. The cast requires BaseCommand.applyProperties to return
		// a ParticleEmitterView, and otherwise throws ClassCastException.
		nodeParticleEmitter = ((ParticleEmitterView) BaseCommand.applyProperties(keyValueTable, nodeParticleEmitter));
		// For example, "#FF0000" parses to the int for opaque red, which is wrapped in a new
		// GLColor before it is handed to the emitter.
		if (keyValueTable.containsKey(particleEndColorKey)) {
			nodeParticleEmitter.setParticleEndColor(new GLColor(Color.parseColor((String)
					keyValueTable.get(particleEndColorKey))));
		}

		if (keyValueTable.containsKey(particlesMaxKey)) {
			nodeParticleEmitter.setMaxParticles(Integer.parseInt((String)
					keyValueTable.get(particlesMaxKey)));
		}

		if (keyValueTable.containsKey(generatorIntervalKey)) {
			nodeParticleEmitter.setGeneratorInterval(Integer.parseInt((String)
					keyValueTable.get(generatorIntervalKey)));
		}

		// This setting is a float while the generator interval above is an int. The two therefore
		// need different text formats in the table.
		if (keyValueTable.containsKey(generatorPercentagePerFrameKey)) {
			nodeParticleEmitter.setGeneratorPercentagePerFrame(Float.parseFloat((String)
					keyValueTable.get(generatorPercentagePerFrameKey)));
		}

		// Lifespan is an int but its variance below is a float, so "1.5" is valid only for the
		// variance.
		if (keyValueTable.containsKey(particleLifespanKey)) {
			nodeParticleEmitter.setParticleLifespan(Integer.parseInt((String)
					keyValueTable.get(particleLifespanKey)));
		}

		if (keyValueTable.containsKey(particleLifeVarianceKey)) {
			nodeParticleEmitter.setParticleLifeVariance(Float.parseFloat((String)
					keyValueTable.get(particleLifeVarianceKey)));
		}

		// With equal Min and Max values, such as 100 and 100, every particle has the same start X.
		// startEmitter relies on this when it collapses the X and Y ranges to a point.
		if (keyValueTable.containsKey(particleStartPositionXMinKey)) {
			nodeParticleEmitter.setParticleStartPositionXMin(Float.parseFloat((String)
					keyValueTable.get(particleStartPositionXMinKey)));
		}

		if (keyValueTable.containsKey(particleStartPositionXMaxKey)) {
			nodeParticleEmitter.setParticleStartPositionXMax(Float.parseFloat((String)
					keyValueTable.get(particleStartPositionXMaxKey)));
		}

		if (keyValueTable.containsKey(particleStartPositionYMinKey)) {
			nodeParticleEmitter.setParticleStartPositionYMin(Float.parseFloat((String)
					keyValueTable.get(particleStartPositionYMinKey)));
		}

		if (keyValueTable.containsKey(particleStartPositionYMaxKey)) {
			nodeParticleEmitter.setParticleStartPositionYMax(Float.parseFloat((String)
					keyValueTable.get(particleStartPositionYMaxKey)));
		}

		if (keyValueTable.containsKey(particleStartPositionZMinKey)) {
			nodeParticleEmitter.setParticleStartPositionZMin(Float.parseFloat((String)
					keyValueTable.get(particleStartPositionZMinKey)));
		}

		if (keyValueTable.containsKey(particleStartPositionZMaxKey)) {
			nodeParticleEmitter.setParticleStartPositionZMax(Float.parseFloat((String)
					keyValueTable.get(particleStartPositionZMaxKey)));
		}

		if (keyValueTable.containsKey(particleStartSpeedXMinKey)) {
			nodeParticleEmitter.setParticleStartSpeedXMin(Float.parseFloat((String)
					keyValueTable.get(particleStartSpeedXMinKey)));
		}

		if (keyValueTable.containsKey(particleStartSpeedXMaxKey)) {
			nodeParticleEmitter.setParticleStartSpeedXMax(Float.parseFloat((String)
					keyValueTable.get(particleStartSpeedXMaxKey)));
		}

		if (keyValueTable.containsKey(particleStartSpeedYMinKey)) {
			nodeParticleEmitter.setParticleStartSpeedYMin(Float.parseFloat((String)
					keyValueTable.get(particleStartSpeedYMinKey)));
		}

		if (keyValueTable.containsKey(particleStartSpeedYMaxKey)) {
			nodeParticleEmitter.setParticleStartSpeedYMax(Float.parseFloat((String)
					keyValueTable.get(particleStartSpeedYMaxKey)));
		}

		if (keyValueTable.containsKey(particleStartSpeedZMinKey)) {
			nodeParticleEmitter.setParticleStartSpeedZMin(Float.parseFloat((String)
					keyValueTable.get(particleStartSpeedZMinKey)));
		}

		if (keyValueTable.containsKey(particleStartSpeedZMaxKey)) {
			nodeParticleEmitter.setParticleStartSpeedZMax(Float.parseFloat((String)
					keyValueTable.get(particleStartSpeedZMaxKey)));
		}

		if (keyValueTable.containsKey(particleStartRotationMinKey)) {
			nodeParticleEmitter.setParticleStartRotationMin(Float.parseFloat((String)
					keyValueTable.get(particleStartRotationMinKey)));
		}

		if (keyValueTable.containsKey(particleStartRotationMaxKey)) {
			nodeParticleEmitter.setParticleStartRotationMax(Float.parseFloat((String)
					keyValueTable.get(particleStartRotationMaxKey)));
		}

		// The fade-in and fade-out times are ints, so fractional text throws
		// NumberFormatException.
		if (keyValueTable.containsKey(particleFadingInAnimationTimeKey)) {
			nodeParticleEmitter.setParticleFadingInAnimationTime(Integer.parseInt((String)
					keyValueTable.get(particleFadingInAnimationTimeKey)));
		}

		if (keyValueTable.containsKey(particleFadingOutAnimationTimeKey)) {
			nodeParticleEmitter.setParticleFadingOutAnimationTime(Integer.parseInt((String)
					keyValueTable.get(particleFadingOutAnimationTimeKey)));
		}

		if (keyValueTable.containsKey(particleWidthKey)) {
			nodeParticleEmitter.setParticleWidth(Float.parseFloat((String)
					keyValueTable.get(particleWidthKey)));
		}

		if (keyValueTable.containsKey(particleWidthVarianceKey)) {
			nodeParticleEmitter.setParticleWidthVariance(Float.parseFloat((String)
					keyValueTable.get(particleWidthVarianceKey)));
		}

		if (keyValueTable.containsKey(particleHeightKey)) {
			nodeParticleEmitter.setParticleHeight(Float.parseFloat((String)
					keyValueTable.get(particleHeightKey)));
		}

		if (keyValueTable.containsKey(particleHeightVarianceKey)) {
			nodeParticleEmitter.setParticleHeightVariance(Float.parseFloat((String)
					keyValueTable.get(particleHeightVarianceKey)));
		}

		// A key that is present but misspelled in its value, such as "yes", silently sets false
		// rather than failing.
		if (keyValueTable.containsKey(isParticleSquareSizeKey)) {
			nodeParticleEmitter.setIsParticleSquareSize(Boolean.parseBoolean((String)
					keyValueTable.get(isParticleSquareSizeKey)));
		}

		if (keyValueTable.containsKey(isParticleCrossFlipKey)) {
			nodeParticleEmitter.setIsParticleCrossFlip(Boolean.parseBoolean((String)
					keyValueTable.get(isParticleCrossFlipKey)));
		}

		if (keyValueTable.containsKey(particleStartSizeScaleKey)) {
			nodeParticleEmitter.setParticleStartSizeScale(Float.parseFloat((String)
					keyValueTable.get(particleStartSizeScaleKey)));
		}

		if (keyValueTable.containsKey(particleStartSizeScaleVarianceKey)) {
			nodeParticleEmitter.setParticleStartSizeScaleVariance(Float.parseFloat((String)
					keyValueTable.get(particleStartSizeScaleVarianceKey)));
		}

		if (keyValueTable.containsKey(particleEndSizeScaleKey)) {
			nodeParticleEmitter.setParticleEndSizeScale(Float.parseFloat((String)
					keyValueTable.get(particleEndSizeScaleKey)));
		}

		if (keyValueTable.containsKey(particleEndSizeScaleVarianceKey)) {
			nodeParticleEmitter.setParticleEndSizeScaleVariance(Float.parseFloat((String)
					keyValueTable.get(particleEndSizeScaleVarianceKey)));
		}

		if (keyValueTable.containsKey(particleGravityXKey)) {
			nodeParticleEmitter.setParticleGravityX(Float.parseFloat((String)
					keyValueTable.get(particleGravityXKey)));
		}

		if (keyValueTable.containsKey(particleGravityYKey)) {
			nodeParticleEmitter.setParticleGravityY(Float.parseFloat((String)
					keyValueTable.get(particleGravityYKey)));
		}

		if (keyValueTable.containsKey(particleGravityZKey)) {
			nodeParticleEmitter.setParticleGravityZ(Float.parseFloat((String)
					keyValueTable.get(particleGravityZKey)));
		}

		if (keyValueTable.containsKey(particleFloatingSpeedXKey)) {
			nodeParticleEmitter.setParticleFloatingSpeedX(Float.parseFloat((String)
					keyValueTable.get(particleFloatingSpeedXKey)));
		}

		// The key looked up here is "setParticleFloatingSpeedXVariance". A table entry written as
		// "particleFloatingSpeedXVariance", following the pattern of the other keys, matches
		// nothing and is ignored.
		if (keyValueTable.containsKey(particleFloatingSpeedXVarianceKey)) {
			nodeParticleEmitter.setParticleFloatingSpeedXVariance(Float.parseFloat((String)
					keyValueTable.get(particleFloatingSpeedXVarianceKey)));
		}

		if (keyValueTable.containsKey(particleFloatingSpeedYKey)) {
			nodeParticleEmitter.setParticleFloatingSpeedY(Float.parseFloat((String)
					keyValueTable.get(particleFloatingSpeedYKey)));
		}

		if (keyValueTable.containsKey(particleFloatingSpeedYVarianceKey)) {
			nodeParticleEmitter.setParticleFloatingSpeedYVariance(Float.parseFloat((String)
					keyValueTable.get(particleFloatingSpeedYVarianceKey)));
		}

		// This goes through the same Color.parseColor path as the end color and throws on the same
		// inputs.
		if (keyValueTable.containsKey(particleStartColorKey)) {
			nodeParticleEmitter.setParticleStartColor(
					new GLColor(Color.parseColor((String) keyValueTable.get(particleStartColorKey)))
			);
		}

		if (keyValueTable.containsKey(particleStartAlphaMinKey)) {
			nodeParticleEmitter.setParticleStartAlphaMin(Integer.parseInt((String)
					keyValueTable.get(particleStartAlphaMinKey)));
		}

		if (keyValueTable.containsKey(particleStartAlphaMaxKey)) {
			nodeParticleEmitter.setParticleStartAlphaMax(Integer.parseInt((String)
					keyValueTable.get(particleStartAlphaMaxKey)));
		}

		// The type string reaches the emitter unvalidated, so any check on it lies in
		// ParticleEmitter.
		if (keyValueTable.containsKey(particleTypeKey)) {
			nodeParticleEmitter.setParticleType((String) keyValueTable.get(particleTypeKey));
		}

		// The table key is "emitterCount", while the setter and the command name use
		// EmitterParticleCount. This setting is the last one fromMap applies.
		if (keyValueTable.containsKey(emitterCountKey)) {
			nodeParticleEmitter.setEmitterParticleCount(Integer.parseInt((String)
					keyValueTable.get(emitterCountKey)));
		}
		// apply runs once, after every present key has been applied, so the emitter sees the whole
		// table at once. It is reached only on the non-null path.
		nodeParticleEmitter.apply();
		// The returned view is the one applyProperties produced, so callers should use this return
		// value rather than the argument they passed in.
		return nodeParticleEmitter;
	}

	/**
	 * Reachable from the table only under the key that equals this command's name.
	 */
	public void setParticleFloatingSpeedXVariance(float x) {
		this.emitter.setParticleFloatingSpeedXVariance(x);
	}

	/**
	 * fromMap calls this at its end. None of the setters call it, and no branch in execute does
	 * either.
	 */
	public void apply() {
		this.emitter.apply();
	}

	public void setParticleStartPositionXMax(float x) {
		this.emitter.setParticleStartPositionXMax(x);
	}

	/**
	 * execute truncates its float argument to an int before calling here.
	 */
	public void setParticleFadingInAnimationTime(int t) {
		this.emitter.setParticleFadingInAnimationTime(t);
	}

	/**
	 * Reached only through execute.
	 */
	public void setIsParticleDisappearedIfOutofScreen(boolean isDisappear) {
		this.emitter.setIsParticleDisappearedIfOutofScreen(isDisappear);
	}

	/**
	 * The base draw dispatches the node, which is the emitter itself, so the particles advance and
	 * are drawn once a frame, and not while the alpha is 0.
	 */
	@Override
	public void draw() {
		super.draw();
	}

	public void setParticleStartPositionXMin(float x) {
		this.emitter.setParticleStartPositionXMin(x);
	}

	/**
	 * From the table this value must be integer text, while from a script any number is accepted
	 * and truncated.
	 */
	public void setParticleLifespan(int lifeSpan) {
		this.emitter.setParticleLifespan(lifeSpan);
	}

	/**
	 * The boolean argument is forwarded as is, and nothing here interprets it.
	 */
	public void killAllParticleItems(boolean stop) {
		this.emitter.killAllParticleItems(stop);
	}

	public void setParticleEndSizeScale(float scale) {
		this.emitter.setParticleEndSizeScale(scale);
	}

	public void setParticleAbsAngularSpeedX(float x) {
		this.emitter.setParticleAbsAngularSpeedX(x);
	}

	@Override
	public void reset() {
		// The base state is reset before the emitter's own state, and the emitter reset always
		// runs second.
		super.reset();
		this.emitter.reset();
	}

	public void setParticleStartPositionYMax(float y) {
		this.emitter.setParticleStartPositionYMax(y);
	}

	public void setParticleStartAlphaMin(int alpha) {
		this.emitter.setParticleStartAlphaMin(alpha);
	}

	public void setParticleEndSizeScaleVariance(float scale) {
		this.emitter.setParticleEndSizeScaleVariance(scale);
	}

	public void setParticleWidthVariance(float widthVariance) {
		this.emitter.setParticleWidthVariance(widthVariance);
	}

	public void setParticleStartSpeedYMin(float y) {
		this.emitter.setParticleStartSpeedYMin(y);
	}

	public void setParticleStartPositionZMax(float z) {
		this.emitter.setParticleStartPositionZMax(z);
	}

	/**
	 * The table reaches this under emitterCountKey and a script under setEmitterParticleCountKey.
	 */
	public void setEmitterParticleCount(int count) {
		this.emitter.setEmitterParticleCount(count);
	}

	public void setParticleAbsAngularSpeedY(float y) {
		this.emitter.setParticleAbsAngularSpeedY(y);
	}

	public void setParticleFloatingSpeedY(float y) {
		this.emitter.setParticleFloatingSpeedY(y);
	}

	public void setParticleAbsAngularSpeedYVariance(float yVariance) {
		this.emitter.setParticleAbsAngularSpeedYVariance(yVariance);
	}

	public void setParticleStartSizeScale(float scale) {
		this.emitter.setParticleStartSizeScale(scale);
	}

	public void setParticleLifeVariance(float lifeVariance) {
		this.emitter.setParticleLifeVariance(lifeVariance);
	}

	/**
	 * Sets X Min and Max both to x and Y Min and Max both to y, then starts the emitter. For
	 * example, startEmitter(100, 50) leaves XMin = XMax = 100 and YMin = YMax = 50. Any X or Y
	 * ranges from the table are overwritten and stay that way after the call, while the Z range is
	 * left untouched.
	 */
	public void startEmitter(float x, float y) {
		this.emitter.setParticleStartPositionXMin(x);
		this.emitter.setParticleStartPositionXMax(x);
		this.emitter.setParticleStartPositionYMin(y);
		this.emitter.setParticleStartPositionYMax(y);
		// start is called only after all four position setters, so the emitter starts with the new
		// point already in place.
		this.emitter.start();
	}

	public void setGeneratorInterval(int interval) {
		this.emitter.setGeneratorInterval(interval);
	}

	public void setParticleStartColor(GLColor color) {
		this.emitter.setParticleStartColor(color);
	}

	/**
	 * No table key or command converts this value: both fromMap and execute pass the string
	 * through unchanged.
	 */
	public void setParticleType(String type) {
		this.emitter.setParticleType(type);
	}

	public void setIsParticleCrossFlip(boolean isCrossFlip) {
		this.emitter.setIsParticleCrossFlip(isCrossFlip);
	}

	public void setParticleAbsAngularSpeedZVariance(float zVariance) {
		this.emitter.setParticleAbsAngularSpeedZVariance(zVariance);
	}

	public void setParticleStartSpeedZMin(float z) {
		this.emitter.setParticleStartSpeedZMin(z);
	}

	public void setParticleStartSpeedXMin(float x) {
		this.emitter.setParticleStartSpeedXMin(x);
	}

	public void setParticleAbsAngularSpeedXVariance(float xVariance) {
		this.emitter.setParticleAbsAngularSpeedXVariance(xVariance);
	}

	/**
	 * Reads arguments[0], and arguments[1] for startEmitter, without checking the array length. A
	 * command sent with too few arguments throws ArrayIndexOutOfBoundsException before
	 * super.execute runs. A name that matches no branch falls through to the base class.
	 */
	@Override
	public CommandParser.Value execute(String cmd, CommandParser.Value... arguments) {
		// With the constant on the left, a null cmd matches no branch here instead of throwing,
		// and goes straight to the base class.
		if (setParticleEndColorKey.equals(cmd)) {
			// A command argument must carry its color in stringValue, in the same text format as
			// the table's color keys.
			setParticleEndColor(new GLColor(Color.parseColor(arguments[0].stringValue)));
		} else if (setMaxParticlesKey.equals(cmd)) {
			// Integer settings take floatValue and cast it, so a script value of 250.7 sets 250.
			setMaxParticles((int) arguments[0].floatValue);
		} else if (setGeneratorIntervalKey.equals(cmd)) {
			setGeneratorInterval((int) arguments[0].floatValue);
		} else if (setGeneratorPercentagePerFrameKey.equals(cmd)) {
			setGeneratorPercentagePerFrame(arguments[0].floatValue);
		} else if (setParticleLifespanKey.equals(cmd)) {
			setParticleLifespan((int) arguments[0].floatValue);
		} else if (setParticleLifeVarianceKey.equals(cmd)) {
			setParticleLifeVariance(arguments[0].floatValue);
		} else if (setParticleStartPositionXMinKey.equals(cmd)) {
			setParticleStartPositionXMin(arguments[0].floatValue);
		} else if (setParticleStartPositionXMaxKey.equals(cmd)) {
			setParticleStartPositionXMax(arguments[0].floatValue);
		} else if (setParticleStartPositionYMinKey.equals(cmd)) {
			setParticleStartPositionYMin(arguments[0].floatValue);
		} else if (setParticleStartPositionYMaxKey.equals(cmd)) {
			setParticleStartPositionYMax(arguments[0].floatValue);
		} else if (setParticleStartPositionZMinKey.equals(cmd)) {
			setParticleStartPositionZMin(arguments[0].floatValue);
		} else if (setParticleStartPositionZMaxKey.equals(cmd)) {
			setParticleStartPositionZMax(arguments[0].floatValue);
		} else if (setParticleStartSpeedXMinKey.equals(cmd)) {
			setParticleStartSpeedXMin(arguments[0].floatValue);
		} else if (setParticleStartSpeedXMaxKey.equals(cmd)) {
			setParticleStartSpeedXMax(arguments[0].floatValue);
		} else if (setParticleStartSpeedYMinKey.equals(cmd)) {
			setParticleStartSpeedYMin(arguments[0].floatValue);
		} else if (setParticleStartSpeedYMaxKey.equals(cmd)) {
			setParticleStartSpeedYMax(arguments[0].floatValue);
		} else if (setParticleStartSpeedZMinKey.equals(cmd)) {
			setParticleStartSpeedZMin(arguments[0].floatValue);
		} else if (setParticleStartSpeedZMaxKey.equals(cmd)) {
			setParticleStartSpeedZMax(arguments[0].floatValue);
		} else if (setParticleStartRotationMinKey.equals(cmd)) {
			setParticleStartRotationMin(arguments[0].floatValue);
		} else if (setParticleStartRotationMaxKey.equals(cmd)) {
			setParticleStartRotationMax(arguments[0].floatValue);
		} else if (setParticleFadingInAnimationTimeKey.equals(cmd)) {
			setParticleFadingInAnimationTime((int) arguments[0].floatValue);
		} else if (setParticleFadingOutAnimationTimeKey.equals(cmd)) {
			setParticleFadingOutAnimationTime((int) arguments[0].floatValue);
		} else if (setParticleWidthKey.equals(cmd)) {
			setParticleWidth(arguments[0].floatValue);
		} else if (setParticleWidthVarianceKey.equals(cmd)) {
			setParticleWidthVariance(arguments[0].floatValue);
		} else if (setParticleHeightKey.equals(cmd)) {
			setParticleHeight(arguments[0].floatValue);
		} else if (setParticleHeightVarianceKey.equals(cmd)) {
			setParticleHeightVariance(arguments[0].floatValue);
		} else if (setIsParticleSquareSizeKey.equals(cmd)) {
			// Boolean settings read boolValue, unlike the table path, which parses the value from
			// text.
			setIsParticleSquareSize(arguments[0].boolValue);
		} else if (setIsParticleCrossFlipKey.equals(cmd)) {
			setIsParticleCrossFlip(arguments[0].boolValue);
		} else if (setParticleStartSizeScaleKey.equals(cmd)) {
			setParticleStartSizeScale(arguments[0].floatValue);
		} else if (setParticleStartSizeScaleVarianceKey.equals(cmd)) {
			setParticleStartSizeScaleVariance(arguments[0].floatValue);
		} else if (setParticleEndSizeScaleKey.equals(cmd)) {
			setParticleEndSizeScale(arguments[0].floatValue);
		} else if (setParticleEndSizeScaleVarianceKey.equals(cmd)) {
			setParticleEndSizeScaleVariance(arguments[0].floatValue);
		} else if (setParticleGravityXKey.equals(cmd)) {
			setParticleGravityX(arguments[0].floatValue);
		} else if (setParticleGravityYKey.equals(cmd)) {
			setParticleGravityY(arguments[0].floatValue);
		} else if (setParticleGravityZKey.equals(cmd)) {
			setParticleGravityZ(arguments[0].floatValue);
		} else if (setParticleFloatingSpeedXKey.equals(cmd)) {
			setParticleFloatingSpeedX(arguments[0].floatValue);
		} else if (setParticleFloatingSpeedXVarianceKey.equals(cmd)) {
			setParticleFloatingSpeedXVariance(arguments[0].floatValue);
		} else if (setParticleFloatingSpeedYKey.equals(cmd)) {
			setParticleFloatingSpeedY(arguments[0].floatValue);
		} else if (setParticleFloatingSpeedYVarianceKey.equals(cmd)) {
			setParticleFloatingSpeedYVariance(arguments[0].floatValue);
		} else if (setParticleStartColorKey.equals(cmd)) {
			setParticleStartColor(new GLColor(Color.parseColor(arguments[0].stringValue)));
		} else if (setParticleTypeKey.equals(cmd)) {
			// The type name is read from stringValue, matching the raw string used by fromMap.
			setParticleType(arguments[0].stringValue);
		} else if (startEmitterKey.equals(cmd)) {
			// The first argument is used as x and the second as y. See startEmitter for how both
			// start ranges are overwritten.
			startEmitter(arguments[0].floatValue, arguments[1].floatValue);
		} else if (startBoostingKey.equals(cmd)) {
			// No argument is read, so this command works even when it is sent with none.
			startBoosting();
		} else if (setEmitterParticleCountKey.equals(cmd)) {
			setEmitterParticleCount((int) arguments[0].floatValue);
		} else if (killAllParticleItemsKey.equals(cmd)) {
			// The flag comes from boolValue. Calling killAllParticleItems directly works the same
			// way.
			killAllParticleItems(arguments[0].boolValue);
		} else if (setParticleAbsAngularSpeedXKey.equals(cmd)) {
			// The six angular-speed branches use floatValue as is, with no cast, since their
			// setters take floats.
			setParticleAbsAngularSpeedX(arguments[0].floatValue);
		} else if (setParticleAbsAngularSpeedYKey.equals(cmd)) {
			setParticleAbsAngularSpeedY(arguments[0].floatValue);
		} else if (setParticleAbsAngularSpeedZKey.equals(cmd)) {
			setParticleAbsAngularSpeedZ(arguments[0].floatValue);
		} else if (setParticleAbsAngularSpeedXVarianceKey.equals(cmd)) {
			setParticleAbsAngularSpeedXVariance(arguments[0].floatValue);
		} else if (setParticleAbsAngularSpeedYVarianceKey.equals(cmd)) {
			setParticleAbsAngularSpeedYVariance(arguments[0].floatValue);
		} else if (setParticleAbsAngularSpeedZVarianceKey.equals(cmd)) {
			setParticleAbsAngularSpeedZVariance(arguments[0].floatValue);
		} else if (setIsParticleDisappearedIfOutofScreenKey.equals(cmd)) {
			setIsParticleDisappearedIfOutofScreen(arguments[0].boolValue);
		} else if (setIsTextureDoubleSideKey.equals(cmd)) {
			setIsTextureDoubleSide(arguments[0].boolValue);
		} else if (setParticleStartAlphaMinKey.equals(cmd)) {
			// A script alpha of 127.9 is truncated to 127 before it reaches the emitter.
			setParticleStartAlphaMin((int) arguments[0].floatValue);
		} else if (setParticleStartAlphaMaxKey.equals(cmd)) {
			setParticleStartAlphaMax((int) arguments[0].floatValue);
		}
		// Every command reaches super.execute, including the ones matched above. The base class
		// therefore sees emitter commands too, and the return value always comes from the base
		// class, never from this branch chain.
		return super.execute(cmd, arguments);
	}

	/**
	 * fromMap and execute build the GLColor the same way, so both routes give the emitter the same
	 * value for the same color text.
	 */
	public void setParticleEndColor(GLColor color) {
		this.emitter.setParticleEndColor(color);
	}

	public void setMaxParticles(int maxParticles) {
		this.emitter.setMaxParticles(maxParticles);
	}

	public void setGeneratorPercentagePerFrame(float percentage) {
		this.emitter.setGeneratorPercentagePerFrame(percentage);
	}

	public void setIsParticleSquareSize(boolean isSquareSize) {
		this.emitter.setIsParticleSquareSize(isSquareSize);
	}

	public void setParticleStartRotationMin(float rotation) {
		this.emitter.setParticleStartRotationMin(rotation);
	}

	public void setParticleWidth(float width) {
		this.emitter.setParticleWidth(width);
	}

	public void setParticleHeightVariance(float heightVariance) {
		this.emitter.setParticleHeightVariance(heightVariance);
	}

	/**
	 * Reached from execute by startBoostingKey. It forwards with no parameters.
	 */
	public void startBoosting() {
		this.emitter.startBoosting();
	}

	public void setParticleStartPositionYMin(float y) {
		this.emitter.setParticleStartPositionYMin(y);
	}

	public void setParticleFadingOutAnimationTime(int t) {
		this.emitter.setParticleFadingOutAnimationTime(t);
	}

	/**
	 * Only execute calls this, through setIsTextureDoubleSideKey, and it forwards the flag
	 * unchanged.
	 */
	public void setIsTextureDoubleSide(boolean isDoubleSide) {
		this.emitter.setIsTextureDoubleSide(isDoubleSide);
	}

	public void setParticleGravityX(float x) {
		this.emitter.setParticleGravityX(x);
	}

	public void setParticleStartSpeedXMax(float x) {
		this.emitter.setParticleStartSpeedXMax(x);
	}

	public void setParticleAbsAngularSpeedZ(float z) {
		this.emitter.setParticleAbsAngularSpeedZ(z);
	}

	public void setParticleFloatingSpeedX(float x) {
		this.emitter.setParticleFloatingSpeedX(x);
	}

	public void setParticleFloatingSpeedYVariance(float yVariance) {
		this.emitter.setParticleFloatingSpeedYVariance(yVariance);
	}

	public void setParticleGravityY(float y) {
		this.emitter.setParticleGravityY(y);
	}

	public void setParticleHeight(float height) {
		this.emitter.setParticleHeight(height);
	}

	public void setParticleStartSizeScaleVariance(float scale) {
		this.emitter.setParticleStartSizeScaleVariance(scale);
	}

	public void setParticleStartSpeedZMax(float z) {
		this.emitter.setParticleStartSpeedZMax(z);
	}

	public void setParticleStartSpeedYMax(float y) {
		this.emitter.setParticleStartSpeedYMax(y);
	}

	public void setParticleStartPositionZMin(float z) {
		this.emitter.setParticleStartPositionZMin(z);
	}

	/**
	 * Together with setParticleStartAlphaMin this sets an integer range. As with the other Min/Max
	 * pairs, the order of the two ends is not checked here.
	 */
	public void setParticleStartAlphaMax(int alpha) {
		this.emitter.setParticleStartAlphaMax(alpha);
	}

	public void setParticleGravityZ(float z) {
		this.emitter.setParticleGravityZ(z);
	}

	/**
	 * The rotation Min and Max are floats, set independently by the table or by separate commands.
	 */
	public void setParticleStartRotationMax(float rotation) {
		this.emitter.setParticleStartRotationMax(rotation);
	}
}
