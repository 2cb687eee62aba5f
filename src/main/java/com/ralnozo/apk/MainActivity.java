package com.ralnozo.apk;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnozo.apk.Ads.AdsUnit;
import com.ralnozo.apk.Ads.Applovin;

/**
 * Start screen: shows the banner ad at the bottom and draws the TV cursor above the content.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdsUnit.initialize(this);
        LinearLayout bannerAds = findViewById(R.id.banner_ads);
        Applovin.showBanner(this, bannerAds, AdsUnit.BANNER);
        // Added after setContentView, so it is the content's last child and draws above the layout
        // and the banner.
        addContentView(new TvCursorOverlay(this), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
