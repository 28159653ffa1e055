/*
 * Client screen for the charging bench, built over ContainerChargingBench with a redstone-control
 * tab and an info tab. The background draws the texture at the centred offset. The foreground
 * prints the localized tile name and the inventory label, then lets the base class draw.
 */
package thermalexpansion.energy.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabInfo;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileChargingBench;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiChargingBench extends GuiTE{

	public static String TEXTURE = ThermalExpansionEnergy.pathGuiEnergy + "charging_bench.png";
	/**
	 * This is the same entity the container was built from, cast so the screen can reach
	 * getInvName.
	 */
	TileChargingBench myTile;

	public GuiChargingBench(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerChargingBench(inventory, entity));

		myTile = (TileChargingBench) entity;

		addTab(new TabRedstone(this, myTile));
		addTab(new TabInfo(this, "Test"));
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		// The background is offset by half of width - xSize and height - ySize. For example, width 400 with xSize 176 gives
		// j 112.
		int j = (width - xSize) / 2;
		int k = (height - ySize) / 2;

		drawTexturedModalRect(j, k, 0, 0, xSize, ySize);
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int x, int y) {

		// The name is localized twice: once to draw it and once to work out its x offset with
		// getCenteredOffset.
		fontRenderer.drawString(Utils.localize(myTile.getInvName()), getCenteredOffset(Utils.localize(myTile.getInvName())), 6, 0x404040);
		// ySize - 96 + 2 puts the inventory label 94 pixels above ySize.
		fontRenderer.drawString(StatCollector.translateToLocal("container.inventory"), 8, ySize - 96 + 2, 0x404040);
		// The base call runs last, so anything the base class draws goes on top of the labels.
		super.drawGuiContainerForegroundLayer(x, y);
	}

	@Override
	protected void drawTooltips() {

		if (mouseX >= 10 && mouseX < 22 && mouseY >= 9 && mouseY < 49) {
		}
	}
}
