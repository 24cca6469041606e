/*
 * Drives scripted animations end to end. Each test writes a small theme whose obj model has an
 * init function that builds animators through CallMethod tags, attaches an ImageSprite under that
 * script, advances frames and checks positions, values or Log lines. Some checks skip scripts and
 * call the animation classes directly, or load them from the extra model nodes that scene always
 * appends. Expected numbers are given per frame, so a change in frame stepping shows up across the
 * tests.
 */
package com.engine.parser.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.engine.parser.ThemeFixture;
import com.engine.parser.core.scene.animator.AnimationEntry;
import com.engine.parser.core.scene.animator.AnimationSet;
import com.engine.parser.scene.ImageSprite;
import com.engine.parser.scene.SceneObject;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Value;

@RunWith(RobolectricTestRunner.class)
public class AnimationScriptTest {

    /**
     * Builds one CallMethod tag; a null args or name leaves that attribute out, so the call gets
     * no operands or drops its result.
     */
    private static String call(String target, String action, String args, String name) {
        return "<CallMethod target='" + target + "' action='" + action + "'" + (args != null ? " args='" + args + "'" : "")
                + (name != null ? " name='" + name + "'" : "") + "/>";
    }

    /**
     * init goes inside the init Function and more follows it in the same Script, so more can hold
     * further Function tags; the nodes after obj give the configure and load methods attributes to
     * read.
     */
    private static ThemeFixture scene(String init, String more) throws IOException {
        return new ThemeFixture("<ModelNode name='obj'><Script><Function action='init'>" + init + "</Function>"
                + more + "</Script></ModelNode><ModelNode name='smooth' speed='0.5' limitRange='-10,10'/>"
                + "<ModelNode name='smooth2' speed='0.5' critcal='2'/>"
                + "<ModelNode name='wave' frequency='1000' amplitude='2' reverse='false'/>"
                + "<ModelNode name='anims' animType='Rotate' animArgs='4,0,0,90'/>"
                + "<ModelNode name='indexed' animNum='2' animType0='Move' animArgs0='1,3'/>");
    }

    private static ModelNode model(ThemeFixture f, String name) {
        // Searches only the direct children of root, casting each to ModelNode, and returns null
        // when no name matches.
        for (Object child : f.root.getChildren()) {
            if (name.equals(((ModelNode) child).getName())) {
                return (ModelNode) child;
            }
        }
        return null;
    }

    @Test
    public void factoryBuildsEachKindAsACallableRef() throws IOException {
        ThemeFixture f = scene(call("Animation", "DValueInterpolator", "1,-5,5", "d")
                + call("d", "setTargetValue", "0", null) + call("d", "setTargetValue", "20", null)
                + call("Animation", "ValueInterpolator", "0.5,0", "v") + call("v", "setTargetValue", "10", null)
                + call("Animation", "ObjectAnimator", "d", "o1") + call("Animation", "ObjectAnimator", "v", "o2")
                + call("Animation", "ObjectAnimatorContainer", null, "c") + call("c", "addAnimator", "o1", null)
                + call("c", "addAnimator", "o2", null) + call("obj", "addAnimator", "c", null)
                + call("Animation", "Image", "10,20", "img") + call("img", "setX", "3", null)
                + call("Animation", "Particle2D", "sparks,1", "p") + call("p", "startEmitter", "0,0", null)
                + call("Animation", "Timer", null, "t") + call("t", "start", "0,tick", null)
                + call("Animation", "TimingAnimation", "Move 2 8", "ta") + call("ta", "getAnimator", null, "anim")
                + call("img", "addAnimator", "anim", null),
                "<Function action='onDraw'>" + call("img", "dispatchDraw", null, null) + call("p", "draw", null, null)
                + "</Function><Function action='tick'>" + call("d", "getValue", null, "a") + call("v", "getValue", null, "b")
                + call("img", "getX", null, "x") + call("Log", "tick", "a,b,x", null) + "</Function>");
        SceneObject obj = f.add(new ImageSprite(f.context, 1, 1), "obj");
        f.frames(2);
        // Log lines follow Value.toString, hence 5.0 rather than 5; two frames are expected to
        // give exactly two tick lines.
        assertEquals(Arrays.asList("tick 5.0 5.0 5.5", "tick 5.0 7.5 8.0"), f.log);
        // init passes obj to addAnimator only once; the other addAnimator calls go to other refs,
        // so the count is 1.
        assertEquals(1, obj.getAnimatorCount());
    }

