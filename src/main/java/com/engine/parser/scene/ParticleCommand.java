/*
 * Lets scripts control a particle effect. The constructor bundles the emission settings into
 * ParticleParams and registers them as the command's object. execute handles reset and texture
 * itself and forwards every other name to BaseCommand.execute. createFromMap applies map
 * attributes through BaseCommand.applyProperties.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.primitives.ParticleSystem;
import com.engine.parser.core.EngineContext;
import com.engine.parser.core.scene.effect.particle.ParticleParams;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

public class ParticleCommand extends BaseCommand {

	public static final String KEY_INIT_COUNT = "initcount";
	public static final String KEY_LIFESPAN = "lifespan";
	public static final String KEY_SIZE = "size";
	public static final String KEY_MAXIMUM = "maximum";
	public static final String KEY_CREATE_SPEED = "createSpeed";
	public static final String KEY_FORCE = "force";
	public static final String KEY_CENTER_X = "centerX";
	public static final String KEY_CENTER_Y = "centerY";
	public static final String KEY_CENTER_Z = "centerZ";

	private static final String CMD_RESET = "reset";

	protected ParticleSystem engineObject;

	private ParticleParams params;

	public ParticleCommand(EngineContext context, int initCount,
			float lifespan, int maximum, float size, float createSpeed,
			float force, int centerX, int centerY) {
		super(context);
		params = new ParticleParams(initCount, lifespan, maximum, size,
				createSpeed, force, centerX, centerY);
		// The instance kept in params is the same one registered through setObject, so reset acts
		// on the object the base class holds.
		setObject(params);
	}

	public static ParticleCommand createFromMap(Map map,
			ParticleCommand command) {
		// The result is cast back, so applyProperties must return a ParticleCommand.
		return (ParticleCommand) BaseCommand.applyProperties(map, command);
	}

	@Override
	public Value execute(String methodName, Value... args) {
		Value value = null;
		if (CMD_RESET.equals(methodName)) {
			// Both reset and texture return null; the texture name comes from the first argument's
			// string value.
			params.reset();
		} else if ("texture".equals(methodName)) {
			setTexture(args[0].stringValue);
		} else {
			value = super.execute(methodName, args);
		}
		return value;
	}
}
