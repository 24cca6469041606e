/*
 * Turns a theme's configs or icons XML into maps of entries, read either from a theme package or
 * from files on disk. The package route loads the package's code, collects its R$styleable indices
 * by reflection and hands them to a configs or icons reader. The file route picks an element
 * parser by whether a theme folder was given. The static parse and read helpers build one
 * ThemeResourceEntry per element and return null for elements to skip.
 */
package com.engine.parser.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a theme's configs and icons: from a theme package's compiled XML resources, with the
 * attribute indices of that package's R$styleable, or from XML files. Files use the attribute
 * names of the compiled resources (config_name, config_drawable, config_value, icon_type,
 * icon_name, icon_drawable; audio elements name their file in config_audio).
 */
public final class ThemeConfigUtil {
	static final String CONFIGS_XML = "themeconfigs";
	static final String ICONS_XML = "themeicons";

	private ThemeConfigUtil() {
	}

	/**
	 * The compiled themeConfigs of theme package pkg, or null when the package or the resource is
	 * missing.
	 */
	public static HashMap loadPackageConfigs(Context context, String pkg) {
		return (HashMap) readPackage(context, pkg, true);
	}

	/**
	 * The compiled themeIcons of theme package pkg, or null when the package or the resource is
	 * missing.
	 */
	public static SparseArray loadPackageIcons(Context context, String pkg) {
		return (SparseArray) readPackage(context, pkg, false);
	}

