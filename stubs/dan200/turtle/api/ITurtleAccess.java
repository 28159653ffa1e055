// Stand-in for ComputerCraft's ITurtleAccess: what an upgrade may see and change of its turtle.
package dan200.turtle.api;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public interface ITurtleAccess {
	World getWorld();

	Vec3 getPosition();

	int getSelectedSlot();

	ItemStack getSlotContents(int index);

	void setSlotContents(int index, ItemStack stack);

	boolean storeItemStack(ItemStack stack);

	boolean dropItemStack(ItemStack stack, int dir);
}
