// Stand-in for FML's LanguageRegistry: localized strings per language, names of items and blocks.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.minecraft.item.ItemStack;

public class LanguageRegistry {

	static final LanguageRegistry INSTANCE = new LanguageRegistry();
	public static Map<String, Properties> modLanguageData = new HashMap<String, Properties>();

	public static LanguageRegistry instance() {

		return INSTANCE;
	}

	public void addStringLocalization(String key, String lang, String value) {

		Properties langPack = modLanguageData.get(lang);
		if (langPack == null) {
			langPack = new Properties();
			modLanguageData.put(lang, langPack);
		}
		langPack.put(key, value);
	}

	public static String getStringLocalization(String key, String lang) {

		Properties langPack = modLanguageData.get(lang);
		return langPack == null || langPack.getProperty(key) == null ? "" : langPack.getProperty(key);
	}

	public static void addName(Object objectToName, String name) {

		// Only an ItemStack is accepted here, so an Item or a Block throws ClassCastException; FML
		// names all three.
		ItemStack stack = (ItemStack) objectToName;
		INSTANCE.addStringLocalization(stack.getItem().getItemNameIS(stack) + ".name", "en_US", name);
	}
}
