/*
 * Base for orbiting objects. The constructor hands total, index and radius to create, and execute
 * maps the script calls onto the abstract setters.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.primitives.OrbitObject;
import com.engine.parser.core.EngineContext;

import theme_engine.script.CommandParser.Value;

/**
 * One of total objects moving on a path of the given radius; create builds the object. Scripts set
 * its speed and radius with setSpeed and setRadius.
 */
public abstract class TransformCommand extends BaseCommand {
	/**
	 * Hides BaseCommand.target; getObject and setTexture use the inherited Object3d field, not
	 * this one.
	 */
	protected OrbitObject target;

	public TransformCommand(EngineContext context, int total, int index, float radius) {
		super(context);
		// create runs before any subclass field initializers, so it must not rely on them.
		create(total, index, radius);
	}

	public abstract void create(int total, int index, float radius);

	public abstract void setSpeed(float speed);

	public abstract void setRadius(float radius);

	@Override
	public Value execute(String methodName, Value... args) {
		if ("setSpeed".equals(methodName)) {
			setSpeed(args[0].floatValue);
		} else if ("setRadius".equals(methodName)) {
			setRadius(args[0].floatValue);
		} else {
			return super.execute(methodName, args);
		}
		return null;
	}
}
