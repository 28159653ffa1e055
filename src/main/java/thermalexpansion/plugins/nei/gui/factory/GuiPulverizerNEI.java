/*
 * Pulverizer screen that also serves as an NEI GUI handler and keeps GuiHandlerNEI's defaults:
 * item panel and section hidden, no spawn slot.
 */
package thermalexpansion.plugins.nei.gui.factory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.factory.gui.GuiPulverizer;
import thermalexpansion.plugins.nei.gui.GuiHandlerNEI;

public class GuiPulverizerNEI extends GuiPulverizer implements GuiHandlerNEI {

    public GuiPulverizerNEI(InventoryPlayer inventoryPlayer, TileEntity tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

}
