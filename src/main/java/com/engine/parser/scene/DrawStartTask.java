/*
 * Per-frame callback that calls the owning object's onDrawStart script function on its instance
 * handle.
 */
package com.engine.parser.scene;

class DrawStartTask extends DrawCallback {
    final SceneObject owner;

    DrawStartTask(SceneObject owner) {
    	this.owner = owner;
    }

    @Override
    public void onFrame() {
        owner.scriptEngine.callFunction(owner.scriptHandle, owner.scriptName, "onDrawStart");
    }
}
