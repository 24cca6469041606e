/*
 * Runs SceneObject and its command subclasses through ThemeFixture scenes whose XML scripts call
 * back into Log, so each test can compare the fixture log with the expected sequence. Scripts are
 * keyed by node name, and objects added under that name get their callbacks wired in. Frames,
 * touches and dispatched events then drive those callbacks. setUp fixes the screen centre at
 * 540,960, the origin of every GL coordinate, and clears the shared TouchState flag that the first
 * frame turns on. Later tests cover property setters, frame and animator rules, camera and orbit
 * commands, and particle counts.
 */
package com.engine.parser.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import com.cmcm.gl.engine.c3dengine.screen.ScreenInfo;
import com.engine.parser.ThemeFixture;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.core.input.TouchState;
import com.engine.parser.core.scene.animator.AnimationEntry;
import com.engine.parser.core.scene.effect.particle.ParticleParams;
import com.engine.parser.core.scene.node.particle.ParticleEmitter;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class SceneObjectTest {

    /**
     * Wraps a script body in a Function whose action is the callback or function name the engine
     * looks up.
     */
    private static String fn(String action, String body) {
        return "<Function action='" + action + "'>" + body + "</Function>";
    }

    /**
     * Builds a Log call. With null args the attribute is omitted and only the action is logged;
     * otherwise the named values follow the action, separated by spaces.
     */
    private static String log(String action, String args) {
        return "<CallMethod target='Log' action='" + action + "'" + (args != null ? " args='" + args + "'" : "") + "/>";
    }

    @Before
    public void setUp() {
        // GL coordinates are taken from this centre with y flipped: a touch at (550, 950) gives
        // x_GL 10 and y_GL 960 - 950 = 10.
        ScreenInfo.centerX = 540;
        ScreenInfo.centerY = 960;
        // The flag is static and shared across tests, so it is reset here for the first test to
        // see the frame turn it on.
        TouchState.touchMoveEnabled = false;
        DimenUtils.init(RuntimeEnvironment.getApplication().getResources(), RuntimeEnvironment.getApplication().getPackageManager());
    }

    @Test
    public void scriptFollowsLifecycleFramesTouchesAndEvents() throws IOException {
        // Every callback is defined, yet onUpdate never logs, because an object with onDrawStart
        // gets that callback instead of onUpdate.
        ThemeFixture f = new ThemeFixture("<ModelNode name='ball'><Script>"
                + fn("init", log("init", null)) + fn("onDrawStart", log("drawStart", null))
                + fn("onUpdate", log("update", null)) + fn("onDraw", log("draw", null))
                + fn("onTouchDown", log("down", "onTouchDown_x,onTouchDown_y_GL"))
                + fn("onTouchMove", log("move", "onTouchMove_x_GL"))
                + fn("onTouchUp", log("up", "onTouchUp_y"))
                + fn("onIconStartDrag", log("drag", null)) + fn("onIconEndDrag", log("drop", null))
                + fn("onDesktopEffectStart", log("effect", null)) + fn("onDesktopEffectEnd", log("effectEnd", null))
                + "</Script></ModelNode>");
        // The sprite is 100 by 100 at the screen centre, so hits fall within 50 pixels of 540,960.
        SceneObject ball = f.add(new ImageSprite(f.context, 100, 100), "ball");
        assertTrue(f.engine.getObjectRegistry().get("ball") == ball);
        f.frames(1);
        assertTrue(TouchState.touchMoveEnabled);
        // 700 is 160 pixels right of the centre, beyond the half width of 50, so this touch
        // misses; (550, 950) lands inside and is consumed.
        assertFalse(f.context.getScene().onTouchDown(700, 960));
        assertTrue(f.context.getScene().onTouchDown(550, 950));
        f.context.getScene().onTouchMove(560, 950);
        f.context.getScene().onTouchUp(560, 955);
        f.context.getEventDispatcher().dispatchIconDragStart();
        f.context.getEventDispatcher().dispatchIconDragEnd();
        f.context.getEventDispatcher().dispatchDesktopEffectStart();
        f.context.getEventDispatcher().dispatchDesktopEffectEnd();
        // The touch arguments trace as follows: down logs raw x 550 and y_GL 10, move logs x_GL
        // 560 - 540 = 20, and up logs raw y 955.
        assertEquals(Arrays.asList("init", "drawStart", "draw", "down 550.0 10.0", "move 20.0", "up 955.0",
                "drag", "drop", "effect", "effectEnd"), f.log);
    }

    @Test
    public void scriptCommandsDriveTheObject() throws IOException {
        // Builds one setter call per pair, run in order: setScaleZ 9 overrides the z from
        // setScaleAll, setZdp stores dp converted to pixels, and setScale 2 then setScaleUnit 1.5
        // leave scaleUnit at 2 × 1.5 = 3.
        String set = "";
        for (String[] c : new String[][] {{"setX", "1"}, {"setY", "2"}, {"setZdp", "3"}, {"setRotationX", "4"},
                {"setRotationY", "5"}, {"setRotationZ", "6"}, {"setScaleAll", "2,3,4"}, {"setScaleZ", "9"},
                {"setAlpha", "0.5"}, {"setDepthTestEnabled", "true"}, {"setRenderFaceType", "2.9"},
                {"setLightPosition", "1,2,3"}, {"setScale", "2"}, {"setScaleUnit", "1.5"}, {"setVisible", "false"},
                {"setTouchListener", "pressed, , "}}) {
            // setTouchListener names the script function run on touch, with its other fields left
            // blank.
            set += "<CallMethod target='obj' action='" + c[0] + "' args='" + c[1] + "'/>";
        }
        String get = "";
        for (String c : new String[] {"getX", "getY", "getZ", "getRotationX", "getRotationY", "getRotationZ",
                "getScaleX", "getScaleY", "getScaleZ", "getAlpha", "getVisible", "hasAnimator", "getAnimatorNum"}) {
            // Each getter stores its result in variable v, and the following Log call prints the
            // action name and v.
            get += "<CallMethod target='obj' action='" + c + "' name='v'/>" + log(c, "v");
        }
        ThemeFixture f = new ThemeFixture("<ModelNode name='obj'><Script>" + fn("set", set) + fn("get", get)
                + fn("pressed", log("pressed", "onTouchDown_x_GL")) + "</Script></ModelNode>");
        SceneObject obj = f.add(new ImageSprite(f.context, 10, 10), "obj");
        f.engine.runFunction(obj.scriptHandle, "set");
        f.engine.runFunction(obj.scriptHandle, "get");
        // Every value comes back as a float, including the animator count, logged as 0.0.
        assertEquals(Arrays.asList("getX 1.0", "getY 2.0", "getZ " + (float) DimenUtils.dpToPx(3), "getRotationX 4.0",
                "getRotationY 5.0", "getRotationZ 6.0", "getScaleX 2.0", "getScaleY 3.0", "getScaleZ 9.0",
                "getAlpha 0.5", "getVisible false", "hasAnimator false", "getAnimatorNum 0.0"), f.log);
        assertTrue(obj.isDepthTestEnabled());
        assertEquals(3f, obj.scaleUnit, 0);
        f.log.clear();
        // The touch still hits after setVisible false. The down and up pair runs the pressed
        // function once, logging x_GL 540 - 540 = 0.
        assertTrue(f.context.getScene().onTouchDown(540, 960));
        f.context.getScene().onTouchUp(540, 960);
        assertEquals(Arrays.asList("pressed 0.0"), f.log);

        Map<String, String> map = new HashMap<>();
        map.put("x", "7");
        map.put("scale", "3");
        map.put("depthTestEnabled", "no");
        // applyProperties returns the object it was given. The scale key sets scaleUnit directly,
        // and "no" counts as false for depth testing.
        assertTrue(SceneObject.applyProperties(map, obj) == obj);
        assertEquals(7f, obj.getPosition().x, 0);
        assertEquals(3f, obj.scaleUnit, 0);
        assertFalse(obj.isDepthTestEnabled());
    }

    @Test
    public void framesCallOneCallbackOnlyWithoutAnimatorsAndWhileVisible() throws IOException {
        // Node a defines only onUpdate, while b defines both. Each object gets one callback a
        // frame, with onDrawStart taking precedence, so "never" must not appear.
        ThemeFixture f = new ThemeFixture("<ModelNode name='a'><Script>" + fn("onUpdate", log("update", null))
                + "</Script></ModelNode><ModelNode name='b'><Script>" + fn("onDrawStart", log("start", null))
                + fn("onUpdate", log("never", null)) + "</Script></ModelNode>");
        SceneObject a = f.add(new DefaultObjectCommand(f.context), "a");
        f.add(new ImageSprite(f.context, 1, 1), "b");
        f.frames(1);
        assertEquals(Arrays.asList("update", "start"), f.log);

        f.log.clear();
        // While a has an animator, its onUpdate is skipped for that frame and the Move animator
        // carries it to x 5.
        AnimationEntry move = AnimationEntry.create("Move", "2,10");
        a.addAnimator(move);
        f.frames(1);
        // Removal is only queued: the count stays 1 until removePendingAnimators runs.
        a.removeAnimator(move);
        assertEquals(1, a.getAnimatorCount());
        a.removePendingAnimators();
        assertEquals(0, a.getAnimatorCount());
        assertEquals(Arrays.asList("start"), f.log);
        assertEquals(5f, a.getPosition().x, 0);

        // An invisible object does not advance its animators, so x stays at 5 through the next
        // frame.
        a.setVisible(false);
        a.addAnimator(AnimationEntry.create("Move", "2,10"));
        f.frames(1);
        assertEquals(5f, a.getPosition().x, 0);
    }

    @Test
    public void hitsAndScalingFollowTheirRules() throws IOException {
        ThemeFixture f = new ThemeFixture("");
        // This sprite is created outside the fixture's add, so it is not in the scene, and hitTest
        // at the exact centre still gives null after calculateAABB.
        SceneObject plain = new ImageSprite(f.context, 100, 100);
        plain.calculateAABB();
        assertNull(plain.hitTest(540, 960));

        plain.setScaleUnit(1.5f);
        // setScale replaces the unit set before it, whereas setScaleUnit after setScale
        // multiplies, as in the earlier test.
        plain.setScale(2);
        assertEquals(2f, plain.scaleUnit, 0);
    }

    /**
     * Builds one CallMethod for each target, action and args triple; args is always written, and
     * empty when a command takes none.
     */
    private static String calls(String[][] commands) {
        String body = "";
        for (String[] c : commands) {
            body += "<CallMethod target='" + c[0] + "' action='" + c[1] + "' args='" + c[2] + "'/>";
        }
        return body;
    }

    @Test
    public void commandObjectsRunTheirCommandsFromScripts() throws IOException {
        // Registers camera ids 0 and 1, with facing equal to the id: 0 is back-facing and 1 is
        // front-facing in the Camera API.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        // The camera object also takes a plain setX, so command objects keep the ordinary
        // scene-object setters.
        String go = calls(new String[][] {{"cam", "switchtoBackCamera", ""}, {"cam", "setColorEffect", "sepia"},
                {"cam", "rotateCamera", ""}, {"cam", "takePicture", ""}, {"cam", "pauseCamera", ""},
                {"cam", "resumeCamera", ""}, {"cam", "setX", "5"}, {"orbit", "setOrbitSpeedZ", "5"},
                {"orbit", "setSpeed", "90"}, {"orbit", "setRadius", "50"}});
        ThemeFixture f = new ThemeFixture("<ModelNode name='driver'><Script>" + fn("go", go) + "</Script></ModelNode>");
        Map<String, String> map = new HashMap<>();
        map.put("isFrontCamera", "true");
        map.put("previewWidth", "640");
        map.put("colorEffect", "mono");
        // isFrontCamera opens camera 1 as soon as the command is built, and the map values are
        // applied to its parameters.
        CameraCommand cam = f.add(CameraCommand.createFromMap(map, f.context), "cam");
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera.Parameters front = Camera.open(1).getParameters();
        assertEquals(640, front.getPreviewSize().width);
        assertEquals(1920, front.getPreviewSize().height);
        assertEquals("mono", front.getColorEffect());
        int[] fps = new int[2];
        front.getPreviewFpsRange(fps);
        // Preview fps ranges are in thousandths of a frame per second, so 60000 is 60 fps.
        assertEquals(60000, fps[1]);
        OrbitCommand orbit = f.add(new OrbitCommand(f.context, 4, 1, 100), "orbit");
        SceneObject driver = f.add(new ImageSprite(f.context, 1, 1), "driver");
        // The go function runs directly through the engine; the two frames that follow are what
        // move the orbit.
        f.engine.runFunction(driver.scriptHandle, "go");
        f.frames(2);

        // switchtoBackCamera reopened camera 0, and the sepia effect set afterwards landed on that
        // camera.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals("sepia", Camera.open(0).getParameters().getColorEffect());
        assertEquals(5f, cam.getPosition().x, 0);
        // After two frames, rotation z is 2 × 5 = 10 from setOrbitSpeedZ, and y sits at minus the
        // set radius of 50.
        assertEquals(-50f, orbit.getPosition().y, 1e-3);
        assertEquals(10f, orbit.getRotation().z, 0);
    }

    private static int count(BaseCommand particles) {
        // A command's node is either a ParticleParams or a ParticleEmitter, and the count is read
        // from whichever it is.
        Object node = particles.getObject();
        return node instanceof ParticleParams ? ((ParticleParams) node).getParticleCount()
                : ((ParticleEmitter) node).getParticleCount();
    }

    @Test
    public void particlesAdvanceOnceAFrameByTheirRules() throws IOException {
        // sparks emits 2 a frame up to 5. drizzle emits none per burst and relies on the
        // percentage per frame and the interval. parts is given a texture file that does not
        // exist.
        String go = calls(new String[][] {{"parts", "texture", "none.png"}, {"sparks", "setMaxParticles", "5"},
                {"sparks", "setEmitterParticleCount", "2"}, {"sparks", "setParticleLifespan", "3"},
                {"sparks", "startEmitter", "10,20"}, {"drizzle", "setEmitterParticleCount", "0"},
                {"drizzle", "setGeneratorPercentagePerFrame", "10"}, {"drizzle", "setMaxParticles", "5"},
                {"drizzle", "setGeneratorInterval", "2"}, {"drizzle", "startEmitter", "0,0"}});
        ThemeFixture f = new ThemeFixture("<ModelNode name='driver'><Script>" + fn("go", go)
                + fn("again", calls(new String[][] {{"parts", "reset", ""}, {"sparks", "killAllParticleItems", "false"}}))
                + fn("halt", calls(new String[][] {{"sparks", "killAllParticleItems", "true"}})) + "</Script></ModelNode>");
        Map<String, String> map = new HashMap<>();
        map.put("x", "4");
        // 3 at the start, living 2 frames, at most 3, half a particle made a frame
        ParticleCommand parts = f.add(ParticleCommand.createFromMap(map,
                new ParticleCommand(f.context, 3, 2, 3, 1, 0.5f, 0, 0, 0)), "parts");
        ParticleEmitterView sparks = f.add(ParticleEmitterView.fromMap(map, new ParticleEmitterView(f.context, "s", 0)), "sparks");
        ParticleEmitterView drizzle = f.add(new ParticleEmitterView(f.context, "d", 0), "drizzle");
        SceneObject driver = f.add(new ImageSprite(f.context, 1, 1), "driver");
        f.engine.runFunction(driver.scriptHandle, "go");
        String counts = "";
        // Each frame appends one digit for each of parts, sparks and drizzle, in that order.
        for (int i = 0; i < 5; i++) {
            f.frames(1);
            counts += count(parts) + "" + count(sparks) + count(drizzle) + " ";
        }
        // parts keeps its starting 3 for two frames, drops to 0 in frame 3, and its half particle
        // a frame makes 1 by frame 4. sparks goes 2, 4, then holds at its cap of 5. drizzle
        // produces its first particle in frame 4.
        assertEquals("320 340 050 151 151 ", counts);
        assertEquals(4f, parts.getPosition().x, 0);
        assertEquals(4f, sparks.getPosition().x, 0);

        f.engine.runFunction(driver.scriptHandle, "again");
        // killAllParticleItems with false empties sparks at once, but its emitter keeps running
        // and brings back 2 on the next frame.
        assertEquals(0, count(sparks));
        f.frames(1);
        // reset restores parts to its starting count of 3.
        assertEquals(3, count(parts));
        assertEquals(2, count(sparks));
        f.engine.runFunction(driver.scriptHandle, "halt");
        f.frames(1);
        // With true, the kill also stops the emitter, so sparks stays empty after the next frame.
        assertEquals(0, count(sparks));

        map.put("particleEndColor", "nocolour");
        map.put("particlesMax", "1");
        ParticleEmitterView bad = new ParticleEmitterView(f.context, "bad", 0);
        // fromMap throws on the colour it cannot parse, yet the x of 4 has already been applied to
        // the emitter.
        assertThrows(IllegalArgumentException.class, () -> ParticleEmitterView.fromMap(map, bad));
        assertEquals(4f, bad.getPosition().x, 0);
        bad.startBoosting();
        // startBoosting fills the emitter to 100 particles, a count not limited by the
        // particlesMax of 1 in the rejected map.
        assertEquals(100, count(bad));
    }
}
