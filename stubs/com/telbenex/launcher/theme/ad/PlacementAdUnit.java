// Stand-in for the ad network SDK's placement ad (the ad service is not rebuilt here). load()
// answers on the UI thread after a short delay: onFailed when the device has no network, else
// onSuccess with the first placement id as the ad's id. show() only writes to the log.
package com.telbenex.launcher.theme.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PlacementAdUnit implements AdUnit {
    private static final int ANSWER_DELAY_MS = 1000;

    private final Context context;
    private final String[] ids;
    private AdRequestListener listener;
    private String adId;

    public PlacementAdUnit(Context context, String[] ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public void setListener(AdRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if (ni == null || !ni.isConnected()) {
                    listener.onFailed();
                } else {
                    adId = ids[0];
                    listener.onSuccess();
                }
            }
        }, ANSWER_DELAY_MS);
    }

    @Override
    public boolean isLoaded() {
        return adId != null;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public void show() {
        Log.i("PlacementAdUnit", "show " + adId);
    }
}
