// Stand-in for the ad network SDK's ad unit (the ad service is not rebuilt here).
package com.telbenex.launcher.theme.ad;

public interface AdUnit {
    void setListener(AdRequestListener listener);

    void load();

    boolean isLoaded();

    String getAdId();

    void show();
}
