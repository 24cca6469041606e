/*
 * Keeps registered functions per script and action, the instances and the shared globals, and runs
 * a function by stepping through its command list. callFunction starts at position 0 and jumps to
 * whatever each command's run returns until the position reaches the list size. While running, the
 * commands call back into resolve, resolveArgs, assign and findObject for their operands.
 * Instances are addressed by 1-based handles, and callingHandle tracks which one is running,
 * including through nested calls.
 */
package theme_engine.script;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import theme_engine.script.CommandParser.AbsCommand;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.CommandParser.Value;

/**
 * Runs the functions of theme scripts. Each function belongs to a script (the model that declared
 * it) and runs for an instance, which holds its own variables; global variables are shared.
 */
public class ScriptEngine {

    /**
     * Objects or libraries that scripts reach by name.
     */
    public static class Registry {
        /**
         * A second register under the same name replaces the first entry.
         */
        private HashMap entries = new HashMap();

        public void register(String name, Object entry) {
            entries.put(name, entry);
        }

        public Object get(String name) {
            return entries.get(name);
        }
    }

    /**
     * The variables of one script object; bound to a script by its first callFunction.
     */
    public static class Instance {
        /**
         * Set by the first callFunction and never changed after that.
         */
        String scriptName;
        HashMap vars = new HashMap();
        /**
         * Written by Return while a function runs; callFunction clears it before and after each
         * run.
         */
        Value result;
    }

    private Registry functionRegistry = new Registry();
    private Registry objectRegistry = new Registry();
    /**
     * Shared by every instance; assign writes here only under a name that addGlobalVar already
     * added.
     */
    private HashMap globals = new HashMap();
    // script name -> (action -> commands)
    private HashMap scripts = new HashMap();
    /**
     * Position i holds the instance with handle i + 1; nothing removes instances, so handles stay
     * valid.
     */
    private ArrayList instances = new ArrayList();
    private int callingHandle;

    public Registry getFunctionRegistry() {
        return functionRegistry;
    }

    public Registry getObjectRegistry() {
        return objectRegistry;
    }

    public void addGlobalVar(String name, ScriptValue value) {
        globals.put(name, value);
    }

    /**
     * args is the Function tag's own text; calls pass no arguments, so only the commands are kept.
     */
    public void registerFunction(String scriptName, String action, String args, List commands) {
        HashMap functions = (HashMap) scripts.get(scriptName);
        if (functions == null) {
            functions = new HashMap();
            scripts.put(scriptName, functions);
        }
        // Registering the same action again replaces its commands.
        functions.put(action, commands);
    }

    public boolean hasFunction(String scriptName, String action) {
        HashMap functions = (HashMap) scripts.get(scriptName);
        return functions != null && functions.containsKey(action);
    }

    /**
     * Handles start at 1, so 0 names no instance.
     */
    public int createInstance() {
        instances.add(new Instance());
        // The size after adding is the new handle, so the first instance gets 1.
        return instances.size();
    }

    private Instance getInstance(int handle) {
        // A handle of 0, or one above the instance count, makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return (Instance) instances.get(handle - 1);
    }

    /**
     * Runs action of scriptName for the instance and returns what its Return gave, or null. An
     * unknown function does nothing.
     */
    public Value callFunction(int handle, String scriptName, String action) {
        Instance instance = getInstance(handle);
        // Binding happens before the function lookup, so even a call to an unknown function fixes
        // the script that runFunction uses later.
        if (instance.scriptName == null) {
            instance.scriptName = scriptName;
        }
        HashMap functions = (HashMap) scripts.get(scriptName);
        if (functions == null || !functions.containsKey(action)) {
            return null;
        }
        List commands = (List) functions.get(action);
        // Saved and restored so that when a function runs another instance's function, the outer
        // handle comes back once the inner call returns.
        int caller = callingHandle;
        callingHandle = handle;
        // Cleared first so that a function ending without Return yields null rather than an
        // earlier result.
        instance.result = null;
        for (int i = 0; i < commands.size(); ) {
            // The loop ends once a returned position is at or past the list size, as after the
            // last command or a Return.
            i = ((AbsCommand) commands.get(i)).run(this, instance, commands);
        }
        Value result = instance.result;
        instance.result = null;
        callingHandle = caller;
        return result;
    }

    /**
     * The handle of the instance whose function runs now, or 0.
     */
    public int getCallingInstance() {
        return callingHandle;
    }

    /**
     * Runs action of the script the instance is bound to.
     */
    public Value runFunction(int handle, String action) {
        // Before any callFunction binds the instance, scriptName is null, no script matches and
        // null is returned.
        return callFunction(handle, getInstance(handle).scriptName, action);
    }

    public void setVariable(int handle, String name, Value value) {
        getInstance(handle).vars.put(name, value);
    }

    /**
     * A variable of the instance, else a global one, else the text read as a literal.
     */
    Value resolve(Instance instance, String operand) {
        if (operand == null) {
            return null;
        }
        // Trimmed so operands may carry spaces after commas, as in "x, 2".
        operand = operand.trim();
        // Uses containsKey rather than get, so a variable set to null resolves to null instead of
        // falling through to globals or a literal.
        if (instance.vars.containsKey(operand)) {
            return (Value) instance.vars.get(operand);
        }
        return globals.containsKey(operand) ? (Value) globals.get(operand) : Value.literal(operand);
    }

    Value[] resolveArgs(Instance instance, String args) {
        if (args == null || args.length() == 0) {
            return new Value[0];
        }
        // A plain split on commas, so a string operand cannot contain a comma.
        String[] operands = args.split(",");
        Value[] values = new Value[operands.length];
        for (int i = 0; i < operands.length; i++) {
            values[i] = resolve(instance, operands[i]);
            // a "ref" argument carries the object it names
            if (values[i] != null && values[i].type == Value.TYPE_REF && values[i].objectValue == null) {
                // The object is stored in the Value itself, which may be the one a variable holds,
                // so the lookup persists; while the name is unregistered the field stays null and
                // is looked up again on the next call.
                values[i].objectValue = objectRegistry.get(values[i].stringValue);
            }
        }
        return values;
    }

    /**
     * Sets a global that the instance does not hide, else the instance's own variable.
     */
    void assign(Instance instance, String name, Value value) {
        // Example: with a global score and no local score, assigning score changes it for every
        // instance; once the instance has its own score, that one is written instead.
        if (!instance.vars.containsKey(name) && globals.containsKey(name)) {
            globals.put(name, value);
        } else {
            instance.vars.put(name, value);
        }
    }

    /**
     * The object registered as target, or the one a variable named target refers to.
     */
    ScriptObject findObject(Instance instance, String target) {
        // A registry name wins over a variable of the same name.
        Object object = objectRegistry.get(target);
        if (object == null) {
            Value ref = resolve(instance, target);
            if (ref != null && ref.type == Value.TYPE_REF) {
                // Looks up the ref's text, not the objectValue that resolveArgs may have cached.
                object = objectRegistry.get(ref.stringValue);
            }
        }
        return (ScriptObject) object;
    }
}
