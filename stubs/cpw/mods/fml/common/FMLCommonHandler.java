// Stand-in for FML's FMLCommonHandler: the loaded side and the running server.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {

	static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	MinecraftServer server;

	public static FMLCommonHandler instance() {

		return INSTANCE;
	}

	public Side getSide() {

		return Loader.side;
	}

	public MinecraftServer getMinecraftServerInstance() {

		return server;
	}
}
