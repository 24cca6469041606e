package com.engine.parser.theme;

import org.xmlpull.v1.XmlPullParser;

/**
 * The second argument is forwarded as tag. ThemeConfigsParser passes "config_drawable",
 * "config_audio" or null there.
 */
final class KeyedItemParser implements ElementParser {
	final String key;
	
	KeyedItemParser(String key) {
		super();
		this.key = key;
	}
	
	@Override
	public Object parse(XmlPullParser parser, String tag, String namespace) {
		return ThemeConfigUtil.parseThemeValue(this.key, tag, namespace, parser);
	}
	
	
}
