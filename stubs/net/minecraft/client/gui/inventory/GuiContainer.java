// Stand-in for Minecraft 1.4.7's GuiContainer: a screen over a container, drawn in layers.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
	protected int xSize = 176;
	protected int ySize = 166;
	public Container inventorySlots;
	protected int guiLeft;
	protected int guiTop;

	public GuiContainer(Container container) {
		inventorySlots = container;
	}

	public void initGui() {
		super.initGui();
		guiLeft = (width - xSize) / 2;
		guiTop = (height - ySize) / 2;
	}

	/**
	 * Skips the slots, held stack and tooltips that Minecraft draws between these layers.
	 */
	public void drawScreen(int mouseX, int mouseY, float partialTick) {
		drawGuiContainerBackgroundLayer(partialTick, mouseX, mouseY);
		super.drawScreen(mouseX, mouseY, partialTick);
		drawGuiContainerForegroundLayer(mouseX, mouseY);
	}

	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
	}

	protected abstract void drawGuiContainerBackgroundLayer(float partialTick, int mouseX, int mouseY);
}
