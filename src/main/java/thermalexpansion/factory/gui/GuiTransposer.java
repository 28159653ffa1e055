package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileTransposer;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiTransposer extends GuiMachine {

	public static final String INFO = "Fills items with liquid from its tank, or extracts their liquid into it.\n\nThe button switches between the two.";

	public static final String[] MODES = { "Fill", "Extract" };

	TileTransposer myMachine;

	public GuiTransposer(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerTransposer(inventory, entity), entity, "transposer.png", INFO, MODES);
		myMachine = (TileTransposer) entity;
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
