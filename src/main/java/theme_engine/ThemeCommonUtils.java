/*
 * Script-callable helpers: callFunction dispatches four function names to array lookup, coordinate
 * conversion and current-time formatting. The static getters can also be called directly. Each
 * time helper reads a fresh Calendar, so separate calls can fall on different seconds.
 */
package theme_engine;

import com.cmcm.gl.engine.c3dengine.utils.CoordinateConverter;

import java.util.Calendar;

import theme_engine.script.FunctionProvider;
import theme_engine.script.CommandParser.ScriptValue;

/**
 * ThemeCommonUtils
 */
public class ThemeCommonUtils implements FunctionProvider {
	private static final String CONVERSION_COORDINATES_FUNC = "conversionCoordinatesSG";
	private static final String FLOAT_FROM_ARRAY_FUNC = "getFloatFromArray";
	private static final String TIME_STRING_FUNC = "getTimeString";
	private static final String TIME_ARRAY_FUNC = "getTimeArray";
	
	public static String getHour() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		return "" + hour;
	}

	public static String getDay() {
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		return "" + day;
	}

	public static String getMinute() {
		Calendar calendar = Calendar.getInstance();
		int minute = calendar.get(Calendar.MINUTE);
		return "" + minute;
	}

	public static String getSecond() {
		Calendar calendar = Calendar.getInstance();
		int second = calendar.get(Calendar.SECOND);
		return "" + second;
	}

	public static String getMonth() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January gives "0" and December "11".
		int month = calendar.get(Calendar.MONTH);
		return "" + month;
	}

	public static String getYear() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		return "" + year;
	}
	
	public static float getFloatFromArray(float[] array, int position) {
		float value = 0;
		// An index out of range yields 0 instead of throwing. For example, position 3 on a
		// three-element array returns 0.
		if (position >= 0 && position < array.length) {
			value = array[position];
		}
		return value;
	}

	/**
	 * An unknown function name returns null. Each known name expects its argument count. The float
	 * index is truncated by the cast, so 2.7 reads element 2.
	 */
	@Override
	public ScriptValue callFunction(String funcName, ScriptValue... args) {
		if (FLOAT_FROM_ARRAY_FUNC.equals(funcName)) {
			return new ScriptValue(getFloatFromArray(args[0].floatArrayValue, (int) args[1].floatValue));
		} else if (CONVERSION_COORDINATES_FUNC.equals(funcName)) {
			return new ScriptValue(CoordinateConverter.convertCoordinates(args[0].floatValue, args[1].floatValue));
		} else if (TIME_STRING_FUNC.equals(funcName)) {
			return new ScriptValue(getTimeString());
		} else if (TIME_ARRAY_FUNC.equals(funcName)) {
			return new ScriptValue(getTimeArray());
		}

		return null;
	}
	
	public static String getTimeString() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		
		// No zero padding, and seconds follow a space. For example, 9:05:07 gives "9:5 7".
		return hour + ":" + minute + " " + second;
	}

	// Digits of the current time; the leading hour digit is left out when it is zero
	public static int[] getTimeArray() {
		int[] timeArray;
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		int i = 0;
		
		int tens = hour / 10;
		int ones = hour - tens * 10;
		
		// Minutes and seconds always give two digits each. For example, 14:30:09 gives
		// [1,4,3,0,0,9] and 09:05:07 gives [9,0,5,0,7].
		if(tens > 0) {
			timeArray = new int[6];
			timeArray[i++] = tens;
		} else {
			timeArray = new int[5];
		}
		
		timeArray[i++] = ones;
		
		tens = minute / 10;
		ones = minute - tens * 10;
		
		timeArray[i++] = tens;
		timeArray[i++] = ones;
		
		tens = second / 10;
		ones = second - tens * 10;
		timeArray[i++] = tens;
		timeArray[i++] = ones;
		
		return timeArray;
	}
}
