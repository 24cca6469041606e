/*
 * Scene calls these on the hit area of the object that took the touch down.
 */
package com.engine.parser.core;

/**
 * Receives the touches that the scene routes to an object's hit area.
 */
public abstract class TouchListener {
    public abstract void onTouchDown(float x, float y);

    public abstract void onTouchMove(float x, float y);

    public abstract void onTouchUp(float x, float y);
}
