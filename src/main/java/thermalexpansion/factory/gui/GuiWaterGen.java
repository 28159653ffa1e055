package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileWaterGen;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class GuiWaterGen extends GuiMachine {

	public static final String INFO = "Gathers water when placed beside two or more water source blocks.\n\nWater leaves through the output sides.";

	TileWaterGen myMachine;

	public GuiWaterGen(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerWaterGen(inventory, entity), entity, "water_gen.png", INFO, null);
		myMachine = (TileWaterGen) entity;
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
