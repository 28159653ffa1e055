/*
 * Draws the shared machine screen from a TileMachineRoot and turns clicks on the mode button into
 * mode changes. The constructor resolves the GUI texture and adds the redstone and configuration
 * tabs, plus the info and tutorial tabs when those are enabled. Each frame the background pass
 * draws the base texture. For powered machines it then adds the energy bar, speed icon and
 * progress arrow, then the mode button, then drawMachine, which subclasses extend. The tooltip
 * pass tests the same rectangles, and mouseClicked hit-tests the mode button before passing other
 * clicks on.
 */
package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabInfo;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.gui.TabTutorial;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.tileentity.TileMachinePower;
import thermalexpansion.factory.tileentity.TileMachineRoot;

import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.StatCollector;

/**
 * Shared by the machine screens: energy bar, progress arrow, speed icon, tanks, a mode button
 * where the machine has modes, and the redstone, side configuration, info and tutorial tabs.
 */
public abstract class GuiMachine extends GuiTE {

	/**
	 * Shown by the tutorial tab on every machine screen built on this class.
	 */
	public static final String TUTORIAL = "The Redstone Control tab configures how this machine reacts to redstone signals.\n\nThe Configuration tab sets what each side takes or gives.";

	String texture;
	TileMachineRoot myTile;
	/**
	 * Labels indexed by the tile's mode byte; null means the machine has no mode button, which
	 * turns off its drawing, its tooltip and its click handling.
	 */
	String[] modes;

	public GuiMachine(Container container, TileEntity entity, String texture, String info, String[] modes) {

		super(container);

		// The cast requires every entity handed to these screens to be a TileMachineRoot.
		myTile = (TileMachineRoot) entity;
		// Subclasses pass only a file name such as "pulverizer.png", resolved against the factory
		// GUI folder.
		this.texture = ThermalExpansionFactory.pathGuiFactory + texture;
		this.modes = modes;

		addTab(new TabRedstone(this, myTile));
		addTab(new TabConfig(this, myTile));

		if (enableInfoTabs) {
			addTab(new TabInfo(this, info));
		}
		if (enableTutorialTabs) {
			addTab(new TabTutorial(this, TUTORIAL));
		}
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(texture, 0);
		// j and k are the top-left corner of the centred panel; every offset below is relative to
		// it.
		int j = (width - xSize) / 2;
		int k = (height - ySize) / 2;

		drawTexturedModalRect(j, k, 0, 0, xSize, ySize);

		if (myTile instanceof TileMachinePower) {
			TileMachinePower tile = (TileMachinePower) myTile;

			int l = tile.getScaledEnergyStored(SCALE_ENERGY);
			if (l > 0) {
				// Bars fill from the bottom: the strip starts l pixels above the bar's foot and
				// samples the matching bottom slice of the texture column at u=176.
				drawTexturedModalRect(j + 8, k + 18 + SCALE_ENERGY - l, 176, 32 + SCALE_ENERGY - l, 16, l);
			}
			l = tile.getScaledSpeed(SCALE_SPEED);
			if (l > 0) {
				drawTexturedModalRect(j + 56, k + 44 + SCALE_SPEED - l, 176, SCALE_SPEED - l, 16, l);
			}
			drawProgress(j, k, tile.getScaledProgress(SCALE_PROGRESS));
		}
		if (modes != null) {
			// Mode icons sit side by side, 16 pixels apart, so mode 2 samples u = 176 + 32 = 208.
			drawTexturedModalRect(j + 80, k + 53, 176 + myTile.mode * 16, 80, 16, 16);
		}
		drawMachine(j, k);
	}

	/**
	 * l is the arrow width in pixels, so the arrow grows left to right.
	 */
	protected void drawProgress(int j, int k, int l) {

		if (l > 0) {
			drawTexturedModalRect(j + 79, k + 34, 176, 16, l, 16);
		}
	}

