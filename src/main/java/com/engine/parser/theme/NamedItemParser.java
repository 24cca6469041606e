package com.engine.parser.theme;

import org.xmlpull.v1.XmlPullParser;

/**
 * Binds a theme folder, which every parse passes to ThemeConfigUtil.parseIconValue along with the
 * namespace. attrName is ignored.
 */
final class NamedItemParser implements ElementParser {
	final String themeDir;
	
	NamedItemParser(String themeDir) {
		super();
		this.themeDir = themeDir;
	}
	
	@Override
	public Object parse(XmlPullParser parser, String attrName, String namespace) {
		return parseItem(parser, attrName, namespace);
	}
	
	public ThemeResourceEntry parseItem(XmlPullParser parser, String attrName, String namespace) {
		return ThemeConfigUtil.parseIconValue(this.themeDir, namespace, parser);
	}
	
}
