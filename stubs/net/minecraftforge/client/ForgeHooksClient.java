// Stand-in for Forge's ForgeHooksClient: binds a texture by path through the RenderEngine.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderEngine;

public class ForgeHooksClient {

	public static void bindTexture(String texture, int subsprite) {

		RenderEngine engine = Minecraft.getMinecraft().renderEngine;
		engine.bindTexture(engine.getTexture(texture));
	}
}
