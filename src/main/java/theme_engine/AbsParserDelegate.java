/*
 * Base for the theme parser that, when constructed, registers a fixed set of named function
 * libraries with the script engine so theme scripts can call them by library name. The registry is
 * filled inside this constructor, before any subclass constructor body runs.
 */
package theme_engine;

import com.engine.parser.expression.MathFunctions;
import com.engine.parser.animation.AngleFunctions;
import com.engine.parser.expression.animation.ProductFunctions;
import com.engine.parser.expression.animation.SensorConverterFunctions;
import com.engine.parser.expression.animation.SettingsFunctions;
import com.engine.parser.expression.animation.TimeDateFunctions;

import theme_engine.model.BaseParser;
import theme_engine.script.ScriptEngine;

public abstract class AbsParserDelegate extends BaseParser {
	
	private static String CLASS_NAME = "AbsParserDelegate";
	
	/**
	 * Engine shared with subclasses, which also add global variables and script functions to it.
	 */
	protected ScriptEngine script;
	
	protected AbsParserDelegate(ScriptEngine script) {
		this.script = script;
		// Runs before the subclass constructor body, so subclass fields such as a parser config
		// are still unset during registration.
		registerFunctions();
	}
	
	// Registers the function libraries that theme scripts can call by name
	private void registerFunctions() {
        script.getFunctionRegistry().register("Math", new MathFunctions());
        script.getFunctionRegistry().register("Calculate", new AngleFunctions());
        script.getFunctionRegistry().register("ThemeCommonUtils", new ThemeCommonUtils());
        script.getFunctionRegistry().register("SensorConverter", new SensorConverterFunctions());
        script.getFunctionRegistry().register("Product", new ProductFunctions());
        script.getFunctionRegistry().register("TimeDate", new TimeDateFunctions());
        // Unlike the other libraries, this one is taken from getInstance() rather than created
        // here.
        script.getFunctionRegistry().register("Settings", SettingsFunctions.getInstance());
    }
}
