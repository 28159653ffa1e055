/*
 * Opens the sawmill screen with its container, texture and info text, passing null modes so no
 * mode button appears.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiSawmill extends GuiMachine {

	public static final String INFO = "Cuts logs and other wooden items into planks and sticks, with some sawdust.";

	public GuiSawmill(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerSawmill(inventory, entity), entity, "sawmill.png", INFO, null);
	}

}
