/*
 * Adds a text value to ThemeResourceEntry and derives the entry's kind from resId and file.
 */
package com.engine.parser.theme;

/**
 * An entry carrying a text value, which may also point at a drawable.
 */
public class ThemeValueEntry extends ThemeResourceEntry {
	public String value;

	public ThemeValueEntry(String key, int resId, String file, String value) {
		super(key, resId, file);
		this.value = value;
	}

	/**
	 * ThemeModeFlags.MODE_ONE when the entry also points at a drawable, else MODE_ZERO (a value
	 * alone).
	 */
	public int getType() {
		// Example: resId 0 with file "bg.png" gives MODE_ONE, and resId 0 with a null file gives
		// MODE_ZERO. A negative resId counts as none.
		return (resId > 0 || file != null) ? ThemeModeFlags.MODE_ONE : ThemeModeFlags.MODE_ZERO;
	}
}
