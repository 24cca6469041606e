/*
 * Forwards icon drag start and end events to the owning object's script as onIconStartDrag and
 * onIconEndDrag calls on its script instance handle.
 */
package com.engine.parser.scene;

import com.engine.parser.core.IconDragCallback;

class IconDragListener extends IconDragCallback {
	final SceneObject owner;

	IconDragListener(SceneObject owner) {
		this.owner = owner;
	}

	@Override
	public void onDragEnd() {
		owner.scriptEngine.callFunction(owner.scriptHandle,
				owner.scriptName, "onIconEndDrag");
	}

	@Override
	public void onDragStart() {
		owner.scriptEngine.callFunction(owner.scriptHandle,
				owner.scriptName, "onIconStartDrag");
	}

}
