/*
 * Defines the mutable value that scripts pass around and the command objects that make up a
 * function body. ScriptEngine.callFunction runs a body by calling run on the command at the
 * current position, then jumping to the position that run returns. Control flow is therefore
 * expressed as returned positions: most commands return index + 1, Return returns the list size to
 * stop, and the IF family scans the list for its matching ELSEIF, ELSE and ENDIF. Commands keep
 * their tag attributes as raw text and resolve operands through the engine each time they run, so
 * every run sees the instance's current variables.
 */
package theme_engine.script;

import static theme_engine.TagNames.ACTION_ATTR;
import static theme_engine.TagNames.ARGS_ATTR;
import static theme_engine.TagNames.NAME_ATTR;
import static theme_engine.TagNames.TARGET_ATTR;
import static theme_engine.TagNames.TYPE_ATTR;
import static theme_engine.TagNames.VALUE_ATTR;

import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.script.ScriptEngine.Instance;

/**
 * The values scripts work with and the commands a function body is made of. ThemeXmlParser builds
 * each command tag through the static create(parser, index) of the nested class BaseParser names.
 */
public class CommandParser {

	/**
	 * One script value; type tells which field holds it.
	 */
	public static class Value implements Cloneable {
		/**
		 * These codes are what toString and isTrue switch on; a Value's fields that do not match
		 * its type keep their defaults of 0, false or null.
		 */
		public static final int TYPE_FLOAT = 0;
		public static final int TYPE_BOOL = 1;
		public static final int TYPE_STRING = 2;
		public static final int TYPE_OBJECT = 3;
		public static final int TYPE_REF = 4;
		public static final int TYPE_FLOAT_ARRAY = 5;

		public int type;
		public float floatValue;
		public boolean boolValue;
		public String stringValue;
		public Object objectValue;
		public float[] floatArrayValue;

		public Value(float value) {
			type = TYPE_FLOAT;
			floatValue = value;
		}

		public Value(boolean value) {
			type = TYPE_BOOL;
			boolValue = value;
		}

		public Value(int type, Object value) {
			this.type = type;
			objectValue = value;
		}

		/**
		 * type is "float", "bool", "ref" (value is a registered object's name) or anything else for
		 * a string; the text is kept in stringValue in every case.
		 */
		public Value(String type, String value) {
			// Set before parsing, so every value built from text keeps its source; a float still
			// prints floatValue, so "1" prints as 1.0.
			stringValue = value;
			if ("float".equals(type)) {
				this.type = TYPE_FLOAT;
				// Float.parseFloat throws NumberFormatException on text that is not a number,
				// which literal relies on, and throws NullPointerException on null.
				floatValue = Float.parseFloat(value);
			} else if ("bool".equals(type)) {
				this.type = TYPE_BOOL;
				// Boolean.parseBoolean gives true only for "true" in any letter case; any other
				// text, null included, gives false.
				boolValue = Boolean.parseBoolean(value);
			} else {
				this.type = "ref".equals(type) ? TYPE_REF : TYPE_STRING;
			}
		}

		/**
		 * An operand written in a script: a number, true or false, else a string.
		 */
		static Value literal(String text) {
			// Checked first because Float.parseFloat would reject true and false, and they would
			// then become strings.
			if ("true".equals(text) || "false".equals(text)) {
				return new Value("bool", text);
			}
			// Any Java float syntax parses, so "2", "-0.5" and "1e3" become floats; anything else
			// falls through to a string.
			try {
				return new Value("float", text);
			} catch (NumberFormatException e) {
				return new Value("string", text);
			}
		}

		/**
		 * Strings and refs count as true only when stringValue reads "true"; a value built by the
		 * int constructor has a null stringValue and so counts as false.
		 */
		boolean isTrue() {
			if (type == TYPE_BOOL) {
				return boolValue;
			}
			return type == TYPE_FLOAT ? floatValue != 0 : Boolean.parseBoolean(stringValue);
		}

