/*
 * Holds two int compile-time constants, each named after its value.
 */
package com.cmcm.gl.resources;

public final class ThemeIds {
    public static final int resAttr18022401 = 18022401;

    public static final int resAttr18022400 = 18022400;
}
