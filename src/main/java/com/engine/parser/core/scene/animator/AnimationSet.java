/*
 * Plays a list of AnimationEntry objects in order on one target. Each update moves only the
 * current entry on and goes to the next once it reports done. After the last entry, playAgain from
 * AnimationEntry decides between another round, with every entry restarted, and being done.
 * onEvent restarts the whole set, whatever the event number.
 */
package com.engine.parser.core.scene.animator;

import com.engine.parser.scene.SceneObject;

import java.util.List;

/**
 * Runs its entries one after another on its target; the whole runs repeat more times, then is
 * done. Any event restarts it.
 */
public class AnimationSet extends AnimationEntry {
    private final List entries;
    private int current;

    public AnimationSet(List entries, int repeat) {
        this.entries = entries;
        setRepeatCount(repeat);
    }

    @Override
    public void setTarget(SceneObject target) {
        super.setTarget(target);
        for (int i = 0; i < entries.size(); i++) {
            ((AnimationEntry) entries.get(i)).setTarget(target);
        }
    }

    @Override
    public void restart() {
        // super.restart resets done and the repeat count; the entries keep the start values they
        // first read.
        super.restart();
        restartEntries();
    }

    private void restartEntries() {
        current = 0;
        for (int i = 0; i < entries.size(); i++) {
            ((AnimationEntry) entries.get(i)).restart();
        }
    }

    public void onEvent(int event) {
        restart();
    }

    @Override
    public void update() {
        if (cancelled || done) {
            return;
        }
        // One entry runs per update, so the next entry starts on the frame after the current one
        // ends.
        if (current < entries.size()) {
            AnimationEntry entry = (AnimationEntry) entries.get(current);
            entry.update();
            if (entry.isDone()) {
                current++;
            }
        }
        // Checked on the same update that ended the last entry, so a repeat of 1 plays the list
        // twice. An empty list counts as ended at once and uses up its repeats on one update each.
        if (current >= entries.size() && playAgain()) {
            restartEntries();
        }
    }
}
