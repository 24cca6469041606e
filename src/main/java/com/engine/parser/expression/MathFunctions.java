/*
 * Gives scripts java.lang.Math by reflection: every argument becomes a double, the public static
 * method with that name and that many double parameters is looked up and invoked, and its numeric
 * result comes back as a float.
 */
package com.engine.parser.expression;

import java.lang.reflect.Method;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.FunctionProvider;

/**
 * The java.lang.Math functions of double arguments, by name: sin, cos, atan2, sqrt, pow, abs, min,
 * max, floor, toRadians, random and the rest. An unknown name or argument count gives null.
 */
public class MathFunctions implements FunctionProvider {

    @Override
    public ScriptValue callFunction(String funcName, ScriptValue... args) {
        Class[] types = new Class[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = double.class;
            values[i] = (double) args[i].floatValue;
        }
        try {
            // Only forms taking doubles match, so abs reaches Math.abs(double) and random takes no
            // arguments; round returns a long, which the Number cast still handles.
            Method method = Math.class.getMethod(funcName, types);
            return new ScriptValue(((Number) method.invoke(null, values)).floatValue());
        } catch (ReflectiveOperationException e) {
            // An unknown name or the wrong number of arguments throws NoSuchMethodException here,
            // which gives null.
            return null;
        }
    }
}
