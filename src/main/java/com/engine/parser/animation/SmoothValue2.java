/*
 * Eases a current value toward a target by a fixed fraction of the remaining gap on every step.
 * Scripts call setTargetValue, step and getValue, and loadFromModel reads the speed and the snap
 * threshold from attributes.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.Scriptable;

public class SmoothValue2 implements Scriptable {

	private static final String KEY_SPEED = "speed";
	private static final String KEY_CRITICAL = "critcal";

	private static final String STEP = "step";
	private static final String GET_VALUE = "getValue";
	private static final String SET_SPEED = "setSpeed";
	private static final String SET_TARGET_VALUE = "setTargetValue";

	private float target;
	private float current;
	private float criticalThreshold = 0;
	/**
	 * Speed is the fraction of the remaining gap covered per step, so 1 jumps straight to the
	 * target.
	 */
	private float speed = 1;

	public static SmoothValue2 loadFromModel(SmoothValue2 smooth, ModelNode model) {
		String speedStr = (String) model.getAttributes().get(KEY_SPEED);
		if (!TextUtils.isEmpty(speedStr)) {
			smooth.setSpeed(Float.parseFloat(speedStr));
		}
		String criticalStr = (String) model.getAttributes().get(KEY_CRITICAL);
		if (!TextUtils.isEmpty(criticalStr)) {
			smooth.setCriticalThreshold(Float.parseFloat(criticalStr));
		}
		return smooth;
	}

	public void setCurrent(float current) {
		this.current = current;
	}

	public void setTarget(float target) {
		this.target = target;
	}

	public float getCurrent() {
		return current;
	}

	public void setCriticalThreshold(float criticalThreshold) {
		this.criticalThreshold = criticalThreshold;
	}

	@Override
	public Value execute(String methodName, Value... args) {
		Value value = null;

		if (GET_VALUE.equals(methodName)) {
			value = new Value(getCurrent());
		} else if (SET_TARGET_VALUE.equals(methodName)) {
			setTarget(args[0].floatValue);
		} else if (STEP.equals(methodName)) {
			step();
		} else if (SET_SPEED.equals(methodName)) {
			setSpeed(args[0].floatValue);
		}

		return value;
	}

	public void step() {
		if (current != target) {
			// For example, current 0, target 10 and speed 0.5 give 5, 7.5, 8.75, 9.375 and so on,
			// only ever approaching the target.
			current = current + (target - current) * speed;
			// A nonzero threshold snaps to the target once the gap falls below it; with 0.5, the
			// step to 9.6875 leaves a gap of 0.3125, so current becomes 10.
			if (criticalThreshold != 0
					&& Math.abs(current - target) < criticalThreshold) {
				current = target;
			}
		}
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}
}
