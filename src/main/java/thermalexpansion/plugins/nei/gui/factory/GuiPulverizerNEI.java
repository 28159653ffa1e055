package thermalexpansion.plugins.nei.gui.factory;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;

import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.factory.gui.GuiPulverizer;

public class GuiPulverizerNEI extends GuiPulverizer implements INEIGuiHandler {

    public GuiPulverizerNEI(InventoryPlayer inventoryPlayer, TileEntity tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

    @Override
    public VisiblityData modifyVisiblity(GuiContainer gui, VisiblityData currentVisibility) {

        currentVisibility.showItemPanel = false;
        currentVisibility.showItemSection = false;
        return currentVisibility;
    }

    @Override
    public int getItemSpawnSlot(GuiContainer gui, ItemStack stack) {

        return -1;
    }

    @Override
    public List getInventoryAreas(GuiContainer gui) {

        return null;
    }

}
