/*
 * Forwards desktop effect start and end events to the owning object's script, calling its
 * onDesktopEffectStart or onDesktopEffectEnd function with that object's script instance handle.
 */
package com.engine.parser.scene;

import com.engine.parser.core.DesktopEffectCallback;

class DesktopEffectListener extends DesktopEffectCallback {
    final SceneObject owner;

    DesktopEffectListener(SceneObject owner) {
    	this.owner = owner;
    }

    @Override
    public void onEffectEnd() {
        owner.scriptEngine.callFunction(owner.scriptHandle, owner.scriptName, "onDesktopEffectEnd");
    }

    @Override
    public void onEffectStart() {
        owner.scriptEngine.callFunction(owner.scriptHandle, owner.scriptName, "onDesktopEffectStart");
    }

}
