/*
 * Static display helpers. init stores Resources, their DisplayMetrics and a PackageManager, and
 * the metric getters, unit conversions, scale factors and icon lookup read that stored state, so
 * init must run first; the size getters return 0 before it. Two scale factors compare the display
 * to reference sizes of 720 and 1280 and are cached on first use. The physical screen size is
 * measured once, on the first getScreenWidth or getScreenHeight call, through reflection on
 * Display with two fallbacks, and is kept in portrait order.
 */
package com.engine.parser.animation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DimenUtils {

    public static final int DPI_MEDIUM = 160;
    public static final int DPI_LOW = 120;
    public static final float BASE_SMALL_DP = 720;
    public static final String TAG = "DimenUtils";
    public static final float BASE_LARGE_DP = 1280;
    public static final int DPI_HIGH = 240;
    public static final float SCALE_FACTOR = 2;
    public static final int DPI_XHIGH = 320;
    /**
     * Codes 1 and 2 equal TypedValue's DIP and SP units and pass straight to applyDimension; the
     * other codes are local and handled only in convertUnit.
     */
    private static final int UNIT_LARGE_DP = 8;
    private static final int UNIT_SMALL_DP = 10;
    private static final int UNIT_LARGE_PX = 9;
    private static final int UNIT_SP = 2;
    private static final int UNIT_SCALED_DENSITY = 7;
    private static final int UNIT_DENSITY = 6;
    private static final int UNIT_DIP = 1;
    /**
     * Filled on the first getSmallScale or getLargeScale call and never reset, so they keep the
     * metrics seen at that moment.
     */
    public static Float smallScaleCache;
    public static Float largeScaleCache;
    private static Resources resources;

    private static DisplayMetrics displayMetrics;
    private static PackageManager packageManager;

    /**
     * Default to 480 by 800 and are overwritten from the display metrics when those are available;
     * they act as the floor for screenWidth and screenHeight.
     */
    private static int fallbackWidth = 480;
    private static int fallbackHeight = 800;
    private static int screenWidth = 480;
    private static int screenHeight = 800;
    /**
     * Set after the first screen-size query, so later calls reuse the stored size and ignore their
     * context argument.
     */
    private static boolean initialized = false;

    public static double getScreenDiagonalInches() {
        if (displayMetrics == null) {
            return 0;
        }

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        int densityDPI = displayMetrics.densityDpi;
        // Divides the diagonal in pixels by densityDpi; for example, 1080 by 1920 at 480 dpi gives
        // about 2203 / 480, roughly 4.59 inches.
        return Math.sqrt(Math.pow(height, 2) + Math.pow(width, 2)) / densityDPI;
    }

    public static int pxToSp(float px) {
        // Divides by scaledDensity and truncates toward zero.
        return (int) convertUnit(UNIT_SCALED_DENSITY, px, displayMetrics);
    }

    public static float getSmallScale() {
        if (smallScaleCache == null) {
            // Computes 2 × width / (density × 720); for example, width 1080 at density 3 gives
            // 2160 / 2160 = 1.0.
            smallScaleCache = (SCALE_FACTOR * getDisplayWidth()) /
                    (getDensity() * BASE_SMALL_DP);
        }

        return smallScaleCache;
    }

    public static int pxToDp(float px) {
        // Computes px / density and truncates; for example, 100 px at density 2.75 gives 36.36,
        // returned as 36.
        return (int) convertUnit(UNIT_DENSITY, px, displayMetrics);
    }

    private static void updateScreenSize(Context appContext) {
        Resources res = appContext.getResources();
        DisplayMetrics dm = getDisplayMetrics();

        // fallback sizes
        if (res != null && dm != null) {
            // In landscape the metrics' width is the long side, so the two values are swapped to
            // store the fallback in portrait order.
            if (res.getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE) {
                fallbackWidth = dm.heightPixels;
                fallbackHeight = dm.widthPixels;
            } else {
                fallbackWidth = dm.widthPixels;
                fallbackHeight = dm.heightPixels;
            }
        }

        initScreenSize(appContext, res);
    }

    public static int getDisplayHeight() {
        if (displayMetrics == null) {
            return 0;
        }

        return displayMetrics.heightPixels;
    }

    public static Resources getResources() {
        return resources;
    }

    public static int getDisplayWidth() {
        if (displayMetrics == null) {
            return 0;
        }

        return displayMetrics.widthPixels;
    }

    public static float getDensity() {
        if (displayMetrics == null) {
            return 0;
        } else {
            return displayMetrics.density;
        }
    }

    public static int spToPx(float sp) {
        return (int) convertUnit(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }

    public static int getScreenHeight(Context context) {
        if (!initialized) {
            updateScreenSize(context.getApplicationContext());
            initialized = true;
        }

        return screenHeight;
    }

    public static int getDisplayHeightPx() {
        if (displayMetrics == null) {
            return 0;
        }

        return displayMetrics.heightPixels;
    }

    public static float getDpScale() {
        // Density cancels out, so this equals 2 × width / 720; for example, a 1080-pixel-wide
        // display gives 3.0.
        return getSmallScale() * getDensity();
    }

    private static float convertUnit(int srcUnit, float srcValue, DisplayMetrics metrics) {
        float out = 0;
        // An unknown unit code leaves out at 0.
        switch (srcUnit) {
            case UNIT_DENSITY:
                out = srcValue / metrics.density;
                break;
            case UNIT_LARGE_DP:
                out = TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, srcValue * DimenUtils.getLargeScale(), metrics);
                break;
            case UNIT_SMALL_DP:
                out = TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, srcValue * DimenUtils.getSmallScale(), metrics);
                break;
            case TypedValue.COMPLEX_UNIT_DIP:
            case TypedValue.COMPLEX_UNIT_SP:
                out = TypedValue.applyDimension(srcUnit, srcValue, metrics);
                break;
            case UNIT_LARGE_PX:
                out = srcValue * DimenUtils.getLargeScale();
                break;
            case UNIT_SCALED_DENSITY:
                out = srcValue / metrics.scaledDensity;
                break;
        }

        return out;
    }

    public static int dpToPx(float dp) {
        // Computes dp × density and truncates; for example, 10 dp at density 2.75 gives 27.5,
        // returned as 27.
        return (int) convertUnit(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static int getScreenWidth(Context context) {
        if (!initialized) {
            updateScreenSize(context.getApplicationContext());
            initialized = true;
        }

        return screenWidth;
    }

    /**
     * Returns null when the package is not found. An icon that is not a BitmapDrawable, such as
     * an adaptive or vector icon, is drawn into a new bitmap of its own size.
     */
    public static Bitmap getAppIcon(String packageName) {
        Bitmap icon = null;

        try {
            // Relies on the PackageManager stored by init.
            Drawable drawable = packageManager.getApplicationIcon(packageName);
            if (drawable instanceof BitmapDrawable) {
                icon = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes
                // below 1, so each side is raised to at least 1.
                icon = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                        Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, icon.getWidth(), icon.getHeight());
                drawable.draw(new Canvas(icon));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return icon;
    }

    private static Object invokeDisplayMethod(Object display, String name,
            Class paramType, Object[] args) {
        Object result = null;

        try {
            Class displayClass = Class.forName("android.view.Display");
            Method m = paramType != null ?
                    displayClass.getDeclaredMethod(name, paramType)
                    : displayClass.getDeclaredMethod(name);
            m.setAccessible(true);
            result = m.invoke(display, args);
        } catch (Exception e) {

        }

        return result;
    }

    private static void initScreenSize(Context appContext, Resources res) {
        boolean sizeSet = false;

        try {
            WindowManager wm = (WindowManager) appContext.
                    getSystemService(Context.WINDOW_SERVICE);

            Display display = wm.getDefaultDisplay();

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                DisplayMetrics metrics = new DisplayMetrics();
                // The return value is ignored because getRealMetrics writes into the passed
                // metrics; if reflection fails, they keep their zero fields and the final floor
                // applies.
                invokeDisplayMethod(display, "getRealMetrics", DisplayMetrics.class, new Object[]{metrics});
                if (res != null && res.getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE) {
                    screenWidth = metrics.heightPixels;
                    screenHeight = metrics.widthPixels;
                } else {
                    screenWidth = metrics.widthPixels;
                    screenHeight = metrics.heightPixels;
                }
            } else {
                // A failed call returns null, and unboxing it throws NullPointerException, which
                // the catch below turns into sizeSet false.
                int heightPixels = (Integer) invokeDisplayMethod(display, "getRawHeight", null, null);
                int widthPixels = (Integer) invokeDisplayMethod(display, "getRawWidth", null, null);

                if (res != null && res.getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE) {
                    screenWidth = heightPixels;
                    screenHeight = widthPixels;
                } else {
                    screenWidth = widthPixels;
                    screenHeight = heightPixels;
                }
            }

            sizeSet = true;
        } catch (Exception e) {
            sizeSet = false;
        }

        if (!sizeSet) {
            try {
                WindowManager wm = (WindowManager) appContext.
                        getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                // Below API 17 getRealSize is skipped and size stays at 0,0, so the floor below
                // supplies both values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    display.getRealSize(size);
                }

                if (res != null && res.getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE) {
                    screenWidth = size.y;
                    screenHeight = size.x;
                } else {
                    screenWidth = size.x;
                    screenHeight = size.y;
                }
            } catch (Exception e) {
                screenWidth = fallbackWidth;
                screenHeight = fallbackHeight;
            }
        }

        // Each dimension is at least its fallback; for example, a measured 0 by 0 becomes 480 by
        // 800 when no metrics were available.
        screenWidth = Math.max(screenWidth, fallbackWidth);
        screenHeight = Math.max(screenHeight, fallbackHeight);
    }

    public static void init(Resources appResources,
            PackageManager appPackageManager) {
        resources = appResources;
        // Every metric getter and conversion reads this field, so it must be set before any of
        // them runs.
        displayMetrics = appResources.getDisplayMetrics();
        packageManager = appPackageManager;
    }

    public static int getDisplayWidthPx() {
        if (displayMetrics == null) {
            return 0;
        }

        return displayMetrics.widthPixels;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public static float getLargeScale() {
        if (largeScaleCache == null) {
            // Computes 2 × display height / (density × 1280); for example, height 1920 at density
            // 3 gives 3840 / 3840 = 1.0.
            largeScaleCache = (SCALE_FACTOR * getDisplayHeightPx()) /
                    (getDensity() * BASE_LARGE_DP);
        }

        return (largeScaleCache);
    }
}
