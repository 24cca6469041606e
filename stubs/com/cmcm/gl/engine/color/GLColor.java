/*
 * Stand-in for the GL engine's colour type (the renderer is not part of this project).
 */
package com.cmcm.gl.engine.color;

public class GLColor {
    public final int argb;

    public GLColor(int argb) {
        this.argb = argb;
    }
}
