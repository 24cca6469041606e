/*
 * Builds a ScriptEngine with a recording Log object, writes the given model XML inside a root
 * ModelNode to a temporary file, and parses that file into root. Each Log call adds one line to
 * log: the action name, then each argument's toString, separated by spaces. Tests then put scene
 * objects into the context's scene with add, advance time with frames, and read log to see what
 * the scripts did.
 */
package com.engine.parser;

import com.engine.parser.core.EngineContext;
import com.engine.parser.scene.SceneObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import theme_engine.ThemeEngineExample;
import theme_engine.ThemeXmlParser;
import theme_engine.model.BaseModel;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptObject;

/**
 * Parses model XML as the launcher does, on an engine context whose object "Log" records calls.
 */
public class ThemeFixture {
    public final ScriptEngine engine = new ScriptEngine();
    public final EngineContext context = new EngineContext(RuntimeEnvironment.getApplication(), engine);
    public final List<String> log = new ArrayList<>();
    public final BaseModel root;

    public ThemeFixture(String models) throws IOException {
        // Registered before the file is parsed, so every script built from it can name Log.
        engine.getObjectRegistry().register("Log", (ScriptObject) (name, args) -> {
            StringBuilder line = new StringBuilder(name);
            for (Object arg : args) {
                // Arguments print through Value.toString, so a float 5 shows as 5.0 and a missing
                // value as null.
                line.append(' ').append(arg);
            }
            log.add(line.toString());
            return null;
        });
        File file = File.createTempFile("theme", ".xml");
        // The file is removed when the JVM exits, not when the test ends.
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("<ModelNode name='root'>" + models + "</ModelNode>");
        }
        root = new ThemeXmlParser(engine, new ThemeEngineExample.ExampleConfig()).parse(file.getPath().replaceAll("\\.xml$", ""), null);
    }

    public <T extends SceneObject> T add(T object, String scriptName) {
        context.getScene().addObject(object);
        object.init(scriptName);
        return object;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each count is one drawFrame, the unit in which the tests measure animation.
            context.getScene().drawFrame();
        }
    }
}
