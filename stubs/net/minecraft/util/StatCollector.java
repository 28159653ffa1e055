// Stand-in for Minecraft 1.4.7's StatCollector: translation of keys to the current language.
package net.minecraft.util;

public class StatCollector {
	public static String translateToLocal(String key) {
		return StringTranslate.getInstance().translateKey(key);
	}
}
