// Stand-in for Minecraft 1.4.7's Container: slots, stack moving and updates sent to its watchers.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List inventorySlots = new ArrayList();
	protected List crafters = new ArrayList();

	protected Slot addSlotToContainer(Slot slot) {
		inventorySlots.add(slot);
		return slot;
	}

	public void addCraftingToCrafters(ICrafting crafting) {
		// Minecraft rejects a crafter added twice and first sends it every slot; this stub does
		// neither.
		crafters.add(crafting);
		detectAndSendChanges();
	}

	/**
	 * Empty here, so no slot changes reach the crafters; Minecraft sends each changed slot to
	 * them.
	 */
	public void detectAndSendChanges() {
	}

	public ItemStack transferStackInSlot(EntityPlayer player, int index) {
		Slot slot = (Slot) inventorySlots.get(index);
		return slot != null ? slot.getStack() : null;
	}

	public void updateProgressBar(int id, int value) {
	}

	public abstract boolean canInteractWith(EntityPlayer player);

	protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) {
		boolean merged = false;
		int k = reverse ? end - 1 : start;
		if (stack.isStackable()) {
			while (stack.stackSize > 0 && (!reverse && k < end || reverse && k >= start)) {
				Slot slot = (Slot) inventorySlots.get(k);
				ItemStack in = slot.getStack();
				if (in != null && in.itemID == stack.itemID && (!stack.getHasSubtypes() || stack.getItemDamage() == in.getItemDamage()) && ItemStack.areItemStackTagsEqual(stack, in)) {
					int sum = in.stackSize + stack.stackSize;
					if (sum <= stack.getMaxStackSize()) {
						stack.stackSize = 0;
						in.stackSize = sum;
						slot.onSlotChanged();
						merged = true;
					} else if (in.stackSize < stack.getMaxStackSize()) {
						stack.stackSize -= stack.getMaxStackSize() - in.stackSize;
						in.stackSize = stack.getMaxStackSize();
						slot.onSlotChanged();
						merged = true;
					}
				}
				k += reverse ? -1 : 1;
			}
		}
		if (stack.stackSize > 0) {
			for (k = reverse ? end - 1 : start; !reverse && k < end || reverse && k >= start; k += reverse ? -1 : 1) {
				Slot slot = (Slot) inventorySlots.get(k);
				if (slot.getStack() == null) {
					slot.putStack(stack.copy());
					slot.onSlotChanged();
					stack.stackSize = 0;
					merged = true;
					break;
				}
			}
		}
		return merged;
	}
}
