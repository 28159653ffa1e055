// Stand-in for Minecraft 1.4.7's EntityItem: a dropped stack in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	public int delayBeforeCanPickup;
	private ItemStack entityItem;

	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		super(world);
		entityItem = stack;
	}

	public ItemStack getEntityItem() {
		return entityItem;
	}
}
