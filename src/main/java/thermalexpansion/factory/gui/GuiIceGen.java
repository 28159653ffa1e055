package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileIceGen;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiIceGen extends GuiMachine {

	public static final String INFO = "Freezes water into snowballs, snow or ice with MJ.\n\nThe button picks the product.";

	public static final String[] MODES = { "Snowballs", "Snow", "Ice" };

	TileIceGen myMachine;

	public GuiIceGen(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerIceGen(inventory, entity), entity, "ice_gen.png", INFO, MODES);
		myMachine = (TileIceGen) entity;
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
