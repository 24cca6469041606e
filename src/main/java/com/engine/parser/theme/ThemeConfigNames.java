/*
 * String keys naming the models of a theme config; ThemeConfigsParser compares each model's key
 * against them to decide how the model and its children are stored. WEATHER, MENU, PAGEINDICATOR,
 * SHORTCUTBAR, ALERT_WIDGET_WEATHER, SEARCH, LIVE_IMAGES and any key starting with WIDGETSKIN
 * become nested maps filled from their icon and skinattr children. ICONBG_LIST collects icon
 * children into a List, SOUNDS and SOUNDS_3D become audio groups, and MODEL_3D becomes a nested
 * map. Other keys map straight to their model entry.
 */
package com.engine.parser.theme;

public interface ThemeConfigNames {
    /**
     * ThemeConfigsReader matches several of these same strings as literals, so a changed value
     * must be changed there too.
     */
    public static final String WALLPAPER = "wallpaper";
    public static final String SINGLE_WALLPAPER = "single_wallpaper";
    public static final String ICONBG = "iconbg";
    public static final String ICONMASK = "iconmask";
    public static final String ICONHIGHLIGHT = "iconhighlight";
    public static final String FOLDER = "folder";
    public static final String FOLDER_BG = "folder_bg";
    public static final String CLEAN_BG = "clean_bg";
    public static final String CHANGEWP_ARROW = "changewp_arrow";
    public static final String CHANGEWP_BG = "changewp_bg";
    public static final String CHANGEWP_COLOR = "changewp_color";
    public static final String CLEAN_SCALE = "clean_scale";
    public static final String FOLDER_MIDDLE = "folder_middle";
    public static final String FOLDER_PADDING = "folder_padding";
    public static final String FOLDER_SECONDTOP = "folder_secondtop";
    public static final String FOLDER_OFFSETY = "folder_offsety";
    public static final String ICON_CROP_PADDING = "icon_crop_padding";
    public static final String SINGLE_BG = "single_bg";
    public static final String OVERLAY_COLOR_NEW = "overlay_color_new";
    public static final String TEXTURE_CHARTLET_NEW = "texture_chartlet_new";
    public static final String SCREEN_EFFECT = "screen_effect";
    
    public static final String WEATHER = "weather";
    public static final String ICONBG_LIST = "iconbg_list";
    public static final String MENU = "menu";
    public static final String PAGEINDICATOR = "pageindicator";
    
    public static final String LAUNCHER_THEME_VERSION = "CMLAUNCHER_THEME_VERSION";
    
    /**
     * Matched by prefix in ThemeConfigsParser, so a key such as widgetskin2 is grouped the same
     * way.
     */
    public static final String SHORTCUTBAR = "shortcutbar";
    public static final String SEARCH = "search";
    public static final String WIDGETSKIN = "widgetskin";
    public static final String ALERT_WIDGET_WEATHER = "alert_widget_weather";
    public static final String LIVE_IMAGES = "live_images";
    
    public static final String SOUNDS = "sounds";
    
    public static final String SOUNDS_3D = "3DSounds";
    public static final String MODEL_3D = "3d_model";
}
