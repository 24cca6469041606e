/*
 * Element, attribute and flag names that theme XML uses. Names are case-sensitive in XML, so pairs
 * such as Model and model, or Method and method, stay distinct tags.
 */
package theme_engine;

/**
 * TagNames
 */
public interface TagNames {
    String TIMER_TAG = "Timer";
    String MODEL_TAG = "Model";
    String WALLPAPER_TAG = "Wallpaper";
    String WAVE_INTERPOLATOR_TAG = "WaveInterpolator";
    String MODEL_LOWER_TAG = "model";
    String EFFECT_TAG = "Effect";
    String JUDGE_TAG = "judge";
    String SPHERE_TAG = "Sphere";
    String PARTICLE_EMITTER_TAG = "ParticleEmitter";
    String ELSEIF_TAG = "ELSEIF";
    String CAMERA_PREVIEW_TAG = "CameraPreview";
    String IF_TAG = "IF";
    String THEME_BASIC_CONFIG_TAG = "ThemeBasicConfig";
    String CALL_METHOD_TAG = "CallMethod";
    String FLAG_TAG = "Flag";
    /**
     * A Function start tag clears the pending command list and records its action and args. Its
     * end tag registers the collected commands under the current model's name.
     */
    String FUNCTION_TAG = "Function";
    String ELSE_TAG = "ELSE";
    /**
     * Attribute names read from GlobalVar and Function tags.
     */
    String NAME_ATTR = "name";
    String COMMAND_TAG = "Command";
    String GROUP_TAG = "Group";
    String ICON_TAG = "Icon";
    String IMAGE_WIPER_TAG = "ImageWiper";
    String CALL_FUNC_TAG = "CallFunc";
    String FOLDER_TAG = "Folder";
    String DVALUE_INTERPOLATOR_TAG = "DValueInterpolator";
    String THEME_TAG = "Theme";
    String ENDIF_TAG = "ENDIF";
    String MODEL_REF_TAG = "modelRef";
    String ACTION_ATTR = "action";
    String APP_TAG = "App";
    String TYPE_ATTR = "type";
    String VALUE_ATTR = "value";
    String FRAME_IMAGE_TAG = "FrameImage";
    String TARGET_ATTR = "target";
    String OBJECT_ANIMATOR_CONTAINER_TAG = "ObjectAnimatorContainer";
    String EXPERIMENT_VAR_TAG = "ExperimentVar";
    String RETURN_TAG = "Return";
    String ALL_APPS_TAG = "AllApps";
    String DEBUG_MODE_ON_FLAG = "DEBUG_MODE_ON";
    String METHOD_TAG = "Method";
    /**
     * Each GlobalVar tag adds one global to the script engine, built from its name, type and value
     * attributes.
     */
    String GLOBAL_VAR_TAG = "GlobalVar";
    /**
     * A Script start tag copies the enclosing model's name, which later Function tags use as the
     * owner name.
     */
    String SCRIPT_TAG = "Script";
    String EXPERIMENT_CALL_METHOD_TAG = "ExperimentCallMethod";
    String ARGS_TYPE_ATTR = "argsType";
    String PARTICLE_TAIL_TAG = "ParticleTail";
    String ARGS_ATTR = "args";
    String PARTICLE2D_TAG = "Particle2D";
    String VALUE_INTERPOLATOR_TAG = "ValueInterpolator";
    String ELEMENT_EFFECT_CORE_TAG = "ElementEffectCore";
    String PARTICLE_POINT_TAG = "ParticlePoint";
    String METHOD_LOWER_TAG = "method";
    String ROOT_GROUP_TAG = "RootGroup";
    String ICON_TEXT_TAG = "IconText";
    String WATER_RIPPLE_TAG = "WaterRipple";
    String PATH_TAG = "Path";
    String PARTICLE_SPIRAL_TAG = "ParticleSpiral";
    String TEXT_TAG = "Text";
    String DEBUG_MODE_ON_CN_FLAG = "DEBUG_MODE_ON_CN";
    String TIMING_ANIMATION_TAG = "TimingAnimation";
    String PARALLAX_IMAGE_TAG = "ParallaxImage";
    String IMAGE_TAG = "Image";
    String VAR_TAG = "Var";
    String LIGHT_TAIL_TAG = "LightTail";
    String PARTICLE_LINES_TAG = "ParticleLines";
    String IMAGE_SWITCH_TAG = "ImageSwitch";
}