    @Test
    public void timingAnimationsMoveRepeatAndEnd() throws IOException {
        ThemeFixture f = scene(call("Animation", "TimingAnimation", "Move 10 5 0,Repeat 1", "ta")
                + call("ta", "getAnimator", null, "anim") + call("obj", "addAnimator", "anim", null),
                "<Function action='more'>" + call("Animation", "TimingAnimation", "Scale 1 3", "tb")
                + call("tb", "addAnimation", "Alpha,2,0", null) + call("tb", "setRepeat", "1.9", null)
                + call("tb", "getAnimator", null, "anim2") + call("obj", "addRepeatAnimator", "anim2,1", null)
                + call("obj", "hasAnimator", null, "h") + call("obj", "getAnimatorNum", null, "n") + call("Log", "has", "h,n", null)
                + "</Function><Function action='clear'>"
                + call("obj", "removeAnimator", "anim", null) + call("obj", "removeAllAnimators", null, null)
                + call("obj", "hasAnimator", null, "h") + call("Log", "has", "h", null) + "</Function>");
        SceneObject obj = f.add(new ImageSprite(f.context, 1, 1), "obj");
        f.frames(1);
        // Expected x rises by 0.5 a frame: 0.5 after frame 1 and 5 after frame 10, back to 0.5 at
        // frame 11, and 5 again at frame 25.
        assertEquals(0.5f, obj.getPosition().x, 1e-6);
        f.frames(9);
        assertEquals(5f, obj.getPosition().x, 1e-6);
        f.frames(1);
        assertEquals(0.5f, obj.getPosition().x, 1e-6);
        f.frames(14);
        assertEquals(5f, obj.getPosition().x, 1e-6);

        // Handle 1 is the first instance that createInstance made; the test takes it to be obj's.
        f.engine.runFunction(1, "more");
        f.frames(1);
        assertEquals(3f, obj.getScale().x, 0);
        f.engine.runFunction(1, "clear");
        // hasAnimator and the count print through Value.toString, hence "true" and "2.0"; after
        // clear, the same query prints false.
        assertEquals(Arrays.asList("has true 2.0", "has false"), f.log);

        // Built from the anims node's attributes instead of a script and attached to obj directly;
        // four more frames are expected to reach a z rotation of 90.
        AnimationCommand fromModel = AnimationCommand.loadAnimations(new AnimationCommand(), model(f, "anims"));
        obj.addAnimator((AnimationEntry) fromModel.execute("getAnimator").objectValue);
        f.frames(4);
        assertEquals(90f, obj.getRotation().z, 1e-4);

        // each TimingAnimation ref keeps its own animations
        ThemeFixture two = scene(call("Animation", "TimingAnimation", "Move 2 10 10 10", "planA")
                + call("Animation", "TimingAnimation", "Rotate 2 5 5 5", "planB")
                + call("planA", "getAnimator", null, "a") + call("obj", "addAnimator", "a", null), "");
        // planB is made but never attached, so any rotation on moved would mean the two refs share
        // animations.
        SceneObject moved = two.add(new ImageSprite(two.context, 1, 1), "obj");
        two.frames(2);
        assertEquals(10f, moved.getPosition().x, 0);
        assertEquals(0f, moved.getRotation().x, 0);
    }

    @Test
    public void interpolatorsAndWavesStepEachFrameThroughObjectAnimators() throws IOException {
        // Var with type ref stores these names as refs; resolveArgs fills in each ref's object
        // when ObjectAnimator is called during init.
        ThemeFixture f = scene("<Var name='s' type='ref' value='smooth'/><Var name='s2' type='ref' value='smooth2'/>"
                + "<Var name='w' type='ref' value='wave'/>" + call("Animation", "ObjectAnimator", "s", "o1")
                + call("Animation", "ObjectAnimator", "s2", "o2") + call("Animation", "ObjectAnimator", "w", "o3")
                + call("obj", "addAnimator", "o1", null) + call("obj", "addAnimator", "o2", null)
                + call("obj", "addAnimator", "o3", null) + call("smooth", "setTargetValue", "0", null)
                + call("smooth", "setTargetValue", "30", null) + call("smooth2", "setTargetValue", "10", null), "");
        SmoothValue smooth = SmoothValue.configure(new SmoothValue(), model(f, "smooth"));
        SmoothValue2 smooth2 = SmoothValue2.loadFromModel(new SmoothValue2(), model(f, "smooth2"));
        SineWave wave = SineWave.loadFromModel(new SineWave(), model(f, "wave"));
        // Done before add, which calls init, so the objects are in the registry when the ref
        // operands and the named calls look for them.
        f.engine.getObjectRegistry().register("smooth", smooth);
        f.engine.getObjectRegistry().register("smooth2", smooth2);
        f.engine.getObjectRegistry().register("wave", wave);
        f.add(new ImageSprite(f.context, 1, 1), "obj");
        f.frames(2);
        assertEquals(7.5f, smooth.getValue(), 0);
        // smooth2, with target 10 and speed 0.5, matches halving the gap once per frame: 5, then
        // 7.5.
        assertEquals(7.5f, smooth2.getCurrent(), 0);
        assertEquals(2 * (float) Math.sin(Math.PI / 30), wave.getValue(), 1e-6);
        f.frames(1);
        // smooth2 lands exactly on 10 at the third frame, whereas neverSnaps below, set up without
        // critcal, stays at 8.75.
        assertEquals(10f, smooth2.getCurrent(), 0);

        SmoothValue turn = new SmoothValue();
        // execute is called directly, as CallMethod would call it; one step after targets of -170
        // and then 170 is expected to give -20.
        turn.execute("setTargetValueRotation", new Value(-170));
        turn.execute("setTargetValueRotation", new Value(170));
        turn.step();
        assertEquals(-20f, turn.getValue(), 1e-4);

        AppState state = AppState.getInstance();
        state.addItem("a");
        state.addItem("b");
        state.addItem("a");
        // Items come out in insertion order with duplicates kept, and an empty queue gives null.
        assertEquals(Arrays.asList("a", "b", "a", null),
                Arrays.asList(state.pollItem(), state.pollItem(), state.pollItem(), state.pollItem()));
    }

