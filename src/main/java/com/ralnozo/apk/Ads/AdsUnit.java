/*
 * Holds the banner ad unit id, read from string resources when initialize runs.
 */
package com.ralnozo.apk.Ads;

import android.content.Context;

import com.ralnozo.apk.R;

public class AdsUnit {
    public static String BANNER;

    public static void initialize(Context context) {
        BANNER = context.getString(R.string.applovin_ad_unit_id);
    }
}
