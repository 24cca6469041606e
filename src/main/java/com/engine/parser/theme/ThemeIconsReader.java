/*
 * Builds from a compiled resource the same SparseArray that ThemeIconsParser builds, mapping icon
 * type to a HashMap of entries keyed by entry key. An icons element sets the type from the
 * attribute indexed by Icons_icon_type in iconsMap. Icon elements are read by
 * ThemeConfigUtil.readIconResource, and null entries are skipped.
 */
package com.engine.parser.theme;

import android.content.res.TypedArray;
import android.util.SparseArray;

import java.util.HashMap;

final class ThemeIconsReader extends ResourceXmlParser {
    final HashMap iconsMap;
    
    private int iconType = -1;
    
    ThemeIconsReader(HashMap iconsMap) {
        super();
        this.iconsMap = iconsMap;
    }
    
    @Override
    public boolean acceptRootTag(String tag) {
        if (!"themeIcons".equals(tag)) {
            return false;
        }
        result = new SparseArray();
        return true;
    }
    
    @Override
    public void onStartDocument() {
        
    }
    
    @Override
    public void readAttributes(TypedArray a, String elm) {
        if ("icons".equals(elm)) {
            // A missing attribute gives -1, which makes the following icon elements be ignored
            // until the next icons element.
            iconType = a.getInt(ThemeConfigUtil.getIntFromMap(iconsMap, "Icons_icon_type"), -1);
        } else if ("icon".equals(elm) && iconType != -1) {
            ThemeResourceEntry entry = ThemeConfigUtil.readIconResource(iconsMap, a);
            if (entry != null) {
                entry.iconType = iconType;
                HashMap map = (HashMap) ((SparseArray)result).get(entry.iconType);
                if (map == null) {
                    map = new HashMap();
                    ((SparseArray)result).put(entry.iconType, map);
                }
                map.put(entry.key, entry);
            }
        }
    }
}
