/*
 * Client screen for an energy cell. It shows the stored energy as a vertical bar and lets the
 * player set the cell's receive and send limits within 0 to 100. The background draws the bar from
 * getScaledEnergyStored. It also draws minus and plus buttons, each only while its limit can still
 * move, and highlights the one under the mouse. mouseClicked writes energyReceive or energySend
 * straight onto the tile and then calls setEnergyConfig. The foreground prints both limits in MJ/t
 * and shifts shorter numbers right.
 */
package thermalexpansion.energy.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabInfo;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.gui.TabTutorial;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEnergyCell;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiEnergyCell extends GuiTE {

	private static String TEXTURE = ThermalExpansionEnergy.pathGuiEnergy + "energy_cell.png";

	/**
	 * This text appears only in the info tab, which is added only when enableInfoTabs is set.
	 */
	public static final String INFO = "Stores MJ. Right click to change input/output limits by 1.\n\nWrench while sneaking to dismantle.";

	TileEnergyCell myTile;

	public GuiEnergyCell(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerEnergyCell(inventory, entity));

		myTile = (TileEnergyCell) entity;

		addTab(new TabRedstone(this, myTile));

		if (enableInfoTabs) {
			addTab(new TabInfo(this, INFO));
		}
		if (enableTutorialTabs) {
			addTab(new TabTutorial(this, "The Redstone Control tab configures how this device reacts to redstone signals."));
		}
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		int j = (width - xSize) / 2;
		int k = (height - ySize) / 2;

		drawTexturedModalRect(j, k, 0, 0, xSize, ySize);

		// The bar grows upward. With l rows filled, it starts SCALE_ENERGY - l rows below k + 18
		// and samples the texture from the same offset past v 32, so a full cell is drawn from k +
		// 18.
		int l = myTile.getScaledEnergyStored(SCALE_ENERGY);
		if (l > 0) {
			drawTexturedModalRect(j + 80, k + 18 + SCALE_ENERGY - l, 176, 32 + SCALE_ENERGY - l, 16, l);
		}
		// Minus graphics (u 208) and plus graphics (u 224) appear only while their limit can still
		// go down or up. The receive buttons sit at x 28 and 44, the send buttons at 118 and 134.
		if (myTile.energyReceive > 0) {
			drawTexturedModalRect(j + 28, k + 56, 208, 144, 16, 16);
		}
		if (myTile.energyReceive < 100) {
			drawTexturedModalRect(j + 44, k + 56, 224, 144, 16, 16);
		}
		if (myTile.energySend > 0) {
			drawTexturedModalRect(j + 118, k + 56, 208, 144, 16, 16);
		}
		if (myTile.energySend < 100) {
			drawTexturedModalRect(j + 134, k + 56, 224, 144, 16, 16);
		}

		// Hover versions come from v 160 instead of v 144. The hit boxes are the same regions
		// mouseClicked tests, 14 pixels wide against the 16-pixel graphic.
		if (mouseY >= 56 && mouseY < 70) {
			if (mouseX >= 28 && mouseX < 42 && myTile.energyReceive > 0) {
				drawTexturedModalRect(j + 28, k + 56, 208, 160, 16, 16);
			} else if (mouseX >= 44 && mouseX < 58 && myTile.energyReceive < 100) {
				drawTexturedModalRect(j + 44, k + 56, 224, 160, 16, 16);
			} else if (mouseX >= 118 && mouseX < 132 && myTile.energySend > 0) {
				drawTexturedModalRect(j + 118, k + 56, 208, 160, 16, 16);
			} else if (mouseX >= 134 && mouseX < 148 && myTile.energySend < 100) {
				drawTexturedModalRect(j + 134, k + 56, 224, 160, 16, 16);
			}
		}
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int x, int y) {

		fontRenderer.drawString(Utils.localize(myTile.getInvName()), getCenteredOffset(Utils.localize(myTile.getInvName())), 6, 0x404040);
		fontRenderer.drawString(StatCollector.translateToLocal("container.inventory"), 8, ySize - 96 + 2, 0x404040);

		fontRenderer.drawString(Utils.localize("gui.in"), getCenteredOffset(Utils.localize("gui.in"), xSize / 2), 32, 0x404040);
		// The Out label uses the In calculation shifted right by xSize / 2.
		fontRenderer.drawString(Utils.localize("gui.out"), xSize / 2 + getCenteredOffset(Utils.localize("gui.out"), xSize / 2), 32, 0x404040);

		// %-8s pads each value on the right to at least eight characters, so "5 MJ/t" gains two
		// trailing spaces.
		String recv = String.format("%-8s", "" + myTile.energyReceive + " MJ/t");
		String send = String.format("%-8s", "" + myTile.energySend + " MJ/t");

		int xRecv = 20;
		int xSend = 110;

		// Values below 10 start 12 pixels further right and values below 100 start 6 further
		// right, from 20 for receive and 110 for send. A receive of 5 therefore starts at 32, and
		// 50 starts at 26.
		if (myTile.energyReceive < 10) {
			xRecv = 32;
		} else if (myTile.energyReceive < 100) {
			xRecv = 26;
		}
		if (myTile.energySend < 10) {
			xSend = 122;
		} else if (myTile.energySend < 100) {
			xSend = 116;
		}

		fontRenderer.drawString(recv, xRecv, 44, 0x404040);
		fontRenderer.drawString(send, xSend, 44, 0x404040);

		super.drawGuiContainerForegroundLayer(x, y);
	}

	@Override
	protected void drawTooltips() {

		if (mouseX >= 82 && mouseX < 94 && mouseY >= 19 && mouseY < 59) {
			// The int casts truncate toward zero, so a stored 99.9 would read 99.
			drawTooltip("" + (int) myTile.getEnergy() + " / " + (int) myTile.getMaxEnergy() + " MJ");
		}
	}

	// Mouse click: adjusts the input/output limits, by 1 with the right button
	@Override
	protected void mouseClicked(int x, int y, int mouseButton) {

		if (mouseY >= 56 && mouseY < 70) {
			// Left click steps by 5. Right click (mouseButton == 1) steps by 1 at a lower pitch, and plus
			// buttons play 0.1 higher. Results clamp to 0..100, so 3 minus 5 gives 0.
			int change = 5;
			float pitch = 0.8F;
			if (mouseButton == 1) {
				change = 1;
				pitch = 0.6F;
			}
			// A button responds only while its limit can still move, matching the buttons drawn in
			// the background. Only the first region that matches handles the click.
			if (mouseX >= 28 && mouseX < 42 && myTile.energyReceive > 0) {
				mc.sndManager.playSoundFX("random.click", 1.0F, pitch);
				myTile.energyReceive -= change;
				if (myTile.energyReceive <= 0) {
					myTile.energyReceive = 0;
				}
			} else if (mouseX >= 44 && mouseX < 58 && myTile.energyReceive < 100) {
				mc.sndManager.playSoundFX("random.click", 1.0F, pitch + 0.1F);
				myTile.energyReceive += change;
				if (myTile.energyReceive >= 100) {
					myTile.energyReceive = 100;
				}
			} else if (mouseX >= 118 && mouseX < 132 && myTile.energySend > 0) {
				mc.sndManager.playSoundFX("random.click", 1.0F, pitch);
				myTile.energySend -= change;
				if (myTile.energySend <= 0) {
					myTile.energySend = 0;
				}
			} else if (mouseX >= 134 && mouseX < 148 && myTile.energySend < 100) {
				mc.sndManager.playSoundFX("random.click", 1.0F, pitch + 0.1F);
				myTile.energySend += change;
				if (myTile.energySend >= 100) {
					myTile.energySend = 100;
				}
			}
			// setEnergyConfig runs for every click inside the button row, even when no button was
			// hit.
			myTile.setEnergyConfig();
		}
		// The base handler runs for every click, whether or not it landed in the button row.
		super.mouseClicked(x, y, mouseButton);
	}
}
