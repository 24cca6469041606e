/*
 * Launches the app's entry activity under Robolectric and prints its texts, its preview count and
 * the view in the ad container. It then runs the main looper for 5.5 s and prints the report and
 * ad-unit log lines, and whether that view is gone. It asserts nothing: its output is for reading.
 */
package com.telbenex.launcher.theme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.report.AdStatsReporter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the theme app as a launcher would and prints its screen, then what became of the ad.
 * Run: mvn -q -B test -Dtest=ThemeAppStart
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeAppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity class comes from the manifest's launch intent. A null intent or a class
        // that is not an Activity stops the test with an exception.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch intent: " + intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start and resume, so its views exist before
        // they are read.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();

        System.out.println("description: " + text(activity, R.id.tv_description));
        System.out.println("welcome:     " + text(activity, R.id.tv_welcome));
        System.out.println("login:       " + text(activity, R.id.tv_login));
        System.out.println("previews:    " + ((LinearLayout) activity.findViewById(R.id.ll_previews)).getChildCount());
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.gl_ad_container);
        View loading = container.getChildAt(0);
        // The background is printed as #AARRGGBB. It must be a ColorDrawable, or the cast throws.
        System.out.println("ad view in gl_ad_container: " + (loading != null ? loading.getClass().getSimpleName()
                + ", over the page in " + String.format("#%08X", ((ColorDrawable) loading.getBackground()).getColor()) : "none"));

        // the ad config is read on slot 6 and applied on the UI thread: let both happen, then run the clock
        ThemeActivityTest.awaitConfig();
        // 5500 ms runs past the 4900 to 5100 ms window in which ThemeAdManagerTest sees the
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));

        System.out.println("after 5.5 s, report events and ad network log:");
        // ShadowLog holds every log line of the test. Only lines under the report tag and
        // PlacementAdUnit are printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(AdStatsReporter.TAG) || item.tag.equals("PlacementAdUnit")) {
                System.out.println("  " + item.msg);
            }
        }
        System.out.println("ad view in gl_ad_container: " + (container.getChildCount() > 0 ? "still there" : "removed"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
