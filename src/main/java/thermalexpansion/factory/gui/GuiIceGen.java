/*
 * Ice generator screen: passes GuiMachine a ContainerIceGen, its texture name, the INFO text, and
 * the three product labels in MODES.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiIceGen extends GuiMachine {

	public static final String INFO = "Freezes water into snowballs, snow or ice with MJ.\n\nThe button picks the product.";

	public static final String[] MODES = { "Snowballs", "Snow", "Ice" };

	public GuiIceGen(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerIceGen(inventory, entity), entity, "ice_gen.png", INFO, MODES);
	}

}
