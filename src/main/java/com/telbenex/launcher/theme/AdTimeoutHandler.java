/*
 * Completion step installed by isReadyToShow once the maximum time has passed: it tells the
 * callback the primary ad timed out and clears loading, which stops back presses being consumed.
 */
package com.telbenex.launcher.theme;

class AdTimeoutHandler implements AdCompletionListener {
    final ThemeAdManager adManager;

    AdTimeoutHandler(ThemeAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onCompleted() {
        if (adManager.callback != null) {
            adManager.callback.onAdTimedOut();
        }
        adManager.loading = false;
    }
}
