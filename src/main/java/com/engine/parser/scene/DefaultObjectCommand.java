/*
 * Concrete ObjectCommand that adds nothing and is built from the engine context alone.
 */
package com.engine.parser.scene;

import com.engine.parser.core.EngineContext;

public class DefaultObjectCommand extends ObjectCommand {

	public DefaultObjectCommand(EngineContext context) {
		super(context);
	}

}
