// Stand-in for Minecraft 1.4.7's EntityPlayer (with FML's openGui): inventory, chat, open container.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLiving;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLiving implements ICommandSender, Player {
	public InventoryPlayer inventory = new InventoryPlayer(this);
	public PlayerCapabilities capabilities = new PlayerCapabilities();
	/**
	 * Null until openGui here; in Minecraft it starts as the player's own inventory container.
	 */
	public Container openContainer;
	public String username;
	public List<String> chatMessages = new ArrayList<String>();

	public EntityPlayer(World world) {
		super(world);
	}

	// As FML: the client screen opens (over the client world when set) before the container sends its first updates.
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		Object container = NetworkRegistry.instance().getServerGuiElement(mod, id, this, world, x, y, z);
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
			World client = Minecraft.getMinecraft().theWorld;
			Object gui = NetworkRegistry.instance().getClientGuiElement(mod, id, this, client != null ? client : world, x, y, z);
			if (gui instanceof GuiScreen) {
				Minecraft.getMinecraft().displayGuiScreen((GuiScreen) gui);
			}
		}
		if (container instanceof Container) {
			openContainer = (Container) container;
			if (this instanceof ICrafting) {
				openContainer.addCraftingToCrafters((ICrafting) this);
			}
		}
	}

	public void sendChatToPlayer(String message) {
		// Messages are only kept in chatMessages here; Minecraft shows them in the player's chat.
		chatMessages.add(message);
	}
}
