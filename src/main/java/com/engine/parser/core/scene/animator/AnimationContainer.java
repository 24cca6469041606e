/*
 * Groups animators under one target. setTarget passes the target on to every held animator, and
 * addAnimator gives a new one the current target before holding it. update runs the held animators
 * once a frame in the order they were added. Commands other than add and remove, such as cancel,
 * go to Animator.
 */
package com.engine.parser.core.scene.animator;

import com.engine.parser.core.EngineContext;
import com.engine.parser.scene.SceneObject;

import java.util.ArrayList;

import theme_engine.script.CommandParser.Value;

/**
 * Animators that a script adds (addAnimator) and removes (removeAnimator), updated together on each
 * frame on the container's target.
 */
public class AnimationContainer extends Animator {
    private final ArrayList animators = new ArrayList();

    public AnimationContainer(EngineContext context) {
    }

    @Override
    public void setTarget(SceneObject target) {
        super.setTarget(target);
        for (int i = 0; i < animators.size(); i++) {
            ((Animator) animators.get(i)).setTarget(target);
        }
    }

    @Override
    public void update() {
        // Once the container is cancelled none of its animators run, though their own cancelled
        // flags stay as they were.
        for (int i = 0; i < animators.size() && !cancelled; i++) {
            ((Animator) animators.get(i)).update();
        }
    }

    @Override
    public Value execute(String name, Value... args) {
        if ("addAnimator".equals(name)) {
            Animator animator = (Animator) args[0].objectValue;
            // Before the container has a target this passes null; a later setTarget reaches the
            // animator.
            animator.setTarget(target);
            animators.add(animator);
        } else if ("removeAnimator".equals(name)) {
            // Removal goes by equals on the script object; removing one that is not held does
            // nothing.
            animators.remove(args[0].objectValue);
        } else {
            return super.execute(name, args);
        }
        return null;
    }
}
