/*
 * Water generator screen that also serves as an NEI GUI handler and keeps GuiHandlerNEI's
 * defaults: hidden item panel, no spawn slot.
 */
package thermalexpansion.plugins.nei.gui.factory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.factory.gui.GuiWaterGen;
import thermalexpansion.plugins.nei.gui.GuiHandlerNEI;

public class GuiWaterGenNEI extends GuiWaterGen implements GuiHandlerNEI {

    public GuiWaterGenNEI(InventoryPlayer inventoryPlayer, TileEntity tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

}
