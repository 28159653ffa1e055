/*
 * Client screen for the energy restrictor. It wraps ContainerEnergyRestrictor, adds a redstone tab
 * plus the optional info and tutorial tabs, and draws only the centred background texture. The
 * foreground, tooltip and click methods hand straight to the base class or do nothing, so the
 * screen prints no title and has no buttons of its own.
 */
package thermalexpansion.energy.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabInfo;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.gui.TabTutorial;
import thermalexpansion.energy.tileentity.TileEnergyRestrictor;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiEnergyRestrictor extends GuiTE {

	private static String TEXTURE = ThermalExpansionEnergy.pathGuiEnergy + "energy_restrictor.png";

	/**
	 * This text is shown only in the info tab, which exists only when enableInfoTabs is set.
	 */
	public static final String INFO = "Limits flow of MJ. Right click to change limits by 1. A redstone signal will disable all flow.";

	TileEnergyRestrictor myTile;

	public GuiEnergyRestrictor(InventoryPlayer inventory, TileEntity entity) {

		super(new ContainerEnergyRestrictor(inventory, entity));

		// This is cast from the same entity given to the container, and TabRedstone receives it to
		// control the redstone behaviour.
		myTile = (TileEnergyRestrictor) entity;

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
		// These are the same offsets as on the other screens: half of width - xSize and height - ySize.
		final int j = (width - xSize) / 2;
		final int k = (height - ySize) / 2;

		drawTexturedModalRect(j, k, 0, 0, xSize, ySize);
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int x, int y) {

		// No title or inventory label is printed here, unlike the other screens in this package.
		super.drawGuiContainerForegroundLayer(x, y);
	}

	@Override
	protected void drawTooltips() {

	}

	@Override
	protected void mouseClicked(int x, int y, int mouseButton) {

		super.mouseClicked(x, y, mouseButton);
	}
}
