/*
 * Base for icon-drag listeners; EventDispatcher calls both methods on each one added.
 */
package com.engine.parser.core;

/**
 * Told when the launcher starts and ends dragging an icon.
 */
public abstract class IconDragCallback {
    public abstract void onDragStart();

    public abstract void onDragEnd();
}
