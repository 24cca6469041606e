/*
 * Stand-in for the GL engine's drawable object (the renderer is not part of this project): a scene
 * node that can carry a texture.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;

public class Object3d extends SceneNode {
    private Bitmap texture;

    public Object3d() {
    }

    public Object3d(float width, float height) {
        super(width, height);
    }

    public void setTexture(Bitmap texture) {
        this.texture = texture;
    }
}
