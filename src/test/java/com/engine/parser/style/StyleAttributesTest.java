/*
 * Checks StyleAttributes against SAX attribute sets built by hand. It checks plain attribute
 * lookup and the entries of the inline style attribute, typed reads with and without defaults, and
 * namespaced names. It also checks colour parsing of hex, rgb() and named forms, and that
 * PictureData caches its drawable.
 */
package com.engine.parser.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Picture;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.helpers.AttributesImpl;

@RunWith(RobolectricTestRunner.class)
public class StyleAttributesTest {

    /**
     * Takes alternating names and values and adds each pair with an empty namespace and the same
     * local and qualified name.
     */
    private static StyleAttributes attrs(String... localNamesAndValues) {
        AttributesImpl a = new AttributesImpl();
        for (int i = 0; i < localNamesAndValues.length; i += 2) {
            a.addAttribute("", localNamesAndValues[i], localNamesAndValues[i], "CDATA",
                    localNamesAndValues[i + 1]);
        }
        return new StyleAttributes(a);
    }

    @Test
    public void readsAttributesStyleAndColours() {
        StyleAttributes s = attrs("fill", "#ff0000", "x", "3.5", "style", "fill:#00ff00; stroke-width: 2");
        // An entry in the style attribute wins over a plain attribute of the same name, and the
        // spaces around entries are trimmed.
        assertEquals("#00ff00", s.getString("fill"));
        assertEquals(3.5f, s.getFloat("x", 0f), 0f);
        assertEquals(2f, s.getFloat("stroke-width"), 0f);
        assertEquals(0.5f, s.getFloat("opacity", 0.5f), 0f);
        // Without a default, a missing attribute reads as null rather than zero.
        assertNull(s.getFloat("opacity"));

        AttributesImpl a = new AttributesImpl();
        a.addAttribute("http://www.w3.org/1999/xlink", "href", "xlink:href", "CDATA", "#shape");
        // A namespaced attribute is found by its local name alone.
        assertEquals("#shape", new StyleAttributes(a).getString("href"));

        // Six hex digits get full alpha, while the three-digit form expands each digit but gets no
        // alpha byte.
        assertEquals(Integer.valueOf(0xff102030), s.parseColor("#102030"));
        assertEquals(Integer.valueOf(0xff8800), s.parseColor("#f80"));
        // A percentage scales 255: 50% gives 127.5, stored as 0x80 = 128.
        assertEquals(Integer.valueOf(0xff8000), s.parseColor("rgb(255,50%,0)"));
        assertEquals(Integer.valueOf(0x008080), s.parseColor("teal"));
        assertEquals(Integer.valueOf(0xfafad2), s.parseColor("lightgoldenrodyellow"));
        assertNull(s.parseColor("nosuchcolour"));

        Picture picture = new Picture();
        PictureData data = new PictureData(picture, new RectF(0, 0, 10, 10));
        // The drawable is created once and returned again on later calls.
        assertSame(data.getDrawable(), data.getDrawable());
        assertSame(picture, data.getDrawable().getPicture());
    }

    @Test
    public void badColoursAndStyleEntriesAreDropped() {
        StyleAttributes s = attrs("fill", "red", "style", "fill;stroke:blue");
        assertEquals("red", s.getString("fill"));
        // The style entry "fill" has no colon and is dropped, so the red attribute stands and the
        // following "stroke:blue" entry is still read.
        assertEquals("blue", s.getString("stroke"));
        assertNull(s.parseColor("rgb(1,2)"));
        assertNull(s.parseColor("#12345z"));
        assertNull(s.parseColor("#f8g"));
    }
}
