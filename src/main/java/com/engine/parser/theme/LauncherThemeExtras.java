package com.engine.parser.theme;

public class LauncherThemeExtras {
    
    // donot show the launcher after applying the theme
    public static final String DONOT_SHOW_LAUNCHER = "DONOT_SHOW_LAUNCHER";
    
    // exit after applying the theme
    public static final String EXIT_AFTER_APPLY_THEME = "EXIT_AFTER_APPLY_THEME";

    /**
     * Each value is the constant's own name, so the key is spelled the same as its identifier.
     */
    public static final String IS_USING_ONLINE_WALLPAPER = "IS_USING_ONLINE_WALLPAPER";

    public static final String PACKAGE_NAME = "PACKAGE_NAME";
    
    public static final String FROM_DIY_THEME = "FROM_DIY_THEME";

    public static final String NO_ICON_GROUP = "NO_ICON_GROUP";
    
    // base theme package name
    public static final String THEME_BASE_PACKAGE = "com.telbenex.launcher.theme.base";
}
