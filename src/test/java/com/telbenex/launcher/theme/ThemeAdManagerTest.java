/*
 * Robolectric tests of ThemeAdManager's timing and parsing. A test hooks a recording callback in,
 * waits for the config with awaitConfig, runs the clock with idle and checks the recorded outcomes
 * at set moments. Overriding the package-private loadAds lets a test swap the parsed config, or
 * cut the primary unit off from its answers.
 */
package com.telbenex.launcher.theme;

import static com.telbenex.launcher.theme.ThemeActivityTest.awaitConfig;
import static com.telbenex.launcher.theme.ThemeActivityTest.idle;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telbenex.launcher.theme.ad.AdRequestListener;
import com.telbenex.launcher.theme.ad.PlacementAdUnit;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeAdManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each callback appends one token, so a single string shows both the order and the count of
     * outcomes.
     */
    private final StringBuilder outcomes = new StringBuilder();

    private final ThemeAdCallback recorder = new ThemeAdCallback() {
        @Override
        public void onAdFailed() {
            outcomes.append("failed;");
        }

        @Override
        public void onAdTimedOut() {
            outcomes.append("timedout;");
        }

        @Override
        public void onAdShown() {
            outcomes.append("shown;");
        }
    };

    /** Takes the stand-in's answer away from the manager. */
    static class Silent implements AdRequestListener {
        public void onStart() {}
        public void onSuccess() {}
        public void onFailed() {}
        public void onClick() {}
        public void onClose() {}
    }

    /**
     * Also waits for config work in tests that never await it themselves, before the next test
     * starts.
     */
    @After
    public void settle() throws InterruptedException {
        awaitConfig();
    }

    @Test
    public void configWithoutPrimaryIdsFailsAtMinimum() throws Exception {
        ThemeAdManager manager = new ThemeAdManager(context, true, "t") {
            @Override
            void loadAds(HashMap data) {
                // The given data is dropped for a config whose only key, 1002, holds a cmi_ id
                // (kind 2), so no fbi_ primary id is left to request.
                super.loadAds(parseAdConfig("{\"1002\":[\"cmi_b\"]}"));
            }
        };
        manager.setCallback(recorder);
        awaitConfig();
        idle(1900);
        assertEquals("", outcomes.toString());
        // Nothing is reported by idle(1900) and a failure is reported 200 ms later, so the failure
        // is held until some moment between 1900 and 2100 ms.
        idle(200);
        assertEquals("failed;", outcomes.toString());
    }

    @Test
    public void noAnswerTimesOutAndLateFailureChangesNothing() throws Exception {
        ThemeAdManager manager = new ThemeAdManager(context, true, "t") {
            @Override
            void loadAds(HashMap data) {
                super.loadAds(data);
                // the request stays out: its answer reaches nobody and the unit never loads
                primaryAd.setListener(new Silent());
                primaryAd = new PlacementAdUnit(context, new String[] {"fbi_late"});
            }
        };
        manager.setCallback(recorder);
        awaitConfig();
        // These checks bound the timeout between 4900 and 5100 ms.
        idle(4900);
        assertEquals("", outcomes.toString());
        idle(200);
        assertEquals("timedout;", outcomes.toString());
        // the failure arrives after the timeout
        manager.primaryListener.onFailed();
        // Six more seconds after a late failure still leave one token, so a timeout is the final
        // outcome.
        idle(6000);
        assertEquals("timedout;", outcomes.toString());
    }

    @Test
    public void parseAdConfigKeepsNonEmptyArraysUntilABadValue() throws Exception {
        ThemeAdManager manager = new ThemeAdManager(context, true, "t");
        // Traced: 1001 drops its empty string and keeps fbi_a, and 1002 ends empty and is dropped.
        // 1003 is not an array and stops parsing, so the valid 1004 never gets in.
        HashMap parsed = manager.parseAdConfig(
                "{\"1001\":[\"fbi_a\",\"\"],\"1002\":[\"\"],\"1003\":\"fbi_x\",\"1004\":[\"cmi_b\"]}");
        assertEquals(1, parsed.size());
        assertEquals(Arrays.asList("fbi_a"), parsed.get("1001"));
    }

    @Test
    public void classifyAdByPrefix() throws Exception {
        ThemeAdManager manager = new ThemeAdManager(context, true, "t");
        assertEquals("1", manager.classifyAd("fbi_primary"));
        assertEquals("2", manager.classifyAd("cmi_secondary"));
        assertEquals("0", manager.classifyAd("xyz"));
        assertEquals("0", manager.classifyAd(""));
        assertEquals("0", manager.classifyAd(null));
    }
}
