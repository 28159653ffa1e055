/*
 * Rock generator screen with a three-way mode button whose labels follow MODES order for mode
 * values 0, 1 and 2.
 */
package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileRockGen;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiRockGen extends GuiMachine {

	public static final String INFO = "Makes rock from lava and water without MJ.\n\nThe button picks cobblestone, stone or obsidian.";

	public static final String[] MODES = { "Cobblestone", "Stone", "Obsidian" };

	public GuiRockGen(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerRockGen(inventory, entity), entity, "rock_gen.png", INFO, MODES);
	}

	@Override
	protected void drawMachine(int j, int k) {

		super.drawMachine(j, k);
		// Draws the tanks through super, then the progress arrow from the TileRockGen's own
		// progress value.
		drawProgress(j, k, ((TileRockGen) myTile).getScaledProgress(SCALE_PROGRESS));
	}

}
