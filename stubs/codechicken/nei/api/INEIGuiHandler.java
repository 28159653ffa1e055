// Stand-in for NEI's INEIGuiHandler: a GUI that changes NEI's overlay.
package codechicken.nei.api;

import java.util.List;

import codechicken.nei.VisiblityData;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public interface INEIGuiHandler {
	VisiblityData modifyVisiblity(GuiContainer gui, VisiblityData currentVisibility);

	int getItemSpawnSlot(GuiContainer gui, ItemStack item);

	List getInventoryAreas(GuiContainer gui);
}
