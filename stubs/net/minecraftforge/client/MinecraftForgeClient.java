// Stand-in for Forge's MinecraftForgeClient: item renderers by item id and texture preloading.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class MinecraftForgeClient {

	public static Map<Integer, IItemRenderer> customItemRenderers = new HashMap<Integer, IItemRenderer>();

	public static void registerItemRenderer(int itemID, IItemRenderer renderer) {

		customItemRenderers.put(itemID, renderer);
	}

	public static void preloadTexture(String texture) {

		Minecraft.getMinecraft().renderEngine.getTexture(texture);
	}
}
