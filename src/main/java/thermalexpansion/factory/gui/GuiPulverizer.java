/*
 * Opens the pulverizer screen with its container, texture and info text, passing null modes so no
 * mode button appears.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiPulverizer extends GuiMachine {

	public static final String INFO = "Grinds ores into two dusts and other items into their parts.\n\nSome recipes give a secondary output.";

	public GuiPulverizer(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerPulverizer(inventory, entity), entity, "pulverizer.png", INFO, null);
	}

}
