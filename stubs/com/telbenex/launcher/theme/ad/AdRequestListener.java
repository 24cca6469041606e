// Stand-in for the ad network SDK's request listener (the ad service is not rebuilt here).
package com.telbenex.launcher.theme.ad;

public interface AdRequestListener {
    void onStart();

    void onSuccess();

    void onFailed();

    void onClick();

    void onClose();
}
