/*
 * Stand-in for the GL engine's entry point (the renderer is not part of this project): the host
 * that would give it the Android context it renders in is not part of it either, so it has none.
 */
package com.cmcm.gl.engine;

import android.content.Context;

public class GLEngine {
    private static final GLEngine INSTANCE = new GLEngine();

    public static GLEngine getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return null;
    }
}
