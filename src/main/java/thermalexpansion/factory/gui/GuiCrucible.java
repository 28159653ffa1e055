package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileCrucible;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiCrucible extends GuiMachine {

	public static final String INFO = "Melts items into liquids with MJ.\n\nLiquids leave through the liquid output sides.";

	TileCrucible myMachine;

	public GuiCrucible(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerCrucible(inventory, entity), entity, "crucible.png", INFO, null);
		myMachine = (TileCrucible) entity;
	}

	@Override
	protected void drawMachine(int j, int k) {

		drawTank(j + 152, k + 9, myMachine.myTank);
	}

	@Override
	protected void drawTooltips() {

		super.drawTooltips();
		drawTankTooltip(152, 9, myMachine.myTank);
	}

}
