/*
 * Teleport screen that also serves as an NEI GUI handler and keeps GuiHandlerNEI's defaults: item
 * panel and section hidden, no spawn slot.
 */
package thermalexpansion.plugins.nei.gui.transport;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import thermalexpansion.transport.gui.GuiTeleport;
import thermalexpansion.plugins.nei.gui.GuiHandlerNEI;

public class GuiTeleportNEI extends GuiTeleport implements GuiHandlerNEI {

    public GuiTeleportNEI(InventoryPlayer inventoryPlayer, TileEntity tileEntity) {

        super(inventoryPlayer, tileEntity);
    }

}
