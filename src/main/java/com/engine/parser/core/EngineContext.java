/*
 * Built once from an Android context and a script engine. It creates the scene over the engine's
 * object registry and registers an AnimationCommands under "Animation" so scripts can reach it as
 * soon as the context exists. It then hands these shared pieces to timers, animators and the
 * scene, and reads asset text for the rest of the engine.
 */
package com.engine.parser.core;

import android.content.Context;

import com.engine.parser.animation.AnimationCommands;
import com.engine.parser.core.scene.Scene;

import java.io.IOException;
import java.util.Scanner;

import theme_engine.script.ScriptEngine;

/**
 * What the engine's objects share: the Android context, the script engine, the scene and the event
 * dispatcher. Scripts reach the animation factory as the object "Animation".
 */
public class EngineContext {
    public static final String ANIMATION_OBJECT_NAME = "Animation";

    private final Context context;
    private final ScriptEngine scriptEngine;
    private final Scene scene;
    private final EventDispatcher eventDispatcher = new EventDispatcher();

    public EngineContext(Context context, ScriptEngine scriptEngine) {
        this.context = context;
        this.scriptEngine = scriptEngine;
        this.scene = new Scene(scriptEngine.getObjectRegistry());
        scriptEngine.getObjectRegistry().register(ANIMATION_OBJECT_NAME, new AnimationCommands(this));
    }

    public ScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    public Scene getScene() {
        return scene;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The text of an asset, or null when it cannot be read.
     */
    public String readAsset(String name) {
        // try-with-resources closes the Scanner and with it the asset stream, also when reading
        // fails.
        try (Scanner scanner = new Scanner(context.getAssets().open(name), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so the one token is the whole
            // asset. An empty asset has no token and gives "", which keeps null for a read failure
            // only.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }
}
