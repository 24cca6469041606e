/*
 * Collects animation type and argument strings, plus a repeat count, and turns them into an
 * AnimationSet of AnimationEntry objects. The strings come either from a model node's attributes
 * or from script calls. loadAnimations reads the attributes and replaces the stored lists through
 * setAnimations. The addAnimation and addAnimators script calls append to the lists, and
 * getAnimator builds a fresh set from whatever the lists hold at that moment. The two lists are
 * parallel, so index i of the types matches index i of the arguments.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import com.engine.parser.core.scene.animator.AnimationEntry;
import com.engine.parser.core.scene.animator.AnimationSet;

import java.util.ArrayList;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.Scriptable;

public class AnimationCommand implements Scriptable {

	private final static String KEY_ANIM_NUM = "animNum";
	private final static String KEY_ANIM_TYPE = "animType";
	private final static String KEY_ANIM_ARGS = "animArgs";
	private final static String KEY_ANIM_REPEAT = "animRepeat";
	private final static String KEY_ANIM_OBJ = "animObj";

	private final static String ADD_ANIMATORS = "addAnimators";
	private final static String ADD_ANIMATION = "addAnimation";
	private final static String SET_REPEAT = "setRepeat";
	private final static String GET_ANIMATOR = "getAnimator";

	private ArrayList animTypes = null;
	private ArrayList animArgs = null;
	private int repeatCount;

	public static AnimationCommand loadAnimations(
			AnimationCommand animationCmd, ModelNode model) {
		ArrayList types = new ArrayList();
		ArrayList argsTmp = new ArrayList();

		// With no animNum, one unnumbered animType/animArgs pair is read; otherwise the keys get
		// an index suffix, e.g. animNum "2" reads animType0, animArgs0, animType1, animArgs1.
		String animNumStr = (String) model.getAttributes().get(KEY_ANIM_NUM);
		if (TextUtils.isEmpty(animNumStr)) {
			String type = (String) model.getAttributes().get(KEY_ANIM_TYPE);
			String args = (String) model.getAttributes().get(KEY_ANIM_ARGS);
			// The unnumbered pair is kept only when both strings are present, but numbered pairs
			// are added even if a key is missing, so null can enter the lists.
			if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(args)) {
				types.add(type);
				argsTmp.add(args);
			}
		} else {
			int animNum = Integer.parseInt(animNumStr);
			for (int i = 0; i < animNum; i++) {
				String animTypeKey = KEY_ANIM_TYPE + i;
				String animArgsKey = KEY_ANIM_ARGS + i;
				String type = (String) model.getAttributes().get(animTypeKey);
				String args = (String) model.getAttributes().get(animArgsKey);
				types.add(type);
				argsTmp.add(args);
			}
		}

		String animRepeatStr = (String) model.getAttributes().get(KEY_ANIM_REPEAT);
		// The repeat count stays 0 when the attribute is absent or empty.
		int animRepeat = 0;
		if (!TextUtils.isEmpty(animRepeatStr)) {
			animRepeat = Integer.parseInt(animRepeatStr);
		}
		// setAnimations replaces the lists rather than appending, so entries added earlier by
		// script are dropped.
		animationCmd.setAnimations(types, argsTmp, animRepeat);
		return animationCmd;
	}

	public AnimationCommand() {
		animTypes = new ArrayList();
		animArgs = new ArrayList();
		repeatCount = 0;
	}

	public AnimationEntry buildAnimator() {
		ArrayList entries = new ArrayList();
		// Each call creates new entries from the current lists, and it relies on both lists having
		// the same length.
		for (int index = 0; index < animTypes.size(); index++) {
			entries.add(AnimationEntry.create((String) animTypes.get(index),
					(String) animArgs.get(index)));
		}
		return new AnimationSet(entries, repeatCount);
	}

	@Override
	public Value execute(String methodName, Value... args) {
		Value value = null;
		if (GET_ANIMATOR.equals(methodName)) {
			value = (Value) new Value(Value.TYPE_OBJECT, buildAnimator()).clone();
		} else if (ADD_ANIMATORS.equals(methodName)) {
			addAnimationEntry(args);
		} else if (ADD_ANIMATION.equals(methodName)) {
			addAnimationEntry(args);
		} else if (SET_REPEAT.equals(methodName)) {
			// The count arrives as a float and is truncated toward zero, e.g. 2.7 becomes 2.
			setRepeatCount((int) args[0].floatValue);
		}

		return value;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

	public void setAnimations(ArrayList types, ArrayList args, int repeat) {
		this.animTypes = types;
		this.animArgs = args;
		this.repeatCount = repeat;
	}

	// type arg1 arg2...
	public void addAnimationEntry(Value... args) {
		if (args != null) {
			// args[0] gives the type, and the remaining numbers are joined as comma-separated
			// float strings, e.g. ("rotate", 90, 1) gives "90.0,1.0"; with only a type the
			// argument string is "".
			String typeTmp = args[0].stringValue;
			String argTmp = "";
			for (int k = 1; k < args.length; k++) {
				argTmp += String.valueOf(args[k].floatValue);
				if (k != args.length - 1) {
					argTmp += ",";
				}
			}
			animTypes.add(typeTmp);
			animArgs.add(argTmp);
		}
	}
}
