/*
 * Stand-in for the GL engine's coordinate helper (the renderer is not part of this project).
 */
package com.cmcm.gl.engine.c3dengine.utils;

import com.cmcm.gl.engine.c3dengine.screen.ScreenInfo;

public class CoordinateConverter {
    /**
     * A screen point in GL space: relative to the screen centre, y pointing up.
     */
    public static float[] convertCoordinates(float x, float y) {
        return new float[] {x - ScreenInfo.centerX, ScreenInfo.centerY - y};
    }
}
