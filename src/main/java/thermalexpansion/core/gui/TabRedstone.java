/*
 * Redstone control tab for a TileTERoot. The three icons and the status text follow
 * redstoneDisable and redstoneState, and clicks are tested in tab-relative coordinates, acting
 * only when the tab is fully open. A click that changes the mode sets the tile's fields, plays a
 * click sound and sends the tile's update packet to the server.
 */
package thermalexpansion.core.gui;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.gui.Gui;

import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.Utils;

/**
 * Three buttons: ignore redstone, run without a signal (low), run with a signal (high). A click
 * changes the tile and sends its description packet to the server.
 */
public class TabRedstone extends Tab {

	TileTERoot myTile;

	int headerColor = 0xE1C92F;
	int subheaderColor = 0xAAAFB8;
	int textColor = 0x000000;

	public TabRedstone(Gui gui, TileTERoot tile) {

		super(gui);
		myTile = tile;
		maxHeight = 92;
		maxWidth = 112;
		overlayColor = 0xD0230A;
	}

	@Override
	public void draw(int x, int y) {

		drawBackground(x, y);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 2, x + 2, y + 2);

		if (!isFullyOpened()) {
			return;
		}
		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.redstoneControl"), x + 22, y + 6, headerColor);

		// Each button has an off and an on icon, 6/7, 8/9 and 10/11; the odd index marks the
		// current mode.
		drawIcon("/thermalexpansion/gfx/gui/icons.png", myTile.redstoneDisable ? 7 : 6, x + 28, y + 20);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", !myTile.redstoneDisable && !myTile.redstoneState ? 9 : 8, x + 48, y + 20);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", !myTile.redstoneDisable && myTile.redstoneState ? 11 : 10, x + 68, y + 20);

		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.controlStatus") + ":", x + 8, y + 42, subheaderColor);
		tabFontRenderer.drawString(Utils.localize(myTile.redstoneDisable ? "gui.disabled" : "gui.enabled"), x + 16, y + 54, textColor);

		if (!myTile.redstoneDisable) {
			tabFontRenderer.drawStringWithShadow(Utils.localize("gui.signalRequired") + ":", x + 8, y + 66, subheaderColor);
			tabFontRenderer.drawString(Utils.localize(myTile.redstoneState ? "gui.high" : "gui.low"), x + 16, y + 78, textColor);
		}
	}

	@Override
	public String getTooltip() {

		if (!isFullyOpened()) {
			return Utils.localize("gui.redstoneControl");
		}
		return null;
	}

	@Override
	public boolean handleMouseClicked(int x, int y, int mouseButton) {

		if (!isFullyOpened()) {
			return false;
		}
		// GuiTE's hit test set currentShiftX and currentShiftY just before this call, so x and y
		// become offsets inside the tab.
		x -= currentShiftX;
		y -= currentShiftY;

		// The buttons are 16x16, at y 20 and at x 28, 48 and 68, matching draw.
		if (y < 20 || y >= 36) {
			return false;
		}
		if (x >= 28 && x < 44) {
			// Clicking the mode already chosen counts as handled but sends nothing; returning true
			// keeps GuiTE from toggling the tab shut.
			if (myTile.redstoneDisable) {
				return true;
			}
			myTile.setRedstoneDisable(true);
		} else if (x >= 48 && x < 64) {
			if (!myTile.redstoneDisable && !myTile.redstoneState) {
				return true;
			}
			myTile.setRedstoneDisable(false);
			myTile.setRedstoneState(false);
		} else if (x >= 68 && x < 84) {
			if (!myTile.redstoneDisable && myTile.redstoneState) {
				return true;
			}
			myTile.setRedstoneDisable(false);
			myTile.setRedstoneState(true);
		} else {
			// A click outside the buttons returns false, so GuiTE toggles the tab closed.
			return false;
		}
		tabSoundManager.playSoundFX("random.click", 1.0F, 0.4F);
		myTile.sendUpdatePacket(Side.SERVER);
		return true;
	}

}
