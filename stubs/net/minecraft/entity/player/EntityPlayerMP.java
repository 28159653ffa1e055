// Stand-in for Minecraft 1.4.7's EntityPlayerMP: the server player; container updates reach the open client screen.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
	public EntityPlayerMP(World world, String username) {
		super(world);
		this.username = username;
	}

	public void sendProgressBarUpdate(Container container, int id, int value) {
		// No packet is sent here; the value goes straight to an open client GuiContainer.
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT && Minecraft.getMinecraft().currentScreen instanceof GuiContainer) {
			((GuiContainer) Minecraft.getMinecraft().currentScreen).inventorySlots.updateProgressBar(id, value);
		}
	}
}
