/*
 * Shows a theme detail page with two preview images. When ads are allowed, it creates a
 * ThemeAdManager whose view sits in the layout's ad container and whose callback is an
 * AdViewListener. A back press first refreshes the manager's primary-only setting. The manager may
 * then consume the press while its primary flow is still loading, or to show the secondary ad
 * once. Otherwise the default back handling runs.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.cmcm.gl.widget.GLFrameLayout;
import com.telbenex.launcher.theme.base.BaseThemeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends BaseThemeActivity {

    // 应用在Google Play上的地址
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.telbenex.launcher&referrer=utm_source%3Dtheme_600001169";

    // 应用AppId
    private static final String APP_ID = "600001169";

    // flag to disable ads
    private static final String NO_AD_FLAG_PATH = "/sdcard/cml_theme.noad";

    private ThemeAdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BitmapFactory.decodeResource(getResources(), 0);
        String previewDescription = getResources().getString(R.string.theme_preview_description);
        String login = getResources().getString(R.string.theme_login_facebook);
        String welcome = getResources().getString(R.string.theme_welcome_to);
        detailPage.setup(previewDescription, login, welcome, getPreviewDrawables(), shouldShowBanner());
        // Ads are set up only when they are not removed, a network is connected or connecting, and
        // the flag file is absent; otherwise adManager stays null and back presses skip it.
        if (!isAdRemoved() && isNetworkAvailable() && !fileExists(NO_AD_FLAG_PATH)) {
            setupAd(isPrimaryOnly());
        }
    }

    private void setupAd(boolean primaryOnly) {
        // The app ID is passed as the theme ID that every ad stats event reports.
        adManager = new ThemeAdManager(this, primaryOnly, getAppId());
        GLFrameLayout adContainer = (GLFrameLayout)rootView.findViewById(R.id.gl_ad_container);
        adContainer.addView(adManager.getView());
        adManager.setCallback(new AdViewListener(this, adContainer));
    }

    @Override
    public void onBackPressed() {
        if (adManager != null) {
            adManager.setPrimaryOnly(isPrimaryOnly());
        }
        // isExitAllowed is checked first, so when exit is allowed the manager is never asked and
        // no secondary ad is shown.
        if (!isExitAllowed() && adManager != null && adManager.tryShowSecondary()) {
            return;
        }
        super.onBackPressed();
    }

    public boolean fileExists(String fileName) {
        return new File(fileName).exists();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network yields null, which counts as unavailable.
        return ni != null && ni.isConnectedOrConnecting();
    }

    @Override
    protected List getPreviewDrawables() {
        // The home screen preview comes first, then the menu preview.
        List<Drawable> previews = new ArrayList<>();
        previews.add(getResources().getDrawable(R.drawable.preview1_home_screen));
        previews.add(getResources().getDrawable(R.drawable.preview2_menu));
        return previews;
    }

    @Override
    protected Drawable getIconDrawable() {
        return getResources().getDrawable(R.drawable.iv_theme_icon);
    }

    @Override
    protected String getAppPackage() {
        return getPackageName();
    }

    @Override
    protected String getAppId() {
        return APP_ID;
    }

    @Override
    protected String getAdJson() {
        return loadAdJson(this);
    }

    @Override
    protected boolean shouldShowBanner() {
        return true;
    }

    @Override
    protected boolean isAdSupported() {
        return true;
    }

}
