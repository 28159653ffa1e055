/*
 * Opens the water generator screen with its container, texture and info text, passing null modes
 * so no mode button appears.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiWaterGen extends GuiMachine {

	public static final String INFO = "Gathers water when placed beside two or more water source blocks.\n\nWater leaves through the output sides.";

	public GuiWaterGen(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerWaterGen(inventory, entity), entity, "water_gen.png", INFO, null);
	}

}
