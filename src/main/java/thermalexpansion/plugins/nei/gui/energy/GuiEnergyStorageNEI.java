/*
 * Energy cell screen that is also its own NEI GUI handler: while it is open, NEI's item panel and
 * item section are hidden, and it offers no spawn slot or inventory areas.
 */
package thermalexpansion.plugins.nei.gui.energy;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;

import java.util.List;

import thermalexpansion.energy.gui.GuiEnergyCell;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class GuiEnergyStorageNEI extends GuiEnergyCell implements INEIGuiHandler {

    public GuiEnergyStorageNEI(InventoryPlayer inventoryPlayer, TileEntity tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

    @Override
    public VisiblityData modifyVisiblity(GuiContainer gui, VisiblityData currentVisibility) {

        // Mutates and returns the same object NEI passed in.
        currentVisibility.showItemPanel = false;
        currentVisibility.showItemSection = false;
        return currentVisibility;
    }

    @Override
    public int getItemSpawnSlot(GuiContainer gui, ItemStack stack) {

        // -1 names no slot for spawned items.
        return -1;
    }

    @Override
    public List getInventoryAreas(GuiContainer gui) {

        // Returns null, not an empty list.
        return null;
    }

}
