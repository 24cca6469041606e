/*
 * Fires 2000 ms after loading starts and is never cancelled. An already loaded primary ad is then
 * shown through onPrimaryReady, while a failure or timeout gets its handler from isReadyToShow.
 */
package com.telbenex.launcher.theme;

import android.util.Log;

class MinTimeTask implements Runnable {
    final ThemeAdManager adManager;

    MinTimeTask(ThemeAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        adManager.minTimeReached = true;
        Log.d("KAI", "最小时间已经到达 ="+ ThemeAdManager.currentTimestamp());
        if (adManager.isReadyToShow()) {
            adManager.onPrimaryReady();
        }
    }
}
