/*
 * Wraps a script object as an animator: each update until cancelled sends it "step" with no
 * arguments and drops the result; the target is not used.
 */
package com.engine.parser.core.scene.animator;

import com.engine.parser.core.EngineContext;

import theme_engine.script.ScriptObject;

/**
 * Advances a script object, such as a SmoothValue or a SineWave, by calling its step once a frame.
 */
public class ScriptObjectRef extends Animator {
    private final ScriptObject object;

    public ScriptObjectRef(EngineContext context, ScriptObject object) {
        this.object = object;
    }

    @Override
    public void update() {
        if (!cancelled) {
            object.execute("step");
        }
    }
}
