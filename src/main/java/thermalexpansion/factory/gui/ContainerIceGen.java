/*
 * Container with a single output slot; with numInputs 0, shift-clicks from the player only move
 * items between their own sections.
 */
package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

public class ContainerIceGen extends ContainerMachine {

	public ContainerIceGen(InventoryPlayer inventory, TileEntity entity) {

		super(entity, 0);

		addSlotToContainer(new SlotOutput(tile, 0, 116, 35));

		addPlayerSlots(inventory);
	}

}
