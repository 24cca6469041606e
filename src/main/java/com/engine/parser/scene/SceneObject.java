/*
 * Binds a 3D scene node to a script instance, so script code can position, scale, animate and draw
 * the node through string commands passed to execute. init must run before any script callback
 * fires: it registers the object, creates the script instance, calls the script's init and then
 * installs helpers according to which script functions exist, such as a per-frame callback, a
 * custom drawer, drag and desktop effect listeners and a touch hit area. Each visible frame,
 * dispatchFrame updates animators, draws through the drawer or the node, then flushes animators
 * queued for removal. Most methods dereference node, so a node must be set before use and must not
 * be used after release.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.source.ShaderSource;
import com.cmcm.gl.render.RenderState;
import com.engine.parser.core.EngineContext;
import com.engine.parser.core.TouchListener;
import com.engine.parser.core.scene.animator.AnimationEntry;
import com.engine.parser.core.scene.animator.AnimationSet;
import com.engine.parser.core.scene.animator.Animator;

import java.util.ArrayList;
import java.util.Map;

import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptObject;

/**
 * Script-facing wrapper around one scene node. Scripts drive it through execute() using the command
 * names below, and it owns the animators and per-frame script callbacks attached to it.
 */
public class SceneObject implements ScriptObject {
   /**
    * Rendered node; most methods use it without a null check, so it must be set by the constructor
    * or setNode first, and it is null after release.
    */
   protected com.cmcm.gl.engine.c3dengine.node.SceneNode node;
   /**
    * Together with touchDownScript and moveScript, holds the script names stored by the
    * setTouchListener command before they are handed to SceneTouchListener.
    */
   private String touchUpScript;
   /**
    * When false, dispatchFrame does nothing at all, so animators are neither updated nor flushed
    * and no drawing happens.
    */
   protected boolean visible = true;
   protected ScriptEngine scriptEngine;
   protected String scriptName;
   private String touchDownScript;
   private String moveScript;
   /**
    * Animators in the order they were added; addAnimator keeps duplicates out by equals. It is a
    * raw list, so each element is cast to Animator when read.
    */
   private ArrayList animators = new ArrayList();
   /**
    * Animators removed during a frame wait here until removePendingAnimators runs. This keeps the
    * animators list unchanged while updateAnimators iterates over it.
    */
   private ArrayList pendingRemoval = new ArrayList();
   /**
    * Per-frame script hook chosen by init; updateAnimators invokes it only in frames when no
    * animator is attached.
    */
   protected DrawCallback drawCallback;
   /**
    * Set by init when touch functions exist or by the setTouchListener command; while it is null,
    * hitTest never reports a hit.
    */
   protected TouchListener hitArea;
   /**
    * Script instance handle, 0 until init creates the instance; every script call made for this
    * object passes it.
    */
   protected int scriptHandle = 0;
   /**
    * Effective unit sent to the node, equal to baseScale times the last factor given to
    * setScaleUnit.
    */
   protected float scaleUnit = 1.0F;
   /**
    * Factor stored by setScale and setScaleAndUnit, kept so that later setScaleUnit calls stay
    * relative to it.
    */
   private float baseScale = 1.0F;
   protected ObjectCommand parent;
   /**
    * When set, dispatchFrame calls it instead of draw().
    */
   protected Drawer drawer;
   /**
    * Supplies the script engine, event dispatcher and asset reading; init and setShaderNames
    * dereference it, so it must not be null.
    */
   public EngineContext owner;
   /**
    * Command names accepted by execute(); the PROP_ and shader names are keys read by
    * applyProperties.
    */
   public static final String NAME_SET_RENDER_FACE_TYPE = "setRenderFaceType";
   public static final String NAME_SET_X = "setX";
   public static final String NAME_SET_Y = "setY";
   public static final String NAME_SET_Z = "setZ";
   public static final String NAME_SET_X_DP = "setXdp";
   public static final String NAME_SET_Y_DP = "setYdp";
   public static final String NAME_SET_Z_DP = "setZdp";
   public static final String NAME_SET_ROTATION_X = "setRotationX";
   public static final String NAME_SET_ROTATION_Y = "setRotationY";
   public static final String NAME_SET_ROTATION_Z = "setRotationZ";
   public static final String NAME_SET_SCALE = "setScale";
   public static final String NAME_SET_SCALE_X = "setScaleX";
   public static final String NAME_SET_SCALE_Y = "setScaleY";
   public static final String NAME_SET_SCALE_Z = "setScaleZ";
   public static final String NAME_SET_SCALE_ALL = "setScaleAll";
   public static final String NAME_SET_ALPHA = "setAlpha";
   public static final String NAME_SET_VISIBLE = "setVisible";
   public static final String NAME_SET_SCALE_UNIT = "setScaleUnit";
   public static final String NAME_SET_LIGHT_POSITION = "setLightPosition";
   public static final String NAME_SET_DEPTH_TEST_ENABLED = "setDepthTestEnabled";
   public static final String NAME_SET_TOUCH_LISTENER = "setTouchListener";
   public static final String NAME_GET_X = "getX";
   public static final String NAME_GET_Y = "getY";
   public static final String NAME_GET_Z = "getZ";
   public static final String NAME_GET_ROTATION_X = "getRotationX";
   public static final String NAME_GET_ROTATION_Y = "getRotationY";
   public static final String NAME_GET_ROTATION_Z = "getRotationZ";
   public static final String NAME_GET_SCALE_X = "getScaleX";
   public static final String NAME_GET_SCALE_Y = "getScaleY";
   public static final String NAME_GET_SCALE_Z = "getScaleZ";
   public static final String NAME_GET_ALPHA = "getAlpha";
   public static final String NAME_GET_VISIBLE = "getVisible";
   public static final String NAME_DEPTH_TEST_ENABLED = "depthTestEnabled";
   public static final String NAME_DISPATCH_DRAW = "dispatchDraw";
   public static final String NAME_DRAW = "draw";
   public static final String NAME_ADD_ANIMATOR = "addAnimator";
   public static final String NAME_ADD_REPEAT_ANIMATOR = "addRepeatAnimator";
   public static final String NAME_REMOVE_ANIMATOR = "removeAnimator";
   public static final String NAME_HAS_ANIMATOR = "hasAnimator";
   public static final String NAME_GET_ANIMATOR_NUM = "getAnimatorNum";
   public static final String NAME_REMOVE_ALL_ANIMATORS = "removeAllAnimators";
   public static final String PROP_NAME = "name";
   public static final String PROP_X = "x";
   public static final String PROP_Y = "y";
   public static final String PROP_Z = "z";
   public static final String PROP_ROTATION_X = "rotationx";
   public static final String PROP_ROTATION_Y = "rotationy";
   public static final String PROP_SCALE = "scale";
   public static final String PROP_ALPHA = "alpha";
   public static final String NAME_FACE_TYPE = "facetype";
   public static final String NAME_SHADER_V = "shader_v";
   public static final String NAME_SHADER_F = "shader_f";
   private static final String SCENE_OBJECT_TYPE = "SceneObject";

