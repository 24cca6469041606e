/*
 * Drives an OrbitObject from scripts. create builds the object and stores it in the inherited
 * target field, and the speed and radius setters forward their values to that object. execute
 * handles the three per-axis orbit speed commands itself and sends every other name to
 * TransformCommand.execute.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.primitives.OrbitObject;
import com.engine.parser.core.EngineContext;

import theme_engine.script.CommandParser.Value;

public class OrbitCommand extends TransformCommand {

	private static final String CMD_SET_ORBIT_SPEED_X = "setOrbitSpeedX";
	private static final String CMD_SET_ORBIT_SPEED_Y = "setOrbitSpeedY";
	private static final String CMD_SET_ORBIT_SPEED_Z = "setOrbitSpeedZ";

	public OrbitCommand(EngineContext context, int total, int index, float radius) {
		super(context, total, index, radius);
	}

	@Override
	public void setSpeed(float speed) {
		// target is the inherited field assigned in create, so these setters reach an object only
		// after create has run.
		target.setSpeed(speed);
	}

	public void setOrbitSpeedY(float ySpeed) {
		target.setOrbitSpeedY(ySpeed);
	}

	@Override
	public void setRadius(float radius) {
		target.setRadius(radius);
	}

	public void setOrbitSpeedZ(float zSpeed) {
		target.setOrbitSpeedZ(zSpeed);
	}

	@Override
	public Value execute(String methodName, Value... args) {
		Value value = null;
		if (CMD_SET_ORBIT_SPEED_X.equals(methodName)) {
			setOrbitSpeedX(args[0].floatValue);
		} else if (CMD_SET_ORBIT_SPEED_Y.equals(methodName)) {
			setOrbitSpeedY(args[0].floatValue);
		} else if (CMD_SET_ORBIT_SPEED_Z.equals(methodName)) {
			setOrbitSpeedZ(args[0].floatValue);
		} else {
			// Only unmatched names fall through to the parent, so the per-axis commands return
			// null.
			value = super.execute(methodName, args);
		}
		return value;
	}

	/**
	 * Sets the object first, then points target at it, so the speed setters reach the new
	 * OrbitObject.
	 */
	@Override
	public void create(int total, int index, float radius) {
		setObject(OrbitObject.create(total, index, radius));
		target = (OrbitObject) getObject();
	}

	// supports setting the orbit speed on the x/y/z directions
	public void setOrbitSpeedX(float xSpeed) {
		target.setOrbitSpeedX(xSpeed);
	}

}
