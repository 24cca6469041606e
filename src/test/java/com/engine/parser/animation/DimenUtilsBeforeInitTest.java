/*
 * Runs DimenUtils in a fresh class loader, so its static state starts empty. Before init every
 * measured value reads zero and the screen-size getters fall back to 480 by 800. After init the
 * display sizes come from the 320dp by 470dp mdpi configuration. getScreenWidth has to run before
 * init here, or the last assertion could not show that init leaves the first measurement in place.
 */
package com.engine.parser.animation;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A class loader of its own (see DimenUtilsTest), so DimenUtils starts uninitialised here.
@Config(qualifiers = "w320dp-h470dp-mdpi", instrumentedPackages = "com.engine.parser.animation")
public class DimenUtilsBeforeInitTest {

    @Test
    public void sizesBeforeAndAfterInit() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, DimenUtils.getDisplayWidth());
        assertEquals(0, DimenUtils.getDisplayHeightPx());
        assertEquals(0f, DimenUtils.getDensity(), 0f);
        assertEquals(0, DimenUtils.getScreenDiagonalInches(), 0);
        // the 320x470 screen stays below the 480x800 fallbacks
        assertEquals(480, DimenUtils.getScreenWidth(app));
        assertEquals(800, DimenUtils.getScreenHeight(app));

        DimenUtils.init(app.getResources(), app.getPackageManager());
        // At mdpi the density is 1, so 320dp by 470dp gives 320 by 470 pixels.
        assertEquals(320, DimenUtils.getDisplayWidth());
        assertEquals(470, DimenUtils.getDisplayHeightPx());
        // measured once: init does not refresh the screen size
        assertEquals(480, DimenUtils.getScreenWidth(app));
    }
}
