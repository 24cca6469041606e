package com.engine.parser.style;

import java.util.HashMap;

class StyleMap {

    HashMap properties = new HashMap();

    /**
     * Entries that ':' does not split into exactly two parts are dropped. Whitespace around keys
     * and values is trimmed.
     */
    StyleMap(String style) {
        String[] props = style.split(";");

        for (String prop : props) {
            String[] keyValue = prop.split(":");

            if (keyValue.length == 2) {
                properties.put(keyValue[0].trim(), keyValue[1].trim());
            }
        }
    }

    public String getProperty(String name) {
        return ((String) properties.get(name));
    }
}