	// The last tank stands at the right edge, another at the left.
	protected void drawMachine(int j, int k) {

		ILiquidTank[] tanks = myTile.getTanks(ForgeDirection.UNKNOWN);

		for (int i = 0; i < tanks.length; i++) {
			// With one tank it sits at x=152; with two, tank 0 is at 8 and tank 1 at 152.
			drawTank(j + (i == tanks.length - 1 ? 152 : 8), k + 9, tanks[i]);
		}
	}

	protected void drawTank(int x, int y, ILiquidTank tank) {

		// A missing or empty liquid draws nothing, not even the gauge overlay.
		if (tank.getLiquid() == null || tank.getLiquid().amount <= 0) {
			return;
		}
		// Height in pixels, capped at the full gauge; for example, with a scale of 60, 2500 of
		// 10000 mB gives 15 pixels, drawn up from the gauge's foot.
		int l = Math.min(SCALE_LIQUID, tank.getLiquid().amount * SCALE_LIQUID / tank.getCapacity());

		drawLiquid(x, y + SCALE_LIQUID - l, tank.getLiquid().itemID, tank.getLiquid().itemMeta, 16, l);
		// The GUI texture is bound again so the gauge overlay drawn over the liquid comes from it
		// rather than from whatever texture the liquid used.
		ForgeHooksClient.bindTexture(texture, 0);
		drawTexturedModalRect(x, y, 176, 98, 16, SCALE_LIQUID);
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int x, int y) {

		// Centres the localized tile name in the top row.
		fontRenderer.drawString(Utils.localize(myTile.getInvName()), getCenteredOffset(Utils.localize(myTile.getInvName())), 6, 0x404040);
		// The player inventory label sits 94 pixels above the panel's bottom edge.
		fontRenderer.drawString(StatCollector.translateToLocal("container.inventory"), 8, ySize - 96 + 2, 0x404040);
		super.drawGuiContainerForegroundLayer(x, y);
	}

	@Override
	protected void drawTooltips() {

		// The energy hit box is the bar drawn at (8, 18), so the mouse values here are relative to
		// the panel corner; the mode tooltip is tried only when the pointer is not on the energy
		// bar.
		if (myTile instanceof TileMachinePower && mouseX >= 8 && mouseX < 24 && mouseY >= 18 && mouseY < 18 + SCALE_ENERGY) {
			TileMachinePower tile = (TileMachinePower) myTile;
			drawTooltip("" + (int) tile.getEnergy() + " / " + (int) tile.getMaxEnergy() + " MJ");
		} else if (modes != null && isModeButton(mouseX, mouseY)) {
			drawTooltip(modes[myTile.mode]);
		}
		// Tank tooltips are checked whatever happened above, at the same x positions drawMachine
		// uses.
		ILiquidTank[] tanks = myTile.getTanks(ForgeDirection.UNKNOWN);

		for (int i = 0; i < tanks.length; i++) {
			drawTankTooltip(i == tanks.length - 1 ? 152 : 8, 9, tanks[i]);
		}
	}

	protected void drawTankTooltip(int x, int y, ILiquidTank tank) {

		if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + SCALE_LIQUID) {
			// An empty tank reports 0 mB instead of reading the null liquid.
			drawTooltip("" + (tank.getLiquid() == null ? 0 : tank.getLiquid().amount) + " / " + tank.getCapacity() + " mB");
		}
	}

	boolean isModeButton(int x, int y) {

		// The 16x16 square at (80, 53) where the mode icon is drawn.
		return x >= 80 && x < 96 && y >= 53 && y < 69;
	}

	@Override
	protected void mouseClicked(int x, int y, int button) {

		// Screen coordinates are shifted by guiLeft and guiTop into panel space before the hit
		// test.
		if (modes != null && isModeButton(x - guiLeft, y - guiTop)) {
			mc.sndManager.playSoundFX("random.click", 1.0F, 0.8F);
			// Cycles forward and wraps, so with two modes 1 becomes 0; setMode updates the tile
			// and sends the new mode to the server.
			myTile.setMode((myTile.mode + 1) % modes.length);
			// Returning here keeps the click from reaching the slots and tabs through super.
			return;
		}
		super.mouseClicked(x, y, button);
	}

}
