/*
 * Creates a bare Object3d with its no-argument constructor and passes it to SceneObject as this
 * command's node.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.engine.parser.core.EngineContext;

/**
 * A scene object on an empty node of its own, the parent of other scene objects.
 */
public class ObjectCommand extends SceneObject {

    public ObjectCommand(EngineContext context) {
        super(context, new Object3d());
    }
}
