/*
 * A Drawer that forwards every draw to the owning scene object's script.
 */
package com.engine.parser.scene;

/**
 * Calls the script's onDraw to draw its object.
 */
class ScriptDrawer extends Drawer {
    final SceneObject owner;

    ScriptDrawer(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void draw() {
        // Calls onDraw with no arguments, through the owner's script engine, handle and script
        // name.
        owner.scriptEngine.callFunction(owner.scriptHandle, owner.scriptName, "onDraw");
    }
}
