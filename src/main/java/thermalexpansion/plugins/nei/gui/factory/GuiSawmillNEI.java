/*
 * Sawmill screen that also serves as an NEI GUI handler and keeps GuiHandlerNEI's defaults: item
 * panel and section hidden, no spawn slot.
 */
package thermalexpansion.plugins.nei.gui.factory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.factory.gui.GuiSawmill;
import thermalexpansion.plugins.nei.gui.GuiHandlerNEI;

public class GuiSawmillNEI extends GuiSawmill implements GuiHandlerNEI {

    public GuiSawmillNEI(InventoryPlayer inventoryPlayer, TileEntity tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

}
