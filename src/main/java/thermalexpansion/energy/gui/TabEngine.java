/*
 * Side tab for engine screens. When fully open it shows the engine's power output, maximum power
 * and stored energy; while not fully open it offers only the current output as a tooltip. The
 * constructor sets the opened size to 100 wide by 92 high and sets the tab's overlay colour.
 */
package thermalexpansion.energy.gui;

import thermalexpansion.core.gui.Tab;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEngineRoot;

import net.minecraft.client.gui.Gui;

public class TabEngine extends Tab {

	TileEngineRoot myTile;

	int headerColor = 0xe1c92f;
	int subheaderColor = 0xaaafb8;
	int textColor = 0x000000;

	public TabEngine(Gui gui, TileEngineRoot tile) {

		super(gui);
		myTile = tile;
		maxHeight = 92;
		maxWidth = 100;
		overlayColor = 0xD0650B;
	}

	@Override
	public void draw(int x, int y) {

		drawBackground(x, y);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 3, x + 2, y + 2);

		// The background and icon are drawn at every stage of opening, but the text waits until
		// the tab is fully open.
		if (!isFullyOpened()) { return; }

		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.energy"), x + 22, y + 6, headerColor);

		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.powerOutput") + ":", x + 8, y + 18, subheaderColor);
		// Values print with one decimal, so 2.25 shows as 2.3 MJ/t.
		tabFontRenderer.drawString(String.format("%.1f", myTile.getPower()) + " MJ/t", x + 16, y + 30, textColor);

		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.maxPower") + ":", x + 8, y + 42, subheaderColor);
		tabFontRenderer.drawString(String.format("%.1f", myTile.getMaxPower()) + " MJ/t", x + 16, y + 54, textColor);

		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.energyStored") + ":", x + 8, y + 66, subheaderColor);
		tabFontRenderer.drawString(String.format("%.1f", myTile.getEnergy()) + " MJ", x + 16, y + 78, textColor);
	}

	@Override
	public String getTooltip() {

		// Once the tab is open its panel already shows the figures, so null is returned and no
		// tooltip appears.
		if (!isFullyOpened()) {
			return String.format("%.1f", myTile.getPower()) + " MJ/t";
		}
		return null;
	}

}
