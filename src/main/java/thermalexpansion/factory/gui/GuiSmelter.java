/*
 * Opens the smelter screen with its container, texture and info text, passing null modes so no
 * mode button appears.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiSmelter extends GuiMachine {

	public static final String INFO = "Smelts two inputs together: alloys, and ores with sand for extra ingots.\n\nSome recipes give slag.";

	public GuiSmelter(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerSmelter(inventory, entity), entity, "smelter.png", INFO, null);
	}

}
