package com.telbenex.launcher.theme;

/**
 * Each method is called from a completion handler when the ad view completes, and loading is set
 * false right after.
 */
public interface ThemeAdCallback {
    /**
     * Invoked when the primary ad is not available or failed to load.
     */
    void onAdFailed();

    /**
     * Invoked when the primary ad has not loaded within the maximum time.
     */
    void onAdTimedOut();

    /**
     * Invoked when the primary ad has been shown.
     */
    void onAdShown();
}
