/*
 * One straight-line animation of a target's position, rotation, scale or alpha. create parses the
 * type, the length and the end values, and the owner calls update once a frame. The start values
 * are read from the target on the first update and kept, so every repeat and every restart plays
 * again from that first start. AnimationSet reuses restart and playAgain to repeat whole
 * sequences.
 */
package com.engine.parser.core.scene.animator;

import com.cmcm.gl.engine.math.Vector3;

/**
 * One timed change of the target: Move, Rotate or Scale to (x, y, z), or Alpha to a, over a number
 * of frames, in a straight line from where the target stood when the entry began. At the end it
 * plays again from that start repeatCount more times, then is done.
 */
public class AnimationEntry extends Animator {
    private static final String[] TYPES = {"move", "rotate", "scale", "alpha"};
    private static final int ALPHA = 3;

    private int type = -1;
    private int frames;
    // end values; NaN keeps that axis where it started
    private float[] end;
    private float[] start;
    private int frame;
    private int repeatCount;
    private int repeatsLeft;
    protected boolean done;

    /**
     * args: comma-separated numbers, the length in frames, then the end values. An unknown type or
     * no length gives an entry that is done at once.
     */
    public static AnimationEntry create(String type, String args) {
        AnimationEntry entry = new AnimationEntry();
        // The match ignores case, and the four names differ, so at most one sets the type; no
        // match leaves -1.
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equalsIgnoreCase(type)) {
                entry.type = i;
            }
        }
        // Null or empty args give no parts, so frames stays 0 and the entry finishes on its first
        // update.
        String[] parts = args == null || args.length() == 0 ? new String[0] : args.split(",");
        if (parts.length > 0) {
            // The length is parsed as a float and cut to an int, so "30.7" gives 30 frames; a part
            // that is not a number makes Float.parseFloat throw NumberFormatException.
            entry.frames = (int) Float.parseFloat(parts[0]);
        }
        entry.end = new float[3];
        for (int i = 0; i < 3; i++) {
            // end[i] comes from part i + 1 and a missing part is NaN, so "30,100" moves only x to
            // 100 and leaves y and z alone. For alpha only end[0] is used.
            entry.end[i] = i + 1 < parts.length ? Float.parseFloat(parts[i + 1]) : Float.NaN;
        }
        return entry;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        repeatsLeft = repeatCount;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Plays the entry again from its first start.
     */
    public void restart() {
        frame = 0;
        repeatsLeft = repeatCount;
        done = false;
    }

    @Override
    public void update() {
        if (cancelled || done) {
            return;
        }
        // An unknown type or no length ends the entry without touching the target.
        if (type < 0 || frames <= 0) {
            done = true;
            return;
        }
        // Only the first update reads the target; restart does not clear start.
        if (start == null) {
            start = read();
        }
        frame++;
        float[] now = new float[3];
        for (int i = 0; i < 3; i++) {
            // frame is counted before this step, so the first write is already one step along.
            // From 0 to 100 over 4 frames the writes are 25, 50, 75 and 100, ending exactly on the
            // end value.
            now[i] = Float.isNaN(end[i]) ? start[i] : start[i] + (end[i] - start[i]) * frame / frames;
        }
        write(now);
        // With a repeat left, frame goes back to 0 and the next update writes the first step from
        // start again; a repeat count of 2 plays three times. When no repeats are left, frame
        // stays at frames and later updates return early.
        if (frame >= frames && playAgain()) {
            frame = 0;
        }
    }

    /**
     * At the end of a play: true while repeats are left, else the entry is done.
     */
    protected boolean playAgain() {
        if (repeatsLeft > 0) {
            repeatsLeft--;
            return true;
        }
        done = true;
        return false;
    }

    private Vector3 vector() {
        // Type 0 is position and type 1 is rotation; alpha never gets here, so the remaining case
        // is scale. write sets the vector returned here in place.
        return type == 0 ? target.getPosition() : type == 1 ? target.getRotation() : target.getScale();
    }

    private float[] read() {
        if (type == ALPHA) {
            // Alpha uses slot 0 only; the two zeros fill the other slots so update can treat every
            // type the same way.
            return new float[] {target.getAlpha(), 0, 0};
        }
        Vector3 v = vector();
        return new float[] {v.x, v.y, v.z};
    }

    private void write(float[] values) {
        if (type == ALPHA) {
            target.setAlpha(values[0]);
        } else {
            vector().set(values[0], values[1], values[2]);
        }
    }
}
