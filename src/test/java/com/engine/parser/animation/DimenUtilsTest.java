/*
 * Drives DimenUtils after init on a 700dp by 400dp landscape xhdpi screen whose font scale is 1.5.
 * It checks dp and sp conversions in both directions, the three scale factors, the diagonal, the
 * short and long screen sides, and app icon lookup. setFontScale has to come before init so that
 * the sp conversions pick up the 1.5 factor.
 */
package com.engine.parser.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// DimenUtils keeps static state; its own instrumented packages give this class its own class loader.
@Config(qualifiers = "w700dp-h400dp-land-xhdpi", instrumentedPackages = "com.engine.parser")
public class DimenUtilsTest {

    @Test
    public void convertsAndMeasuresAfterInit() {
        RuntimeEnvironment.setFontScale(1.5f);
        Application app = RuntimeEnvironment.getApplication();
        DimenUtils.init(app.getResources(), app.getPackageManager());

        // 1400x800 px at density 2, fonts at 1.5
        assertEquals(20, DimenUtils.dpToPx(10));
        // The conversions run both ways: 20 px is 10 dp at density 2, and 30 px is 10 sp at
        // density 2 times font scale 1.5.
        assertEquals(10, DimenUtils.pxToDp(20));
        assertEquals(30, DimenUtils.spToPx(10));
        assertEquals(10, DimenUtils.pxToSp(30));
        // The expected value works out to 2800 / 1440, about 1.944 for the 1400 px width.
        assertEquals(2 * 1400 / (2 * 720f), DimenUtils.getSmallScale(), 1e-5);
        assertEquals(0.625f, DimenUtils.getLargeScale(), 1e-5);
        assertEquals(2 * 1400 / 720f, DimenUtils.getDpScale(), 1e-5);
        // xhdpi is 320 dots per inch, so the diagonal in pixels divided by 320 gives inches:
        // hypot(1400, 800) is about 1612.5, or about 5.04 inches.
        assertEquals(Math.hypot(1400, 800) / 320, DimenUtils.getScreenDiagonalInches(), 1e-9);
        // landscape: the width is the short side
        assertEquals(800, DimenUtils.getScreenWidth(app));
        assertEquals(1400, DimenUtils.getScreenHeight(app));

        // A package that is not installed gives null instead of an exception.
        assertNull(DimenUtils.getAppIcon("com.example.not.installed"));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                new BitmapDrawable(app.getResources(), bitmap));
        // When the icon is a BitmapDrawable, its own bitmap instance comes back.
        assertSame(bitmap, DimenUtils.getAppIcon(app.getPackageName()));
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                new ColorDrawable(0xff00ff00));
        // Any other drawable is drawn into a bitmap, so the solid green shows up as the colour of
        // the first pixel.
        Bitmap drawn = DimenUtils.getAppIcon(app.getPackageName());
        assertEquals(0xff00ff00, drawn.getPixel(0, 0));
    }
}
