package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileRockGen;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiRockGen extends GuiMachine {

	public static final String INFO = "Makes rock from lava and water without MJ.\n\nThe button picks cobblestone, stone or obsidian.";

	public static final String[] MODES = { "Cobblestone", "Stone", "Obsidian" };

	TileRockGen myMachine;

	public GuiRockGen(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerRockGen(inventory, entity), entity, "rock_gen.png", INFO, MODES);
		myMachine = (TileRockGen) entity;
	}

	@Override
	protected void drawMachine(int j, int k) {

		drawProgress(j, k, myMachine.getScaledProgress(SCALE_PROGRESS));
		drawTank(j + 8, k + 9, myMachine.lavaTank);
		drawTank(j + 152, k + 9, myMachine.waterTank);
	}

	@Override
	protected void drawTooltips() {

		super.drawTooltips();
		drawTankTooltip(8, 9, myMachine.lavaTank);
		drawTankTooltip(152, 9, myMachine.waterTank);
	}

}
