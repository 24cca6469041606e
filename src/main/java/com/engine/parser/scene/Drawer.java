/*
 * A one-method hook; subclasses implement draw to render the object themselves.
 */
package com.engine.parser.scene;

/**
 * Draws a scene object in place of its default draw.
 */
public abstract class Drawer {
    public abstract void draw();
}
