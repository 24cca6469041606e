/*
 * Three int mode constants, valued 0, 1 and 2, written in hex.
 */
package com.engine.parser.theme;

public interface ThemeModeFlags {
    
    public static final int MODE_ZERO = 0x0000;
    public static final int MODE_ONE = 0x0001;
    public static final int MODE_TWO = 0x0002;
    
}
