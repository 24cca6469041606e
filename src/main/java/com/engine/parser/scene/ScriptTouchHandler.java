/*
 * Names the three script functions SceneTouchListener calls for down, move and up touches.
 */
package com.engine.parser.scene;

/**
 * Passes touches to the script's onTouchDown, onTouchMove and onTouchUp.
 */
class ScriptTouchHandler extends SceneTouchListener {
    ScriptTouchHandler(SceneObject owner) {
        super(owner, "onTouchDown", "onTouchMove", "onTouchUp");
    }
}
