/*
 * Builds an Object3d plane of width by height and hands it to BaseCommand, so target and node are
 * set at construction.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.engine.parser.core.EngineContext;

/**
 * A scene object on a plane of the given size, which setTexture covers with an image.
 */
public class ImageSprite extends BaseCommand {

    public ImageSprite(EngineContext context, float width, float height) {
        super(context, new Object3d(width, height));
    }
}
