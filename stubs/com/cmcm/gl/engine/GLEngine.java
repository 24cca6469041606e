/*
 * Stand-in for the GL engine's entry point (the renderer is not part of this project): the host
 * gives it the Android context it renders in.
 */
package com.cmcm.gl.engine;

import android.content.Context;

public class GLEngine {
    private static final GLEngine INSTANCE = new GLEngine();

    private Context context;

    public static GLEngine getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
