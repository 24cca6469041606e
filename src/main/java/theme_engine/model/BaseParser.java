/*
 * Seeds a tag-to-class-name map with the eight command tags every function body understands;
 * commandTags is a view of its keys.
 */
package theme_engine.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import theme_engine.TagNames;

/**
 * Knows the command tags of a function body and the nested CommandParser class built for each.
 */
public abstract class BaseParser {
    protected Map commandClassNames = new HashMap();
    /**
     * A keySet view, not a copy, so tags a subclass adds to commandClassNames later show up here
     * too. It must be declared after commandClassNames, which has to exist first.
     */
    protected Set commandTags = commandClassNames.keySet();

    protected BaseParser() {
        commandClassNames.put(TagNames.VAR_TAG, "VarCommand");
        commandClassNames.put(TagNames.CALL_METHOD_TAG, "CallMethodCommand");
        commandClassNames.put(TagNames.CALL_FUNC_TAG, "CallFuncCommand");
        commandClassNames.put(TagNames.IF_TAG, "IfCommand");
        commandClassNames.put(TagNames.ELSEIF_TAG, "ElseIfCommand");
        commandClassNames.put(TagNames.ELSE_TAG, "ElseCommand");
        commandClassNames.put(TagNames.ENDIF_TAG, "EndIfCommand");
        commandClassNames.put(TagNames.RETURN_TAG, "ReturnCommand");
    }
}
