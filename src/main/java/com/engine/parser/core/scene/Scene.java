/*
 * Holds the scene objects and running ScriptTimers and passes frames and touches on to them.
 * drawFrame runs every object's dispatchFrame and then ticks the timers. The touch methods expect
 * down, moves, then up. The object found on down is kept in touched, so its moves and its up reach
 * that object's hit area even when the finger leaves it.
 */
package com.engine.parser.core.scene;

import com.engine.parser.animation.ScriptTimer;
import com.engine.parser.core.input.TouchState;
import com.engine.parser.scene.SceneObject;

import java.util.ArrayList;

import theme_engine.script.ScriptEngine;

/**
 * The scene objects the launcher adds, run frame by frame, and the script timers that tick with the
 * frames. A touch goes to the first object it hits, which keeps it until the touch ends.
 */
public class Scene {
    private final ScriptEngine.Registry objectRegistry;
    private final ArrayList objects = new ArrayList();
    private final ArrayList timers = new ArrayList();
    private SceneObject touched;

    public Scene(ScriptEngine.Registry objectRegistry) {
        this.objectRegistry = objectRegistry;
    }

    public ScriptEngine.Registry getObjectRegistry() {
        return objectRegistry;
    }

    public void addObject(SceneObject object) {
        objects.add(object);
    }

    public void addTimer(ScriptTimer timer) {
        timers.add(timer);
    }

    public void removeTimer(ScriptTimer timer) {
        timers.remove(timer);
    }

    /**
     * One frame: each object's frame, then each timer; a timer may stop itself or another.
     */
    public void drawFrame() {
        for (int i = 0; i < objects.size(); i++) {
            ((SceneObject) objects.get(i)).dispatchFrame();
        }
        // Ticking a copy lets a timer's function stop itself or another through removeTimer
        // without shifting indices and skipping a timer. A timer started during this frame first
        // ticks on the next one.
        ArrayList ticking = new ArrayList(timers);
        for (int i = 0; i < ticking.size(); i++) {
            ((ScriptTimer) ticking.get(i)).tick();
        }
    }

    /**
     * True when an object took the touch.
     */
    public boolean onTouchDown(float x, float y) {
        // Cleared first so that a down which hits nothing also drops an object left over from a
        // down that never had an up.
        touched = null;
        // The loop ends at the first non-null hitTest, so objects added earlier win when hit areas
        // overlap.
        for (int i = 0; i < objects.size() && touched == null; i++) {
            touched = ((SceneObject) objects.get(i)).hitTest(x, y);
        }
        if (touched != null) {
            touched.getHitArea().onTouchDown(x, y);
        }
        return touched != null;
    }

    public void onTouchMove(float x, float y) {
        if (touched != null && TouchState.touchMoveEnabled) {
            touched.getHitArea().onTouchMove(x, y);
        }
    }

    public void onTouchUp(float x, float y) {
        if (touched != null) {
            touched.getHitArea().onTouchUp(x, y);
            // After the up, moves are dropped until the next down finds an object.
            touched = null;
        }
    }
}
