/*
 * Reads a compiled XML resource and hands each nested element's styled attributes to a subclass.
 * ThemeConfigUtil.getXmlResourceId finds the resource from a package name and path. The root is
 * accepted only if acceptRootTag agrees and ThemeConfigUtil.getCategoryAlias maps the root tag to
 * a non-null alias. That alias picks the styleable index array from map. For each nested start
 * tag, a TypedArray is resolved against that array, passed to readAttributes and recycled. The
 * subclass sets result, which is returned, and the parser is closed in the finally block once
 * obtained.
 */
package com.engine.parser.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public abstract class ResourceXmlParser {
    public Object result;
    
    public ResourceXmlParser() {
        super();
    }
    
    public Object parse(Context context, String pkgname, String path, HashMap map) {
        XmlResourceParser xpp = null;
        try {
            Resources resources = context.getResources();
            int res = ThemeConfigUtil.getXmlResourceId(resources, pkgname, path);
            xpp = resources.getXml(res);
            // An XmlResourceParser is already an AttributeSet, so this view tracks the element the
            // parser currently sits on.
            AttributeSet attrsSet = Xml.asAttributeSet(xpp);
            String tag = ThemeConfigUtil.readStartTagName(xpp);
            int parentTagDepth = xpp.getDepth();
            String categoryAlias = ThemeConfigUtil.getCategoryAlias(tag);
            if (!acceptRootTag(tag) || categoryAlias == null) {
                return null;
            }
            int[] styleableAttrs = ThemeConfigUtil.getIntArray(map, categoryAlias);
            // With no index array the loop is skipped, so the result set by acceptRootTag is
            // returned empty.
            if (styleableAttrs != null) {
                while (true) {
                    int eventType = xpp.next();
                    if (((eventType == XmlPullParser.END_TAG) && (xpp.getDepth() <= parentTagDepth))
                            || eventType == XmlPullParser.END_DOCUMENT) {
                        break;
                    }
                    if (eventType == XmlPullParser.START_TAG) {
                        // it means the start of a new tag behind
                        final TypedArray a = context.obtainStyledAttributes(attrsSet, styleableAttrs);
                        readAttributes(a, xpp.getName());
                        a.recycle();
                    }
                }
            }
        } catch (Exception e) {
            // on any error, return what was parsed so far
        } finally {
            if (xpp != null) {
                xpp.close();
            }
        }
        return result;
    }
    
    public abstract boolean acceptRootTag(String tag);
    public abstract void onStartDocument();
    public abstract void readAttributes(TypedArray a, String elm);
}
