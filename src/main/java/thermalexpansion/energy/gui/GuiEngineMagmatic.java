/*
 * Client screen for the magmatic engine. It shows a progress gauge from getScaledDuration and a
 * lava tank from getScaledLiquid. TabEngine is added first, then the redstone tab and the optional
 * info and tutorial tabs. The tank tooltip asks the tile to scale its lava level to 4000 and
 * prints the result in mB.
 */
package thermalexpansion.energy.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabInfo;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.gui.TabTutorial;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiEngineMagmatic extends GuiTE {

	private static String TEXTURE = ThermalExpansionEnergy.pathGuiEnergy + "engine_magmatic.png";

	public static final String INFO = "Generates MJ using a lot of lava.\n\nWill break if the energy cannot be transferred.\n\nWrench to repair.";

	TileEngineMagmatic myTile;

	public GuiEngineMagmatic(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerEngineMagmatic(inventory, entity));

		myTile = (TileEngineMagmatic) entity;

		addTab(new TabEngine(this, myTile));
		addTab(new TabRedstone(this, myTile));

		if (enableInfoTabs) {
			addTab(new TabInfo(this, INFO, 1));
		}
		if (enableTutorialTabs) {
			addTab(new TabTutorial(this, "The Redstone Control tab configures how this device reacts to redstone signals."));
		}
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		final int j = (width - xSize) / 2;
		final int k = (height - ySize) / 2;

		drawTexturedModalRect(j, k, 0, 0, xSize, ySize);

		int l = myTile.getScaledDuration(SCALE_SPEED);
		if (l > 0) {
			// The gauge fills from the bottom. Its l rows are drawn SCALE_SPEED - l below k + 35,
			// and the texture is sampled from row SCALE_SPEED - l.
			drawTexturedModalRect(j + 98, k + 35 + SCALE_SPEED - l, 176, SCALE_SPEED - l, 16, l);
		}
		l = myTile.getScaledLiquid(PropsCore.LAVA_ID, SCALE_LIQUID);
		if (l > 0) {
			// After drawLiquid, the GUI texture is bound again so the overlay at u 200 comes from
			// this screen's image.
			drawLiquid(j + 152, k + 9 + SCALE_LIQUID - l, PropsCore.LAVA_ID, 0, 16, l);
			ForgeHooksClient.bindTexture(TEXTURE, 0);
			drawTexturedModalRect(j + 152, k + 9, 200, 0, 16, SCALE_LIQUID);
		}
		// The tank frame at u 176, v 98 is drawn on every frame, including when the tank is empty,
		// after one more rebind.
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		drawTexturedModalRect(j + 152, k + 9, 176, 98, 16, SCALE_LIQUID);
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int x, int y) {

		fontRenderer.drawString(Utils.localize(myTile.getInvName()), getCenteredOffset(Utils.localize(myTile.getInvName())), 6, 0x404040);
		fontRenderer.drawString(StatCollector.translateToLocal("container.inventory"), 8, ySize - 96 + 2, 0x404040);
		super.drawGuiContainerForegroundLayer(x, y);
	}

	@Override
	protected void drawTooltips() {

		// The hit box covers x 152 to 167 and y 9 to 68, the area of the tank drawn at j + 152, k
		// + 9.
		if (mouseX >= 152 && mouseX < 168 && mouseY >= 9 && mouseY < 69) {
			// The level is scaled to 4000 and shown against a fixed 4000, so a half-full tank
			// reads 2000 / 4000 mB.
			drawTooltip("" + myTile.getScaledLiquid(PropsCore.LAVA_ID, 4000) + " / " + 4000 + " mB");
		}
	}
}
