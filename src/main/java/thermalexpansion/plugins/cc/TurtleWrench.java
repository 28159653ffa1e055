/*
 * Turtle tool upgrade, crafted from the mod's wrench, that acts on the block beside the turtle in
 * the given direction. Attack rotates a tile implementing IReconfigurableFacing; any other verb
 * dismantles a BlockTERoot that allows it and stores the resulting stack in the turtle, or drops
 * it. TurtleBucket also uses getTarget to find its block.
 */
package thermalexpansion.plugins.cc;

import dan200.turtle.api.ITurtleAccess;
import dan200.turtle.api.ITurtleUpgrade;
import dan200.turtle.api.TurtleSide;
import dan200.turtle.api.TurtleUpgradeType;
import dan200.turtle.api.TurtleVerb;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.BlockUtils;

public class TurtleWrench implements ITurtleUpgrade {

	int upgradeId;
	String adjective;

	public TurtleWrench(int upgradeId, String adjective) {

		this.upgradeId = upgradeId;
		this.adjective = adjective;
	}

	public static int[] getTarget(ITurtleAccess turtle, int direction) {

		Vec3 pos = turtle.getPosition();
		// Flooring gives the block the turtle stands in: a coordinate of -0.5 floors to -1, where
		// a plain cast would give 0.
		return BlockUtils.getAdjacentCoordinatesForSide((int) Math.floor(pos.xCoord), (int) Math.floor(pos.yCoord), (int) Math.floor(pos.zCoord), direction);
	}

	@Override
	public int getUpgradeID() {

		return upgradeId;
	}

	@Override
	public String getAdjective() {

		return adjective;
	}

	@Override
	public TurtleUpgradeType getType() {

		return TurtleUpgradeType.Tool;
	}

	@Override
	public ItemStack getCraftingItem() {

		return ThermalExpansion.wrench;
	}

	@Override
	public boolean isSecret() {

		return false;
	}

	/**
	 * Dig dismantles the mod block in front into the turtle; Attack rotates it.
	 */
	@Override
	public boolean useTool(ITurtleAccess turtle, TurtleSide side, TurtleVerb verb, int direction) {

		World world = turtle.getWorld();
		int[] coords = getTarget(turtle, direction);
		Block block = Block.blocksList[world.getBlockId(coords[0], coords[1], coords[2])];

		// Attack returns whether rotateBlock succeeded and never dismantles.
		if (verb == TurtleVerb.Attack) {
			TileEntity tile = world.getBlockTileEntity(coords[0], coords[1], coords[2]);
			return tile instanceof IReconfigurableFacing && ((IReconfigurableFacing) tile).rotateBlock();
		}
		// Returns false without touching the world unless the block is a BlockTERoot that allows
		// dismantling at this spot.
		if (!(block instanceof BlockTERoot) || !((BlockTERoot) block).canDismantle(world, coords[0], coords[1], coords[2])) {
			return false;
		}
		ItemStack stack = ((BlockTERoot) block).dismantleBlock(world, coords[0], coords[1], coords[2], true);

		// A stack the turtle cannot hold is dropped in the acting direction; true is returned
		// either way.
		if (stack != null && !turtle.storeItemStack(stack)) {
			turtle.dropItemStack(stack, direction);
		}
		return true;
	}

}
