package com.engine.parser.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import com.cmcm.gl.engine.c3dengine.screen.ScreenInfo;
import com.engine.parser.ThemeFixture;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.core.input.TouchState;
import com.engine.parser.core.scene.animator.AnimationEntry;
import com.engine.parser.core.scene.camera.CameraDevice;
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

    private static String fn(String action, String body) {
        return "<Function action='" + action + "'>" + body + "</Function>";
    }

    private static String log(String action, String args) {
        return "<CallMethod target='Log' action='" + action + "'" + (args != null ? " args='" + args + "'" : "") + "/>";
    }

    @Before
    public void setUp() {
        ScreenInfo.centerX = 540;
        ScreenInfo.centerY = 960;
        TouchState.touchMoveEnabled = false;
        DimenUtils.init(RuntimeEnvironment.getApplication().getResources(), RuntimeEnvironment.getApplication().getPackageManager());
    }

    @Test
    public void scriptFollowsLifecycleFramesTouchesAndEvents() throws IOException {
        ThemeFixture f = new ThemeFixture("<ModelNode name='ball'><Script>"
                + fn("init", log("init", null)) + fn("onDrawStart", log("drawStart", null))
                + fn("onUpdate", log("update", null)) + fn("onDraw", log("draw", null))
                + fn("onTouchDown", log("down", "onTouchDown_x,onTouchDown_y_GL"))
                + fn("onTouchMove", log("move", "onTouchMove_x_GL"))
                + fn("onTouchUp", log("up", "onTouchUp_y"))
                + fn("onIconStartDrag", log("drag", null)) + fn("onIconEndDrag", log("drop", null))
                + fn("onDesktopEffectStart", log("effect", null)) + fn("onDesktopEffectEnd", log("effectEnd", null))
                + "</Script></ModelNode>");
        SceneObject ball = f.add(new ImageSprite(f.context, 100, 100), "ball");
        assertTrue(f.engine.getObjectRegistry().get("ball") == ball);
        f.frames(1);
        assertTrue(TouchState.touchMoveEnabled);
        assertFalse(f.context.getScene().onTouchDown(700, 960));
        assertTrue(f.context.getScene().onTouchDown(550, 950));
        f.context.getScene().onTouchMove(560, 950);
        f.context.getScene().onTouchUp(560, 955);
        f.context.getEventDispatcher().dispatchIconDragStart();
        f.context.getEventDispatcher().dispatchIconDragEnd();
        f.context.getEventDispatcher().dispatchDesktopEffectStart();
        f.context.getEventDispatcher().dispatchDesktopEffectEnd();
        assertEquals(Arrays.asList("init", "drawStart", "draw", "down 550.0 10.0", "move 20.0", "up 955.0",
                "drag", "drop", "effect", "effectEnd"), f.log);
    }

    @Test
    public void scriptCommandsDriveTheObject() throws IOException {
        String set = "";
        for (String[] c : new String[][] {{"setX", "1"}, {"setY", "2"}, {"setZdp", "3"}, {"setRotationX", "4"},
                {"setRotationY", "5"}, {"setRotationZ", "6"}, {"setScaleAll", "2,3,4"}, {"setScaleZ", "9"},
                {"setAlpha", "0.5"}, {"setDepthTestEnabled", "true"}, {"setRenderFaceType", "2.9"},
                {"setLightPosition", "1,2,3"}, {"setScale", "2"}, {"setScaleUnit", "1.5"}, {"setVisible", "false"},
                {"setTouchListener", "pressed, , "}}) {
            set += "<CallMethod target='obj' action='" + c[0] + "' args='" + c[1] + "'/>";
        }
        String get = "";
        for (String c : new String[] {"getX", "getY", "getZ", "getRotationX", "getRotationY", "getRotationZ",
                "getScaleX", "getScaleY", "getScaleZ", "getAlpha", "getVisible", "hasAnimator", "getAnimatorNum"}) {
            get += "<CallMethod target='obj' action='" + c + "' name='v'/>" + log(c, "v");
        }
        ThemeFixture f = new ThemeFixture("<ModelNode name='obj'><Script>" + fn("set", set) + fn("get", get)
                + fn("pressed", log("pressed", "onTouchDown_x_GL")) + "</Script></ModelNode>");
        SceneObject obj = f.add(new ImageSprite(f.context, 10, 10), "obj");
        f.engine.runFunction(obj.scriptHandle, "set");
        f.engine.runFunction(obj.scriptHandle, "get");
        assertEquals(Arrays.asList("getX 1.0", "getY 2.0", "getZ " + (float) DimenUtils.dpToPx(3), "getRotationX 4.0",
                "getRotationY 5.0", "getRotationZ 6.0", "getScaleX 2.0", "getScaleY 3.0", "getScaleZ 9.0",
                "getAlpha 0.5", "getVisible false", "hasAnimator false", "getAnimatorNum 0.0"), f.log);
        assertTrue(obj.isDepthTestEnabled());
        assertEquals(3f, obj.scaleUnit, 0);
        f.log.clear();
        assertTrue(f.context.getScene().onTouchDown(540, 960));
        f.context.getScene().onTouchUp(540, 960);
        assertEquals(Arrays.asList("pressed 0.0"), f.log);

        Map<String, String> map = new HashMap<>();
        map.put("x", "7");
        map.put("scale", "3");
        map.put("depthTestEnabled", "no");
        assertTrue(SceneObject.applyProperties(map, obj) == obj);
        assertEquals(7f, obj.getPosition().x, 0);
        assertEquals(3f, obj.scaleUnit, 0);
        assertFalse(obj.isDepthTestEnabled());
    }

    @Test
    public void framesCallOneCallbackOnlyWithoutAnimatorsAndWhileVisible() throws IOException {
        ThemeFixture f = new ThemeFixture("<ModelNode name='a'><Script>" + fn("onUpdate", log("update", null))
                + "</Script></ModelNode><ModelNode name='b'><Script>" + fn("onDrawStart", log("start", null))
                + fn("onUpdate", log("never", null)) + "</Script></ModelNode>");
        SceneObject a = f.add(new DefaultObjectCommand(f.context), "a");
        f.add(new ImageSprite(f.context, 1, 1), "b");
        f.frames(1);
        assertEquals(Arrays.asList("update", "start"), f.log);

        f.log.clear();
        AnimationEntry move = AnimationEntry.create("Move", "2,10");
        a.addAnimator(move);
        f.frames(1);
        a.removeAnimator(move);
        assertEquals(1, a.getAnimatorCount());
        a.removePendingAnimators();
        assertEquals(0, a.getAnimatorCount());
        assertEquals(Arrays.asList("start"), f.log);
        assertEquals(5f, a.getPosition().x, 0);

        a.setVisible(false);
        a.addAnimator(AnimationEntry.create("Move", "2,10"));
        f.frames(1);
        assertEquals(5f, a.getPosition().x, 0);
    }

    @Test
    public void hitsScalingAndShadersFollowTheirRules() throws IOException {
        ThemeFixture f = new ThemeFixture("");
        SceneObject plain = new ImageSprite(f.context, 100, 100);
        plain.calculateAABB();
        assertNull(plain.hitTest(540, 960));

        plain.setScaleUnit(1.5f);
        plain.setScale(2);
        assertEquals(2f, plain.scaleUnit, 0);

        Map<String, String> map = new HashMap<>();
        map.put("shader_v", "ad.json");
        SceneObject.applyProperties(map, plain);
        assertNull(plain.getNode().getCustomShader());
        map.put("shader_f", "ad.json");
        SceneObject.applyProperties(map, plain);
        assertNotNull(plain.getNode().getCustomShader().fragmentSource);
    }

    @Test
    public void commandObjectsRunTheirCommandsFromScripts() throws IOException {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        String go = "";
        for (String[] c : new String[][] {{"cam", "switchtoBackCamera", ""}, {"cam", "setColorEffect", "sepia"},
                {"cam", "rotateCamera", ""}, {"cam", "takePicture", ""}, {"cam", "pauseCamera", ""},
                {"cam", "resumeCamera", ""}, {"cam", "setX", "5"}, {"orbit", "setOrbitSpeedZ", "5"},
                {"orbit", "setSpeed", "90"}, {"orbit", "setRadius", "50"}, {"parts", "texture", "none.png"},
                {"emitter", "setMaxParticles", "3"}, {"emitter", "setEmitterParticleCount", "2"},
                {"emitter", "startEmitter", "10,20"}}) {
            go += "<CallMethod target='" + c[0] + "' action='" + c[1] + "' args='" + c[2] + "'/>";
        }
        ThemeFixture f = new ThemeFixture("<ModelNode name='driver'><Script>" + fn("go", go)
                + fn("again", "<CallMethod target='parts' action='reset'/><CallMethod target='emitter'"
                + " action='killAllParticleItems' args='true'/>") + "</Script></ModelNode>");
        Map<String, String> map = new HashMap<>();
        map.put("isFrontCamera", "true");
        map.put("previewWidth", "640");
        CameraCommand cam = f.add(CameraCommand.createFromMap(map, f.context), "cam");
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        OrbitCommand orbit = f.add(new OrbitCommand(f.context, 4, 1, 100), "orbit");
        map.put("x", "4");
        ParticleCommand parts = f.add(ParticleCommand.createFromMap(map,
                new ParticleCommand(f.context, 3, 5, 10, 1, 1, 0, 0, 0)), "parts");
        map.put("particleLifespan", "100");
        ParticleEmitterView emitter = f.add(ParticleEmitterView.fromMap(map, new ParticleEmitterView(f.context, "e", 0)), "emitter");
        SceneObject driver = f.add(new ImageSprite(f.context, 1, 1), "driver");
        f.engine.runFunction(driver.scriptHandle, "go");
        f.frames(2);

        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals("sepia", Camera.open(0).getParameters().getColorEffect());
        assertNotNull(((CameraDevice) cam.getObject()).getPicture());
        assertEquals(5f, cam.getPosition().x, 0);
        assertEquals(-50f, orbit.getPosition().y, 1e-3);
        assertEquals(10f, orbit.getRotation().z, 0);
        assertEquals(4f, parts.getPosition().x, 0);
        assertNull(parts.getObject().getTexture());
        assertEquals(5, ((ParticleParams) parts.getObject()).getParticleCount());
        assertEquals(3, ((ParticleEmitter) emitter.getObject()).getParticleCount());
        assertEquals(4f, emitter.getPosition().x, 0);
        f.engine.runFunction(driver.scriptHandle, "again");
        assertEquals(3, ((ParticleParams) parts.getObject()).getParticleCount());
        assertEquals(0, ((ParticleEmitter) emitter.getObject()).getParticleCount());

        map.put("particleEndColor", "nocolour");
        map.put("particlesMax", "1");
        ParticleEmitterView bad = new ParticleEmitterView(f.context, "bad", 0);
        assertThrows(IllegalArgumentException.class, () -> ParticleEmitterView.fromMap(map, bad));
        assertEquals(4f, bad.getPosition().x, 0);
        bad.startBoosting();
        assertEquals(100, ((ParticleEmitter) bad.getObject()).getParticleCount());
    }
}
