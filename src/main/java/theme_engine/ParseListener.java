/*
 * Callbacks fired around a whole parse and around each model element.
 */
package theme_engine;

import theme_engine.model.BaseModel;

/**
 * ParseListener
 */
public interface ParseListener {
    public void onParseStart();
    public void onParseEnd();
    public void onModelStart(BaseModel m);
    public void onModelEnd(BaseModel m);
}