		@Override
		public Object clone() {
			// Object.clone copies the fields shallowly, so the copy shares objectValue and the
			// floatArrayValue array with the original.
			try {
				return super.clone();
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}

		@Override
		public String toString() {
			// REF and STRING fall to the default case and print their source text, not the object
			// a ref names.
			switch (type) {
				case TYPE_FLOAT:
					return String.valueOf(floatValue);
				case TYPE_BOOL:
					return String.valueOf(boolValue);
				case TYPE_OBJECT:
					return String.valueOf(objectValue);
				case TYPE_FLOAT_ARRAY:
					return Arrays.toString(floatArrayValue);
				default:
					return stringValue;
			}
		}
	}

	/**
	 * The value type of function libraries (FunctionProvider) and global variables.
	 */
	public static class ScriptValue extends Value {
		public ScriptValue(float value) {
			super(value);
		}

		public ScriptValue(String value) {
			super("string", value);
		}

		public ScriptValue(String type, String value) {
			super(type, value);
		}

		/**
		 * The array is stored as given, not copied, so later changes by its owner show in this
		 * value.
		 */
		public ScriptValue(float[] value) {
			super(TYPE_FLOAT_ARRAY, null);
			floatArrayValue = value;
		}

		public ScriptValue(int[] value) {
			// Each int is widened to a float; for example {1, 2} gives [1.0, 2.0].
			this(new float[value.length]);
			for (int i = 0; i < value.length; i++) {
				floatArrayValue[i] = value[i];
			}
		}

		/**
		 * This field-by-field copy lets CallFuncCommand hand libraries ScriptValues; the float
		 * array and the object are shared with the source, not duplicated.
		 */
		ScriptValue(Value value) {
			super(value.type, value.objectValue);
			floatValue = value.floatValue;
			boolValue = value.boolValue;
			stringValue = value.stringValue;
			floatArrayValue = value.floatArrayValue;
		}
	}

	/**
	 * One command of a function body, at position index in it.
	 */
	public static abstract class AbsCommand {
		/**
		 * Position of this command in its list; next positions are computed from it, so it must
		 * match the order of the list the command runs in.
		 */
		protected final int index;

		protected AbsCommand(int index) {
			this.index = index;
		}

		/**
		 * Runs the command for the calling instance and returns the position of the next one.
		 */
		public abstract int run(ScriptEngine engine, Instance instance, List commands);
	}

	/**
	 * Var: sets variable name to value, a literal of the given type, or an operand without one.
	 */
	public static class VarCommand extends AbsCommand {
		final String name;
		final String type;
		final String value;

		VarCommand(XmlPullParser parser, int index) {
			super(index);
			name = parser.getAttributeValue(null, NAME_ATTR);
			type = parser.getAttributeValue(null, TYPE_ATTR);
			value = parser.getAttributeValue(null, VALUE_ATTR);
		}

		public static AbsCommand create(XmlPullParser parser, int index) {
			return new VarCommand(parser, index);
		}

		@Override
		public int run(ScriptEngine engine, Instance instance, List commands) {
			// With a type, the value is rebuilt from text on every run, and a non-numeric float
			// throws here at run time; without one, resolve returns the stored Value itself, so
			// both variables then share one mutable object.
			engine.assign(instance, name, type != null ? new Value(type, value) : engine.resolve(instance, value));
			return index + 1;
		}
	}

	/**
	 * CallMethod and CallFunc: action of target with the comma-separated operands of args; the
	 * result goes to variable name when one is given.
	 */
	static abstract class CallCommand extends AbsCommand {
		final String target;
		final String action;
		final String args;
		final String name;

		CallCommand(XmlPullParser parser, int index) {
			super(index);
			target = parser.getAttributeValue(null, TARGET_ATTR);
			action = parser.getAttributeValue(null, ACTION_ATTR);
			args = parser.getAttributeValue(null, ARGS_ATTR);
			name = parser.getAttributeValue(null, NAME_ATTR);
		}

		abstract Value call(ScriptEngine engine, Instance instance, Value[] values);

		@Override
		public int run(ScriptEngine engine, Instance instance, List commands) {
			// Operands are resolved before the call, so a variable that appears in both args and
			// name is read with its value from before this command.
			Value result = call(engine, instance, engine.resolveArgs(instance, args));
			// With a name, even a null result is stored, so that variable then resolves to null
			// rather than to a literal of its own name.
			if (name != null) {
				engine.assign(instance, name, result);
			}
			return index + 1;
		}
	}

