/*
 * Looks up the page's views once in the constructor and fills them in setup: three texts, one
 * ImageView per preview, and the banner's visibility.
 */
package com.telbenex.launcher.theme.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenex.launcher.theme.R;

import java.util.List;

/**
 * The views of the theme's detail page: description, previews, and the banner with the welcome
 * and login texts.
 */
public class ThemeDetailPage {
    private final TextView descriptionView;
    private final TextView loginView;
    private final TextView welcomeView;
    private final LinearLayout previewsView;
    private final View bannerView;

    ThemeDetailPage(View rootView) {
        // The casts assume the layout's view types. A mismatch throws ClassCastException, and a
        // missing id leaves a null field that setup dereferences.
        descriptionView = (TextView) rootView.findViewById(R.id.tv_description);
        loginView = (TextView) rootView.findViewById(R.id.tv_login);
        welcomeView = (TextView) rootView.findViewById(R.id.tv_welcome);
        previewsView = (LinearLayout) rootView.findViewById(R.id.ll_previews);
        bannerView = rootView.findViewById(R.id.ll_banner);
    }

    public void setup(String description, String login, String welcome, List previews, boolean showBanner) {
        descriptionView.setText(description);
        loginView.setText(login);
        welcomeView.setText(welcome);
        // Each preview must be a Drawable. Views are appended to those already present, so a
        // second call adds them again; an empty list adds none.
        for (Object preview : previews) {
            ImageView imageView = new ImageView(previewsView.getContext());
            imageView.setImageDrawable((Drawable) preview);
            previewsView.addView(imageView);
        }
        bannerView.setVisibility(showBanner ? View.VISIBLE : View.GONE);
    }
}
