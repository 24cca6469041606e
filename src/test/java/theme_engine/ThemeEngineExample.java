package theme_engine;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.model.BaseModel;
import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptObject;

/**
 * The README's example: parses src/test/resources/example/clock.xml, prints its model tree and runs
 * its script. Run with: mvn -q -B test -Dtest=ThemeEngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeEngineExample {

    static class ExampleConfig implements ParserConfig {
        public String getPackagePrefix() {
            return "theme_engine.model.";
        }

        public String getFileSuffix() {
            return ".xml";
        }

        public Set getElementNames() {
            return Collections.singleton("ModelNode");
        }
    }

    @Test
    public void run() {
        ScriptEngine engine = new ScriptEngine();
        engine.getObjectRegistry().register("Console", (ScriptObject) (name, args) -> {
            System.out.println("  script says: " + args[0]);
            return null;
        });
        BaseModel clock = new ThemeXmlParser(engine, new ExampleConfig()).parse("src/test/resources/example/clock", null);
        print(clock, "");

        int handle = engine.createInstance();
        engine.callFunction(handle, "clock", "init");
        for (int second : new int[] {15, 40}) {
            engine.setVariable(handle, "second", new Value(second));
            System.out.println("tick at second " + second + ":");
            System.out.println("  x = " + engine.callFunction(handle, "clock", "tick"));
        }
    }

    private static void print(BaseModel model, String indent) {
        System.out.println(indent + model.getName() + " " + ((ModelNode) model).getAttributes());
        for (Object child : model.getChildren()) {
            print((BaseModel) child, indent + "  ");
        }
    }
}
