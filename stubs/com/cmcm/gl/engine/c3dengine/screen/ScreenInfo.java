/*
 * Stand-in for the GL engine's screen facts (the renderer is not part of this project): the centre
 * of the GL surface in screen pixels, set by whoever lays the surface out.
 */
package com.cmcm.gl.engine.c3dengine.screen;

public class ScreenInfo {
    public static float centerX;
    public static float centerY;
}
