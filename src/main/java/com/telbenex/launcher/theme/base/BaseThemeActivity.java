/*
 * Base activity for a theme's page. onCreate inflates the shared layout and wraps it in a
 * ThemeDetailPage, while the ad checks are built from abstract hooks that a subclass must
 * implement. isAdRemoved combines isAdSupported and getAdJson, isExitAllowed follows it, and
 * isPrimaryOnly asks the package manager whether the launcher is installed.
 */
package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.telbenex.launcher.theme.R;
import com.telbenex.launcher.theme.ThemeAdManager;

import java.util.List;

/**
 * A theme's detail page: sets up the layout and its detail page, and answers the ad questions
 * from the hooks the theme overrides.
 */
public abstract class BaseThemeActivity extends Activity {

    // the launcher this theme belongs to
    private static final String LAUNCHER_PACKAGE = "com.telbenex.launcher";

    protected View rootView;
    protected ThemeDetailPage detailPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, then set as content. The detail page must come after, since its
        // constructor looks up views in rootView.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_theme, null);
        setContentView(rootView);
        detailPage = new ThemeDetailPage(rootView);
    }

    /**
     * Ads count as removed when the theme does not support them or has no ad config.
     */
    public boolean isAdRemoved() {
        // Short-circuits, so getAdJson is not called when ads are unsupported. Null or empty JSON
        // counts as no config.
        return !isAdSupported() || TextUtils.isEmpty(getAdJson());
    }

    /**
     * Only the primary ad runs when the launcher is installed.
     */
    public boolean isPrimaryOnly() {
        try {
            // Only checks that the package exists: NameNotFoundException means it is not
            // installed, so flags 0 are enough.
            getPackageManager().getPackageInfo(LAUNCHER_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * With ads off, back exits at once.
     */
    public boolean isExitAllowed() {
        return isAdRemoved();
    }

    public String loadAdJson(Context context) {
        return ThemeAdManager.readAdJson(context);
    }

    protected abstract List getPreviewDrawables();

    protected abstract Drawable getIconDrawable();

    protected abstract String getAppPackage();

    protected abstract String getAppId();

    protected abstract String getAdJson();

    protected abstract boolean shouldShowBanner();

    protected abstract boolean isAdSupported();
}
