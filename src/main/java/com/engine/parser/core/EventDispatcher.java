/*
 * Keeps two listener lists, icon drag and desktop effect, and each dispatch method calls the
 * matching method on every listener of its list in the order they were added. Listeners are never
 * removed, and one added twice is called twice.
 */
package com.engine.parser.core;

import java.util.ArrayList;

/**
 * Passes the launcher's icon drag and desktop effect events to the callbacks added for them.
 */
public class EventDispatcher {
    private ArrayList iconDragCallbacks = new ArrayList();
    private ArrayList desktopEffectCallbacks = new ArrayList();

    public void addIconDragCallback(IconDragCallback callback) {
        iconDragCallbacks.add(callback);
    }

    public void addDesktopEffectCallback(DesktopEffectCallback callback) {
        desktopEffectCallbacks.add(callback);
    }

    public void dispatchIconDragStart() {
        // size() is read on each pass, so a listener added during a dispatch is also called in
        // that same pass.
        for (int i = 0; i < iconDragCallbacks.size(); i++) {
            ((IconDragCallback) iconDragCallbacks.get(i)).onDragStart();
        }
    }

    public void dispatchIconDragEnd() {
        for (int i = 0; i < iconDragCallbacks.size(); i++) {
            ((IconDragCallback) iconDragCallbacks.get(i)).onDragEnd();
        }
    }

    public void dispatchDesktopEffectStart() {
        for (int i = 0; i < desktopEffectCallbacks.size(); i++) {
            ((DesktopEffectCallback) desktopEffectCallbacks.get(i)).onEffectStart();
        }
    }

    public void dispatchDesktopEffectEnd() {
        for (int i = 0; i < desktopEffectCallbacks.size(); i++) {
            ((DesktopEffectCallback) desktopEffectCallbacks.get(i)).onEffectEnd();
        }
    }
}
