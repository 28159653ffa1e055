package thermalexpansion.core;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.server.MinecraftServer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ProxyCore {

	public String getCurrentLanguage() {

		return null;
	}

	public void addName(ItemStack item, String name) {

	}

	public void registerGuiInformation() {

	}

	public void registerRenderInformation() {

	}

	public void registerTickHandlers() {

	}

	/**
	 * Compares username trimmed and lower-cased, so stray spaces and case never block a match. The
	 * client proxy overrides this.
	 */
	public boolean isOp(EntityPlayer player) {

		MinecraftServer theServer = FMLCommonHandler.instance().getMinecraftServerInstance();
		return theServer.getConfigurationManager().getOps().contains(player.username.trim().toLowerCase());
	}

}
