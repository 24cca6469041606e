/*
 * ElementParser that ignores attrName and builds a ThemeResourceEntry through
 * ThemeConfigUtil.parseValueEntry from namespace and parser.
 */
package com.engine.parser.theme;

import org.xmlpull.v1.XmlPullParser;

final class ValueItemParser implements ElementParser {

	@Override
	public Object parse(XmlPullParser parser, String attrName, String namespace) {
		return parseItem(parser, attrName, namespace);
	}

	public ThemeResourceEntry parseItem(XmlPullParser parser, String attrName, String namespace) {
		return ThemeConfigUtil.parseValueEntry(namespace, parser);
	}

}
