/*
 * Robolectric tests that start MainActivity and check the two layers it builds: the banner
 * container from activity_main, holding a MAX ad view for the configured unit, and the
 * TvCursorOverlay drawn over it. JUnit makes a fresh instance for each test, so start() gives each
 * one its own activity and an empty circle list. Banner checks read the newest "Applovin" log line
 * after idling the main looper. Cursor checks record drawCircle calls through a Canvas subclass
 * instead of reading pixels.
 */
package com.ralnozo.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.ralnozo.apk.Ads.AdsUnit;
import com.ralnozo.apk.Ads.Applovin;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ViewGroup content;
    private TvCursorOverlay cursor;
    /**
     * Each entry is {cx, cy, radius} from one drawCircle call, in call order.
     */
    private final List<float[]> circles = new ArrayList<>();
    /**
     * Only drawCircle is overridden, so any other drawing the overlay does goes to the plain
     * Canvas and is not recorded.
     */
    private final Canvas canvas = new Canvas() {
        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circles.add(new float[]{cx, cy, radius});
        }
    };

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // Assumes addContentView appends the overlay after the inflated layout, making it the last
        // child of the content frame.
        cursor = (TvCursorOverlay) content.getChildAt(content.getChildCount() - 1);
    }

    private String lastBannerLog() {
        // Runs posted main-thread work first so its log line exists; if nothing was logged under
        // the tag, get(size - 1) throws.
        ShadowLooper.idleMainLooper();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Applovin");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startShowsTheBannerContainerWithTheCursorAboveIt() {
        // Exactly two children: the inflated layout at index 0 and the overlay at index 1.
        assertEquals(2, content.getChildCount());
        assertNotNull(content.getChildAt(0).findViewById(R.id.banner_ads));
        assertEquals(View.VISIBLE, cursor.getVisibility());
    }

    @Test
    public void bannerIsOneFullWidthTransparentMaxAdViewForTheConfiguredUnitThatLoads() {
        LinearLayout bannerAds = activity.findViewById(R.id.banner_ads);
        assertEquals(activity.getString(R.string.applovin_ad_unit_id), AdsUnit.BANNER);
        assertEquals(1, bannerAds.getChildCount());
        MaxAdView adView = (MaxAdView) bannerAds.getChildAt(0);
        assertSame(Applovin.adView, adView);
        assertEquals(AdsUnit.BANNER, adView.getAdUnitId());
        // The expected pixel height is the adaptive banner height in dp times density, rounded;
        // for example, 50 dp at density 2 gives 100 px.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adView.getLayoutParams().width);
        assertEquals(Math.round(heightDp * density), adView.getLayoutParams().height);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) adView.getBackground()).getColor());
        // The logged width is the container's pixel width converted back to dp.
        assertEquals("Loading MAX banner, widthDp=" + Math.round(bannerAds.getWidth() / density)
                + ", heightDp=" + heightDp, lastBannerLog());
    }

    @Test
    public void bannerReplacesTheContainersViewsAndTakesItsWidthElseTheScreens() {
        LinearLayout narrow = new LinearLayout(activity);
        narrow.addView(new View(activity));
        // Expecting widthDp=200 from a 200 px container holds only when the test density is 1.
        content.addView(narrow, new ViewGroup.LayoutParams(200, 100));
        Applovin.showBanner(activity, narrow, AdsUnit.BANNER);
        assertEquals(1, narrow.getChildCount());
        assertSame(Applovin.adView, narrow.getChildAt(0));
        // The trailing comma stops a longer number such as 2000 from matching.
        assertTrue(lastBannerLog().contains("widthDp=200,"));

        LinearLayout unmeasured = new LinearLayout(activity);
        // A zero-width container makes the expected width fall back to the configuration's
        // screenWidthDp.
        content.addView(unmeasured, new ViewGroup.LayoutParams(0, 100));
        Applovin.showBanner(activity, unmeasured, AdsUnit.BANNER);
        int screenDp = activity.getResources().getConfiguration().screenWidthDp;
        assertTrue(lastBannerLog().contains("widthDp=" + screenDp + ","));
    }

    @Test
    public void cursorIsDrawnCentredUntilMovedToTheSetCenter() {
        cursor.draw(canvas);
        // Each draw makes two circles; only the first is checked for centre and radius.
        assertEquals(2, circles.size());
        assertEquals(cursor.getWidth() / 2f, circles.get(0)[0], 0f);
        assertEquals(cursor.getHeight() / 2f, circles.get(0)[1], 0f);
        assertEquals(cursor.getRadiusPx(), circles.get(0)[2], 0f);

        circles.clear();
        cursor.setCursorCenter(40f, 60f);
        cursor.draw(canvas);
        assertEquals(40f, circles.get(0)[0], 0f);
        assertEquals(60f, circles.get(0)[1], 0f);
    }

    @Test
    public void cursorTogglesOutOfSightAndBackAndLetsClicksReachTheViewsBeneath() {
        cursor.toggleVisibility();
        assertEquals(View.GONE, cursor.getVisibility());
        // draw is called directly, which skips the parent's check for hidden children, so an empty
        // list shows the overlay itself draws nothing while GONE.
        cursor.draw(canvas);
        assertTrue(circles.isEmpty());
        cursor.toggleVisibility();
        assertEquals(View.VISIBLE, cursor.getVisibility());
        assertTrue(cursor.isCursorVisible());

        boolean[] clicked = {false};
        // The touch at (10, 10) enters the content frame, where the overlay is on top; the click
        // reaching child 0 shows the overlay does not consume touches.
        View beneath = content.getChildAt(0);
        beneath.setOnClickListener(v -> clicked[0] = true);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            content.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0));
        }
        // Idled because performClick is posted rather than run inside the UP dispatch.
        ShadowLooper.idleMainLooper();
        assertTrue(clicked[0]);
    }
}
