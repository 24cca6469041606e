/*
 * A one-method hook; subclasses put their frame work in onFrame.
 */
package com.engine.parser.scene;

/**
 * Runs on each frame in which the scene object has no animators.
 */
public abstract class DrawCallback {
    public abstract void onFrame();
}
