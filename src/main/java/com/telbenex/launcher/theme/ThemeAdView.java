/*
 * A GLView overlay that tints the page until setCompletionListener hides it through ThreadManager
 * slot 0.
 */
package com.telbenex.launcher.theme;

import android.content.Context;

import com.cmcm.gl.view.GLView;
import com.telbenex.launcher.cmbase.utils.ThreadManager;

/**
 * The loading view shown while the primary ad is pending. Setting a completion listener ends the
 * loading: on the UI thread the view is hidden, then the listener is told.
 */
public class ThemeAdView extends GLView {

    public ThemeAdView(Context context) {
        super(context);
        // a translucent grey over the page while it loads
        setBackgroundColor(0x40000000);
    }

    /**
     * The listener is not stored. Each call hides the view and notifies once, always on a later
     * main-thread turn, because the task is posted.
     */
    public void setCompletionListener(final AdCompletionListener listener) {
        ThreadManager.runOn(0, new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                listener.onCompleted();
            }
        });
    }
}
