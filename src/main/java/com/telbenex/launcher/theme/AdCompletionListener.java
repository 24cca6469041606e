/*
 * A single callback, run after ThemeAdView has hidden itself.
 */
package com.telbenex.launcher.theme;

/**
 * Told by ThemeAdView, on the UI thread, that its loading has ended.
 */
interface AdCompletionListener {
    void onCompleted();
}
