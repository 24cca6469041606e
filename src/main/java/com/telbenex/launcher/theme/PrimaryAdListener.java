/*
 * Receives the primary AdUnit's events and turns them into ThemeAdManager's shared flags, logging
 * load time measured from primaryStartTime.
 */
package com.telbenex.launcher.theme;

import android.util.Log;

import com.telbenex.launcher.theme.ad.AdRequestListener;

/**
 * Reports primary results, and each outcome cancels the timeout first. classType is the class set
 * by AdShownHandler, so clicks before showing log null.
 */
class PrimaryAdListener implements AdRequestListener {
    private String classType;
    final ThemeAdManager adManager;

    PrimaryAdListener(ThemeAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onClick() {
        adManager.logAdClick("1", classType, adManager.themeId);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFailed() {
        // Cancelling before the flag check keeps MaxTimeTask from also logging a timeout result
        // for the same load.
        adManager.handler.removeCallbacks(adManager.maxTimeTask);
        long endTime = System.currentTimeMillis();
        adManager.logAdResult("1", adManager.themeId, "2", "" + (endTime - adManager.primaryStartTime));
        Log.d("KAI", "失败回调 ="+ ThemeAdManager.currentTimestamp());
        // If MaxTimeTask already ran, the timeout path was chosen and a late failure changes
        // nothing. Otherwise, before the 2000 ms minimum isReadyToShow does nothing here, and
        // MinTimeTask later installs the failure handler.
        if (!adManager.maxTimeReached) {
            adManager.adFailed = true;
            adManager.isReadyToShow();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        adManager.handler.removeCallbacks(adManager.maxTimeTask);
        long endTime = System.currentTimeMillis();
        adManager.logAdResult("1", adManager.themeId, "1", "" + (endTime - adManager.primaryStartTime));
        Log.d("KAI", "成功回调 ="+ ThemeAdManager.currentTimestamp());
        // A success before the 2000 ms minimum does nothing here: for example, a success at 1200
        // ms waits until MinTimeTask runs at 2000 ms and calls onPrimaryReady.
        if (!adManager.maxTimeReached && adManager.isReadyToShow()) {
            adManager.onPrimaryReady();
        }
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
