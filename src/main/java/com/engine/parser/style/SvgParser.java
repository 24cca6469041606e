/*
 * Finds a SAX attribute's value with a linear scan over local names; the first match wins.
 */
package com.engine.parser.style;

import org.xml.sax.Attributes;

class SvgParser {

    /**
     * Returns the value of the attribute whose local name is name, or null when there is none.
     */
    static String getStringAttr(String name, Attributes attributes) {
        int n = attributes.getLength();

        for (int i = 0; i < n; i++) {
            // A null name never matches, since equals(null) is false.
            if (attributes.getLocalName(i).equals(name)) {
                return attributes.getValue(i);
            }
        }

        return null;
    }
}
