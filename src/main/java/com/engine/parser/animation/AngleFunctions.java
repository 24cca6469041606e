/*
 * Provides a script command giving the angle equivalent to a target that lies closest to the
 * current angle, so a turn takes the short way round.
 */
package com.engine.parser.animation;

import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptObject;

public class AngleFunctions implements ScriptObject {

    private static final String NEXT_ANGLE_COMMAND = "nextAngle";

    public static float nearestAngle(float currentAngle, float targetAngle) {
        float diff = (targetAngle - currentAngle) % 360;

        // A diff left unchanged by % 180 is under 180 in size; otherwise it is shifted by 360. For
        // example, current 10 and target 350 give 340, then -20, returning -10.
        if (diff != (diff % 180)) {
            if (diff < 0) {
                diff += 360;
            } else {
                diff -= 360;
            }
        }

        return currentAngle + diff;
    }

    @Override
    public Value execute(String name, Value... args) {
        if (NEXT_ANGLE_COMMAND.equals(name)) {
            return new Value(nearestAngle(args[0].floatValue, args[1].floatValue));
        }

        return null;
    }
}
