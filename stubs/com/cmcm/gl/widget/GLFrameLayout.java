// Stand-in for the GL engine's frame layout (com.cmcm.gl, not available here): a plain Android
// FrameLayout, so layouts inflate it and views are added to it. Nothing is rendered through GL.
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GLFrameLayout extends FrameLayout {

    public GLFrameLayout(Context context) {
        super(context);
    }

    public GLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
