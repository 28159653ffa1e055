/*
 * Transposer screen with a two-way mode button: mode 0 is labelled Fill and mode 1 Extract, by
 * index into MODES.
 */
package thermalexpansion.factory.gui;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiTransposer extends GuiMachine {

	public static final String INFO = "Fills items with liquid from its tank, or extracts their liquid into it.\n\nThe button switches between the two.";

	public static final String[] MODES = { "Fill", "Extract" };

	public GuiTransposer(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerTransposer(inventory, entity), entity, "transposer.png", INFO, MODES);
	}

}
