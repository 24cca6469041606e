/*
 * Mutable cursor for one parse: current and parent models, plus the owner name, action and args of
 * the pending Function.
 */
package theme_engine;

import theme_engine.model.BaseModel;

class ParseState {
    final ThemeXmlParser owner;
    BaseModel current = null;
    BaseModel parent = null;
    String modelName = null;
    String action = null;
    String args = null;

    public ParseState(ThemeXmlParser owner, BaseModel rootModel) {
        this.owner = owner;
        current = rootModel;
    }
}
