/*
 * Crucible screen: passes GuiMachine a ContainerCrucible, the texture name, the INFO text, and
 * null for the mode labels.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiCrucible extends GuiMachine {

	public static final String INFO = "Melts items into liquids with MJ.\n\nLiquids leave through the liquid output sides.";

	public GuiCrucible(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerCrucible(inventory, entity), entity, "crucible.png", INFO, null);
	}

}
