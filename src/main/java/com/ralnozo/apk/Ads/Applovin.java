/*
 * Builds an adaptive MAX banner and loads it into a given container. The view gets its adaptive
 * height at once, but measuring the width and loading the ad wait for a task posted to the
 * container, which runs after the container has been laid out. The created view is kept in the
 * shared static field adView, which each call replaces.
 */
package com.ralnozo.apk.Ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class Applovin {
    public static MaxAdView adView;

    public static void showBanner(
            Activity activity,
            LinearLayout adContainer,
            String adUnitId
    ) {
        // Reads AdsUnit.BANNER, so AdsUnit.initialize must have run before this.
        adView = new MaxAdView(AdsUnit.BANNER, activity);

        int heightDp = MaxAdFormat.BANNER
                .getAdaptiveSize(activity)
                .getHeight();

        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx,
                Gravity.BOTTOM
        );

        adView.setLayoutParams(params);
        adView.setBackgroundColor(Color.TRANSPARENT);

        // Clears earlier views, so repeated calls leave only the newest banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        adContainer.post(() -> {

            int widthPx = adContainer.getWidth();

            int widthDp =
                    AppLovinSdkUtils.pxToDp(activity, widthPx);

            // Before layout the container width can still be zero, so the full screen width is
            // used instead; for example, 1080 px at density 2.75 gives about 393 dp.
            if (widthDp <= 0) {
                widthDp =
                        AppLovinSdkUtils.pxToDp(
                                activity,
                                activity.getResources()
                                        .getDisplayMetrics()
                                        .widthPixels
                        );
            }

            adView.setExtraParameter(
                    "adaptive_banner",
                    "true"
            );

            // Passes the measured width in dp to the SDK as a local parameter for sizing the
            // adaptive banner.
            adView.setLocalExtraParameter(
                    "adaptive_banner_width",
                    widthDp
            );

            Log.d(
                    "Applovin",
                    "Loading MAX banner, widthDp="
                            + widthDp
                            + ", heightDp="
                            + heightDp
            );

            adView.loadAd();
        });
    }
}
