// Stand-in for Minecraft 1.4.7's MinecraftServer: the running server and its configuration manager.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {
	private static MinecraftServer mcServer = new MinecraftServer();
	private final ServerConfigurationManager serverConfigManager = new ServerConfigurationManager();

	public static MinecraftServer getServer() {
		return mcServer;
	}

	public ServerConfigurationManager getConfigurationManager() {
		return serverConfigManager;
	}
}
