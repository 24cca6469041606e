/*
 * Produces a sine-shaped value one step at a time for scripts. Each step samples the sine at the
 * current phase, scales it by the amplitude, stores the result and then advances the phase.
 * loadFromModel sets frequency, amplitude and reverse from attributes, and scripts call step
 * before reading the result with getValue.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.Scriptable;

public class SineWave implements Scriptable {
	private static final String KEY_FREQUENCY = "frequency";
	private static final String KEY_AMPLITUDE = "amplitude";
	private static final String KEY_REVERSE = "reverse";

	private static final String GET_VALUE = "getValue";
	private static final String STEP = "step";
	private static final String SET_FREQUENCY = "setFrequency";
	private static final String SET_AMPLITUDE = "setAmplitude";
	private static final String SET_REVERSE = "setReverse";

	/**
	 * Phase advance per step is 2π/60 scaled by 1000/frequencyMs, so a frequencyMs of 1000
	 * completes one cycle in 60 steps and 500 completes it in 30.
	 */
	private static double ANGULAR_BASE = Math.PI * 2 / 60;

	private float value;
	private float amplitude;
	private double phase = 0;
	/**
	 * The step stays 0 until setFrequency runs, so without a frequency the value never leaves 0.
	 */
	private double phaseStep;
	private boolean reverse = true;

	public static SineWave loadFromModel(SineWave wave, ModelNode model) {
		String frequencyStr = (String) model.getAttributes().get(KEY_FREQUENCY);
		if (!TextUtils.isEmpty(frequencyStr)) {
			wave.setFrequency(Float.parseFloat(frequencyStr));
		}
		String amplitudeStr = (String) model.getAttributes().get(KEY_AMPLITUDE);
		if (!TextUtils.isEmpty(amplitudeStr)) {
			wave.setAmplitude(Float.parseFloat(amplitudeStr));
		}
		String reverseStr = (String) model.getAttributes().get(KEY_REVERSE);
		if (!TextUtils.isEmpty(reverseStr)) {
			wave.setReverse(Boolean.parseBoolean(reverseStr));
		}

		return wave;
	}

	public float getValue() {
		return this.value;
	}

	public void setAmplitude(float amplitude) {
		this.amplitude = amplitude;
	}

	@Override
	public Value execute(String methodName, Value... args) {
		Value value = null;
		if (GET_VALUE.equals(methodName)) {
			value = new Value(getValue());
		} else if (SET_FREQUENCY.equals(methodName)) {
			setFrequency(args[0].floatValue);
		} else if (STEP.equals(methodName)) {
			step();
		} else if (SET_AMPLITUDE.equals(methodName)) {
			setAmplitude(args[0].floatValue);
		} else if (SET_REVERSE.equals(methodName)) {
			setReverse(args[0].boolValue);
		}

		return value;
	}

	public void step() {
		double sinValue = Math.sin(phase);
		// With reverse false, the negative half of the wave is mirrored upward, keeping the value
		// between 0 and amplitude; with the default true it spans -amplitude to amplitude.
		if (!reverse) {
			if (sinValue < 0) {
				sinValue = Math.abs(sinValue);
			}
		}
		// The value is taken before the phase advances, so the first step always yields
		// sin(0)·amplitude = 0.
		this.value = (float) (sinValue * amplitude);
		phase += phaseStep;
	}

	public void setFrequency(float frequencyMs) {
		this.phaseStep = ANGULAR_BASE * (1000 / frequencyMs);
	}

	public void setReverse(boolean reverse) {
		this.reverse = reverse;
	}
}
