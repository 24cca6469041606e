/*
 * Pairs a name and parent, passed to BaseModel, with an attribute map that is stored as given and
 * returned unchanged.
 */
package theme_engine.model;

import java.util.Map;

/**
 * A model that keeps the attributes of its element, name to value.
 */
public class ThemeElement extends BaseModel {
    private Map attributes;

    public ThemeElement(String name, BaseModel parent, Map attributes) {
        super(name, parent);
        this.attributes = attributes;
    }

    public Map getAttributes() {
        return attributes;
    }
}
