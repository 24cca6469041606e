/*
 * Keeps one process-wide key-value store for scripts. getInstance creates the single instance on
 * first call, and callFunction reads or writes its map, keyed by each key argument's toString.
 */
package com.engine.parser.expression.animation;

import java.util.HashMap;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.FunctionProvider;

/**
 * Values that scripts keep by key, shared by every parser: set(key, value) and get(key), which
 * gives null for a key never set.
 */
public class SettingsFunctions implements FunctionProvider {

    private static SettingsFunctions instance;

    private HashMap values = new HashMap();

    public static SettingsFunctions getInstance() {
        if (instance == null) {
            instance = new SettingsFunctions();
        }
        return instance;
    }

    @Override
    public ScriptValue callFunction(String funcName, ScriptValue... args) {
        if ("set".equals(funcName)) {
            // set replaces any earlier value for the same key and returns null. It needs two
            // arguments; fewer throw ArrayIndexOutOfBoundsException.
            values.put(args[0].toString(), args[1]);
        } else if ("get".equals(funcName)) {
            return (ScriptValue) values.get(args[0].toString());
        }
        return null;
    }
}
