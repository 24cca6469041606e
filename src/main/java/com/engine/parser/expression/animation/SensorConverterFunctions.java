/*
 * Turns one accelerometer reading, given as three arguments, into a tilt angle in degrees; fewer
 * than three arguments throws ArrayIndexOutOfBoundsException.
 */
package com.engine.parser.expression.animation;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.FunctionProvider;

/**
 * Turns an accelerometer reading (x, y, z) into tilt angles in degrees: tiltX about the device's
 * y axis, tiltY about its x axis; a device lying flat gives 0 for both.
 */
public class SensorConverterFunctions implements FunctionProvider {

    @Override
    public ScriptValue callFunction(String funcName, ScriptValue... args) {
        if ("tiltX".equals(funcName)) {
            return new ScriptValue(tilt(args[0].floatValue, args[1].floatValue, args[2].floatValue));
        } else if ("tiltY".equals(funcName)) {
            // tiltY is the same formula with x and y swapped.
            return new ScriptValue(tilt(args[1].floatValue, args[0].floatValue, args[2].floatValue));
        }
        return null;
    }

    private static float tilt(float along, float across, float z) {
        // The angle between the device's plane and the axis named by along: with x 4.9, y 0 and z
        // 8.49, tiltX is atan2(4.9, 8.49), about 30 degrees, and x alone at 9.8 gives 90.
        return (float) Math.toDegrees(Math.atan2(along, Math.sqrt(across * across + z * z)));
    }
}
