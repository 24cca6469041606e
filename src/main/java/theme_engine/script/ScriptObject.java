/*
 * execute receives the action name and the resolved operands; its return value goes to the call's
 * named variable.
 */
package theme_engine.script;

import theme_engine.script.CommandParser.Value;

/**
 * An object that scripts call by name through CallMethod; unknown names are ignored.
 */
public interface ScriptObject {
    public Value execute(String name, Value... args);
}
