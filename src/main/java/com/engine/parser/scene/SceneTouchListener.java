/*
 * Runs the touch scripts named by the setTouchListener command. For each touch phase it first
 * stores the touch coordinates as variables on the owner's script instance, then runs that phase's
 * script by name, so the script can read the values it needs. A phase whose script name is null or
 * empty is skipped completely.
 */
package com.engine.parser.scene;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.screen.ScreenInfo;
import com.engine.parser.core.TouchListener;

import theme_engine.script.CommandParser;

// Passes touch coordinates to the script, both in screen space and
// in GL space (relative to the screen centre, y pointing up).
class SceneTouchListener extends TouchListener {
	final SceneObject owner;
	final String downScript;
	final String moveScript;
	final String upScript;

	SceneTouchListener(SceneObject owner, String downScript,
			String moveScript, String upScript) {
		this.owner = owner;
		this.downScript = downScript;
		this.moveScript = moveScript;
		this.upScript = upScript;
	}

	@Override
	public void onTouchUp(float x, float y) {
		// Variables are set before runFunction so the script sees this touch; when the name is
		// empty both steps are skipped and the values from the previous touch stay in place.
		if (!TextUtils.isEmpty(upScript)) {
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchUp_x", new CommandParser.Value(x));
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchUp_y", new CommandParser.Value(y));
			// Worked example: with a centre at (540, 960), a touch at (600, 400) gives GL
			// coordinates (60, 560); y is flipped so that up is positive.
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchUp_x_GL", new CommandParser.Value(x
							- ScreenInfo.centerX));
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchUp_y_GL", new CommandParser.Value(
							ScreenInfo.centerY - y));
			owner.scriptEngine.runFunction(owner.scriptHandle, upScript);
		}
	}

	@Override
	public void onTouchMove(float x, float y) {
		if (!TextUtils.isEmpty(moveScript)) {
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchMove_x", new CommandParser.Value(x));
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchMove_y", new CommandParser.Value(y));
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchMove_x_GL", new CommandParser.Value(x
							- ScreenInfo.centerX));
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchMove_y_GL", new CommandParser.Value(
							ScreenInfo.centerY - y));
			owner.scriptEngine.runFunction(owner.scriptHandle, moveScript);
		}
	}

	@Override
	public void onTouchDown(float x, float y) {
		if (!TextUtils.isEmpty(downScript)) {
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchDown_x", new CommandParser.Value(x));
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchDown_y", new CommandParser.Value(y));
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchDown_x_GL", new CommandParser.Value(x
							- ScreenInfo.centerX));
			owner.scriptEngine.setVariable(owner.scriptHandle,
					"onTouchDown_y_GL", new CommandParser.Value(
							ScreenInfo.centerY - y));
			owner.scriptEngine.runFunction(owner.scriptHandle,
					downScript);
		}
	}

}
