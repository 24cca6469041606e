/*
 * Answers getSdkInt from Build.VERSION.SDK_INT, and any other name by reading the static
 * android.os.Build field named by what follows "get".
 */
package com.engine.parser.expression.animation;

import android.os.Build;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.FunctionProvider;

/**
 * The device's product facts: getBrand, getManufacturer, getModel, getDevice, getProduct (the
 * android.os.Build field of that name) and getSdkInt. Other names give null.
 */
public class ProductFunctions implements FunctionProvider {

    @Override
    public ScriptValue callFunction(String funcName, ScriptValue... args) {
        if ("getSdkInt".equals(funcName)) {
            return new ScriptValue(Build.VERSION.SDK_INT);
        }
        try {
            // "getModel" becomes MODEL, and any "getX" reads Build.X. A name shorter than three
            // characters, a missing field or a field that is not a String gives null through the
            // catch.
            return new ScriptValue((String) Build.class.getField(funcName.substring(3).toUpperCase()).get(null));
        } catch (ReflectiveOperationException | IndexOutOfBoundsException | ClassCastException e) {
            return null;
        }
    }
}
