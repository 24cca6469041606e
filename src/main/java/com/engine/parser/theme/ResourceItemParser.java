/*
 * ElementParser that ignores attrName and builds a ThemeResourceEntry through
 * ThemeConfigUtil.parseIconEntry, using only namespace and parser.
 */
package com.engine.parser.theme;

import org.xmlpull.v1.XmlPullParser;

final class ResourceItemParser implements ElementParser {

	@Override
	public Object parse(XmlPullParser parser, String attrName, String namespace) {
		return parseItem(parser, attrName, namespace);
	}

	public ThemeResourceEntry parseItem(XmlPullParser parser, String attrName, String namespace) {
		return ThemeConfigUtil.parseIconEntry(namespace, parser);
	}

}
