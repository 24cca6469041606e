package com.engine.parser.theme;

import org.xmlpull.v1.XmlPullParser;

/**
 * Binds a fixed key, which every parse passes to ThemeConfigUtil.parseIconValue along with the
 * namespace. attrName is ignored.
 */
final class NamedItemParser implements ElementParser {
	final String key;
	
	NamedItemParser(String key) {
		super();
		this.key = key;
	}
	
	@Override
	public Object parse(XmlPullParser parser, String attrName, String namespace) {
		return parseItem(parser, attrName, namespace);
	}
	
	public ThemeResourceEntry parseItem(XmlPullParser parser, String attrName, String namespace) {
		return ThemeConfigUtil.parseIconValue(this.key, namespace, parser);
	}
	
}
