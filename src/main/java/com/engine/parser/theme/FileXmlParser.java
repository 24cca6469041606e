/*
 * Reads a theme XML file from disk with an XmlPullParser and hands its elements to a subclass.
 * parseFile opens the file as UTF-8 and reads the first start tag. It then asks acceptRootTag
 * whether to continue; a subclass sets result there. Every nested start tag goes to onStartTag
 * until the root closes or the document ends. The method returns result, which the subclass fills.
 */
package com.engine.parser.theme;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;

public abstract class FileXmlParser {
    public Object result;
    
    public FileXmlParser() {
        super();
    }
    
    public Object parseFile(String path) {
        FileInputStream inStream = null;
        try {
            File file = new File(path);
            // A missing file yields null before any stream is opened.
            if (!file.exists()) return null;
            XmlPullParser xpp = Xml.newPullParser();
            inStream = new FileInputStream(file);
            xpp.setInput(inStream, "UTF-8");
            String tag = ThemeConfigUtil.readStartTagName(xpp);
            // Depth of the root element; an end tag at or above this depth means the root has
            // closed.
            int parentTagDepth = xpp.getDepth();
            if (!acceptRootTag(xpp, tag)) {
                return null;
            }
            while (true) {
                int eventType = xpp.next();
                if (((eventType == XmlPullParser.END_TAG) && (xpp.getDepth() <= parentTagDepth))
                        || eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                if (eventType == XmlPullParser.START_TAG) {
                    onStartTag(xpp, xpp.getName());
                }
            }
        } catch (Exception e) {
            // on any error, return what was parsed so far
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    public abstract boolean acceptRootTag(XmlPullParser parser, String tagName);
    public abstract void onStartDocument();
    public abstract void onStartTag(XmlPullParser parser, String tagName);
}
