/*
 * Holds one parsed sounds group. Callers fill items through getItems, which returns the group's
 * own list, so additions show up in later reads.
 */
package com.engine.parser.theme;

import java.util.ArrayList;
import java.util.List;

/**
 * A sounds group of a themeConfigs file: its name, the default value and the audio items in
 * document order.
 */
public class ThemeAudioGroup {
	private String name;
	private String defaultValue;
	private final List items = new ArrayList();

	public void setName(String name) {
		this.name = name;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public List getItems() {
		return items;
	}
}
