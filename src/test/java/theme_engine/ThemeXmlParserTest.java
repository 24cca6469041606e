/*
 * Tests ThemeXmlParser and ScriptEngine together. Each test writes a small theme file to a
 * temporary folder, parses it with a config whose element set the test can grow, and runs its
 * functions. A Log object, registered on every parse, records each call in calls, so a test can
 * check which script branches ran and what values reached them.
 */
package theme_engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.cmcm.gl.engine.c3dengine.screen.ScreenInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.BaseModel;
import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptObject;

@RunWith(RobolectricTestRunner.class)
public class ThemeXmlParserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ScriptEngine engine = new ScriptEngine();
    private final List<String> calls = new ArrayList<>();
    /**
     * modelTagsWinOverCommandTags adds Var here, which also switches the package prefix below to
     * this test class.
     */
    private final Set<String> elements = new HashSet<>(Arrays.asList("ModelNode"));

    /** A model tag that is also a command tag: built as a model when the config names it. */
    public static class Var {
        /**
         * The parser reaches this class as prefix plus tag name
         * (theme_engine.ThemeXmlParserTest$Var, the binary name of a nested class) and gets a
         * plain ModelNode back.
         */
        public static BaseModel create(XmlPullParser parser, BaseModel parent) {
            return ModelNode.create(parser, parent);
        }
    }

    private final ParserConfig config = new ParserConfig() {
        public String getPackagePrefix() {
            return elements.contains("Var") ? "theme_engine.ThemeXmlParserTest$" : "theme_engine.model.";
        }

        public String getFileSuffix() {
            return ".xml";
        }

        public Set getElementNames() {
            return elements;
        }
    };

    private String write(String xml) throws IOException {
        // Files are named theme0, theme1 and so on from the folder's current file count, so each
        // parse in a test gets a fresh file.
        File file = new File(folder.getRoot(), "theme" + folder.getRoot().list().length + ".xml");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(xml);
        }
        // The .xml is cut off because the parser adds getFileSuffix to the path it is given.
        return file.getPath().substring(0, file.getPath().length() - 4);
    }

    private BaseModel parse(String body, ParseListener listener) throws IOException {
        // Log records its action name and first argument. It returns that argument, so a name='r'
        // on the call stores it.
        engine.getObjectRegistry().register("Log", (ScriptObject) (name, args) -> {
            calls.add(name + (args.length > 0 ? " " + args[0] : ""));
            return args.length > 0 ? args[0] : null;
        });
        return new ThemeXmlParser(engine, config).parse(write(body), listener);
    }

    private Value run(String script, String action) throws IOException {
        // Wraps the script in a model named m so its functions land on m, then calls the action on
        // a fresh instance.
        parse("<ModelNode name='m'><Script>" + script + "</Script></ModelNode>", null);
        return engine.callFunction(engine.createInstance(), "m", action);
    }

    @Test
    public void parsesThemeFileIntoModelsGlobalsAndFunctions() throws IOException {
        List<String> events = new ArrayList<>();
        ParseListener listener = new ParseListener() {
            public void onParseStart() { events.add("start"); }
            public void onParseEnd() { events.add("end"); }
            public void onModelStart(BaseModel m) { events.add("+" + m.getName()); }
            public void onModelEnd(BaseModel m) { events.add("-" + m.getName()); }
        };
        BaseModel top = parse("<ModelNode name='top' size='3'><GlobalVar name='g' type='float' value='2'/>"
                + "<ModelNode name='child' color='red'/><Script><Function action='init' args='a'>"
                + "<CallMethod target='Log' action='seen' args='g'/></Function></Script></ModelNode>", listener);

        assertEquals("top", top.getName());
        assertNull(top.getParent());
        assertEquals("3", ((ModelNode) top).getAttributes().get("size"));
        BaseModel child = (BaseModel) top.getChildren().get(0);
        assertEquals("red", ((ModelNode) child).getAttributes().get("color"));
        // Start and end events nest: a model ends only after all its children have ended.
        assertEquals(Arrays.asList("start", "+top", "+child", "-child", "-top", "end"), events);
        assertTrue(engine.hasFunction("top", "init"));
        engine.callFunction(engine.createInstance(), "top", "init");
        assertEquals(Arrays.asList("seen 2.0"), calls);

        // A missing file and malformed XML (Script never closed) both give null instead of
        // throwing.
        assertNull(new ThemeXmlParser(engine, config).parse(folder.getRoot() + "/missing", null));
        assertNull(parse("<ModelNode name='broken'><Script></ModelNode>", null));
    }

    @Test
    public void runsScriptCommandsForAnInstance() throws IOException {
        // Traced: n is 4 and Math.max(4, 9) stores 9 in m. The IF m == 9 branch logs nine, copy
        // takes m, and Return ends the function with 9, so the Log after it never runs.
        Value result = run("<Function action='f'><Var name='n' type='float' value='4'/>"
                + "<CallFunc target='Math' action='max' args='n,9' name='m'/>"
                + "<IF args='m,9' type='=='/><CallMethod target='Log' action='nine' name='r'/><ENDIF/>"
                + "<Var name='copy' value='m'/><Return value='copy'/><CallMethod target='Log' action='after'/></Function>"
                + "<Function action='touched'><Return value='x'/></Function>", "f");
        assertEquals(9f, result.floatValue, 0);
        assertEquals(Arrays.asList("nine"), calls);

        int handle = engine.createInstance();
        assertTrue(engine.hasFunction("m", "touched"));
        assertFalse(engine.hasFunction("m", "missing"));
        engine.callFunction(handle, "m", "missing");
        engine.setVariable(handle, "x", new Value(7));
        // runFunction finds the action by name alone and reads x from the variables set on the
        // handle.
        assertEquals(7f, engine.runFunction(handle, "touched").floatValue, 0);
    }

    @Test
    public void librariesAnswerByName() throws IOException {
        // ScreenInfo is static and shared across tests, so a test that converts coordinates sets
        // the centre itself.
        ScreenInfo.centerX = 100;
        ScreenInfo.centerY = 200;
        String print = "<CallMethod target='Log' action='v' args='r'/>";
        // Expected values: nextAngle(350, 10) gives 370, with no wrap to 10. Element 1 of the
        // converted (130, 150) is 50, consistent with 200 minus 150. sqrt of 16 is 4, Settings
        // returns the 5 set under k, and tiltX(1, 0, 1) gives 45.
        run("<Function action='f'>"
                + "<CallFunc target='Calculate' action='nextAngle' args='350,10' name='r'/>" + print
                + "<CallFunc target='ThemeCommonUtils' action='conversionCoordinatesSG' args='130,150' name='p'/>"
                + "<CallFunc target='ThemeCommonUtils' action='getFloatFromArray' args='p,1' name='r'/>" + print
                + "<CallFunc target='ThemeCommonUtils' action='getTimeArray' name='t'/>"
                + "<CallFunc target='ThemeCommonUtils' action='getTimeString' name='r'/>" + print
                + "<CallFunc target='Math' action='sqrt' args='16' name='r'/>" + print
                + "<CallFunc target='TimeDate' action='getYear' name='r'/>" + print
                + "<CallFunc target='Settings' action='set' args='k,5'/>"
                + "<CallFunc target='Settings' action='get' args='k' name='r'/>" + print
                + "<CallFunc target='SensorConverter' action='tiltX' args='1,0,1' name='r'/>" + print
                + "<CallFunc target='Product' action='getModel' name='r'/>" + print
                + "</Function>", "f");
        assertEquals("v 370.0", calls.get(0));
        assertEquals("v 50.0", calls.get(1));
        // Only the shape of the time string is fixed, since its value depends on the clock.
        assertTrue(calls.get(2).matches("v \\d+:\\d+ \\d+"));
        assertEquals("v 4.0", calls.get(3));
        assertTrue(calls.get(4).startsWith("v 20"));
        assertEquals("v 5.0", calls.get(5));
        assertEquals("v 45.0", calls.get(6));
        assertEquals("v " + Build.MODEL, calls.get(7));
    }

    @Test
    public void functionsGoToTheModelOfTheLastScriptTag() throws IOException {
        parse("<ModelNode name='a'><Script><Function action='outer'><Function action='inner'/></Function></Script>"
                + "<ModelNode name='b'><Function action='late'/></ModelNode></ModelNode>", null);
        // Only the inner of two nested Function tags is registered on a. A Function outside any
        // Script joins the model of the last Script seen, so late belongs to a rather than to b,
        // which holds it.
        assertTrue(engine.hasFunction("a", "inner"));
        assertFalse(engine.hasFunction("a", "outer"));
        assertTrue(engine.hasFunction("a", "late"));
        assertFalse(engine.hasFunction("b", "late"));
    }

    @Test
    public void modelTagsWinOverCommandTags() throws IOException {
        elements.add("Var");
        BaseModel top = parse("<Var name='m'><Var name='v'/></Var>", null);
        // With Var named as an element, both Var tags become models, so the inner one is a child
        // rather than a script variable.
        assertEquals("v", ((BaseModel) top.getChildren().get(0)).getName());
    }

    @Test
    public void ifChainsTakeOneBranch() throws IOException {
        // &lt; is the escaped < inside an XML attribute. A single argument such as false or big is
        // tested as a boolean, and the inner IF's ENDIF closes only the inner chain.
        String chain = "<IF args='n,1' type='&lt;'/><CallMethod target='Log' action='less'/>"
                + "<ELSEIF args='n,2' type='=='/><IF args='false'/><CallMethod target='Log' action='never'/>"
                + "<ELSE/><CallMethod target='Log' action='two'/><ENDIF/>"
                + "<ELSEIF args='big'/><CallMethod target='Log' action='big'/>"
                + "<ELSE/><CallMethod target='Log' action='other'/><ENDIF/>";
        run("<Function action='f'><Var name='big' type='bool' value='true'/>"
                + "<Var name='n' type='float' value='0'/>" + chain
                + "<Var name='n' type='float' value='2'/>" + chain
                + "<Var name='n' type='float' value='3'/>" + chain
                + "<Var name='big' type='bool' value='false'/>" + chain + "</Function>", "f");
        // Traced: n = 0 takes less. n = 2 takes the second branch, where the inner IF false falls
        // to ELSE and logs two. n = 3 with big true logs big, and with big false only ELSE is
        // left, logging other.
        assertEquals(Arrays.asList("less", "two", "big", "other"), calls);
    }

    @Test
    public void unknownFunctionsObjectsAndIndicesDoNothing() throws IOException {
        Value result = run("<Function action='f'><CallMethod target='Nobody' action='x' name='r'/>"
                + "<CallFunc target='Nolib' action='x'/><CallFunc target='Math' action='nosuch' args='1'/>"
                + "<CallFunc target='ThemeCommonUtils' action='getTimeArray' name='t'/>"
                + "<CallFunc target='ThemeCommonUtils' action='getFloatFromArray' args='t,7' name='r'/>"
                + "<Return value='r'/></Function>", "f");
        // Unknown objects, libraries and functions and the out-of-range index 7 all leave r at 0
        // instead of failing, and none of them reaches Log.
        assertEquals(0f, result.floatValue, 0);
        assertNull(engine.callFunction(engine.createInstance(), "nomodel", "f"));
        assertTrue(calls.isEmpty());
        // The nearest angle from 0 to 180 is expected as -180, and a negative index reads as 0.
        assertEquals(-180f, com.engine.parser.animation.AngleFunctions.nearestAngle(0, 180), 0);
        assertEquals(0f, ThemeCommonUtils.getFloatFromArray(new float[] {1}, -1), 0);
    }
}
