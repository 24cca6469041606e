/*
 * Answers script calls for the current date and time by asking ThemeCommonUtils for the matching
 * field as a string. Any arguments are ignored.
 */
package com.engine.parser.expression.animation;

import theme_engine.ThemeCommonUtils;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.FunctionProvider;

/**
 * The current time's fields as numbers: getHour (0-23), getMinute, getSecond, getDay, getMonth
 * (0-11) and getYear. Other names give null.
 */
public class TimeDateFunctions implements FunctionProvider {

    @Override
    public ScriptValue callFunction(String funcName, ScriptValue... args) {
        String value = null;
        if ("getHour".equals(funcName)) {
            value = ThemeCommonUtils.getHour();
        } else if ("getMinute".equals(funcName)) {
            value = ThemeCommonUtils.getMinute();
        } else if ("getSecond".equals(funcName)) {
            value = ThemeCommonUtils.getSecond();
        } else if ("getDay".equals(funcName)) {
            value = ThemeCommonUtils.getDay();
        } else if ("getMonth".equals(funcName)) {
            value = ThemeCommonUtils.getMonth();
        } else if ("getYear".equals(funcName)) {
            value = ThemeCommonUtils.getYear();
        }
        // A known name whose lookup yields null also gives null, like an unknown name. Otherwise
        // the string goes into the value unchanged, tagged with type "float".
        return value != null ? new ScriptValue("float", value) : null;
    }
}
