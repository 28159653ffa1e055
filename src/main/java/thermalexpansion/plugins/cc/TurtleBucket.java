/*
 * Turtle tool upgrade, crafted from an empty bucket, that moves liquid between the item in the
 * selected slot and a tank container in front of the turtle. useTool first tries to empty the held
 * item into the tank, then tries to fill it from each tank in turn, and useSlot swaps one held
 * item for the result.
 */
package thermalexpansion.plugins.cc;

import dan200.turtle.api.ITurtleAccess;
import dan200.turtle.api.TurtleSide;
import dan200.turtle.api.TurtleVerb;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;

import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;

public class TurtleBucket extends TurtleWrench {

	public TurtleBucket(int upgradeId, String adjective) {

		super(upgradeId, adjective);
	}

	@Override
	public ItemStack getCraftingItem() {

		return new ItemStack(Item.bucketEmpty);
	}

	/**
	 * A filled container in the selected slot is emptied into the tank in front; an empty one is
	 * filled from it.
	 */
	@Override
	public boolean useTool(ITurtleAccess turtle, TurtleSide side, TurtleVerb verb, int direction) {

		int[] coords = getTarget(turtle, direction);
		TileEntity tile = turtle.getWorld().getBlockTileEntity(coords[0], coords[1], coords[2]);
		ItemStack held = turtle.getSlotContents(turtle.getSelectedSlot());

		if (!(tile instanceof ITankContainer) || held == null) {
			return false;
		}
		ITankContainer tank = (ITankContainer) tile;
		// The tank is addressed from the side facing the turtle, the opposite of the direction the
		// turtle acts in.
		ForgeDirection from = ForgeDirection.VALID_DIRECTIONS[BlockUtils.SIDE_OPPOSITE[direction]];

		// Emptying is tried before filling; on success the held item is replaced by its empty
		// container.
		if (Utils.fillTank(tank, from, held)) {
			useSlot(turtle, Utils.getEmptyContainer(held), direction);
			return true;
		}
		ILiquidTank[] tanks = tank.getTanks(from);

		// getTanks may return null; the first tank whose liquid goes into the held item ends the
		// loop.
		for (int i = 0; tanks != null && i < tanks.length; i++) {
			ItemStack filled = Utils.drainTank(tank, from, tanks[i].getLiquid(), held);

			if (filled != null) {
				useSlot(turtle, filled, direction);
				return true;
			}
		}
		return false;
	}

	void useSlot(ITurtleAccess turtle, ItemStack result, int direction) {

		int slot = turtle.getSelectedSlot();
		ItemStack held = turtle.getSlotContents(slot);

		// A stack of one is replaced by the result outright; a larger stack loses one item and the
		// result goes into the turtle's inventory, or is dropped in the acting direction when
		// there is no room.
		if (--held.stackSize <= 0) {
			turtle.setSlotContents(slot, result);
		} else {
			turtle.setSlotContents(slot, held);
			if (result != null && !turtle.storeItemStack(result)) {
				turtle.dropItemStack(result, direction);
			}
		}
	}

}