   public void setAlpha(float alpha) {
      this.node.alpha(alpha);
   }

   /**
    * Returns the live animators list, not a copy, so changes made by the caller alter what
    * updateAnimators runs.
    */
   public ArrayList getChildren() {
      return this.animators;
   }

   public void setHitArea(TouchListener hitArea) {
      this.hitArea = hitArea;
   }

   /**
    * Checks the node, then only its direct children; deeper descendants are not examined, so a
    * flag set only on a grandchild yields false.
    */
   public boolean isDepthTestEnabled() {
      if(this.node.depthTestEnabled()) {
         return true;
      } else {
         if(this.node.numChildren() > 0) {
            for(int i = 0; i < this.node.numChildren(); i++) {
               if(this.node.getChildAt(i).depthTestEnabled()) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   public SceneObject getParent() {
      return this.parent;
   }

   public void setNode(com.cmcm.gl.engine.c3dengine.node.SceneNode node) {
      this.node = node;
   }

   public void setDrawCallback(DrawCallback drawCallback) {
      this.drawCallback = drawCallback;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public void setParent(ObjectCommand parent) {
      this.parent = parent;
   }

   /**
    * Leaves node null; setNode must run before any method that touches the node.
    */
   public SceneObject(EngineContext engineContext) {
      this.owner = engineContext;
   }

   public SceneObject(EngineContext engineContext, com.cmcm.gl.engine.c3dengine.node.SceneNode node) {
      this.owner = engineContext;
      this.setNode(node);
   }

   public void setDrawer(Drawer drawer) {
      this.drawer = drawer;
   }

   /**
    * The draw callback fires only when the list is empty; while any animator is attached, onFrame
    * is skipped for that frame. size() is read again on each pass, so an animator added during an
    * update is also updated in this frame.
    */
   public void updateAnimators() {
      if(!this.animators.isEmpty()) {
         for(int i = 0; i < this.animators.size(); ++i) {
            ((Animator)this.animators.get(i)).update();
         }
      } else if(this.drawCallback != null) {
         this.drawCallback.onFrame();
      }
   }

   /**
    * Order matters: animators update before drawing so the frame shows their new values, and
    * queued removals are flushed only after drawing, so the list shrinks only once nothing is
    * iterating over it.
    */
   public void dispatchFrame() {
      if(this.visible) {
         this.onAttach();
         this.updateAnimators();
         if(this.drawer != null) {
            this.drawer.draw();
         } else {
            this.draw();
         }

         this.removePendingAnimators();
         this.onDetach();
      }
   }

   public void init(String scriptname) {
      this.scriptEngine = this.owner.getScriptEngine();
      this.scriptName = scriptname;
      this.scriptEngine.getObjectRegistry().register(scriptname, this);
      // The instance must exist before the init call below, because callFunction needs
      // scriptHandle.
      this.scriptHandle = this.scriptEngine.createInstance();
      this.scriptEngine.callFunction(this.scriptHandle, this.scriptName, "init");
      // onDrawStart takes precedence: a script that defines both gets only onDrawStart each frame
      // and never onUpdate.
      if(this.scriptEngine.hasFunction(this.scriptName, "onDrawStart")) {
         this.setDrawCallback(new DrawStartTask(this));
      } else if(this.scriptEngine.hasFunction(this.scriptName, "onUpdate")) {
         this.setDrawCallback(new UpdateTask(this));
      }

      // Only the start function is checked: a script with only onIconEndDrag gets no listener,
      // while one with only onIconStartDrag still receives onIconEndDrag calls.
      if(this.scriptEngine.hasFunction(this.scriptName, "onIconStartDrag")) {
         this.owner.getEventDispatcher().addIconDragCallback(new IconDragListener(this));
      }

      // Same rule as for drag: only onDesktopEffectStart decides whether the listener is
      // registered.
      if(this.scriptEngine.hasFunction(this.scriptName, "onDesktopEffectStart")) {
         this.owner.getEventDispatcher().addDesktopEffectCallback(new DesktopEffectListener(this));
      }

      if(this.scriptEngine.hasFunction(this.scriptName, "onDraw")) {
         this.setDrawer(new ScriptDrawer(this));
      }

      // Any one of the three touch functions installs the hit area, and the node's bounding box is
      // computed right away.
      if(this.scriptEngine.hasFunction(this.scriptName, "onTouchMove") || this.scriptEngine.hasFunction(this.scriptName, "onTouchDown") || this.scriptEngine.hasFunction(this.scriptName, "onTouchUp")) {
         if(this.scriptEngine.hasFunction(this.scriptName, "onTouchMove")) {
            // A static flag shared by all objects; it is only ever set to true here, never reset.
            com.engine.parser.core.input.TouchState.touchMoveEnabled = true;
         }

         this.setHitArea(new ScriptTouchHandler(this));
         this.calculateAABB();
      }

   }

   /**
    * contains uses equals, so adding the same animator twice is ignored and its target is not set
    * again.
    */
   public void addAnimator(Animator animator) {
      if(!this.animators.contains(animator)) {
         animator.setTarget(this);
         this.animators.add(animator);
      }

   }

   public void clearAnimators() {
      this.detachAnimators();
   }

   /**
    * Precondition: every attached animator must be an AnimationSet, otherwise the cast throws
    * ClassCastException.
    */
   public void notifyAnimators(int event) {
      for(int i = 0; i < this.animators.size(); ++i) {
         AnimationSet animationSet = (AnimationSet)this.animators.get(i);
         animationSet.onEvent(event);
      }

   }

   /**
    * Hooks that run at the start and end of each visible frame; both are empty here and can be
    * overridden.
    */
   public void onAttach() {
   }

   public void onDetach() {
   }

   public com.cmcm.gl.engine.c3dengine.node.SceneNode getNode() {
      return this.node;
   }

   public TouchListener getHitArea() {
      return this.hitArea;
   }

   /**
    * The argument is unboxed, so passing null throws NullPointerException.
    */
   public void setVisible(Boolean visible) {
      if(visible.booleanValue() != this.visible) {
         this.visible = visible.booleanValue();
      }

   }

   /**
    * Returns this only when a hit area exists and the node reports a target at (x, y); otherwise
    * it returns null.
    */
   public SceneObject hitTest(float x, float y) {
      return this.getHitArea() != null && this.node.getHittingObjectTarget(x, y, false) != null?this:null;
   }

   public void calculateAABB() {
      this.node.calAABB();
   }

   /**
    * A node whose alpha is exactly 0 is skipped; any nonzero alpha draws it.
    */
   public void draw() {
      if(this.node.alpha() != 0.0F) {
         this.node.dispatchDraw();
      }

   }

   /**
    * The animator is cancelled now but stays in animators, and is still counted by
    * getAnimatorCount, until removePendingAnimators runs.
    */
   public void removeAnimator(Animator animator) {
      animator.cancel();
      // Queuing the same animator twice does no harm: the second ArrayList.remove finds nothing.
      // An animator that was never attached is still cancelled.
      this.pendingRemoval.add(animator);
   }

   public void removePendingAnimators() {
      if(!this.pendingRemoval.isEmpty()) {
         for(int i = 0; i < this.pendingRemoval.size(); ++i) {
            // remove(Object) drops the first equal element, and addAnimator allows at most one, so
            // each queued animator leaves the list completely.
            this.animators.remove(this.pendingRemoval.get(i));
         }

         this.pendingRemoval.clear();
      }

   }

   /**
    * Iterating animators while queuing is fine because removeAnimator only appends to
    * pendingRemoval. The flush below then empties animators of every queued animator.
    */
   public void detachAnimators() {
      if(!this.animators.isEmpty()) {
         for(int i = 0; i < this.animators.size(); ++i) {
            this.removeAnimator((Animator)this.animators.get(i));
         }
      }

      this.removePendingAnimators();
   }

   public void setRenderFaceType(int faceType) {
      this.node.setRenderFaceType(faceType);
   }

   public void setShaderSources(String vs, String fs) {
      this.node.setCustomShader(new com.cmcm.gl.engine.shader.program.ShaderProgram(vs, fs));
   }

   public void setShaderNames(String vs_name, String fs_name) {
      // Both assets are read through the engine context before either shader source is applied.
      String vs = this.owner.readAsset(vs_name);
      String fs = this.owner.readAsset(fs_name);
      this.setShaderSources(vs, fs);
   }

   public void setShaderResources(int vresid, int fresid) {
      this.node.setCustomShader(new com.cmcm.gl.engine.shader.program.ShaderProgram(ShaderSource.load(GLEngine.getInstance().getContext(), vresid), ShaderSource.load(GLEngine.getInstance().getContext(), fresid)));
   }

   public void setDepthTest(boolean enable) {
      this.node.depthTestEnabled(enable);
   }

   public String getScriptName() {
      return this.scriptName;
   }

   public void setLightPosition(float x, float y, float z) {
      this.node.setLightPosition(x, y, z);
   }

   public void setScaleUnit(float scaleUnit) {
      // Worked example: setScale(2) stores baseScale 2 and unit 2; a later setScaleUnit(0.5) gives
      // 2 × 0.5 = 1. The node's scale vector is not touched here, whereas setScaleX and the
      // related commands change it directly.
      this.scaleUnit = this.baseScale * scaleUnit;
      this.node.setScaleUnit(this.scaleUnit);
   }

   /**
    * Resets the unit factor to 1, which discards any earlier setScaleUnit value.
    */
   public void setScale(float scale) {
      this.setScaleAndUnit(scale, 1.0F);
   }

   public void setScaleAndUnit(float scale, float scaleUnit) {
      this.baseScale = scale;
      this.setScaleUnit(scaleUnit);
   }

   public Vector3 getPosition() {
      return this.node.position();
   }

   public Vector3 getRotation() {
      return this.node.rotation();
   }

   public Vector3 getScale() {
      return this.node.scale();
   }

   /**
    * A second call does no harm because of the null check; after it, methods that use node throw
    * NullPointerException.
    */
   public void release() {
      if(this.node != null) {
         this.node.destroy();
         this.node = null;
      }

      this.drawCallback = null;
   }

   public void prepareRender(RenderState state) {
      this.node.prepare(state);
   }

   public float getAlpha() {
      return this.node.alpha();
   }

   /**
    * Still counts animators queued by removeAnimator until the next flush.
    */
   public int getAnimatorCount() {
      return this.animators.size();
   }

   @Override
   public theme_engine.script.CommandParser.Value execute(String command, theme_engine.script.CommandParser.Value... args) {
      if("setX".equals(command)) {
         this.getPosition().x = args[0].floatValue;
      } else if("setY".equals(command)) {
         this.getPosition().y = args[0].floatValue;
      } else if("setZ".equals(command)) {
         this.getPosition().z = args[0].floatValue;
      } else if("setXdp".equals(command)) {
         // The dp variants convert the value through DimenUtils.dpToPx before storing it; the
         // plain variants store it as given.
         this.getPosition().x = com.engine.parser.animation.DimenUtils.dpToPx(args[0].floatValue);
      } else if("setYdp".equals(command)) {
         this.getPosition().y = com.engine.parser.animation.DimenUtils.dpToPx(args[0].floatValue);
      } else if("setZdp".equals(command)) {
         this.getPosition().z = com.engine.parser.animation.DimenUtils.dpToPx(args[0].floatValue);
      } else if("setRotationX".equals(command)) {
         this.getRotation().x = args[0].floatValue;
      } else if("setRotationY".equals(command)) {
         this.getRotation().y = args[0].floatValue;
      } else if("setRotationZ".equals(command)) {
         this.getRotation().z = args[0].floatValue;
      } else if("setScale".equals(command)) {
         // setScale goes through the scale unit, while setScaleX, setScaleY, setScaleZ and
         // setScaleAll write the node's scale vector directly.
         this.setScale(args[0].floatValue);
      } else if("setScaleX".equals(command)) {
         this.getScale().x = args[0].floatValue;
      } else if("setScaleY".equals(command)) {
         this.getScale().y = args[0].floatValue;
      } else if("setScaleZ".equals(command)) {
         this.getScale().z = args[0].floatValue;
      } else if("setScaleAll".equals(command)) {
         this.getScale().set(args[0].floatValue, args[1].floatValue, args[2].floatValue);
      } else if("setAlpha".equals(command)) {
         this.setAlpha(args[0].floatValue);
      } else if("setVisible".equals(command)) {
         this.setVisible(Boolean.valueOf(args[0].boolValue));
      } else if("setScaleUnit".equals(command)) {
         this.setScaleUnit(args[0].floatValue);
      } else if("setDepthTestEnabled".equals(command)) {
         this.setDepthTest(args[0].boolValue);
      } else if("setRenderFaceType".equals(command)) {
         // The float argument is truncated toward zero, so 2.7 becomes face type 2.
         this.setRenderFaceType((int)args[0].floatValue);
      } else if("setLightPosition".equals(command)) {
         this.setLightPosition(args[0].floatValue, args[1].floatValue, args[2].floatValue);
      } else if("getX".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getPosition().x);
      } else if("getY".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getPosition().y);
      } else if("getZ".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getPosition().z);
      } else if("getRotationX".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getRotation().x);
      } else if("getRotationY".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getRotation().y);
      } else if("getRotationZ".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getRotation().z);
      } else if("getScaleX".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getScale().x);
      } else if("getScaleY".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getScale().y);
      } else if("getScaleZ".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getScale().z);
      } else if("getAlpha".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getAlpha());
      } else if("getVisible".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.isVisible());
      } else if("dispatchDraw".equals(command)) {
         // Runs a whole frame (visibility check, animators, drawing, flush), whereas draw only
         // draws the node.
         this.dispatchFrame();
      } else if("draw".equals(command)) {
         this.draw();
      } else if("addAnimator".equals(command)) {
         this.addAnimator((Animator)args[0].objectValue);
      } else if("removeAnimator".equals(command)) {
         this.removeAnimator((Animator)args[0].objectValue);
      } else if("removeAllAnimators".equals(command)) {
         this.clearAnimators();
      } else if("addRepeatAnimator".equals(command)) {
         // An argument that is not an AnimationEntry is silently ignored; the repeat count is the
         // second argument truncated to int.
         if(args[0].objectValue instanceof AnimationEntry) {
            AnimationEntry animatorEntry = (AnimationEntry)args[0].objectValue;
            animatorEntry.setRepeatCount((int)args[1].floatValue);
            this.addAnimator(animatorEntry);
         }
      } else if("hasAnimator".equals(command)) {
         // Reports true even when every attached animator is only queued for removal, until the
         // queue is flushed.
         return this.animators.isEmpty()?new theme_engine.script.CommandParser.Value(false):new theme_engine.script.CommandParser.Value(true);
      } else if("getAnimatorNum".equals(command)) {
         return new theme_engine.script.CommandParser.Value(this.getAnimatorCount());
      } else if("setTouchListener".equals(command)) {
         this.touchDownScript = args[0].stringValue;
         this.moveScript = args[1].stringValue;
         this.touchUpScript = args[2].stringValue;
         // Replaces any hit area installed by init with a listener that runs these named scripts;
         // an empty name leaves that touch phase unhandled.
         this.registerTouchListener(this.touchDownScript, this.moveScript, this.touchUpScript);
      }

      return null;
   }

   private void registerTouchListener(String touchDownScript, String moveScript, String touchUpScript) {
      this.setHitArea(new SceneTouchListener(this, touchDownScript, moveScript, touchUpScript));
      this.calculateAABB();
   }

   /**
    * Applies string-valued properties from a map and returns the same object; when object or map
    * is null, nothing changes. Each value must be a String that parses as its type, otherwise
    * parsing throws, for example NumberFormatException. Every key is optional, and PROP_NAME is
    * not read.
    */
   public static SceneObject applyProperties(Map map, SceneObject object) {
      if(object != null && map != null) {
         if(map.containsKey("scale")) {
            // Goes through setScale, so the scale unit resets to 1 and the effective unit equals
            // this value.
            object.setScale(Float.parseFloat((String)map.get("scale")));
         }

         if(map.containsKey("alpha")) {
            object.setAlpha(Float.parseFloat((String)map.get("alpha")));
         }

         if(map.containsKey("rotationx")) {
            object.getRotation().x = Float.parseFloat((String)map.get("rotationx"));
         }

         if(map.containsKey("rotationy")) {
            object.getRotation().y = Float.parseFloat((String)map.get("rotationy"));
         }

         if(map.containsKey("depthTestEnabled")) {
            // The key has the same text as NAME_DEPTH_TEST_ENABLED; Boolean.parseBoolean gives
            // true only for "true" in any letter case and false for anything else.
            object.setDepthTest(Boolean.parseBoolean((String)map.get("depthTestEnabled")));
         }

         if(map.containsKey("x")) {
            object.getPosition().x = Float.parseFloat((String)map.get("x"));
         }

         if(map.containsKey("y")) {
            object.getPosition().y = Float.parseFloat((String)map.get("y"));
         }

         if(map.containsKey("z")) {
            object.getPosition().z = Float.parseFloat((String)map.get("z"));
         }

         if(map.containsKey("facetype")) {
            object.setRenderFaceType(Integer.parseInt((String)map.get("facetype")));
         }

         // Shaders are applied only when both keys are present; a single key on its own is
         // ignored.
         if(map.containsKey("shader_v") && map.containsKey("shader_f")) {
            object.setShaderNames((String)map.get("shader_v"), (String)map.get("shader_f"));
         }

         return object;
      } else {
         return object;
      }
   }
}
