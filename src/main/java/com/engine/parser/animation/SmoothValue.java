/*
 * Smooths a script-driven input. setTargetValue turns each input into an offset from a stored
 * baseline, optionally clamped to a limit range, and each step moves the output the fraction speed
 * of the way toward that offset. setTargetRotation first picks whichever of the rotation and its
 * 360-degree wrap lies nearer the baseline. configure reads speed and limit range from theme
 * attributes, and execute maps script commands onto these methods.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import theme_engine.model.ThemeElement;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptObject;

public class SmoothValue implements ScriptObject {

    private static final String GET_VALUE_CMD = "getValue";
    private static final String SET_TARGET_VALUE_CMD = "setTargetValue";
    private static final String SET_TARGET_ROTATION_CMD = "setTargetValueRotation";

    private static final String STEP_CMD = "step";
    private static final String SET_SPEED_CMD = "setSpeed";
    private static final String SET_LIMIT_RANGE_CMD = "setLimitRange";

    private static final String SPEED_KEY = "speed";
    private static final String LIMIT_RANGE_KEY = "limitRange";


    
    private float speed = 1;
    /**
     * lastInput is the baseline, fixed by the first input and moved only when a change is clamped;
     * inputDelta is the current offset the output eases toward.
     */
    private float lastInput, inputDelta, value;
    private boolean first = true;
    private float limitMin, limitMax;
    private boolean limitEnabled = false;

    public static SmoothValue configure(SmoothValue val, ThemeElement config) {
        // Attribute values are read as strings; limitRange has the form "min,max", and a malformed
        // number throws NumberFormatException.
        String speed = (String) config.getAttributes().get(SPEED_KEY);

        if (!TextUtils.isEmpty(speed)) {
            val.setSpeed(Float.parseFloat(speed));
        }

        String range = (String) config.getAttributes().get(LIMIT_RANGE_KEY);

        if (!TextUtils.isEmpty(range)) {
            String[] limits = range.split(",");
            val.setLimitRange(
                    Float.parseFloat(limits[0]),
                    Float.parseFloat(limits[1]));
        }

        return val;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setTargetRotation(float rotation) {

        if (first || rotation == 0) {
            setTargetValue(rotation);
            return;
        }

        float r1, r2, target;

        // rotation > 0: 1,  rotation < 0: -1
        int sign = rotation > 0 ? 1 : -1;

        r1 = rotation - sign * 360;
        r2 = rotation;

        // Picks the candidate nearer the baseline. For example, baseline 10 and rotation 350
        // choose r1 = -10 (distance 20) over 350 (distance 340); a tie keeps the rotation itself.
        float diff1 = Math.abs(r1 - lastInput);
        float diff2 = Math.abs(r2 - lastInput);

        if (diff1 < diff2) {
            target = r1;

        } else {
            target = r2;
        }

        // and set result as target
        setTargetValue(target);
    }

    public float getValue() {
        return value;
    }

    public void setTargetValue(float val) {

        if (first) {
            first = false;
            lastInput = val;
        } else {
            inputDelta = val - lastInput;

            // Clamping also moves the baseline so the offset equals the limit; for example, limits
            // -30..30, baseline 0 and input 50 give offset 30 and baseline 20.
            if (limitEnabled) {
                if (inputDelta < limitMin) {
                    inputDelta = limitMin;
                    lastInput = val - inputDelta;
                } else if (inputDelta > limitMax) {
                    inputDelta = limitMax;
                    lastInput = val - inputDelta;
                }
            }
        }
    }

    @Override
    public Value execute(String cmd, Value... params) {
        if (GET_VALUE_CMD.equals(cmd)) {
            return new Value(getValue());
        }

        if (SET_TARGET_VALUE_CMD.equals(cmd)) {
            setTargetValue(params[0].floatValue);
        } else if (STEP_CMD.equals(cmd)) {
            step();
        } else if (SET_SPEED_CMD.equals(cmd)) {
            setSpeed(params[0].floatValue);
        } else if (SET_LIMIT_RANGE_CMD.equals(cmd)) {
            setLimitRange(params[0].floatValue, params[1].floatValue);
        } else if (SET_TARGET_ROTATION_CMD.equals(cmd)) {
            setTargetRotation(params[0].floatValue);
        }

        return null;
    }

    public void step() {
        // Exponential easing: with speed 0.5 and offset 10, value goes 0, 5, 7.5, 8.75; with speed
        // 1 it jumps straight to the offset.
        value += (inputDelta - value) * speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setLimitRange(float min, float max) {
        limitMin = min;
        limitMax = max;
        limitEnabled = true;
    }
}