	/**
	 * Any exception on the way, such as a missing package or a missing R$styleable class, becomes
	 * null, which both public wrappers pass on. Their casts rely on configs choosing the matching
	 * reader.
	 */
	private static Object readPackage(Context context, String pkg, boolean configs) {
		try {
			// CONTEXT_INCLUDE_CODE gives the theme context a class loader for the package's code,
			// which getStyleableMap needs. CONTEXT_IGNORE_SECURITY lets that code load without the
			// platform's usual restrictions.
			Context themeContext = context.createPackageContext(pkg, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
			HashMap map = getStyleableMap(themeContext, pkg);
			ResourceXmlParser reader = configs ? new ThemeConfigsReader(map) : new ThemeIconsReader(map);
			return reader.parse(themeContext, pkg, configs ? CONFIGS_XML : ICONS_XML, map);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads a themeConfigs file. Given the theme folder its files are in, elements naming a
	 * drawable or audio file give ThemePathEntry with that file's path in the folder; without one,
	 * every element gives a ThemeValueEntry keeping its config_drawable file name as written (an
	 * audio element's file is not read).
	 */
	public static HashMap loadConfigsFile(String path, String themeDir) {
		ThemeConfigsParser parser = new ThemeConfigsParser();
		// The choice of element parser is the only difference between the two modes; loadConfigs
		// then reads path with it.
		parser.setElementParser(themeDir != null ? new KeyedItemParser(themeDir) : new ValueItemParser());
		return parser.loadConfigs(path);
	}

	/**
	 * Reads a themeIcons file; themeDir as for loadConfigsFile (ThemePathEntry with it,
	 * ThemeResourceEntry without).
	 */
	public static SparseArray loadIconsFile(String path, String themeDir) {
		ThemeIconsParser parser = new ThemeIconsParser();
		parser.setElementParser(themeDir != null ? new NamedItemParser(themeDir) : new ResourceItemParser());
		return (SparseArray) parser.parseFile(path);
	}

	/**
	 * Attribute index arrays (int[]) and indices (Integer) of pkg's R$styleable, by field name.
	 */
	static HashMap getStyleableMap(Context themeContext, String pkg) throws ClassNotFoundException, IllegalAccessException {
		HashMap map = new HashMap();
		// Loads and initialises R$styleable through the theme context's class loader, not this
		// app's.
		Class styleable = Class.forName(pkg + ".R$styleable", true, themeContext.getClassLoader());
		// get(null) reads each field as a static field. An int comes back boxed as Integer, which
		// getIntFromMap relies on.
		for (Field field : styleable.getFields()) {
			// Keeps int[] attribute sets and int indices and skips other types. Example: an int[]
			// field ThemeConfigs and an int field ThemeConfigs_config_name become two entries
			// under those names.
			if (field.getType() == int[].class || field.getType() == int.class) {
				map.put(field.getName(), field.get(null));
			}
		}
		return map;
	}

	/**
	 * Moves to the first start tag and returns its name, or null at the document's end.
	 */
	public static String readStartTagName(XmlPullParser parser) throws XmlPullParserException, IOException {
		int type;
		// The empty body just advances past text, comments and end tags until a start tag or the
		// end of the document.
		while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
		}
		return type == XmlPullParser.START_TAG ? parser.getName() : null;
	}

	/**
	 * 0 when pkg has no such xml resource.
	 */
	public static int getXmlResourceId(Resources resources, String pkg, String path) {
		return resources.getIdentifier(path, "xml", pkg);
	}

	/**
	 * Exact, case-sensitive match on the root tag; any other root gives null.
	 */
	public static String getCategoryAlias(String rootTag) {
		if ("themeConfigs".equals(rootTag)) {
			return "ThemeConfigs";
		} else if ("themeIcons".equals(rootTag)) {
			return "Icons";
		}
		return null;
	}

	public static int[] getIntArray(HashMap map, String name) {
		Object value = map.get(name);
		// A missing name and an Integer entry both give null.
		return value instanceof int[] ? (int[]) value : null;
	}

	/**
	 * -1 for a missing name, so reading that index throws.
	 */
	public static int getIntFromMap(HashMap map, String name) {
		Object value = map.get(name);
		// An int[] entry also gives -1, since instanceof Integer fails.
		return value instanceof Integer ? (Integer) value : -1;
	}

	/**
	 * A themeConfigs element of a file in theme folder dir: a ThemePathEntry when the attribute
	 * attrName names a file (mode MODE_TWO for config_audio, else MODE_ONE), else a ThemeValueEntry
	 * of config_value; null when the element has neither name nor value.
	 */
	public static ThemeResourceEntry parseThemeValue(String dir, String attrName, String namespace, XmlPullParser parser) {
		String name = parser.getAttributeValue(namespace, "config_name");
		// With attrName null no file is read, so the element falls through to config_value.
		String file = attrName != null ? parser.getAttributeValue(namespace, attrName) : null;
		// A file attribute wins over config_value, which is then ignored. Example: dir "/t",
		// attrName "config_audio" and file "a.mp3" give path "/t/a.mp3" with MODE_TWO. The name
		// may be null.
		if (file != null) {
			return new ThemePathEntry(name, file, new File(dir, file).getPath(),
					"config_audio".equals(attrName) ? ThemeModeFlags.MODE_TWO : ThemeModeFlags.MODE_ONE);
		}
		String value = parser.getAttributeValue(namespace, "config_value");
		// Elements with only a name or only a value are kept. Their ThemeValueEntry has resId 0
		// and no file, so getType gives MODE_ZERO.
		if (name == null && value == null) return null;
		return new ThemeValueEntry(name, 0, null, value);
	}

	/**
	 * A themeIcons icon element of a file in theme folder dir; null without icon_drawable.
	 */
	public static ThemeResourceEntry parseIconValue(String dir, String namespace, XmlPullParser parser) {
		String file = parser.getAttributeValue(namespace, "icon_drawable");
		if (file == null) return null;
		// icon_name may be absent, which gives a null key.
		return new ThemePathEntry(parser.getAttributeValue(namespace, "icon_name"), file,
				new File(dir, file).getPath(), ThemeModeFlags.MODE_ONE);
	}

	/**
	 * A themeIcons icon element, the file name as written; null without icon_drawable.
	 */
	public static ThemeResourceEntry parseIconEntry(String namespace, XmlPullParser parser) {
		String file = parser.getAttributeValue(namespace, "icon_drawable");
		if (file == null) return null;
		return new ThemeResourceEntry(parser.getAttributeValue(namespace, "icon_name"), 0, file);
	}

	/**
	 * A themeConfigs element read as readConfigResource reads it (config_drawable as a file name
	 * as written); null when it holds none of the three attributes.
	 */
	public static ThemeResourceEntry parseValueEntry(String namespace, XmlPullParser parser) {
		String name = parser.getAttributeValue(namespace, "config_name");
		String file = parser.getAttributeValue(namespace, "config_drawable");
		String value = parser.getAttributeValue(namespace, "config_value");
		// Unlike parseThemeValue, the file never becomes a path; it stays in the entry's file
		// field.
		if (name == null && file == null && value == null) return null;
		return new ThemeValueEntry(name, 0, file, value);
	}

	/**
	 * A compiled themeConfigs child element; null when it holds none of the three attributes.
	 */
	public static ThemeResourceEntry readConfigResource(HashMap map, TypedArray a) {
		String name = a.getString(getIntFromMap(map, "ThemeConfigs_config_name"));
		// getResourceId returns the default 0 when the attribute is unset, and the null check
		// below treats 0 as no drawable.
		int resId = a.getResourceId(getIntFromMap(map, "ThemeConfigs_config_drawable"), 0);
		String value = a.getString(getIntFromMap(map, "ThemeConfigs_config_value"));
		if (name == null && resId == 0 && value == null) return null;
		return new ThemeValueEntry(name, resId, null, value);
	}

	/**
	 * A compiled themeIcons icon element; null without a drawable.
	 */
	public static ThemeResourceEntry readIconResource(HashMap map, TypedArray a) {
		int resId = a.getResourceId(getIntFromMap(map, "Icons_icon_drawable"), 0);
		if (resId == 0) return null;
		return new ThemeResourceEntry(a.getString(getIntFromMap(map, "Icons_icon_name")), resId, null);
	}
}
