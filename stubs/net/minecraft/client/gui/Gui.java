// Stand-in for Minecraft 1.4.7's Gui: drawing helpers for rectangles and textures; they draw nothing.
package net.minecraft.client.gui;

public class Gui {
	protected static void drawRect(int x1, int y1, int x2, int y2, int color) {
	}

	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
	}
}