    @Test
    public void timerRunsItsFunctionAsFramesPassTheIntervalUntilStopped() throws IOException {
        ThemeFixture f = scene(call("Animation", "Timer", null, "t") + call("t", "start", "100,tick", null),
                "<Function action='tick'>" + call("Log", "tick", null, null) + "</Function>"
                + "<Function action='halt'>" + call("t", "stop", null, null) + "</Function>");
        f.add(new ImageSprite(f.context, 1, 1), "obj");
        f.frames(1);
        // The main looper's clock moves through idleFor: 60, 120 and 220 ms have passed at the
        // frames after the three waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        f.frames(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        f.frames(1);
        f.frames(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        f.frames(1);
        f.engine.runFunction(1, "halt");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        f.frames(1);
        // Two ticks in all, and none after halt, although 100 ms pass before the last frame.
        assertEquals(Arrays.asList("tick", "tick"), f.log);
    }

    @Test
    public void animationRulesHold() throws IOException {
        AnimationCommand joined = new AnimationCommand();
        // Operands are given as Values, as a script would pass them; Alpha comes with no numbers.
        joined.execute("addAnimation", new Value("string", "Move"), new Value(1), new Value(2));
        joined.execute("addAnimation", new Value("string", "Alpha"));
        AnimationSet set = (AnimationSet) joined.execute("getAnimator").objectValue;
        ThemeFixture f = scene("", "");
        SceneObject obj = f.add(new ImageSprite(f.context, 1, 1), "obj");
        set.setRepeatCount(2);
        obj.addAnimator(set);
        f.frames(1);
        // Expected x is 2 after the first frame; the set is still running after five frames and
        // done after six.
        assertEquals(2f, obj.getPosition().x, 0);
        f.frames(4);
        assertFalse(set.isDone());
        f.frames(1);
        assertTrue(set.isDone());

        // A TimingAnimation spec made of a type name alone is expected to throw
        // StringIndexOutOfBoundsException rather than be ignored.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new AnimationCommands(f.context)
                .execute("TimingAnimation", new Value("string", "Move")));

        // The indexed node declares animNum 2 but gives attributes only for index 0.
        AnimationSet indexed = (AnimationSet) AnimationCommand.loadAnimations(new AnimationCommand(),
                model(f, "indexed")).execute("getAnimator").objectValue;
        // Cleared first so that only indexed drives obj's position.
        obj.clearAnimators();
        obj.addAnimator(indexed);
        f.frames(1);
        // x is expected to be 3 after one frame, and the set to be done after the second.
        assertEquals(3f, obj.getPosition().x, 0);
        assertFalse(indexed.isDone());
        f.frames(1);
        assertTrue(indexed.isDone());

        SmoothValue seeded = new SmoothValue();
        seeded.setTargetValue(10);
        seeded.step();
        // A fresh SmoothValue given a target still reads 0 after one step.
        assertEquals(0f, seeded.getValue(), 0);

        SmoothValue2 neverSnaps = new SmoothValue2();
        neverSnaps.setSpeed(0.5f);
        neverSnaps.setTarget(10);
        for (int i = 0; i < 3; i++) {
            neverSnaps.step();
        }
        // Speed 0.5 toward 10 gives 5, 7.5 and 8.75 over three steps, so without critcal the
        // target is not reached exactly.
        assertEquals(8.75f, neverSnaps.getCurrent(), 0);

        SineWave folded = new SineWave();
        folded.setFrequency(1000);
        folded.setAmplitude(1);
        folded.setReverse(false);
        for (int i = 0; i < 46; i++) {
            folded.step();
        }
        assertEquals(1f, folded.getValue(), 1e-5);
        // execute("getValue") returns the same number wrapped in a float Value.
        assertEquals(1f, folded.execute("getValue").floatValue, 1e-5);
    }
}
