/*
 * Completion step installed by onPrimaryReady. It notifies the callback and clears loading. It
 * tags the primary listener with the ad's class so later clicks log it, then logs the show,
 * displays the ad and sets adShown.
 */
package com.telbenex.launcher.theme;

class AdShownHandler implements AdCompletionListener {
    final ThemeAdManager adManager;

    AdShownHandler(ThemeAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onCompleted() {
        if (adManager.callback != null) {
            adManager.callback.onAdShown();
        }
        adManager.loading = false;
        String classType = adManager.classifyAd(adManager.primaryAd.getAdId());
        if (adManager.primaryListener != null) {
            adManager.primaryListener.setClassType(classType);
        }
        adManager.logAdShow(classType, "1", adManager.themeId);
        adManager.primaryAd.show();
        adManager.adShown = true;
    }
}
