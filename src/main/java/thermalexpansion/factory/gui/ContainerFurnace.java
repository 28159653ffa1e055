/*
 * Container with one input slot and one output slot, then the player's slots; with numInputs 1,
 * shift-clicks fill only tile slot 0.
 */
package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

public class ContainerFurnace extends ContainerMachine {

	public ContainerFurnace(InventoryPlayer inventory, TileEntity entity) {

		super(entity, 1);

		addSlotToContainer(new Slot(tile, 0, 56, 26));
		addSlotToContainer(new SlotOutput(tile, 1, 116, 35));

		addPlayerSlots(inventory);
	}

}
