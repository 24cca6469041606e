/*
 * Supplies the model class prefix, file suffix and model element names.
 */
package theme_engine;

import java.util.Set;

public interface ParserConfig {
	String getPackagePrefix();
	String getFileSuffix();
	Set getElementNames();
}