	/**
	 * Calls a registered object, named directly or by a variable holding its "ref".
	 */
	public static class CallMethodCommand extends CallCommand {
		CallMethodCommand(XmlPullParser parser, int index) {
			super(parser, index);
		}

		public static AbsCommand create(XmlPullParser parser, int index) {
			return new CallMethodCommand(parser, index);
		}

		@Override
		Value call(ScriptEngine engine, Instance instance, Value[] values) {
			// When no object is found, the action is skipped and the result is null.
			ScriptObject object = engine.findObject(instance, target);
			return object != null ? object.execute(action, values) : null;
		}
	}

	/**
	 * Calls a function library registered by name, such as Math.
	 */
	public static class CallFuncCommand extends CallCommand {
		CallFuncCommand(XmlPullParser parser, int index) {
			super(parser, index);
		}

		public static AbsCommand create(XmlPullParser parser, int index) {
			return new CallFuncCommand(parser, index);
		}

		@Override
		Value call(ScriptEngine engine, Instance instance, Value[] values) {
			// Here target names a function registry entry directly; variables are never consulted.
			Object library = engine.getFunctionRegistry().get(target);
			if (library instanceof FunctionProvider) {
				ScriptValue[] scriptValues = new ScriptValue[values.length];
				for (int i = 0; i < values.length; i++) {
					// Nulls and values that are already ScriptValues pass through as they are; any
					// other value is copied, so a library that changes a copy's fields leaves the
					// caller's variable untouched.
					scriptValues[i] = values[i] == null || values[i] instanceof ScriptValue
							? (ScriptValue) values[i] : new ScriptValue(values[i]);
				}
				return ((FunctionProvider) library).callFunction(action, scriptValues);
			}
			// A ScriptObject in the function registry receives the unconverted values; any other
			// entry, or none, gives null.
			return library instanceof ScriptObject ? ((ScriptObject) library).execute(action, values) : null;
		}
	}

	/**
	 * IF: one operand read as a boolean, or two compared by type (==, !=, <, >, <=, >=). When false,
	 * control goes to the next ELSEIF, ELSE or ENDIF of the same level.
	 */
	public static class IfCommand extends AbsCommand {
		/**
		 * args holds one or two comma-separated operands; type holds the operator, and a missing
		 * or unknown operator means equality.
		 */
		final String args;
		final String type;

		IfCommand(XmlPullParser parser, int index) {
			super(index);
			args = parser.getAttributeValue(null, ARGS_ATTR);
			type = parser.getAttributeValue(null, TYPE_ATTR);
		}

		public static AbsCommand create(XmlPullParser parser, int index) {
			return new IfCommand(parser, index);
		}

		boolean test(ScriptEngine engine, Instance instance) {
			Value[] values = engine.resolveArgs(instance, args);
			if (values.length < 2) {
				return values[0] != null && values[0].isTrue();
			}
			Value a = values[0];
			Value b = values[1];
			// Two floats compare numerically; any other pair compares their toString texts with
			// String.compareTo, so float 1 against string "1" compares "1.0" with "1" and is
			// unequal.
			int c = a.type == Value.TYPE_FLOAT && b.type == Value.TYPE_FLOAT
					? Float.compare(a.floatValue, b.floatValue) : String.valueOf(a).compareTo(String.valueOf(b));
			if ("!=".equals(type)) {
				return c != 0;
			} else if ("<".equals(type)) {
				return c < 0;
			} else if (">".equals(type)) {
				return c > 0;
			} else if ("<=".equals(type)) {
				return c <= 0;
			} else if (">=".equals(type)) {
				return c >= 0;
			}
			return c == 0;
		}

		@Override
		public int run(ScriptEngine engine, Instance instance, List commands) {
			return test(engine, instance) ? index + 1 : nextBranch(engine, instance, commands, index);
		}

