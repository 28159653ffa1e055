package thermalexpansion.plugins.nei.gui;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

/**
 * What the factory and transport NEI screens share: NEI's item panel and section hidden, no spawn
 * slot (-1), no inventory areas.
 */
public interface GuiHandlerNEI extends INEIGuiHandler {

    @Override
    default VisiblityData modifyVisiblity(GuiContainer gui, VisiblityData currentVisibility) {

        currentVisibility.showItemPanel = false;
        currentVisibility.showItemSection = false;
        return currentVisibility;
    }

    @Override
    default int getItemSpawnSlot(GuiContainer gui, ItemStack stack) {

        return -1;
    }

    @Override
    default List getInventoryAreas(GuiContainer gui) {

        return null;
    }

}
