/*
 * Receives the called function's name and the call's operands as ScriptValues, nulls included, and
 * returns the result.
 */
package theme_engine.script;

import theme_engine.script.CommandParser.ScriptValue;

/**
 * A function library that scripts call by name through CallFunc.
 */
public interface FunctionProvider {
    public ScriptValue callFunction(String funcName, ScriptValue... args);
}