		/**
		 * Enters the first branch after from whose ELSEIF holds, or the ELSE; past ENDIF if none.
		 */
		static int nextBranch(ScriptEngine engine, Instance instance, List commands, int from) {
			// Example: for [IF, A, ELSEIF, B, ELSE, C, ENDIF] with both tests false, a search from
			// 0 finds the ELSEIF at 2, whose test fails; recursing from 2 finds the ELSE at 4 and
			// returns 5, so C runs, then the ENDIF at 6 leads to 7.
			int next = findSameLevel(commands, from, true);
			if (next < commands.size() && commands.get(next) instanceof ElseIfCommand) {
				ElseIfCommand elseIf = (ElseIfCommand) commands.get(next);
				return elseIf.test(engine, instance) ? next + 1 : nextBranch(engine, instance, commands, next);
			}
			// This covers ELSE (enter its body), ENDIF (continue after it) and no match, where
			// size + 1 lies past the end and stops the run loop.
			return next + 1;
		}

		/**
		 * Position of the next ELSEIF or ELSE (when branches is true) or ENDIF of from's level.
		 */
		static int findSameLevel(List commands, int from, boolean branches) {
			// depth counts IFs opened after from, so the ELSEIF, ELSE and ENDIF of a nested block
			// are skipped.
			int depth = 0;
			for (int i = from + 1; i < commands.size(); i++) {
				Object command = commands.get(i);
				if (command instanceof EndIfCommand) {
					if (depth == 0) {
						return i;
					}
					depth--;
				} else if (command instanceof ElseIfCommand || command instanceof ElseCommand) {
					if (depth == 0 && branches) {
						return i;
					}
				} else if (command instanceof IfCommand) {
					depth++;
				}
			}
			return commands.size();
		}
	}

	/**
	 * ELSEIF: tested only when the branches before it failed; reached after a branch ran, it ends
	 * the chain.
	 */
	public static class ElseIfCommand extends IfCommand {
		ElseIfCommand(XmlPullParser parser, int index) {
			super(parser, index);
		}

		public static AbsCommand create(XmlPullParser parser, int index) {
			return new ElseIfCommand(parser, index);
		}

		@Override
		public int run(ScriptEngine engine, Instance instance, List commands) {
			// Reached in sequence only after the branch above it ran, so it jumps past this
			// level's ENDIF; in the example above, after A at 1, this ELSEIF at 2 returns 7.
			return findSameLevel(commands, index, false) + 1;
		}
	}

	/**
	 * ELSE: entered when every branch before it failed; reached after a branch ran, it ends the chain.
	 */
	public static class ElseCommand extends AbsCommand {
		ElseCommand(int index) {
			super(index);
		}

		public static AbsCommand create(XmlPullParser parser, int index) {
			return new ElseCommand(index);
		}

		@Override
		public int run(ScriptEngine engine, Instance instance, List commands) {
			// As with ELSEIF, an ELSE reached in sequence means an earlier branch already ran.
			return IfCommand.findSameLevel(commands, index, false) + 1;
		}
	}

	/**
	 * A marker that findSameLevel searches for; running it just moves on.
	 */
	public static class EndIfCommand extends AbsCommand {
		EndIfCommand(int index) {
			super(index);
		}

		public static AbsCommand create(XmlPullParser parser, int index) {
			return new EndIfCommand(index);
		}

		@Override
		public int run(ScriptEngine engine, Instance instance, List commands) {
			return index + 1;
		}
	}

	/**
	 * Return: ends the function, giving the operand value to the caller.
	 */
	public static class ReturnCommand extends AbsCommand {
		final String value;

		ReturnCommand(XmlPullParser parser, int index) {
			super(index);
			value = parser.getAttributeValue(null, VALUE_ATTR);
		}

		public static AbsCommand create(XmlPullParser parser, int index) {
			return new ReturnCommand(parser, index);
		}

		@Override
		public int run(ScriptEngine engine, Instance instance, List commands) {
			// A Return without a value gives null.
			instance.result = value != null ? engine.resolve(instance, value) : null;
			// The list size stops the callFunction loop at once, skipping any commands after this
			// one.
			return commands.size();
		}
	}
}
