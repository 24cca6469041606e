/*
 * An immutable key, source and mode triple; the public final fields are set only in the
 * constructor.
 */
package com.engine.parser.theme;

/**
 * One audio element of a sounds group. mode says what source is: ThemeModeFlags.MODE_TWO an
 * audio file's path, MODE_ZERO a value.
 */
public class ThemeAudioItem {
	public final String key;
	public final String source;
	public final int mode;

	public ThemeAudioItem(String key, String source, int mode) {
		super();
		this.key = key;
		this.source = source;
		this.mode = mode;
	}
}
