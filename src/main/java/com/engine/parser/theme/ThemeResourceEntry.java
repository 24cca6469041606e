/*
 * A plain data holder with public mutable fields, shared by the config and icon readers and
 * extended by ThemePathEntry and ThemeValueEntry.
 */
package com.engine.parser.theme;

/**
 * One entry of a theme's configs or icons: its key and what it points at, a drawable resource id
 * (compiled XML of a theme package) or a file name as the XML wrote it (a theme's XML files).
 */
public class ThemeResourceEntry {
	public String key;
	/**
	 * -1 until an icons group sets it.
	 */
	public int iconType = -1;
	/**
	 * 0 when the entry points at no resource.
	 */
	public int resId;
	/**
	 * Null for entries built from compiled resources.
	 */
	public String file;

	public ThemeResourceEntry(String key, int resId, String file) {
		super();
		this.key = key;
		this.resId = resId;
		this.file = file;
	}
}
