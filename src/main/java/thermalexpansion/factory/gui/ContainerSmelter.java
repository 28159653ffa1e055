/*
 * Container with two input slots, tile slots 0 and 1, both shift-click targets since numInputs is
 * 2, then three output slots and the player's slots.
 */
package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

public class ContainerSmelter extends ContainerMachine {

	public ContainerSmelter(InventoryPlayer inventory, TileEntity entity) {

		super(entity, 2);

		addSlotToContainer(new Slot(tile, 0, 32, 26));
		addSlotToContainer(new Slot(tile, 1, 56, 26));
		addSlotToContainer(new SlotOutput(tile, 2, 116, 26));
		addSlotToContainer(new SlotOutput(tile, 3, 134, 26));
		addSlotToContainer(new SlotOutput(tile, 4, 116, 53));

		addPlayerSlots(inventory);
	}

}
