/*
 * Crucible screen that also serves as an NEI GUI handler and keeps GuiHandlerNEI's defaults: item
 * panel and section hidden, no spawn slot.
 */
package thermalexpansion.plugins.nei.gui.factory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.factory.gui.GuiCrucible;
import thermalexpansion.plugins.nei.gui.GuiHandlerNEI;

public class GuiCrucibleNEI extends GuiCrucible implements GuiHandlerNEI {

    public GuiCrucibleNEI(InventoryPlayer inventoryPlayer, TileEntity tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

}
