/*
 * Animated side tab: each update moves currentWidth and currentHeight SPEED pixels toward their
 * max when open, or toward their min when closed. The owning GuiTE calls update and draw each
 * frame, and sets currentShiftX and currentShiftY so click coordinates can be made relative to the
 * tab. Subclasses supply draw and may override the tooltip and click handling.
 */
package thermalexpansion.core.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;

/**
 * A tab beside a GuiTE. It grows from its closed size to maxWidth x maxHeight when opened.
 * Right tabs are drawn from x to the right; left tabs from x - currentWidth up to x.
 */
public abstract class Tab {

	public static final int SPEED = 8;

	protected Gui myGui;
	protected FontRenderer tabFontRenderer;
	protected SoundManager tabSoundManager;

	public boolean leftSide = false;
	public int overlayColor = 0xFFFFFF;

	public int minWidth = 22;
	public int maxWidth = 124;
	/**
	 * Field initializers run in order, so this takes the default 22; a subclass that changes
	 * minWidth or minHeight later must also set the current size.
	 */
	public int currentWidth = minWidth;

	public int minHeight = 22;
	public int maxHeight = 24;
	public int currentHeight = minHeight;

	public int currentShiftX = 0;
	public int currentShiftY = 0;

	protected boolean open = false;

	public Tab(Gui gui) {

		myGui = gui;
		tabFontRenderer = Minecraft.getMinecraft().fontRenderer;
		tabSoundManager = Minecraft.getMinecraft().sndManager;
	}

	public abstract void draw(int x, int y);

	public void update() {

		if (open) {
			// Growth clamps at the max: going from 22 to 124 wide takes 13 updates, and the last
			// step is 6.
			currentWidth = Math.min(maxWidth, currentWidth + SPEED);
			currentHeight = Math.min(maxHeight, currentHeight + SPEED);
		} else {
			currentWidth = Math.max(minWidth, currentWidth - SPEED);
			currentHeight = Math.max(minHeight, currentHeight - SPEED);
		}
	}

	public boolean isOpen() {

		return open;
	}

	public void toggleOpen() {

		open = !open;
	}

	public boolean isFullyOpened() {

		// True only once both sizes have reached their max while open; TabRedstone draws its
		// contents and takes clicks only then.
		return open && currentWidth >= maxWidth && currentHeight >= maxHeight;
	}

	public String getTooltip() {

		return null;
	}

	public boolean handleMouseClicked(int x, int y, int mouseButton) {

		return false;
	}

	protected void drawBackground(int x, int y) {

		// Splits 0xRRGGBB into 0-1 floats, so 0xD0230A gives 208, 35 and 10 over 255.
		float colorR = (overlayColor >> 16 & 255) / 255.0F;
		float colorG = (overlayColor >> 8 & 255) / 255.0F;
		float colorB = (overlayColor & 255) / 255.0F;

		GL11.glColor4f(colorR, colorG, colorB, 1.0F);
		ForgeHooksClient.bindTexture(PropsCore.textureGuiCommon, 0);

		// Left tabs take the sheet's leftmost columns and right tabs its rightmost, both
		// currentWidth wide.
		int left = leftSide ? x - currentWidth : x;
		int texX = leftSide ? 0 : 256 - currentWidth;

		// The body comes from the bottom of the sheet, skipping its first 4 rows, and the 4-pixel
		// top strip is then drawn from row 0, so any height gets both the top strip and a matching
		// bottom.
		myGui.drawTexturedModalRect(left, y + 4, texX, 256 - currentHeight + 4, currentWidth, currentHeight - 4);
		myGui.drawTexturedModalRect(left, y, texX, 0, currentWidth, 4);
		// Reset the tint so later drawing is not colored.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Icons are 16x16 cells, 16 to a row of the sheet.
	 */
	protected void drawIcon(String texture, int iconIndex, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(texture, 0);
		myGui.drawTexturedModalRect(x, y, iconIndex % 16 * 16, iconIndex / 16 * 16, 16, 16);
	}

}
