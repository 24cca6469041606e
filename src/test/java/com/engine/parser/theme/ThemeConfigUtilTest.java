/*
 * Loads theme configuration and icon tables with ThemeConfigUtil, both from XML files written to a
 * temporary folder and from compiled resources in this package. File entries become path entries
 * joined to the theme folder when one is given, and keep the raw file name when it is null. Nested
 * models become maps, lists or audio groups. Icon groups are keyed in a SparseArray by icon type.
 * The last tests pin down how bad values, skipped types and stray children change what is kept.
 */
package com.engine.parser.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.telbenex.launcher.theme.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeConfigUtilTest {
    /**
     * Binds the prefix t to the res-auto namespace, which carries every config and icon attribute
     * in the files below.
     */
    private static final String NS = " xmlns:t=\"http://schemas.android.com/apk/res-auto\"";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the body into the temporary folder and returns the full path the loaders expect.
     */
    private String write(String name, String body) throws IOException {
        File file = new File(folder.getRoot(), name);
        try (FileWriter w = new FileWriter(file)) {
            w.write(body);
        }
        return file.getPath();
    }

    @Test
    public void configsFromFile() throws IOException {
        String dir = folder.getRoot().getPath();
        String path = write("themeConfigs.xml", "<themeConfigs" + NS + ">"
                + "<model t:config_name=\"wallpaper\" t:config_drawable=\"wp.png\"/>"
                + "<model t:config_name=\"clean_scale\" t:config_value=\"0.9\"/>"
                + "<model t:config_name=\"weather\"><icon t:config_name=\"sunny\" t:config_drawable=\"sun.png\"/></model>"
                + "<model t:config_name=\"menu\"><skinattr t:config_name=\"text_color\" t:config_value=\"#fff\"/></model>"
                + "<model t:config_name=\"iconbg_list\"><icon t:config_drawable=\"bg1.png\"/><icon t:config_drawable=\"bg2.png\"/></model>"
                + "<model t:config_name=\"sounds\" t:config_value=\"on\">"
                + "<audio t:config_name=\"click\" t:config_audio=\"click.ogg\"/><audio t:config_name=\"drop\" t:config_value=\"none\"/></model>"
                + "<model t:config_name=\"3DSounds\" t:config_value=\"off\"/>"
                + "<model t:config_name=\"3d_model\"><object t:config_name=\"earth_texture\" t:config_drawable=\"earth.png\"/></model>"
                + "</themeConfigs>");

        HashMap configs = ThemeConfigUtil.loadConfigsFile(path, dir);
        assertEquals(new File(dir, "wp.png").getPath(), ((ThemePathEntry) configs.get("wallpaper")).path);
        assertEquals("0.9", ((ThemeValueEntry) configs.get("clean_scale")).value);
        // A model with named children becomes a map of its children, keyed by config_name.
        assertEquals(new File(dir, "sun.png").getPath(), ((ThemePathEntry) ((HashMap) configs.get("weather")).get("sunny")).path);
        assertEquals("#fff", ((ThemeValueEntry) ((HashMap) configs.get("menu")).get("text_color")).value);
        // Children without a name collect into a list instead of a map.
        assertEquals(2, ((List) configs.get("iconbg_list")).size());
        assertEquals("on", ((ThemeAudioGroup) configs.get("sounds")).getDefaultValue());
        // A sound model with a value but no audio children still becomes an audio group, one with
        // no items.
        assertEquals(0, ((ThemeAudioGroup) configs.get("3DSounds")).getItems().size());
        List items = ((ThemeAudioGroup) configs.get("sounds")).getItems();
        assertEquals(2, items.size());
        ThemeAudioItem click = (ThemeAudioItem) items.get(0);
        assertEquals(new File(dir, "click.ogg").getPath(), click.source);
        // An audio entry with a file gets MODE_TWO, and one with only a value gets MODE_ZERO.
        assertEquals(ThemeModeFlags.MODE_TWO, click.mode);
        assertEquals(ThemeModeFlags.MODE_ZERO, ((ThemeAudioItem) items.get(1)).mode);
        assertTrue(((HashMap) configs.get("3d_model")).get("earth_texture") instanceof ThemePathEntry);

        // Without a theme folder the file names stay as written.
        ThemeValueEntry wallpaper = (ThemeValueEntry) ThemeConfigUtil.loadConfigsFile(path, null).get("wallpaper");
        assertEquals("wp.png", wallpaper.file);
        assertEquals(ThemeModeFlags.MODE_ONE, wallpaper.getType());

        // A missing file and a file with a different root element both give null instead of an
        // empty map.
        assertNull(ThemeConfigUtil.loadConfigsFile(new File(dir, "none.xml").getPath(), dir));
        assertNull(ThemeConfigUtil.loadConfigsFile(write("other.xml", "<themeIcons/>"), dir));
    }

    @Test
    public void iconsFromFile() throws IOException {
        String dir = folder.getRoot().getPath();
        String path = write("themeIcons.xml", "<themeIcons" + NS + ">"
                + "<icons t:icon_type=\"0\"><icon t:icon_name=\"com.a\" t:icon_drawable=\"a.png\"/>"
                + "<icon t:icon_name=\"com.b\" t:icon_drawable=\"b.png\"/></icons>"
                + "<icons t:icon_type=\"2\"><icon t:icon_name=\"com.a\" t:icon_drawable=\"a2.png\"/></icons>"
                + "</themeIcons>");

        // Icon groups are keyed by icon_type; the same package name can appear under more than one
        // type.
        SparseArray icons = ThemeConfigUtil.loadIconsFile(path, dir);
        assertEquals(2, icons.size());
        assertEquals(2, ((HashMap) icons.get(0)).size());
        ThemePathEntry a2 = (ThemePathEntry) ((HashMap) icons.get(2)).get("com.a");
        assertEquals(new File(dir, "a2.png").getPath(), a2.path);
        // The group's type is copied onto each icon entry.
        assertEquals(2, a2.iconType);

        // With no theme folder, icons become resource entries that keep the file name as written.
        ThemeResourceEntry b = (ThemeResourceEntry) ((HashMap) ThemeConfigUtil.loadIconsFile(path, null).get(0)).get("com.b");
        assertEquals("b.png", b.file);
    }

    @Test
    public void configsAndIconsFromThisPackage() {
        Context context = RuntimeEnvironment.getApplication();
        // Compiled configs store drawables as resource ids and numbers as floats, not as the entry
        // types used for files.
        HashMap configs = ThemeConfigUtil.loadPackageConfigs(context, context.getPackageName());
        assertEquals(R.drawable.cfg_wallpaper, configs.get("wallpaper"));
        assertEquals(R.drawable.cfg_iconbg, configs.get("iconbg"));
        assertEquals(R.drawable.cfg_folder, configs.get("folder"));
        assertEquals(0.85f, configs.get("clean_scale"));
        // folder_* values are stored even when negative.
        assertEquals(-6f, configs.get("folder_offsety"));
        HashMap weather = (HashMap) configs.get("weather");
        assertEquals(R.drawable.cfg_rain, ((ThemeResourceEntry) weather.get("rain")).resId);
        // Only the entries defined in this package's resources are present, so the weather map
        // holds two.
        assertEquals(2, weather.size());
        List iconbgs = (List) configs.get("iconbg_list");
        assertEquals(R.drawable.cfg_iconbg_alt, ((ThemeResourceEntry) iconbgs.get(1)).resId);

        SparseArray icons = ThemeConfigUtil.loadPackageIcons(context, context.getPackageName());
        assertEquals(2, ((HashMap) icons.get(0)).size());
        // Type 1 maps the dialer package to a drawable of this package, and the entry keeps the
        // type.
        ThemeResourceEntry dialer = (ThemeResourceEntry) ((HashMap) icons.get(1)).get("com.android.dialer");
        assertEquals(R.drawable.cfg_mail, dialer.resId);
        assertEquals(1, dialer.iconType);

        // An unknown package gives null.
        assertNull(ThemeConfigUtil.loadPackageConfigs(context, "com.example.none"));
    }

    @Test
    public void compiledConfigValueRules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getPackageName();
        // The styleable map is needed both by the reader and as the map it fills for parse.
        HashMap map = ThemeConfigUtil.getStyleableMap(context, pkg);
        // "abc" keeps the scale 1; "#ff0000" is no decimal int and ends the read before wallpaper.
        HashMap scale = (HashMap) new ThemeConfigsReader(map).parse(context, pkg, "cfg_rules_scale", map);
        assertEquals(1f, scale.get("clean_scale"));
        assertFalse(scale.containsKey("overlay_color_new"));
        assertFalse(scale.containsKey("wallpaper"));
        // "0" stores no scale.
        HashMap zero = (HashMap) new ThemeConfigsReader(map).parse(context, pkg, "cfg_rules_zero", map);
        assertFalse(zero.containsKey("clean_scale"));
        // Here the read continues past the scale and stores the colour value.
        assertEquals(255, zero.get("overlay_color_new"));
    }

    @Test
    public void fileStructureRules() throws IOException {
        String dir = folder.getRoot().getPath();
        // A plain model followed by a child is replaced by a map of its children.
        HashMap configs = ThemeConfigUtil.loadConfigsFile(write("c.xml", "<themeConfigs" + NS + ">"
                + "<model t:config_name=\"folder\" t:config_drawable=\"f.png\"/>"
                + "<icon t:config_name=\"open\" t:config_drawable=\"open.png\"/></themeConfigs>"), dir);
        HashMap folderMap = (HashMap) configs.get("folder");
        // The folder's own drawable is lost, and only the child remains in the map that replaced
        // it.
        assertEquals(1, folderMap.size());
        assertTrue(folderMap.get("open") instanceof ThemePathEntry);

        // Type -1 skips its icons; a non-numeric type ends the parse.
        SparseArray icons = ThemeConfigUtil.loadIconsFile(write("i.xml", "<themeIcons" + NS + ">"
                + "<icons t:icon_type=\"-1\"><icon t:icon_name=\"x\" t:icon_drawable=\"x.png\"/></icons>"
                + "<icons t:icon_type=\"3\"><icon t:icon_name=\"y\" t:icon_drawable=\"y.png\"/></icons>"
                + "<icons t:icon_type=\"dock\"><icon t:icon_name=\"z\" t:icon_drawable=\"z.png\"/></icons>"
                + "<icons t:icon_type=\"4\"><icon t:icon_name=\"w\" t:icon_drawable=\"w.png\"/></icons>"
                + "</themeIcons>"), dir);
        // Type -1 is dropped and "dock" stops the parse, so type 4 is never read and only type 3
        // remains.
        assertEquals(1, icons.size());
        assertEquals(1, ((HashMap) icons.get(3)).size());
    }
}
