/*
 * A BaseModel with a null name and a null parent.
 */
package theme_engine.model;

/**
 * Holds the document's top model while a file is parsed.
 */
public class VirtualRoot extends BaseModel {
    public VirtualRoot() {
        super(null, null);
    }
}
