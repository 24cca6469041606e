/*
 * Runs the parser, script engine and scene end to end and prints each result instead of asserting
 * it. A Console object echoes what scripts say, the clock model tree is printed, and its tick runs
 * at two values of second. A sprite is then touched and drawn for four frames, and last the sorted
 * keys of the package's theme configs are printed.
 */
package theme_engine;

import com.cmcm.gl.engine.c3dengine.screen.ScreenInfo;
import com.engine.parser.core.EngineContext;
import com.engine.parser.scene.ImageSprite;
import com.engine.parser.theme.ThemeConfigUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme_engine.model.BaseModel;
import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptObject;

/**
 * The README's example: parses src/test/resources/example/clock.xml, prints its model tree, runs the
 * clock's script, then puts the ball on a scene, touches it and runs frames, and last reads this
 * package's own theme configs. Run with:
 * mvn -q -B test -Dtest=ThemeEngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeEngineExample {

    /**
     * Names only ModelNode as a model tag, found under theme_engine.model. Paths are passed to
     * parse without .xml, which the suffix adds.
     */
    public static class ExampleConfig implements ParserConfig {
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
        // Console prints its first argument, so a script that calls it with no arguments would
        // throw here.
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

        // Touch points are taken relative to this centre with y pointing up, so (560, 940) becomes
        // (20, 20). That point lies within the 50-unit half-size of the 100 by 100 ball if the
        // ball sits at the origin.
        ScreenInfo.centerX = 540;
        ScreenInfo.centerY = 960;
        EngineContext context = new EngineContext(RuntimeEnvironment.getApplication(), engine);
        ImageSprite ball = new ImageSprite(context, 100, 100);
        context.getScene().addObject(ball);
        ball.init("ball");
        context.getScene().onTouchDown(560, 940);
        System.out.println("ball touched at screen (560, 940): at " + ball.getPosition().x + ", " + ball.getPosition().y);
        context.getScene().onTouchUp(560, 940);
        for (int frame = 1; frame <= 4; frame++) {
            context.getScene().drawFrame();
            System.out.println("  frame " + frame + ": at " + ball.getPosition().x + ", " + ball.getPosition().y);
        }

        HashMap configs = ThemeConfigUtil.loadPackageConfigs(RuntimeEnvironment.getApplication(), "com.telbenex.launcher.theme");
        // TreeSet sorts the keys so the output is the same on every run. The weather entry must be
        // a HashMap, or the cast fails.
        System.out.println("theme configs of this package: " + new TreeSet(configs.keySet()));
        System.out.println("  clean_scale = " + configs.get("clean_scale") + ", weather icons: "
                + new TreeSet(((HashMap) configs.get("weather")).keySet()));
    }

    private static void print(BaseModel model, String indent) {
        // Each model is cast to ModelNode, which holds only as long as ExampleConfig names no
        // other model tag.
        System.out.println(indent + model.getName() + " " + ((ModelNode) model).getAttributes());
        for (Object child : model.getChildren()) {
            print((BaseModel) child, indent + "  ");
        }
    }
}
