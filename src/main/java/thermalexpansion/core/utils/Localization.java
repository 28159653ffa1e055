/*
 * Loads a language's .properties file from the classpath into FML's LanguageRegistry, loading the
 * default language first and the current one second.
 */
package thermalexpansion.core.utils;

import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.logging.Level;

import thermalexpansion.ThermalExpansion;

public class Localization {

	public static String language = "en_US";

	public static void addLocalization(String path, String defaultLanguage) {

		String current = ThermalExpansion.proxy.getCurrentLanguage();
		language = current != null ? current : defaultLanguage;

		loadLanguage(path, defaultLanguage);
		if (!language.equals(defaultLanguage)) {
			loadLanguage(path, language);
		}
	}

	static void loadLanguage(String path, String lang) {

		// The name is path plus language plus .properties, e.g. path /lang/ and en_US give
		// /lang/en_US.properties; a missing file is skipped without a log.
		InputStream stream = Localization.class.getResourceAsStream(path + lang + ".properties");

		if (stream == null) {
			return;
		}
		try {
			Properties props = new Properties();
			props.load(new InputStreamReader(stream, "UTF-8"));
			stream.close();

			for (String key : props.stringPropertyNames()) {
				// Every key is registered under the current language, not lang, so default strings
				// fill keys the current language file lacks.
				LanguageRegistry.instance().addStringLocalization(key, language, props.getProperty(key));
			}
		} catch (Exception e) {
			Utils.coreLog.log(Level.WARNING, "Could not load language file: " + path + lang, e);
		}
	}

}
