/*
 * Ties a scene object to an engine Object3d. setObject stores it as target and registers it as the
 * scene node, setTexture loads an asset bitmap onto it, and reset clears its animators.
 */
package com.engine.parser.scene;

import android.graphics.BitmapFactory;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;
import com.engine.parser.core.EngineContext;

import java.io.IOException;
import java.io.InputStream;

/**
 * A scene object that drives an engine object: target is that object and also its node.
 */
public class BaseCommand extends SceneObject {
    protected Object3d target;

    /**
     * Leaves target null, so setObject must run before setTexture, which calls target directly.
     */
    public BaseCommand(EngineContext context) {
        super(context);
    }

    public BaseCommand(EngineContext context, Object3d object) {
        super(context);
        setObject(object);
    }

    public void setObject(Object3d object) {
        // Setting target and the node together keeps them the same object; changing one without
        // the other would split them.
        target = object;
        setNode(object);
    }

    public Object3d getObject() {
        return target;
    }

    /**
     * Puts the asset image of that name on the object; an image that cannot be read leaves it as it
     * was.
     */
    public void setTexture(String assetName) {
        // try-with-resources closes the asset stream both on success and on IOException.
        try (InputStream in = owner.getContext().getAssets().open(assetName)) {
            target.setTexture(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and removes the animators that drive the object.
     */
    public void reset() {
        clearAnimators();
    }
}
