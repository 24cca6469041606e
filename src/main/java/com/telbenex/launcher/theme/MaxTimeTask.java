/*
 * Fires 5000 ms after loading starts unless a primary result or onPrimaryReady cancels it. It logs
 * result "0" with the elapsed time, marks the timeout, and lets isReadyToShow install the timeout
 * or failure handler.
 */
package com.telbenex.launcher.theme;

import android.util.Log;

class MaxTimeTask implements Runnable {
    final ThemeAdManager adManager;

    MaxTimeTask(ThemeAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        long endTime = System.currentTimeMillis();
        adManager.logAdResult("1", adManager.themeId, "0", "" + (endTime - adManager.primaryStartTime));
        adManager.maxTimeReached = true;
        Log.d("KAI", "最大时间已经到达 ="+ ThemeAdManager.currentTimestamp());
        adManager.isReadyToShow();
    }
}
