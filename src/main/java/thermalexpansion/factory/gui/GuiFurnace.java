/*
 * Furnace screen: passes GuiMachine a ContainerFurnace, its texture name, the INFO text, and null
 * for the mode labels.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiFurnace extends GuiMachine {

	public static final String INFO = "Smelts items with MJ, and cooks food more cheaply than a furnace.";

	public GuiFurnace(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerFurnace(inventory, entity), entity, "furnace.png", INFO, null);
	}

}
