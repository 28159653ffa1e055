// Stand-in for Minecraft 1.4.7's GuiScreen: a screen with its size and font.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	protected Minecraft mc;
	public int width;
	public int height;
	protected FontRenderer fontRenderer;

	/**
	 * Draws nothing here; Minecraft's version draws the screen's buttons.
	 */
	public void drawScreen(int mouseX, int mouseY, float partialTick) {
	}

	protected void keyTyped(char c, int key) {
		if (key == 1) {
			mc.displayGuiScreen(null);
		}
	}

	protected void mouseClicked(int mouseX, int mouseY, int button) {
	}

	public void setWorldAndResolution(Minecraft minecraft, int w, int h) {
		mc = minecraft;
		fontRenderer = minecraft.fontRenderer;
		width = w;
		height = h;
		initGui();
	}

	public void initGui() {
	}
}
