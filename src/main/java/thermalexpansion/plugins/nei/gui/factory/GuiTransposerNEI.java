/*
 * Transposer screen that also serves as an NEI GUI handler and keeps GuiHandlerNEI's defaults:
 * item panel and section hidden, no spawn slot.
 */
package thermalexpansion.plugins.nei.gui.factory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.factory.gui.GuiTransposer;
import thermalexpansion.plugins.nei.gui.GuiHandlerNEI;

public class GuiTransposerNEI extends GuiTransposer implements GuiHandlerNEI {

    public GuiTransposerNEI(InventoryPlayer inventoryPlayer, TileEntity tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

}
