/*
 * Adds a left-side tutorial tab with a purple overlay, built like TabInfo but using icon index 1
 * and the "gui.tutorial" header. Its text shows only once the tab is fully opened.
 */
package thermalexpansion.core.gui;

import thermalexpansion.core.utils.Utils;

import net.minecraft.client.gui.Gui;

public class TabTutorial extends Tab {

	int headerColor = 0xE1C92F;
	int subheaderColor = 0xAAAFB8;
	int textColor = 0xFFFFFF;
	String myInfo;

	public TabTutorial(Gui gui, String infoString) {

		super(gui);
		this.overlayColor = 0x5A09BB;
		// The height is sized for the text wrapped to maxWidth plus a 4-pixel margin.
		this.maxHeight += (4 + Utils.getSplitStringHeight(tabFontRenderer, infoString, maxWidth));
		this.leftSide = true;
		this.myInfo = infoString;
	}

	@Override
	public void draw(int x, int y) {

		drawBackground(x, y);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 1, x + 4 - currentWidth, y + 3);

		if (!isFullyOpened())
			return;

		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.tutorial"), x - currentWidth + 22, y + 6, headerColor);
		tabFontRenderer.drawSplitString(myInfo, x + 8 - currentWidth, y + 20, maxWidth - 8, textColor);
	}

	@Override
	public String getTooltip() {

		// Returns the label only while the tab is not fully opened, so the tooltip and the header
		// text never appear together.
		if (!isFullyOpened())
			return Utils.localize("gui.tutorial");

		return null;
	}
}
