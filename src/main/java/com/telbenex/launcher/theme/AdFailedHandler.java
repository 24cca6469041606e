/*
 * Completion step installed by isReadyToShow when the primary ad failed: it tells the callback, if
 * set, and clears loading so back presses are no longer consumed.
 */
package com.telbenex.launcher.theme;

class AdFailedHandler implements AdCompletionListener {
    final ThemeAdManager adManager;

    AdFailedHandler(ThemeAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onCompleted() {
        if (adManager.callback != null) {
            adManager.callback.onAdFailed();
        }
        adManager.loading = false;
    }
}
