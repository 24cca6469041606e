package com.engine.parser.theme;

import org.xmlpull.v1.XmlPullParser;

/**
 * The second argument is forwarded as attrName. ThemeConfigsParser passes "config_drawable",
 * "config_audio" or null there.
 */
final class KeyedItemParser implements ElementParser {
	final String themeDir;
	
	KeyedItemParser(String themeDir) {
		super();
		this.themeDir = themeDir;
	}
	
	@Override
	public Object parse(XmlPullParser parser, String attrName, String namespace) {
		return ThemeConfigUtil.parseThemeValue(this.themeDir, attrName, namespace, parser);
	}
	
	
}
