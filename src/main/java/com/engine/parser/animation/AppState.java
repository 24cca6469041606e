/*
 * Holds process-wide UI state in one lazily created instance: a typeface defaulting to sans serif,
 * a first-in first-out queue of pending strings, a progress value and a message. Its script entry
 * point ignores every command and returns null.
 */
package com.engine.parser.animation;

import android.graphics.Typeface;

import java.util.ArrayList;

import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptObject;

public class AppState implements ScriptObject {

    private static AppState instance;
    private Typeface typeface = Typeface.SANS_SERIF;
    private ArrayList pendingItems = new ArrayList();
    private float progress = 0.0f;
    private String message = "Your phone is optimized now";

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }

        return instance;
    }

    public float getProgress() {
        return progress;
    }

    public String pollItem() {
        if (pendingItems.isEmpty()) {
            return null;
        }

        // Returns and removes the oldest item, or returns null when the queue is empty;
        // remove(item) drops the first equal element, which is the one at index 0.
        String item = (String) pendingItems.get(0);

        pendingItems.remove(item);

        return item;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Value execute(String cmd, Value... params) {
        return null;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void addItem(String item) {
        pendingItems.add(item);
    }

    public String getMessage() {
        return message;
    }
}
