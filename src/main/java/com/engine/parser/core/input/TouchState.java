/*
 * A static flag, so one setting holds for every Scene at once.
 */
package com.engine.parser.core.input;

/**
 * Touch moves reach scene objects only while this is set; an object whose script has onTouchMove
 * sets it.
 */
public class TouchState {
    public static boolean touchMoveEnabled = false;
}
