// Stand-in for the GL engine's view class (com.cmcm.gl, not available here): a plain Android View,
// so the project's views extend it and layouts inflate it. Nothing is rendered through GL.
package com.cmcm.gl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLView extends View {

    public GLView(Context context) {
        super(context);
    }

    public GLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
