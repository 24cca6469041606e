/*
 * Reads ad.json through ThemeAdManager, parses it into lists of ad IDs keyed by placement, and
 * hands the result to AdConfigApplier via ThreadManager. Empty text skips parsing and passes null.
 */
package com.telbenex.launcher.theme;

import android.text.TextUtils;

import com.telbenex.launcher.cmbase.utils.ThreadManager;

import java.util.HashMap;

class AdConfigLoader implements Runnable {
    final ThemeAdManager adManager;

    AdConfigLoader(ThemeAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        HashMap map = null;
        String json = ThemeAdManager.readAdJson(adManager.context.getApplicationContext());
        if (!TextUtils.isEmpty(json)) {
            map = adManager.parseAdConfig(json);
        }
        ThreadManager.runOn(0, new AdConfigApplier(this, map));
    }
}
