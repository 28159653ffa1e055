/*
 * Side configuration tab that shows the machine's six faces in a plus-shaped layout and changes a
 * face's group on click. When fully opened it draws its icon and header, then one block texture
 * per side taken from getBlockTexture. Clicks are shifted into tab space, hit-tested against the
 * same layout and passed to incrSide or decrSide on the tile. While closed it only supplies a
 * tooltip and ignores clicks.
 */
package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.Tab;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.tileentity.TileMachineRoot;

import net.minecraft.client.gui.Gui;

/**
 * The machine's six faces as a cross; a left click steps a side to its next group, a right click
 * back.
 */
public class TabConfig extends Tab {

	/**
	 * Tab-space position of each side's square, indexed by side number: side 2 at (40, 44) is the
	 * centre, with sides 0 and 1 below and above it, 4 to its left, 5 to its right and 3
	 * below-right.
	 */
	static final int[] SIDE_X = { 40, 40, 40, 60, 20, 60 };
	static final int[] SIDE_Y = { 64, 24, 44, 64, 44, 44 };

	TileMachineRoot myTile;

	int headerColor = 0xE1C92F;

	public TabConfig(Gui gui, TileMachineRoot tile) {

		super(gui);
		myTile = tile;
		maxHeight = 92;
		maxWidth = 100;
		overlayColor = 0x226688;
	}

	@Override
	public void draw(int x, int y) {

		drawBackground(x, y);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 4, x + 2, y + 2);

		if (!isFullyOpened()) {
			return;
		}
		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.configuration"), x + 22, y + 6, headerColor);
		ForgeHooksClient.bindTexture(PropsCore.textureBlocks, 0);

		for (int side = 0; side < 6; side++) {
			int texture = myTile.getBlockTexture(side);
			// Texture indices map into a 16-column atlas of 16-pixel icons, so index 37 samples
			// u=80, v=32.
			myGui.drawTexturedModalRect(x + SIDE_X[side], y + SIDE_Y[side], texture % 16 * 16, texture / 16 * 16, 16, 16);
		}
	}

	@Override
	public String getTooltip() {

		if (!isFullyOpened()) {
			return Utils.localize("gui.configuration");
		}
		return null;
	}

	@Override
	public boolean handleMouseClicked(int x, int y, int mouseButton) {

		if (!isFullyOpened()) {
			return false;
		}
		x -= currentShiftX;
		y -= currentShiftY;

		for (int side = 0; side < 6; side++) {
			if (x >= SIDE_X[side] && x < SIDE_X[side] + 16 && y >= SIDE_Y[side] && y < SIDE_Y[side] + 16) {
				// Button 0 steps forward and any other button steps back. The sound plays only if
				// the tile accepted the change, but the click is consumed either way.
				if (mouseButton == 0 ? myTile.incrSide(side) : myTile.decrSide(side)) {
					tabSoundManager.playSoundFX("random.click", 1.0F, 0.8F);
				}
				return true;
			}
		}
		return false;
	}

}
