/*
 * Extends ThemeResourceEntry with a folder path and a mode. resId is always 0, because the
 * constructor passes 0 to super.
 */
package com.engine.parser.theme;

/**
 * An entry whose file was found in a theme folder: path is that file's path there.
 */
public class ThemePathEntry extends ThemeResourceEntry {
	public String path;
	private final int mode;

	public ThemePathEntry(String key, String file, String path, int mode) {
		super(key, 0, file);
		this.path = path;
		this.mode = mode;
	}

	/**
	 * ThemeModeFlags.MODE_ONE for a drawable file, MODE_TWO for an audio file.
	 */
	public int getMode() {
		return mode;
	}
}
