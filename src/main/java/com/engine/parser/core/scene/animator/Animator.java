/*
 * Base for the per-frame animators: the owner sets a target, then calls update once a frame.
 * Subclasses read target and check cancelled themselves. As a script object it answers only
 * "cancel" and returns null for every command.
 */
package com.engine.parser.core.scene.animator;

import com.engine.parser.scene.SceneObject;

import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptObject;

/**
 * Changes its target scene object a little on each frame; a cancelled animator changes nothing
 * more. Scripts can cancel it.
 */
public abstract class Animator implements ScriptObject {
    protected SceneObject target;
    protected boolean cancelled;

    public void setTarget(SceneObject target) {
        this.target = target;
    }

    /**
     * Called once a frame.
     */
    public abstract void update();

    public void cancel() {
        cancelled = true;
    }

    @Override
    public Value execute(String name, Value... args) {
        if ("cancel".equals(name)) {
            cancel();
        }
        return null;
    }
}
