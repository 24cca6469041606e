/*
 * String keys for online-wallpaper and local-DIY settings plus a DIY config file name.
 */
package com.engine.parser.theme;

public interface ThemeConfigKeys {
    
    public static final String USING_ONLINE_WALLPAPER = "isUsingOnLineWallpaper";

    public static final String IS_LOCAL_DIY = "isLocalDiy";

    public static final String DIY_CONFIG_FILE = "diy.config";
}
