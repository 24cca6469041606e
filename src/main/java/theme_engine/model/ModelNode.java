/*
 * Builds a ModelNode from the parser's current element, copying its attributes into a map and
 * linking the node under parent.
 */
package theme_engine.model;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.TagNames;

/**
 * The model a parse builds for an element: named by its name attribute, else by its tag.
 */
public class ModelNode extends ThemeElement {

    public ModelNode(String name, BaseModel parent, Map attributes) {
        super(name, parent, attributes);
    }

    public static BaseModel create(XmlPullParser parser, BaseModel parent) {
        Map attributes = new HashMap();
        // Call this at a start tag. Anywhere else getAttributeCount is -1, so nothing is copied.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        String name = (String) attributes.get(TagNames.NAME_ATTR);
        return new ModelNode(name != null ? name : parser.getName(), parent, attributes);
    }
}
