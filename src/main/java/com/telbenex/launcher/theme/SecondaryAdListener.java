package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdRequestListener;

/**
 * Logs secondary results with the time since secondaryStartTime: result "1" for success, "2" for
 * failure. classType is the class from classifyAd, set only when the ad is shown. Clicks log that
 * class, and it is null before that.
 */
class SecondaryAdListener implements AdRequestListener {
    private String classType;
    final ThemeAdManager adManager;

    SecondaryAdListener(ThemeAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onClick() {
        adManager.logAdClick("2", classType, adManager.themeId);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFailed() {
        long endTime = System.currentTimeMillis();
        adManager.logAdResult("2", adManager.themeId, "2", "" + (endTime - adManager.secondaryStartTime));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        long endTime = System.currentTimeMillis();
        adManager.logAdResult("2", adManager.themeId, "1", "" + (endTime - adManager.secondaryStartTime));
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
}
