/*
 * Maps all three ThemeAdCallback outcomes onto one removeAdView, which empties the container
 * whatever thread the callback arrives on.
 */
package com.telbenex.launcher.theme;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Takes the ad view out of its container on every outcome of the primary ad, on the activity's UI
 * thread.
 */
class AdViewListener implements ThemeAdCallback {
    final Activity activity;
    final ViewGroup container;

    AdViewListener(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailed() {
        removeAdView();
    }

    @Override
    public void onAdTimedOut() {
        removeAdView();
    }

    @Override
    public void onAdShown() {
        removeAdView();
    }

    private void removeAdView() {
        // runOnUiThread runs the task at once on the UI thread and posts it otherwise, since views
        // may only be changed there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removes every child of the container, not only the ad view.
                container.removeAllViews();
            }
        });
    }
}
