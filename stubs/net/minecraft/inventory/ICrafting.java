// Stand-in for Minecraft 1.4.7's ICrafting: a watcher of a container (the player it updates).
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface ICrafting {
	void sendContainerAndContentsToPlayer(Container container, List list);

	void sendSlotContents(Container container, int slot, ItemStack stack);

	void sendProgressBarUpdate(Container container, int id, int value);
}
