/*
 * Reads SVG element attributes, taking a property from the inline style attribute before the XML
 * attribute of the same name, and parses values as strings, floats or colors. Colors come from hex
 * forms, from rgb(r,g,b) with integer or percent components, or from a named-color lookup.
 */
package com.engine.parser.style;

import android.graphics.Color;

import org.xml.sax.Attributes;

class StyleAttributes {

    Attributes attributes;
    /**
     * Null when the element has no style attribute, in which case getAttribute uses the XML
     * attributes alone.
     */
    StyleMap style = null;

    StyleAttributes(Attributes attributes) {
        this.attributes = attributes;

        String styleAttr = SvgParser.getStringAttr("style", attributes);

        if (styleAttr != null) {
            style = new StyleMap(styleAttr);
        }
    }
    
    // transform: rgb(x,x,x)
    private Integer packRgb(int r, int g, int b) {
        // Masks each component to 8 bits and adds no alpha byte; for example, (255, 128, 0) gives
        // 0xFF8000, and 256 wraps to 0.
        return (0xff & r) << 16 | (0xff & g) << 8 | ((0xff & b));
    }

    public Float getFloat(String name) {
        return getFloat(name, (Float) null);
    }

    private int parseColorComponent(String val) {
        // A percent is scaled to 0..255 and rounded, so "50%" gives 127.5 and then 128; spaces are
        // not trimmed, so " 0" throws NumberFormatException, which parseColor turns into null.
        boolean isPercent = val.endsWith("%");

        if (isPercent) {
            val = val.substring(0, val.length() - 1);
            float percentage = Float.parseFloat(val) / 100f;

            return Math.round(percentage * 255f);
        }

        return Integer.parseInt(val);
    }

    public Integer parseColor(String colorString) {
        if (colorString == null) {
            return null;
        }

        // try default parser
        if (colorString.startsWith("#")) {
            try {
                // A malformed hex string yields null instead of an exception. The three-digit
                // form, such as #f80, doubles each digit.
                if (colorString.length() == 4) {
                    return expandColorNibbles(Integer.parseInt(colorString.substring(1), 16));
                }
                return Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else if (colorString.startsWith("rgb(") && colorString.endsWith(")")) {
            // try rgb(r,g,b) parser
            colorString = colorString.substring(4, colorString.length() - 1);
            // Only the first three comma-separated parts are read; fewer than three end in null
            // through the caught index exception.
            String[] rgb = colorString.split(",");

            try {
                return packRgb(parseColorComponent(rgb[0]),
                        parseColorComponent(rgb[1]),
                                parseColorComponent(rgb[2]));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
                return null;
            }

        } else {
            return SvgColors.getColor(colorString);
        }
    }

    public String getString(String name) {
        return getAttribute(name);
    }

    /**
     * A missing or unparsable value yields defValue, so the Float overload below can return null.
     */
    public float getFloat(String name, float defValue) {
        String val = getAttribute(name);
        float result = defValue;

        if (val != null) {
            try {
                result = Float.parseFloat(val);
            } catch (NumberFormatException ignored) {

            }
        }

        return result;
    }

    public Float getFloat(String name, Float defValue) {
        String val = getAttribute(name);
        Float result = defValue;

        if (val != null) {
            try {
                result = Float.parseFloat(val);
            } catch (NumberFormatException ignored) {

            }
        }

        return result;
    }

    /**
     * Copies each nibble into both halves of its byte; for example, 0xF80 gives 0xFF8800 with a
     * zero alpha byte.
     */
    private int expandColorNibbles(int color) {
        return (color & 0xF00) << 8 | (color & 0xF00) << 12
                | (color & 0xF0) << 4 | (color & 0xF0) << 8
                | (color & 0xF) << 4 | color & 0xF;
    }

    public String getAttribute(String name) {
        String val = null;

        if (style != null) {
            val = style.getProperty(name);
        }

        if (val == null) {
            val = SvgParser.getStringAttr(name, attributes);
        }

        return val;
    }
}
