/*
 * Adds a left-side information tab that shows an icon until fully opened, then a localized header
 * and wrapped text. The constructors enlarge the inherited maxHeight to fit the wrapped text
 * before drawing.
 */
package thermalexpansion.core.gui;

import thermalexpansion.core.utils.Utils;

import net.minecraft.client.gui.Gui;

public class TabInfo extends Tab {

	int headerColor = 0xE1C92F;
	int subheaderColor = 0xAAAFB8;
	int textColor = 0xFFFFFF;
	String myInfo;

	public TabInfo(Gui gui, String infoString) {

		super(gui);
		this.overlayColor = 0x555555;
		// Height grows by 4 plus the height of the text when it is wrapped to maxWidth.
		this.maxHeight += (4 + Utils.getSplitStringHeight(tabFontRenderer, infoString, maxWidth));
		this.leftSide = true;
		this.myInfo = infoString;
	}

	public TabInfo(Gui gui, String infoString, int extraLines) {

		super(gui);
		this.overlayColor = 0x555555;
		// Adds tabFontRenderer.FONT_HEIGHT per extra line. For example, 2 extra lines at 9 add 18.
		this.maxHeight += (4 + (tabFontRenderer.FONT_HEIGHT * extraLines) + Utils.getSplitStringHeight(tabFontRenderer, infoString, maxWidth));
		this.leftSide = true;
		this.myInfo = infoString;
	}

	@Override
	public void draw(int x, int y) {

		drawBackground(x, y);
		// The icon is drawn even while the tab is still opening; x - currentWidth places it
		// relative to the tab's current width.
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 0, x + 4 - currentWidth, y + 3);

		if (!isFullyOpened())
			return;

		tabFontRenderer.drawStringWithShadow(Utils.localize("gui.information"), x - currentWidth + 22, y + 6, headerColor);
		// Text is wrapped 8 pixels narrower than maxWidth, starting 20 pixels below the tab's top.
		tabFontRenderer.drawSplitString(myInfo, x + 8 - currentWidth, y + 20, maxWidth - 8, textColor);
	}

	@Override
	public String getTooltip() {

		// The tooltip names the tab only while it is collapsed; once it is fully opened, null is
		// returned.
		if (!isFullyOpened())
			return Utils.localize("gui.information");

		return null;
	}
}
