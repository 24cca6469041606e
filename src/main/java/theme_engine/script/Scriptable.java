package theme_engine.script;

/**
 * A ScriptObject that a theme model configures; it is registered as any other ScriptObject.
 */
public interface Scriptable extends ScriptObject {
}
