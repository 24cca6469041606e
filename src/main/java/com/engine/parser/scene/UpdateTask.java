/*
 * Per-frame callback that calls the owning object's onUpdate script function each time onFrame
 * fires.
 */
package com.engine.parser.scene;

class UpdateTask extends DrawCallback {
	final SceneObject owner;

	UpdateTask(SceneObject owner) {
		this.owner = owner;
	}

	@Override
	public void onFrame() {
		owner.scriptEngine.callFunction(owner.scriptHandle,
				owner.scriptName, "onUpdate");
	}
}
