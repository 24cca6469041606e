/*
 * Creates script objects by name. execute matches the command string and calls one create method,
 * which builds the object from positional parameters, stores it in the scene's object registry
 * under a generated id, and returns a Value of type "ref" carrying that id. The id counter is the
 * only state shared across calls, and every successful call registers a new object. Unknown
 * commands return null and register nothing.
 */
package com.engine.parser.animation;

import com.engine.parser.core.EngineContext;
import com.engine.parser.scene.ImageSprite;
import com.engine.parser.scene.ParticleEmitterView;
import com.engine.parser.core.scene.animator.AnimationContainer;
import com.engine.parser.core.scene.animator.ScriptObjectRef;

import java.util.ArrayList;

import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptObject;

public class AnimationCommands implements ScriptObject {

    private static final String TIMING_ANIMATION = "TimingAnimation";
    private static final String IMAGE = "Image";
    private static final String D_VALUE_INTERPOLATOR = "DValueInterpolator";
    private static final String VALUE_INTERPOLATOR = "ValueInterpolator";
    private static final String OBJECT_ANIMATOR_CONTAINER = "ObjectAnimatorContainer";
    private static final String OBJECT_ANIMATOR = "ObjectAnimator";
    private static final String PARTICLE_2D = "Particle2D";
    private static final String TIMER = "Timer";
    /**
     * Appended after the millisecond clock in each id, so objects created within the same
     * millisecond still get different ids; it wraps to 0 once it passes 99999999.
     */
    private long idCounter = 0;
    private EngineContext context;

    public AnimationCommands(EngineContext context) {
        this.context = context;
    }

    /**
     * params[0].objectValue must be a ScriptObject, or the cast throws ClassCastException; it is
     * wrapped in a ScriptObjectRef bound to the engine context.
     */
    private Value createObjectAnimator(String cmd, Value... params) {
        ScriptObjectRef ref = new ScriptObjectRef(
                context, (ScriptObject) params[0].objectValue);

        String id = registerObject(cmd, ref);

        return new Value("ref", id);
    }

    private Value createValueInterpolator(String cmd, Value... params) {
        SmoothValue2 v = new SmoothValue2();

        // With null params the interpolator keeps its defaults; otherwise the first two params set
        // speed and critical threshold, and fewer than two throw ArrayIndexOutOfBoundsException.
        if (params != null) {
            v.setSpeed(params[0].floatValue);
            v.setCriticalThreshold(params[1].floatValue);
        }

        String id = registerObject(cmd, v);

        return new Value("ref", id);
    }

    private Value createObjectAnimatorContainer(String cmd, Value... params) {
        AnimationContainer ctn = new AnimationContainer(context);
        String id = registerObject(cmd, ctn);

        return new Value("ref", id);
    }

    private Value createParticle2D(String cmd, Value... params) {
        ParticleEmitterView element = new ParticleEmitterView(
                context, params[0].stringValue, ((int) params[1].floatValue));
        // params[0] is a string and params[1] is a float truncated to an int; apply() runs before
        // the emitter is registered.
        element.apply();
        String id = registerObject(cmd, element);

        return new Value("ref", id);
    }

    private Value createDValueInterpolator(String cmd, Value... params) {
        SmoothValue v = new SmoothValue();

        if (params != null) {
            v.setSpeed(params[0].floatValue);
            // params[1] and params[2] become the lower and upper limits on each input change.
            v.setLimitRange(params[1].floatValue, params[2].floatValue);
        }

        String id = registerObject(cmd, v);

        return new Value("ref", id);
    }

    private Value createTimingAnimation(String cmd, Value... params) {
        AnimationCommand cmdInfo = new AnimationCommand();

        if (params != null) {
            int paramsLength = params.length;
            ArrayList commands = new ArrayList();
            ArrayList frames = new ArrayList();
            int repeatCount = 0;

            // Each param has the form "Command args...", split at the first space. "Repeat N" sets
            // the repeat count, and a later Repeat overrides an earlier one. Any other command
            // keeps its args with spaces turned into commas, so "Move 0 10 20" becomes command
            // "Move" with frames "0,10,20". A string without a space makes substring throw
            // StringIndexOutOfBoundsException.
            for (int i = 0; i < paramsLength; i++) {
                String item = params[i].stringValue;
                int pos = item.indexOf(' ');
                String command = item.substring(0, pos);
                String frame = item.substring(pos + 1);

                if (command.equals("Repeat")) {
                    repeatCount = Integer.parseInt(frame);
                } else {
                    frame = frame.replace(' ', ',');
                    commands.add(command);
                    frames.add(frame);
                }
            }

            cmdInfo.setAnimations(commands, frames, repeatCount);
        }

        String id = registerObject(cmd, cmdInfo);

        return new Value("ref", id);
    }

    private String registerObject(String cmd, ScriptObject object) {
        long now = System.currentTimeMillis();
        // Joins clock, counter and command name with no separator; for example, clock T, counter 5
        // and "Timer" give "T5Timer".
        String id = String.valueOf(now) + idCounter + cmd;
        idCounter++;

        if (idCounter > 99999999) {
            idCounter = 0;
        }

        context.getScene().getObjectRegistry().register(id, object);

        return id;
    }

    private Value createImage(String cmd, Value... params) {
        ImageSprite img = new ImageSprite(context,
                params[0].floatValue, params[1].floatValue);
        String id = registerObject(cmd, img);

        return new Value("ref", id);
    }

    private Value createTimer(String cmd, Value... params) {
        ScriptTimer t = new ScriptTimer();
        t.setContext(context);
        t.setScene(context.getScene());

        String id = registerObject(cmd, t);

        return new Value("ref", id);
    }

    @Override
    public Value execute(String cmd, Value... params) {
        // Names are compared case-sensitively, one after another, and the first match returns at
        // once.
        if (D_VALUE_INTERPOLATOR.equals(cmd)) {
            return createDValueInterpolator(cmd, params);
        }

        if (VALUE_INTERPOLATOR.equals(cmd)) {
            return createValueInterpolator(cmd, params);
        }

        if (OBJECT_ANIMATOR.equals(cmd)) {
            return createObjectAnimator(cmd, params);
        }

        if (IMAGE.equals(cmd)) {
            return createImage(cmd, params);
        }

        if (OBJECT_ANIMATOR_CONTAINER.equals(cmd)) {
            return createObjectAnimatorContainer(cmd, params);
        }

        if (TIMER.equals(cmd)) {
            return createTimer(cmd, params);
        }

        if (TIMING_ANIMATION.equals(cmd)) {
            return createTimingAnimation(cmd, params);
        }

        if (PARTICLE_2D.equals(cmd)) {
            return createParticle2D(cmd, params);
        }

        return null;
    }
}
