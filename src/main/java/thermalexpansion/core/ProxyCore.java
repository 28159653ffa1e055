package thermalexpansion.core;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.server.MinecraftServer;

import unnamed.qx;
import unnamed.ur;

public class ProxyCore {

	public String getCurrentLanguage() {

		return null;
	}

	public void addName(ur item, String name) {

	}

	public void registerGuiInformation() {

	}

	public void registerRenderInformation() {

	}

	public void registerTickHandlers() {

	}

	/**
	 * Compares bR trimmed and lower-cased, so stray spaces and case never block a match. The
	 * client proxy overrides this.
	 */
	public boolean isOp(qx player) {

		MinecraftServer theServer = FMLCommonHandler.instance().getMinecraftServerInstance();
		return theServer.ad().i().contains(player.bR.trim().toLowerCase());
	}

}
