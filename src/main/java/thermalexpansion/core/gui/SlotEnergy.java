/*
 * A slot that holds at most one item.
 */
package thermalexpansion.core.gui;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class SlotEnergy extends Slot {

	public SlotEnergy(IInventory inventory, int index, int x, int y) {

		super(inventory, index, x, y);
	}

	@Override
	public int getSlotStackLimit() {

		return 1;
	}

}
