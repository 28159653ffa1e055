package thermalexpansion.plugins.nei.gui.energy;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;

import java.util.List;

import thermalexpansion.energy.gui.GuiEngineSteam;

import unnamed.any;
import unnamed.avf;
import unnamed.qw;
import unnamed.ur;

/**
 * Steam engine GUI used when NEI is present. It hides NEI's item panel and section, offers no
 * spawn slot (-1) and returns null inventory areas.
 */
public class GuiEngineSteamNEI extends GuiEngineSteam implements INEIGuiHandler {

    public GuiEngineSteamNEI(qw inventoryPlayer, any tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

    @Override
    public VisiblityData modifyVisiblity(avf gui, VisiblityData currentVisibility) {

        currentVisibility.showItemPanel = false;
        currentVisibility.showItemSection = false;
        return currentVisibility;
    }

    @Override
    public int getItemSpawnSlot(avf gui, ur stack) {

        return -1;
    }

    @Override
    public List getInventoryAreas(avf gui) {

        return null;
    }

}
