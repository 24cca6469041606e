/*
 * Runs the ad manager's loadAds with the config map that AdConfigLoader parsed, which may be null
 * when no config was read.
 */
package com.telbenex.launcher.theme;

import java.util.HashMap;

class AdConfigApplier implements Runnable {
    final AdConfigLoader loader;
    final HashMap config;

    AdConfigApplier(AdConfigLoader loader, HashMap config) {
        this.loader = loader;
        this.config = config;
    }

    @Override
    public void run() {
        loader.adManager.loadAds(config);
    }
}
