// Stand-in for ComputerCraft's turtle: a position, 16 slots and the upgrades it uses.
package dan200.turtle;

import dan200.turtle.api.ITurtleAccess;
import dan200.turtle.api.ITurtleUpgrade;
import dan200.turtle.api.TurtleSide;
import dan200.turtle.api.TurtleVerb;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class Turtle implements ITurtleAccess {

	public World world;
	public int x, y, z;
	public int selectedSlot;
	public ItemStack[] slots = new ItemStack[16];
	public ITurtleUpgrade[] upgrades = new ITurtleUpgrade[2];

	public Turtle(World world, int x, int y, int z) {

		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public boolean useTool(TurtleSide side, TurtleVerb verb, int direction) {

		ITurtleUpgrade upgrade = upgrades[side.ordinal()];
		return upgrade != null && upgrade.useTool(this, side, verb, direction);
	}

	public World getWorld() {

		return world;
	}

	public Vec3 getPosition() {

		return Vec3.createVectorHelper(x, y, z);
	}

	public int getSelectedSlot() {

		return selectedSlot;
	}

	public ItemStack getSlotContents(int index) {

		return slots[index];
	}

	public void setSlotContents(int index, ItemStack stack) {

		slots[index] = stack;
	}

	public boolean storeItemStack(ItemStack stack) {

		for (int i = 0; i < slots.length && stack.stackSize > 0; i++) {
			int slot = (selectedSlot + i) % slots.length;
			if (slots[slot] == null) {
				slots[slot] = stack.copy();
				stack.stackSize = 0;
			} else if (slots[slot].isItemEqual(stack) && ItemStack.areItemStackTagsEqual(slots[slot], stack)) {
				int moved = Math.min(stack.stackSize, slots[slot].getMaxStackSize() - slots[slot].stackSize);
				slots[slot].stackSize += moved;
				stack.stackSize -= moved;
			}
		}
		return stack.stackSize <= 0;
	}

	public boolean dropItemStack(ItemStack stack, int dir) {

		ForgeDirection d = ForgeDirection.getOrientation(dir);
		return world.spawnEntityInWorld(new EntityItem(world, x + 0.5 + d.offsetX, y + 0.5 + d.offsetY, z + 0.5 + d.offsetZ, stack));
	}
}
