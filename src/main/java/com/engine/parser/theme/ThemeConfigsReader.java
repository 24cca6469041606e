/*
 * Reads a compiled themeConfigs resource. For each model element it reads the name attribute and
 * stores one typed value in a HashMap keyed by that name. configsMap maps styleable names such as
 * ThemeConfigs_config_name to attribute indexes in the TypedArray that ResourceXmlParser resolves.
 * Drawable models store a positive resource id as Integer, numeric models a Float, flag models a
 * Boolean, and overlay_color_new an Integer. modelName persists across elements, so icon children
 * of a weather model fill a nested map and icon children of iconbg_list fill a List. Other
 * children are read and dropped.
 */
package com.engine.parser.theme;

import android.content.res.TypedArray;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ThemeConfigsReader extends ResourceXmlParser {
    /**
     * Name of the most recent model element; routes later children and stays set until the next
     * model element.
     */
    String modelName;
    /**
     * Styleable entry names mapped to attribute indexes, looked up with
     * ThemeConfigUtil.getIntFromMap for each TypedArray getter.
     */
    final HashMap configsMap;
    
    ThemeConfigsReader(HashMap configsMap) {
        super();
        this.configsMap = configsMap;
    }
    
    @Override
    public boolean acceptRootTag(String tag) {
        if (!"themeConfigs".equals(tag)) {
            return false;
        }
        // A fresh map for each accepted root, so repeated parse calls on one reader do not share
        // results.
        result = new HashMap();
        return true;
    }
    
    @Override
    public void onStartDocument() {
        
    }
    
    @Override
    public void readAttributes(TypedArray a, String elm) {
        if ("model".equals(elm)) {
            // A missing name attribute gives null, which matches no branch below, so the model
            // stores nothing but still resets modelName.
            modelName = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_name"));
            if ("wallpaper".equals(modelName)) {
                // -1 is returned when the attribute is absent; only ids above 0 are stored, boxed
                // as Integer, and the same rule holds for every drawable branch below.
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("wallpaper", resId);
            } else if ("iconbg".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("iconbg", resId);
            } else if ("iconmask".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("iconmask", resId);
            } else if ("iconhighlight".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("iconhighlight", resId);
            } else if ("folder".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("folder", resId);
            } else if ("clean_bg".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("clean_bg", resId);
            } else if ("clean_scale".equals(modelName)) {
                String scale = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_value"));
                // Missing or non-numeric text keeps the default 1, which passes the > 0 check and
                // is stored. For example "abc" stores 1.0, while "0" or "-2" store nothing.
                float cleanScale = 1;
                try {
                    cleanScale = Float.valueOf(scale);
                } catch (NumberFormatException | NullPointerException ex) {
                    
                }
                // Stored as a boxed Float.
                if (cleanScale > 0) ((HashMap) result).put("clean_scale", cleanScale);
            } else if ("changewp_arrow".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("changewp_arrow", resId);
            } else if ("changewp_bg".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("changewp_bg", resId);
            } else if ("changewp_color".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("changewp_color", resId);
            } else if ("folder_middle".equals(modelName)) {
                // Missing or unparsable text skips the key entirely. Unlike clean_scale there is no
                // default and no sign check, so 0 and negative values are stored.
                try {
                    String val = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_value"));
                    ((HashMap) result).put("folder_middle", Float.valueOf(val));
                } catch (NumberFormatException | NullPointerException ex) {
                    
                }
            } else if ("folder_padding".equals(modelName)) {
                // Handled like folder_middle: stored only when the text parses as a float.
                try {
                    String val = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_value"));
                    ((HashMap) result).put("folder_padding", Float.valueOf(val));
                } catch (NumberFormatException | NullPointerException ex) {
                    
                }
            } else if ("folder_secondtop".equals(modelName)) {
                try {
                    String val = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_value"));
                    ((HashMap) result).put("folder_secondtop", Float.valueOf(val));
                } catch (NumberFormatException | NullPointerException ex) {
                    
                }
            } else if ("folder_offsety".equals(modelName)) {
                try {
                    String val = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_value"));
                    ((HashMap) result).put("folder_offsety", Float.valueOf(val));
                } catch (NumberFormatException | NullPointerException ex) {
                    
                }
            } else if ("icon_crop_padding".equals(modelName)) {
                // Boolean.valueOf is true only for the text true in any letter case; null or any
                // other text stores false, so this key is stored whenever the model appears.
                String padding = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_value"));
                ((HashMap) result).put("icon_crop_padding", Boolean.valueOf(padding));
            } else if ("single_bg".equals(modelName)) {
                // Parsed the same way as icon_crop_padding.
                String singlebg = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_value"));
                ((HashMap) result).put("single_bg", Boolean.valueOf(singlebg));
            } else if ("folder_bg".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("folder_bg", resId);
            } else if ("overlay_color_new".equals(modelName)) {
                // Parsed as a decimal int; an empty or missing value stores nothing. Text such as
                // #FF000000 is not decimal and throws NumberFormatException. That exception leaves
                // readAttributes and ends the parse in ResourceXmlParser, keeping the values
                // stored so far.
                String color = a.getString(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_value"));
                if (!TextUtils.isEmpty(color)) {
                    ((HashMap) result).put("overlay_color_new", Integer.parseInt(color));
                }
            } else if ("texture_chartlet_new".equals(modelName)) {
                int resId = a.getResourceId(ThemeConfigUtil.getIntFromMap(configsMap, "ThemeConfigs_config_drawable"), -1);
                if (resId > 0) ((HashMap) result).put("texture_chartlet_new", resId);
            }
        } else {
            // Read once for every non-model element, before checking whether it belongs to weather
            // or iconbg_list.
            ThemeResourceEntry entry = ThemeConfigUtil.readConfigResource(configsMap, a);
            // Weather icons are keyed by entry.key, so a later icon with the same key replaces an
            // earlier one; null entries are skipped.
            if ("weather".equals(modelName) && "icon".equals(elm)) {
                if (entry != null) {
                    HashMap weatherMap = (HashMap) ((HashMap) result).get("weather");
                    if (weatherMap == null) {
                        weatherMap = new HashMap();
                        ((HashMap) result).put("weather", weatherMap);
                    }
                    weatherMap.put(entry.key, entry);
                }
            } else if ("iconbg_list".equals(modelName) && "icon".equals(elm)) {
                // Entries are appended in document order, so the list keeps duplicates.
                List list = (List) ((HashMap) result).get("iconbg_list");
                if (list == null) {
                    list = new ArrayList();
                    ((HashMap) result).put("iconbg_list", list);
                }
                list.add(entry);
            }
        }
    }
}
