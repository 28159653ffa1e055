// Stand-in for Minecraft 1.4.7's StringTranslate: the current language and key lookup (mod strings from FML's LanguageRegistry).
package net.minecraft.util;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class StringTranslate {
	private static StringTranslate instance = new StringTranslate();
	private String currentLanguage = "en_US";

	public static StringTranslate getInstance() {
		return instance;
	}

	public String getCurrentLanguage() {
		return currentLanguage;
	}

	public String translateKey(String key) {
		String s = LanguageRegistry.getStringLocalization(key, currentLanguage);
		return s.isEmpty() ? key : s;
	}
}
