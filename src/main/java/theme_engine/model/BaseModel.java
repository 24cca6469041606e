/*
 * Links models both ways: the constructor records the parent and adds this model to that parent's
 * live children list.
 */
package theme_engine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a parsed theme tree. A model created under a parent is added to its children.
 */
public class BaseModel {
    private String name;
    private BaseModel parent;
    private List children = new ArrayList();

    public BaseModel(String name, BaseModel parent) {
        this.name = name;
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public String getName() {
        return name;
    }

    public BaseModel getParent() {
        return parent;
    }

    /**
     * Only changes the reference. The model stays in its old parent's children and is not added to
     * the new parent's.
     */
    public void setParent(BaseModel parent) {
        this.parent = parent;
    }

    public List getChildren() {
        return children;
    }
}
