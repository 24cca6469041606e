/*
 * Turns a theme XML file into a BaseModel tree while feeding script definitions to the engine.
 * Tags listed in the config become models, created by reflection through a static create method on
 * the class named by prefix plus tag. Other tags build script commands, global variables and named
 * functions. ParseState tracks the current and parent models as element tags open and close. A
 * VirtualRoot holds the document's first model, which is returned detached. parse returns null on
 * a missing file or any failure.
 */
package theme_engine;

import static theme_engine.TagNames.ACTION_ATTR;
import static theme_engine.TagNames.ARGS_ATTR;
import static theme_engine.TagNames.FUNCTION_TAG;
import static theme_engine.TagNames.GLOBAL_VAR_TAG;
import static theme_engine.TagNames.NAME_ATTR;
import static theme_engine.TagNames.SCRIPT_TAG;
import static theme_engine.TagNames.TYPE_ATTR;
import static theme_engine.TagNames.VALUE_ATTR;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.BaseModel;
import theme_engine.model.VirtualRoot;
import theme_engine.script.ScriptEngine;
import theme_engine.script.CommandParser.AbsCommand;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.io.StreamWrapper;

/**
 * ThemeXMLParser
 */
public class ThemeXmlParser extends AbsParserDelegate {
    private static String TAG = "ThemeXMLParser";
    private static boolean DEBUG_LOG = false; // for debug
    
    /**
     * Assigned after super(), so it is not yet set while the function libraries register.
     */
    private ParserConfig config;

    public ThemeXmlParser(ScriptEngine script, ParserConfig config) {
        super(script);
        this.config = config;
    }

    /**
     * After balanced end tags, state.current is back at the VirtualRoot. Its first child is the
     * top model element, and clearing its parent detaches it from the virtual root.
     */
    private BaseModel finishParse(ParseState state, ParseListener listener) {
        BaseModel rootModel = (BaseModel) state.current.getChildren().get(0);
        rootModel.setParent(null);
        if(listener != null) {
            listener.onParseEnd();
        }
        return rootModel;
    }

    /**
     * The commands are copied because the shared list is cleared at the next Function start.
     * Registering the live list would empty the earlier function.
     */
    private void registerFunction(XmlPullParser parser, ParseState state, List commands) {
        if (FUNCTION_TAG.equals(parser.getName())) {
            List cmds = new ArrayList();
            cmds.addAll(commands);
            if(DEBUG_LOG) {
                Log.d(TAG, "engine register (name:"+state.modelName+" ,action:"+state.action+" ,command count:"+cmds.size()+")");
            }
            script.registerFunction(state.modelName, state.action, state.args, cmds);
        }
    }
    
    /**
     * Gives the nested CommandParser class name mapped to a command tag.
     */
    private String resolveClassName(String nodeName) {
        return (String) commandClassNames.get(nodeName);
    }
    
    private BaseModel parseStream(InputStream inStream, ParseListener l)
    throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();

        parser.setInput(inStream, "UTF-8");

        // A new pull parser reports START_DOCUMENT first, and next() never returns it again, so
        // the root is created exactly once.
        int eventType = parser.getEventType();
        ParseState state = new ParseState(this, null);
        List commands = new ArrayList();
        
        while(eventType != XmlPullParser.END_DOCUMENT) {
            switch(eventType) {
                case XmlPullParser.START_DOCUMENT:
                    createRootModel(state, l);
                    break;
                case XmlPullParser.START_TAG:
                    // Model membership is tested the same way on start and end tags, so each push
                    // in startModelElement pairs with one pop.
                    if(config.getElementNames().contains(parser.getName())) {
                        startModelElement(parser, state, l);
                    } else {
                        handleStartTag(parser, state, commands);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if(config.getElementNames().contains(parser.getName())) {
                        endModelElement(l, state);
                    } else {
                        registerFunction(parser, state, commands);
                    }
                    break;
                case XmlPullParser.TEXT:
                default:
                    break;
            }
            eventType = parser.next();
        }
        return finishParse(state, l);
    }
    
