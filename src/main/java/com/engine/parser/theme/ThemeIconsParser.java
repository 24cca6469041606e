/*
 * Builds a SparseArray from a themeIcons XML file, mapping each icon type to a HashMap of
 * ThemeResourceEntry objects keyed by entry key. Each icons element sets the current type from its
 * first attribute value, parsed as an int. Following icon elements are parsed by the injected
 * ElementParser with attrName config_drawable, tagged with that type and filed under it. Without
 * an ElementParser every icon is dropped.
 */
package com.engine.parser.theme;

import android.util.SparseArray;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class ThemeIconsParser extends FileXmlParser {
	private String namespace;
	private ElementParser elementParser;
	/**
	 * Starts at -1, so icon elements before the first icons element are ignored.
	 */
	private int iconType = -1;

	public ThemeIconsParser() {
		super();
	}

	@Override
	public boolean acceptRootTag(XmlPullParser parser, String tagName) {
		if (!"themeIcons".equals(tagName)) {
			return false;
		}
		result = new SparseArray();
		return true;
	}

	@Override
	public void onStartDocument() {

	}

	@Override
	public void onStartTag(XmlPullParser parser, String tagName) {
		if ("icons".equals(tagName)) {
			if (namespace == null) {
				namespace = parser.getAttributeNamespace(0);
			}
			iconType = Integer.parseInt(parser.getAttributeValue(0));
		} else if ("icon".equals(tagName) && iconType != -1) {
			ThemeResourceEntry entry;
			if (elementParser != null) {
				entry = (ThemeResourceEntry) elementParser.parse(parser, "config_drawable", namespace);
			} else {
				entry = null;
			}
			if (entry != null) {
				entry.iconType = iconType;
				HashMap map = (HashMap) ((SparseArray)result).get(entry.iconType);
				if (map == null) {
					map = new HashMap();
					((SparseArray)result).put(entry.iconType, map);
				}
				map.put(entry.key, entry);
			}
		}
	}

	public void setElementParser(ElementParser parser) {
		this.elementParser = parser;
	}
}
