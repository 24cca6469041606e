/*
 * Builds ThemeActivity under Robolectric and follows its ad flow through the main looper clock and
 * the AdStatsReporter log. awaitConfig has to run before the clock is advanced, because the ad
 * config is read on a background slot and applied on the UI thread. The tests check the detail
 * page, the primary ad shown only after a minimum wait, failure when offline, no ads when flagged
 * or unsupported, and back presses that are consumed while loading and then trigger a secondary ad
 * once. The After hook waits again so that no pending config read spills into the next test.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenex.launcher.cmbase.utils.ThreadManager;
import com.telbenex.launcher.theme.base.report.AdStatsReporter;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Reports only this one path as present, so the activity sees its no-ad flag file.
     */
    public static class FlagActivity extends ThemeActivity {
        @Override
        public boolean fileExists(String fileName) {
            return fileName.equals("/sdcard/cml_theme.noad");
        }
    }

    public static class AdsRemovedActivity extends ThemeActivity {
        @Override
        protected boolean isAdSupported() {
            return false;
        }
    }

    /** Lets the ad config read on slot 6 reach the UI thread and be applied there. */
    static void awaitConfig() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch opens only after slot 6 runs this task, and the 10 second limit fails the test
        // instead of letting it hang.
        ThreadManager.runOn(6, done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms, running every delayed post that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String events() {
        // Joins every reporter message, one per line, so that tests can match events by substring.
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdStatsReporter.TAG)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity check report no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static ViewGroup adContainer(Activity activity) {
        return (ViewGroup) activity.findViewById(R.id.gl_ad_container);
    }

    @After
    public void settle() throws InterruptedException {
        awaitConfig();
    }

    @Test
    public void openThemeShowsDetailPage() {
        // setup runs the activity through create, start and resume, so its views are ready to
        // read.
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals(activity.getString(R.string.theme_preview_description),
                ((TextView) activity.findViewById(R.id.tv_description)).getText().toString());
        assertEquals(activity.getString(R.string.theme_login_facebook),
                ((TextView) activity.findViewById(R.id.tv_login)).getText().toString());
        assertEquals(activity.getString(R.string.theme_welcome_to),
                ((TextView) activity.findViewById(R.id.tv_welcome)).getText().toString());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_previews)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_banner).getVisibility());
    }

    @Test
    public void primaryAdIsShownAfterMinimumAndViewRemoved() throws Exception {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ViewGroup container = adContainer(activity);
        // The ad container starts out holding only the loading view.
        assertTrue(container.getChildAt(0) instanceof ThemeAdView);
        awaitConfig();
        idle(1900);
        // the stand-in answered before the minimum: nothing is shown yet
        assertTrue(events().contains("ReturnAD value=1 themeid=600001169 result=1"));
        assertFalse(events().contains("showAD"));
        assertEquals(1, container.getChildCount());
        // Another 200 ms, 2100 in all, passes the minimum, so the ad is shown and the loading view
        // leaves the container.
        idle(200);
        assertTrue(events().contains("showAD class=1 value=1 themeid=600001169"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void networkFailureEndsLoading() throws Exception {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // Going offline after setup, but before the config is applied, makes the load fail with
        // result 2 and clears the container without showing anything.
        goOffline();
        awaitConfig();
        idle(2000);
        assertTrue(events().contains("ReturnAD value=1 themeid=600001169 result=2"));
        assertFalse(events().contains("showAD"));
        assertEquals(0, adContainer(activity).getChildCount());
    }

    @Test
    public void noAdsWhenOfflineFlaggedOrRemoved() throws Exception {
        // the last case runs offline
        Class[] cases = {FlagActivity.class, AdsRemovedActivity.class, ThemeActivity.class};
        for (Class cls : cases) {
            // Only the plain activity goes offline, and the flag is still off for the two
            // subclasses that run first.
            if (cls == ThemeActivity.class) {
                goOffline();
            }
            Activity activity = (Activity) Robolectric.buildActivity(cls).setup().get();
            awaitConfig();
            // 6000 ms is well past any loading window, so a late ad would have appeared by now.
            idle(6000);
            assertEquals(cls.getSimpleName(), 0, adContainer(activity).getChildCount());
            assertFalse(cls.getSimpleName(), events().contains("LoadAD"));
            // with no ads, back exits at once
            activity.onBackPressed();
            assertTrue(cls.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void backPressConsumedWhileLoadingThenSecondaryOnce() throws Exception {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        awaitConfig();
        // A back press during loading is consumed and does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle(2000);
        // After loading, the first back shows the secondary ad and logs the click instead of
        // exiting.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(events().contains("showAD class=2 value=2 themeid=600001169"));
        assertTrue(events().contains("back_click cminstalled=2 click=2"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Splitting on the event counts its occurrences: exactly one secondary ad over the three
        // presses.
        assertEquals(1, events().split("showAD class=2").length - 1);

        // with the launcher installed only the primary runs: after loading, back exits
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.telbenex.launcher";
        // Installing the launcher package changes the flow for activities built afterwards.
        shadowOf(activity.getPackageManager()).installPackage(launcher);
        ThemeActivity primaryOnly = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        awaitConfig();
        idle(2000);
        primaryOnly.onBackPressed();
        assertTrue(primaryOnly.isFinishing());
    }
}
