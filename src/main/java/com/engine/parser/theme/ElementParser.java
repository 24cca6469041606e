/*
 * Strategy that reads a pull parser's current element into an entry object.
 */
package com.engine.parser.theme;

import org.xmlpull.v1.XmlPullParser;

interface ElementParser {
	public Object parse(XmlPullParser parser, String attrName, String namespace);
}