    /**
     * Pushes a VirtualRoot as the current model. The previous current, null at this point, becomes
     * the parent.
     */
    private BaseModel createRootModel(ParseState state, ParseListener listener) {
        VirtualRoot root = new VirtualRoot();
        state.parent = state.current;
        state.current = root;
        if(listener != null) {
            listener.onParseStart();
        }
        return root;
    }
    
    @SuppressWarnings("rawtypes")
	private void handleStartTag(XmlPullParser parser, ParseState state, List commands)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if(commandTags.contains(parser.getName())) {
            // Loads the nested class CommandParser$<name> and calls its static create(parser,
            // index). The index is the command's position in the current function, so the third
            // command gets 2.
            Class c = Class.forName("theme_engine.script.CommandParser$" +
                    resolveClassName(parser.getName()));
            Method m = c.getMethod("create", XmlPullParser.class, int.class);
            commands.add((AbsCommand) m.invoke(null, parser, commands.size()));
        } else if(SCRIPT_TAG.equals(parser.getName())) {
        	// The owner name comes from the model element enclosing the Script tag.
        	state.modelName = state.current.getName();
        	if(DEBUG_LOG) {
        		Log.d(TAG, "set model name:" + state.modelName);
        	}
        } else if(GLOBAL_VAR_TAG.equals(parser.getName())) {
            String name = parser.getAttributeValue(null, NAME_ATTR);
            ScriptValue value =
                    new ScriptValue(parser.getAttributeValue(null, TYPE_ATTR), parser
                            .getAttributeValue(null, VALUE_ATTR));
            if(DEBUG_LOG) {
                Log.d(TAG, "engine add global (name:"+name+" ,type:"+parser.getAttributeValue(null, TYPE_ATTR)+" ,value:"+parser.getAttributeValue(null, VALUE_ATTR)+")");
            }
            script.addGlobalVar(name, value);
        } else if(FUNCTION_TAG.equals(parser.getName())) {
            // Starts a fresh command list, so earlier commands do not leak into this function.
            commands.clear();
            state.action = parser.getAttributeValue(null, ACTION_ATTR);
            state.args = parser.getAttributeValue(null, ARGS_ATTR);
        }
    }
    
    @SuppressWarnings("rawtypes")
	private void startModelElement(XmlPullParser parser, ParseState state, ParseListener listener)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The prefix must end where the tag name begins. For example, prefix P and tag Image load
        // class PImage.
        String className = config.getPackagePrefix() + parser.getName();
        Class c = Class.forName(className);
        Method m = c.getMethod("create", XmlPullParser.class, BaseModel.class);
        // The new model's create receives the enclosing model. The new model then becomes current.
        BaseModel child = (BaseModel) m.invoke(null, parser, state.current);
        if(listener != null) {
            listener.onModelStart(child);
        }
        state.parent = state.current;
        state.current = child;
    }
    
    private void endModelElement(ParseListener listener, ParseState state) {
        BaseModel current = state.current;
        if(listener != null) {
            listener.onModelEnd(current);
        }
        // ParseState keeps only one parent level, so after popping, the parent is re-read from the
        // new current model's getParent().
        state.current = state.parent;
        state.parent = state.current.getParent();
    }
    
    public BaseModel parse(String xmlFilePath, ParseListener l) {
        BaseModel rootModel = null;
        // The suffix is added only to locate the file. StreamWrapper gets the path without it.
        String realXmlFilePath = xmlFilePath + config.getFileSuffix();
        File xmlFile = new File(realXmlFilePath);
        // A missing file returns null without any listener callbacks.
        if(xmlFile.exists()) {
            InputStream inStream = null;
            try {
                inStream = new FileInputStream(xmlFile);
                // inStream is reassigned only after wrap returns. If wrapping throws, the finally
                // block still closes the raw file stream.
                inStream = StreamWrapper.wrap(inStream, xmlFilePath);
                rootModel = parseStream(inStream, l);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if(inStream != null) {
                        inStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rootModel;
    }
}
