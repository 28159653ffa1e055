// Stand-in for Forge 1.4.7's ISidedInventory: the slot range an inventory offers on each side.
package net.minecraftforge.common;

import net.minecraft.inventory.IInventory;

public interface ISidedInventory extends IInventory {
	int getStartInventorySide(ForgeDirection side);

	int getSizeInventorySide(ForgeDirection side);
}
