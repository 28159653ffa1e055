/*
 * Base container screen that stacks tabs down its left and right edges, animates them each frame,
 * and draws slot borders, tooltips and tiled liquid. drawScreen stores the mouse relative to the
 * GUI before the parent draws, so the foreground layer, tab hit tests and tooltips all use that
 * frame's position. Tab positions are recomputed on every draw and every hit test by summing the
 * heights of the tabs above, and each tab's shift fields hold where it was last drawn or hit.
 */
package thermalexpansion.core.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraftforge.client.ForgeHooksClient;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.BlockUtils;

/**
 * Base screen: tabs on both sides, tooltips and bars. mouseX and mouseY are relative to the
 * GUI's top left corner (guiLeft, guiTop).
 */
public abstract class GuiTE extends GuiContainer {

	public static boolean enableGuiBorders = true;
	public static boolean enableInfoTabs = true;
	public static boolean enableTutorialTabs = true;

	public static final int SCALE_ENERGY = 42;
	public static final int SCALE_LIQUID = 60;
	public static final int SCALE_PROGRESS = 24;
	public static final int SCALE_SPEED = 16;

	protected int mouseX = 0;
	protected int mouseY = 0;

	protected List<Tab> tabs = new ArrayList<Tab>();

	public GuiTE(Container container) {

		super(container);
	}

	public void addTab(Tab tab) {

		tabs.add(tab);
	}

	@Override
	public void drawScreen(int x, int y, float partialTick) {

		// Must run before super.drawScreen, since that call draws the foreground layer, which
		// reads these.
		mouseX = x - guiLeft;
		mouseY = y - guiTop;

		super.drawScreen(x, y, partialTick);
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int x, int y) {

		if (enableGuiBorders) {
			ForgeHooksClient.bindTexture(PropsCore.textureGuiCommon, 0);

			// Each border is the 18x18 cell at the sheet's top left, drawn one pixel up and left
			// so it frames the 16x16 slot.
			for (Object obj : inventorySlots.inventorySlots) {
				Slot slot = (Slot) obj;
				drawTexturedModalRect(slot.xDisplayPosition - 1, slot.yDisplayPosition - 1, 0, 0, 18, 18);
			}
		}
		drawTabs();
		drawTooltips();

		// The hovered tab's tooltip is drawn last so it sits over everything else.
		Tab tab = getTabAtPosition(mouseX, mouseY);

		if (tab != null) {
			drawTooltip(tab.getTooltip());
		}
	}

	@Override
	protected void mouseClicked(int x, int y, int mouseButton) {

		// Clicks on a tab never reach the slots below it.
		Tab tab = getTabAtPosition(x - guiLeft, y - guiTop);

		if (tab == null) {
			super.mouseClicked(x, y, mouseButton);
			return;
		}
		// If the tab doesn't take the click itself, it toggles, and any other open tab on the same
		// side is closed first, so at most one tab per side is open.
		if (!tab.handleMouseClicked(x - guiLeft, y - guiTop, mouseButton)) {
			for (Tab other : tabs) {
				if (other != tab && other.leftSide == tab.leftSide && other.isOpen()) {
					other.toggleOpen();
				}
			}
			tab.toggleOpen();
		}
	}

	/* TABS */
	protected void drawTabs() {

		// Both columns start 4 pixels down; each tab's height, taken after its update, pushes the
		// next tab on its side down, so right tabs of heights 22 and 92 start at 4 and 26.
		int yLeft = 4;
		int yRight = 4;

		for (Tab tab : tabs) {
			tab.update();

			if (tab.leftSide) {
				// Left tabs sit at negative x and end at the GUI's left edge.
				tab.currentShiftX = -tab.currentWidth;
				tab.currentShiftY = yLeft;
				tab.draw(0, yLeft);
				yLeft += tab.currentHeight;
			} else {
				tab.currentShiftX = xSize;
				tab.currentShiftY = yRight;
				tab.draw(xSize, yRight);
				yRight += tab.currentHeight;
			}
		}
	}

	protected Tab getTabAtPosition(int x, int y) {

		// Must repeat the layout in drawTabs exactly; if either changes, clicks land on the wrong
		// tab.
		int yLeft = 4;
		int yRight = 4;

		for (Tab tab : tabs) {
			if (tab.leftSide) {
				// A left tab covers x from -currentWidth up to 0, so a 22-wide tab spans -22 to
				// -1.
				if (x >= -tab.currentWidth && x < 0 && y >= yLeft && y < yLeft + tab.currentHeight) {
					// The stored shift lets the tab turn the click into its own coordinates.
					tab.currentShiftX = -tab.currentWidth;
					tab.currentShiftY = yLeft;
					return tab;
				}
				yLeft += tab.currentHeight;
			} else {
				if (x >= xSize && x < xSize + tab.currentWidth && y >= yRight && y < yRight + tab.currentHeight) {
					tab.currentShiftX = xSize;
					tab.currentShiftY = yRight;
					return tab;
				}
				yRight += tab.currentHeight;
			}
		}
		return null;
	}

	/* TOOLTIPS */
	protected void drawTooltips() {

	}

	protected void drawTooltip(String tooltip) {

		if (tooltip == null) {
			return;
		}
		// The box starts 12 pixels right of and 12 above the mouse, padded by 3 on each side.
		int x = mouseX + 12;
		int y = mouseY - 12;
		int width = fontRenderer.getStringWidth(tooltip);

		drawRect(x - 3, y - 3, x + width + 3, y + fontRenderer.FONT_HEIGHT + 3, 0xF0100010);
		fontRenderer.drawStringWithShadow(tooltip, x, y, -1);
	}

	/* HELPERS */
	protected int getCenteredOffset(String string) {

		return getCenteredOffset(string, xSize);
	}

	protected int getCenteredOffset(String string, int width) {

		// Integer division: a 100-pixel string in a 176-wide GUI gives 38.
		return (width - fontRenderer.getStringWidth(string)) / 2;
	}

	/**
	 * Tiles the liquid's 16x16 texture over the area, cut at its right and bottom edges.
	 */
	protected void drawLiquid(int x, int y, int liquidId, int liquidMeta, int width, int height) {

		ForgeHooksClient.bindTexture(BlockUtils.getBlockOrItemTextureFile(liquidId), 0);
		int texture = BlockUtils.getBlockOrItemTexture(liquidId, liquidMeta);
		// Index to sheet pixels with 16 cells per row: index 37 lies at (80, 32).
		int texX = texture % 16 * 16;
		int texY = texture / 16 * 16;

		for (int i = 0; i < width; i += 16) {
			for (int j = 0; j < height; j += 16) {
				// The last column and row are cut short: a width of 40 draws 16, 16 and 8.
				drawTexturedModalRect(x + i, y + j, texX, texY, Math.min(16, width - i), Math.min(16, height - j));
			}
		}
	}

}
