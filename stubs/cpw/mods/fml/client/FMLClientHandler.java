// Stand-in for FML's FMLClientHandler: hands out the client's Minecraft.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;

public class FMLClientHandler {

	static final FMLClientHandler INSTANCE = new FMLClientHandler();

	public static FMLClientHandler instance() {

		return INSTANCE;
	}

	public Minecraft getClient() {

		return Minecraft.getMinecraft();
	}
}
