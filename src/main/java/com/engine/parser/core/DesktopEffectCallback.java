/*
 * Base for desktop-effect listeners; EventDispatcher calls both methods on each one added.
 */
package com.engine.parser.core;

/**
 * Told when a desktop effect starts and ends.
 */
public abstract class DesktopEffectCallback {
    public abstract void onEffectStart();

    public abstract void onEffectEnd();
}
