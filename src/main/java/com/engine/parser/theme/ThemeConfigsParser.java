/*
 * Turns a themeConfigs XML file into a HashMap keyed by model name, with the injected
 * ElementParser reading each element. A model element is parsed with attrName config_drawable. Its
 * key becomes currentName, which decides where later child elements go until the next model. Plain
 * model entries go straight into the map. Grouped names get a nested HashMap, ICONBG_LIST a List,
 * SOUNDS and SOUNDS_3D a ThemeAudioGroup, and MODEL_3D a nested HashMap. namespace is taken once,
 * from the first attribute of the first model element, and reused for every later parse.
 */
package com.engine.parser.theme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ThemeConfigsParser extends FileXmlParser {
	private String namespace;
	private ElementParser elementParser;

	/**
	 * Key of the last model whose entry parsed; a model yielding a null entry leaves it unchanged,
	 * so its children go to the previous model.
	 */
	private String currentName;

	public ThemeConfigsParser() {
		super();
	}

	@Override
	public boolean acceptRootTag(XmlPullParser parser, String tagName) {
		if (!"themeConfigs".equals(tagName)) {
			return false;
		}
		result = new HashMap();
		return true;
	}

	@Override
	public void onStartDocument() {
		
	}
	
	/**
	 * Both entry points share one call to FileXmlParser.parseFile through loadConfigs.
	 */
	@Override
	public Object parseFile(String path) {
		return loadConfigs(path);
	}

	/**
	 * Null if the file is missing or the root is not themeConfigs; otherwise the model map,
	 * possibly partial if reading failed.
	 */
	public HashMap loadConfigs(String path) {
		return (HashMap)super.parseFile(path);
	}

	@Override
	public void onStartTag(XmlPullParser parser, String tagName) {
		
		if ("model".equals(tagName)) {
			if (namespace == null) {
				namespace = parser.getAttributeNamespace(0);
			}
			ThemeResourceEntry entry;
			if (elementParser != null) {
				entry = (ThemeResourceEntry) elementParser.parse(parser, "config_drawable", namespace);
			} else {
				entry = null;
			}
			
			if (entry != null) {
				currentName = entry.key;
				// Group names are excluded because their children fill them below. For example, a
				// model named folder is stored as folder mapped to its entry, while weather gets
				// no key until its first icon child.
				if (currentName != null && !ThemeConfigNames.WEATHER.equals(currentName)
						&& !ThemeConfigNames.MENU.equals(currentName)
						&& !ThemeConfigNames.PAGEINDICATOR.equals(currentName)
						&& !ThemeConfigNames.ALERT_WIDGET_WEATHER.equals(currentName)
						&& !ThemeConfigNames.SHORTCUTBAR.equals(currentName) && !ThemeConfigNames.SEARCH.equals(currentName) && !currentName.startsWith(ThemeConfigNames.WIDGETSKIN)
						&& !ThemeConfigNames.ICONBG_LIST.equals(currentName)
						&& !ThemeConfigNames.SOUNDS.equals(currentName)
						&& !ThemeConfigNames.SOUNDS_3D.equals(currentName)
						&& !ThemeConfigNames.MODEL_3D.equals(currentName)
						&& !ThemeConfigNames.LIVE_IMAGES.equals(currentName) ) {
					((HashMap) result).put(currentName, entry);
				}
				// Sound groups are created as soon as the model is seen, so a group with no audio
				// children still appears. Its default is the model entry's value when that entry
				// is a ThemeValueEntry.
				if (currentName != null && (ThemeConfigNames.SOUNDS.equals(currentName) || ThemeConfigNames.SOUNDS_3D.equals(currentName))) {
					// A group already created under this name is reused and keeps its first
					// default.
					ThemeAudioGroup group = (ThemeAudioGroup) ((HashMap) result).get(currentName);
					if (group == null) {
						group = new ThemeAudioGroup();
						group.setName(currentName);
						if (entry instanceof ThemeValueEntry) {
							group.setDefaultValue(((ThemeValueEntry) entry).value);
						}
						((HashMap) result).put(currentName, group);
					}
				}
			}
		}	else if ((ThemeConfigNames.WEATHER.equals(currentName)
				|| ThemeConfigNames.MENU.equals(currentName)
				|| ThemeConfigNames.PAGEINDICATOR.equals(currentName)
				|| ThemeConfigNames.SHORTCUTBAR.equals(currentName)
				|| ThemeConfigNames.ALERT_WIDGET_WEATHER.equals(currentName)
				|| ThemeConfigNames.SEARCH.equals(currentName)
				|| (currentName != null && currentName.startsWith(ThemeConfigNames.WIDGETSKIN)) 
				|| ThemeConfigNames.LIVE_IMAGES.equals(currentName))
			&& ("icon".equals(tagName) || "skinattr"
					.equals(tagName))) {
			
			// icon children are parsed with config_drawable, skinattr children with a null
			// attrName.
			ThemeResourceEntry entry;
			if (elementParser != null) {
				entry = (ThemeResourceEntry) elementParser.parse(parser, "icon".equals(tagName) ? "config_drawable" : null, namespace);
			} else {
				entry = null;
			}
			
			// One nested map per group name, created on the first child; a later child with the
			// same key replaces the earlier one.
			HashMap map = (HashMap) ((HashMap) result).get(currentName);
			if (map == null) {
				map = new HashMap();
				((HashMap) result).put(currentName, map);
			}
			map.put(entry.key, entry);
		} else if (ThemeConfigNames.ICONBG_LIST.equals(currentName)
				&& "icon".equals(tagName)) {
			ThemeResourceEntry entry;
			if (elementParser != null) {
				entry = (ThemeResourceEntry) elementParser.parse(parser, "config_drawable", namespace);
			} else {
				entry = null;
			}
			
			// Entries are appended in document order, so duplicates are kept.
			List list = (List) ((HashMap) result)
					.get(ThemeConfigNames.ICONBG_LIST);
			if (list == null) {
				list = new ArrayList();
				((HashMap) result).put(ThemeConfigNames.ICONBG_LIST, list);
			}
			list.add(entry);
		} else if((ThemeConfigNames.SOUNDS.equals(currentName) || ThemeConfigNames.SOUNDS_3D.equals(currentName)) && "audio".equals(tagName)) {
			ThemeResourceEntry entry;
			if (elementParser != null) {
				// Audio children use config_audio as the attribute name.
				entry = (ThemeResourceEntry) elementParser.parse(parser, "config_audio", namespace);
			} else {
				entry = null;
			}
			// If no group exists yet, one is created here and this audio entry supplies its
			// default.
			ThemeAudioGroup group = (ThemeAudioGroup) ((HashMap) result).get(currentName);
			if (group == null) {
				group = new ThemeAudioGroup();
				group.setName(currentName);
				if (entry instanceof ThemeValueEntry) {
					group.setDefaultValue(((ThemeValueEntry) entry).value);
				}
				((HashMap) result).put(currentName, group);
			}
			// Value entries become items from value and getType, path entries from path and
			// getMode; any other entry type adds no item.
			if (entry instanceof ThemeValueEntry) {
				ThemeAudioItem item = new ThemeAudioItem(entry.key, ((ThemeValueEntry) entry).value, ((ThemeValueEntry) entry).getType());
				group.getItems().add(item);
			} else if (entry instanceof ThemePathEntry) {
				ThemeAudioItem item = new ThemeAudioItem(entry.key, ((ThemePathEntry) entry).path, ((ThemePathEntry) entry).getMode());
				group.getItems().add(item);
			}
		} else if (ThemeConfigNames.MODEL_3D.equals(currentName)) {
			// Every child of a 3d_model, whatever its tag, is filed in this nested map by entry
			// key.
			ThemeResourceEntry entry;
			if (elementParser != null) {
				entry = (ThemeResourceEntry) elementParser.parse(parser, "config_drawable", namespace);
			} else {
				entry = null;
			}
			
			HashMap threedMap = (HashMap) ((HashMap) result).get(currentName);
			if (threedMap == null) {
				threedMap = new HashMap();
				((HashMap) result).put(ThemeConfigNames.MODEL_3D, threedMap);
			}
			threedMap.put(entry.key, entry);
		} else {
			// Fallback for any other child, filed in a nested map under currentName.
			ThemeResourceEntry entry;
			if (elementParser != null) {
				entry = (ThemeResourceEntry) elementParser.parse(parser, "config_drawable", namespace);
			} else {
				entry = null;
			}
			
			Object value = ((HashMap) result).get(currentName);
			HashMap map;
			// A non-map value under currentName, such as a plain model entry, is replaced by a new
			// map.
			if (value instanceof HashMap && value != null) {
				map = (HashMap) value;
			} else {
				map = new HashMap();
				((HashMap) result).put(currentName, map);
			}
			map.put(entry.key, entry);
		}
	}

	/**
	 * Set before parseFile; with no parser set, model elements yield no entries.
	 */
	public void setElementParser(ElementParser parser) {
		this.elementParser = parser;
	}
}
