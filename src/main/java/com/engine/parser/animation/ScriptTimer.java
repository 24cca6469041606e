/*
 * Lets a script call one of its own functions again and again. "start" records the interval, the
 * function name and the calling script instance, then adds the timer to the scene, whose drawFrame
 * calls tick once a frame. "stop" takes the timer out of the scene. setContext and setScene must
 * both come before execute, since start reads the script engine and adds to the scene.
 */
package com.engine.parser.animation;

import android.os.SystemClock;

import com.engine.parser.core.EngineContext;
import com.engine.parser.core.scene.Scene;

import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptObject;

/**
 * A script starts it with an interval in ms and a function name ("start"), and stops it ("stop").
 * While started, the scene's frames tick it, and each time the interval has passed it runs that
 * function of the script that started it.
 */
public class ScriptTimer implements ScriptObject {
    private EngineContext context;
    private Scene scene;
    private int handle;
    private String function;
    private long interval;
    private long last;

    public void setContext(EngineContext context) {
        this.context = context;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public void tick() {
        long now = SystemClock.uptimeMillis();
        // The check runs only once a frame, so a call can come up to a frame late: with a 100 ms
        // interval and a frame every 16 ms, the first call comes at 112 ms. An interval of 0 or
        // less runs the function on every frame.
        if (now - last >= interval) {
            last = now;
            context.getScriptEngine().runFunction(handle, function);
        }
    }

    @Override
    public Value execute(String cmd, Value... params) {
        if ("start".equals(cmd)) {
            // The interval arrives as a float and is cut down to whole ms, so 250.9 becomes 250.
            interval = (long) params[0].floatValue;
            function = params[1].stringValue;
            handle = context.getScriptEngine().getCallingInstance();
            // Counting from now makes the first call come one interval after start rather than at
            // once.
            last = SystemClock.uptimeMillis();
            scene.addTimer(this);
        } else if ("stop".equals(cmd)) {
            scene.removeTimer(this);
        }
        return null;
    }
}
