/*
 * Drives one theme page's ad flow. The constructor starts an asynchronous read of ad.json, and
 * parseAdConfig turns it into placement keys mapped to lists of ad IDs. loadAds builds the primary
 * unit, and the secondary one unless primary-only, then posts MinTimeTask at 2000 ms and
 * MaxTimeTask at 5000 ms. PrimaryAdListener and the two tasks set the shared flags and call
 * isReadyToShow or onPrimaryReady, which give the view a completion handler that reports to the
 * callback and clears loading. tryShowSecondary uses loading and the secondary unit to decide
 * whether a back press is consumed. Each event is reported through AdStatsReporter.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.gl.view.GLView;
import com.telbenex.launcher.cmbase.utils.ThreadManager;
import com.telbenex.launcher.theme.ad.AdUnit;
import com.telbenex.launcher.theme.ad.PlacementAdUnit;
import com.telbenex.launcher.theme.base.report.AdStatsReporter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeAdManager {

    // 默认总开关
    private static final boolean ADS_ENABLED = true;

    // 默认Placement ID
    private static final String PRIMARY_PLACEMENT_ID = "1001";
    /**
     * Both default IDs are looked up as keys in the map from parseAdConfig; a key missing from
     * ad.json leaves that ad unit null.
     */
    private static final String SECONDARY_PLACEMENT_ID = "1002";

    // 备用Placement ID
    private static final String ALT_PRIMARY_PLACEMENT_ID = "1966101";
    private static final String ALT_SECONDARY_PLACEMENT_ID = "1966100";

    // 广告是否已经展示
    boolean adShown;

    // 加载失败
    boolean adFailed;

    // 广告流程是否尚未结束
    boolean loading;

    // 是否已经超过最大时间限制
    boolean maxTimeReached;

    // 是否已经超过最小时间限制，如果没有超过，即使拉取成功也要展示loading
    boolean minTimeReached;

    // secondary ad
    private AdUnit secondaryAd;
    private SecondaryAdListener secondaryListener;
    /**
     * Set on the first secondary show, so tryShowSecondary shows it at most once.
     */
    private boolean secondaryShown;

    // primary ad
    AdUnit primaryAd;
    PrimaryAdListener primaryListener;

    private ThemeAdView adView;
    Handler handler;
    ThemeAdCallback callback;
    Context context;
    private String adTag;
    private boolean primaryOnly;

    String themeId;
    private String sessionTag;
    /**
     * Timestamps taken in loadAds; the listeners and MaxTimeTask report loadtime as milliseconds
     * since these.
     */
    long primaryStartTime;
    long secondaryStartTime;

    /**
     * The primary ad is not shown before 2000 ms after loading starts, and it is given up on at
     * 5000 ms.
     */
    private static final int MAX_DELAY_MS = 5000;
    private static final int MIN_DELAY_MS = 2000;

    /**
     * One instance each, so handler.removeCallbacks can cancel the exact runnable that was posted.
     */
    Runnable maxTimeTask = new MaxTimeTask(this);
    Runnable minTimeTask = new MinTimeTask(this);

    /**
     * Construction leaves loading true and only starts the config read; no ad is requested until
     * AdConfigApplier calls loadAds.
     */
    public ThemeAdManager(Context context, boolean primaryOnly, String themeId) {
        this.context = context;
        this.primaryOnly = primaryOnly;
        this.themeId = themeId;
        initAdView();
        loadAdConfig();
    }

    /**
     * Expects a JSON object whose values are arrays of ID strings. Empty IDs are dropped, and keys
     * left with no IDs are omitted. Example: {"1001":["a",""],"1002":[]} gives {1001=[a]}. On a
     * JSONException the map keeps the keys parsed before the failure.
     */
    final HashMap parseAdConfig(String json) {
        HashMap adIds = new HashMap();
        try {
            JSONObject allObject = new JSONObject(json);
            if (allObject != null && allObject.names() != null) {
                int l = allObject.names().length();
                for (int i = 0; i < l; i++) {
                    List<String> itemList = new ArrayList<>();
                    String itemKey = (String) allObject.names().get(i);
                    String itemValue = allObject.getString(itemKey);
                    JSONArray adsArray = new JSONArray(itemValue);
                    int len = adsArray.length();
                    for (int idx = 0; idx < len; idx++) {
                        String adItem = adsArray.getString(idx);
                        if (!TextUtils.isEmpty(adItem)) {
                            itemList.add(adItem);
                        }
                    }
                    if (itemList.size() > 0) {
                        adIds.put(itemKey, itemList);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adIds;
    }

    private void initAdView() {
        adView = new ThemeAdView(context);
        // loading starts true, so tryShowSecondary consumes back presses until a completion
        // handler clears it.
        loading = true;
    }

    public static String currentTimestamp() {
        Date date = new Date();
        SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * IDs starting with "fbi" give "1" and those starting with "cmi" give "2"; anything else,
     * including null or empty, gives "0". For example, "cmi42" gives "2".
     */
    final String classifyAd(String adId) {
        return ThemeAdManager.isFbiAd(adId) ? "1" : ThemeAdManager.isCmiAd(adId) ? "2" : "0";
    }

    /**
     * Returns true only once the minimum time has passed with no failure, no timeout and no show
     * yet. In the failure or timeout case it installs the matching completion handler and returns
     * false instead, and failure wins when both are set. Before the minimum it does nothing.
     */
    final boolean isReadyToShow() {
        boolean ready  = false;
        if (minTimeReached) {
            if (adFailed) {
                if (adView != null) {
                    adView.setCompletionListener(new AdFailedHandler(this));
                }
            } else if (maxTimeReached) {
                if (adView != null) {
                    adView.setCompletionListener(new AdTimeoutHandler(this));
                }
            } else if (!adShown) {
                ready = true;
            }
        }
        return ready;
    }

    private void logBackClick(String cmInstalled, String clickType) {
        AdStatsReporter.logEvent(false, "beautify_theme_back_click",
                "cminstalled", cmInstalled, "click", clickType);
    }

    final void logAdClick(String value, String classType, String themeId) {
        AdStatsReporter.logEvent(false, "beautify_theme_adSDK_clickAD",
                "click", value, "class", classType,
                "themeid", themeId);
    }

    private static boolean isCmiAd(String adId) {
        return !TextUtils.isEmpty(adId) ? adId.startsWith("cmi") : false;
    }

    private static boolean isFbiAd(String adId) {
        return !TextUtils.isEmpty(adId) ? adId.startsWith("fbi") : false;
    }

    /**
     * Reads the whole ad.json asset in 4096-byte chunks and decodes it with the platform default
     * charset. After an IOException it returns whatever was read, possibly the empty string, which
     * AdConfigLoader treats as no config.
     */
    public static String readAdJson(Context context) {
        InputStream is = null;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        try {
            is = context.getAssets().open("ad.json");
            bufferedInputStream = new BufferedInputStream(is);
            int len;
            byte[] buffer = new byte[4096];
            while ((len = bufferedInputStream.read(buffer)) > 0) {
                arrayOutputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } catch (NullPointerException e) {
            // 出现空指针时重新读取一次
            try {
                is = context.getAssets().open("ad.json");
                bufferedInputStream = new BufferedInputStream(is);
                int len;
                byte[] buffer = new byte[4096];
                while ((len = bufferedInputStream.read(buffer)) > 0) {
                    arrayOutputStream.write(buffer, 0, len);
                }
            } catch (IOException e2) {
                Log.e("", "IOException :" + e2.getMessage());
            } catch (Exception e2) {
            } finally {
                closeQuietly(bufferedInputStream);
            }
        } finally {
            closeQuietly(bufferedInputStream);
        }
        return arrayOutputStream.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignore) {
        }
    }

    private void logAdLoad(String value, String themeId) {
        AdStatsReporter.logEvent(false, "beautify_theme_adSDK_LoadAD",
                "value", value, "themeid", themeId);
    }

    final void logAdShow(String classType, String value, String themeId) {
        AdStatsReporter.logEvent(false, "beautify_theme_adSDK_showAD",
                "class", classType, "value", value, "themeid", themeId);
    }

    /**
     * value "1" is primary and "2" secondary; result "0" is timeout, "1" success and "2" failure;
     * loadTime is the elapsed milliseconds as text.
     */
    final void logAdResult(String value, String themeId, String result, String loadTime) {
        AdStatsReporter.logEvent(false, "beautify_theme_adSDK_ReturnAD",
                "value", value, "themeid", themeId,
                "result", result, "loadtime", loadTime);
    }

    void loadAds(HashMap data) {
        // A null or empty map, as when ad.json was empty, leaves primaryAd null. adFailed is then
        // set, and MinTimeTask installs the failure handler at 2000 ms.
        boolean accept = data != null && data.size() > 0 && ThemeAdManager.ADS_ENABLED;
        if (accept) {
            String[] placementIds = getAdIds(data, PRIMARY_PLACEMENT_ID);
            if (placementIds != null) {
                primaryAd = new PlacementAdUnit(context, placementIds);
            }
        }
        if (primaryAd != null) {
            primaryListener = new PrimaryAdListener(this);
            primaryAd.setListener(primaryListener);
            primaryAd.load();
        } else {
            adFailed = true;
        }
        primaryStartTime = System.currentTimeMillis();
        logAdLoad("1", themeId);
        Log.d("KAI", "开始拉取 ="+currentTimestamp()+" 是否是用户广告 = "+accept);

        // The timers are posted even without a primary unit, so the failure path still runs
        // through MinTimeTask.
        handler = new Handler();
        handler.postDelayed(maxTimeTask, MAX_DELAY_MS);
        handler.postDelayed(minTimeTask, MIN_DELAY_MS);

        // Checked only here: a later setPrimaryOnly(false) cannot load a secondary unit, it can
        // only let tryShowSecondary show one that already loaded.
        if (!primaryOnly) {
            if (accept) {
                String[] placementIds = getAdIds(data, SECONDARY_PLACEMENT_ID);
                if (placementIds != null) {
                    secondaryAd = new PlacementAdUnit(context, placementIds);
                }
            }
            if (secondaryAd != null) {
                secondaryListener = new SecondaryAdListener(this);
                secondaryAd.setListener(secondaryListener);
                secondaryAd.load();
            }
            secondaryStartTime = System.currentTimeMillis();
            logAdLoad("2", themeId);
        }
    }

    /**
     * Returns null when the key is absent, otherwise the IDs in list order; the cast relies on
     * parseAdConfig storing List<String> values.
     */
    private String[] getAdIds(HashMap data, String key) {
        List<String> list = (List<String>) data.get(key);
        if (list == null) {
            return null;
        }
        String[] ret = new String[list.size()];
        int len = list.size();
        for (int i=0; i<len; i++) {
            ret[i] = list.get(i);
        }
        return ret;
    }

    private void loadAdConfig() {
        // Hands AdConfigLoader to ThreadManager; loadAds runs only after the loader passes the
        // parsed map back.
        ThreadManager.runOn(6, new AdConfigLoader(this));
    }

    /**
     * Does nothing unless the primary unit reports loaded. Otherwise it stops the timeout and
     * installs AdShownHandler, which shows the ad on completion.
     */
    final void onPrimaryReady() {
        if (primaryAd == null || !primaryAd.isLoaded()) {
            return ;
        }
        handler.removeCallbacks(maxTimeTask);
        if (adView != null) {
            adView.setCompletionListener(new AdShownHandler(this));
        }
    }

    /**
     * Returns true, consuming the back press, while the primary flow is loading or when it shows a
     * loaded secondary ad for the first time. After that, or with nothing loaded, it returns
     * false.
     */
    public boolean tryShowSecondary() {
        boolean preventDefault = false;
        if (loading) {
            preventDefault = true;
        } else if (!primaryOnly && secondaryAd != null && secondaryAd.isLoaded() && !secondaryShown) {
            preventDefault = true;
            secondaryShown = true;
            String classType = classifyAd(secondaryAd.getAdId());
            if (secondaryListener != null) {
                secondaryListener.setClassType(classType);
            }
            logAdShow(classType, "2", themeId);
            // Inside this branch primaryOnly is false, so the first argument is always "2".
            logBackClick(primaryOnly?"1":"2", "2");
            secondaryAd.show();
        }
        return preventDefault;
    }

    public GLView getView() {
        return adView;
    }

    public void setCallback(ThemeAdCallback callback) {
        this.callback = callback;
    }

    public void setPrimaryOnly(boolean primaryOnly) {
        this.primaryOnly = primaryOnly;
    }
}
